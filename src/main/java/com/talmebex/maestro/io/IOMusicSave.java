/*
 * Writes the current score to a text file on a background thread: header lines, one line of
 * settings, version data, then each staff with one line per notation and its notes appended. The
 * file is first written as a ".tmp" file, which is then renamed over the target. saveMusic records
 * each request in a queue, guarded by the queue's own lock. It starts a writer only when the
 * shared isSaveTaskRunning flag on mainActivity.io is false; otherwise it only folds the undo
 * request into isQueuedUndo. Each finished pass drops one queue entry and starts another pass
 * while entries remain, so a burst of three requests yields three passes in sequence.
 */
package com.talmebex.maestro.io;

import com.talmebex.maestro.main.MainActivity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

/**
 * Saves the active music score to a text file in the app's data directory.
 *
 * Save requests are serialized with a queue so only one background save task runs at a time.
 */
public class IOMusicSave
{

    /**
     * Source of everything written (dMusic, dSetting, score, staffs) and of the shared io object
     * holding the data path, the running flag and the undo saver.
     */
    private MainActivity mainActivity;

    /**
     * Pending-save entries, counting the running pass plus the waiting ones; whether another pass
     * runs depends on its size, and the list also serves as the lock for the request bookkeeping
     * and the running flag.
     */
    private ArrayList<Integer> queue;
    /**
     * Incremented for every request, so each queue entry gets a distinct, rising number starting
     * at 1.
     */
    private int queueCounter;
    /**
     * Set when a request asking for an undo snapshot arrives while a pass is running; it is read
     * and cleared when the next pass starts, so several such requests collapse into one undo save
     * on that pass.
     */
    private boolean isQueuedUndo;

    /* CONSTRUCTOR */
    public IOMusicSave(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
        queueCounter = 0;
        queue = new ArrayList<>();
    }


    /* =======
     * PUBLIC
     * ======= */

     /**
      * Queues a save request and starts a background writer if no save task is already running.
      *
      * @param isSaveUndo if true, also saves the resulting undo snapshot after the file write
      */

    public void saveMusic(boolean isSaveUndo)
    {
        // Holding the queue lock makes adding the entry and checking the flag one step with
        // respect to a finishing pass, which checks the queue under the same lock; otherwise a
        // request could be added just after a pass found the queue empty and be left waiting with
        // no pass running.
        synchronized (queue)
        {
            // The entry is added even when a pass starts right away; that pass removes one entry
            // when it finishes, so the size counts the running pass plus the waiting ones.
            queue.add(++queueCounter);

            // runSaveTask sets the flag while this lock is still held, so two callers cannot both
            // see it false and start two writers.
            if (!mainActivity.io.isSaveTaskRunning)
            {
                runSaveTask(isSaveUndo);
            }
            else
            {
                // The OR keeps an earlier undo request from being lost when a later request passes
                // false; for example, true then false leaves it true.
                isQueuedUndo = isQueuedUndo || isSaveUndo;
            }
        }
    }


    /**
     * Called only while the queue lock is held, either from saveMusic or at the end of a previous
     * pass; isSaveUndo applies only to the pass it starts.
     */
    private void runSaveTask(boolean isSaveUndo)
    {
        // The flag is set before the thread starts, so a save requested meanwhile is queued for
        // this task rather than starting a second writer.
        mainActivity.io.isSaveTaskRunning = true;
        Thread thread= new Thread(new Runnable() {
            public void run() {
                // Stays false unless both the write and the rename succeed; it gates the undo
                // save.
                boolean isSaved = false;
                /* PREP */
                File file = new File(mainActivity.io.pathData + File.separator + mainActivity.dMusic.filename + ".ay");
                // Each pass writes a temporary file that replaces the previous save only once it
                // has been written completely; a failed pass removes it from the music folder.
                File tempFile = new File(file.getPath() + ".tmp");
                try
                {
                    // FileWriter uses the platform default charset and truncates any .tmp file
                    // left over from an earlier failed pass.
                    BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(tempFile));


                    /* music */
                    bufferedWriter.write(mainActivity.dMusic.title + "\n");
                    // Together with the title line, the header is nine newline-terminated lines in
                    // fixed order: title, subtitle, author, tempo, time top, time bottom, time
                    // common, tag and notations per line.
                    bufferedWriter.write(mainActivity.dMusic.subtitle + "\n");
                    bufferedWriter.write(mainActivity.dMusic.author + "\n");
                    bufferedWriter.write(mainActivity.dMusic.tempo + "\n");
                    bufferedWriter.write(mainActivity.dMusic.timeTop + "\n");
                    bufferedWriter.write(mainActivity.dMusic.timeBottom + "\n");
                    bufferedWriter.write(mainActivity.dMusic.timeCommon + "\n");
                    bufferedWriter.write(mainActivity.dMusic.tag + "\n");
                    bufferedWriter.write(mainActivity.score.notationsPerLine + "\n");

                    /* settings */
                    bufferedWriter.write(saveDefault(0, mainActivity.dSetting.instrumentText) + "&");
                    // The settings form a single line of 23 fields, each followed by '&', so the
                    // line ends with '&' before its newline; a field equal to its default is left
                    // empty, e.g. a symbolSize of 0 gives just "&".
                    bufferedWriter.write(saveDefault(true, mainActivity.dSetting.isDynamicAtBottom) + "&");
                    bufferedWriter.write(saveDefault(0, mainActivity.dSetting.symbolSize) + "&");
                    bufferedWriter.write(saveDefault(0, mainActivity.dSetting.lyricChordSize) + "&");
                    bufferedWriter.write(saveDefault(0, mainActivity.dSetting.extraStaffRowGap) + "&");
                    bufferedWriter.write(saveDefault(0, mainActivity.dSetting.titleFont) + "&");
                    bufferedWriter.write(saveDefault(0, mainActivity.dSetting.lyricFont) + "&");
                    bufferedWriter.write(saveDefault(0, mainActivity.dSetting.lyricPosition) + "&");
                    bufferedWriter.write(saveDefault(0, mainActivity.dSetting.rehearsalMark) + "&");
                    bufferedWriter.write(saveDefault(0, mainActivity.dSetting.rehearsalPosition) + "&");
                    bufferedWriter.write(saveDefault(0, mainActivity.dSetting.measureNumberType) + "&");
                    bufferedWriter.write(saveDefault(0, mainActivity.dSetting.spacing) + "&");
                    bufferedWriter.write(saveDefault(0, mainActivity.dSetting.lyricAlign) + "&");
                    bufferedWriter.write(saveDefault(0, mainActivity.dSetting.lyricColor) + "&");
                    bufferedWriter.write(saveDefault(0, mainActivity.dSetting.tempoMarking) + "&");
                    bufferedWriter.write(saveDefault(0, mainActivity.dSetting.titleColor) + "&");
                    bufferedWriter.write(saveDefault(true, mainActivity.dSetting.isBarLineContinue) + "&");
                    bufferedWriter.write(saveDefault(0, mainActivity.dSetting.fingeringSize) + "&");
                    bufferedWriter.write(saveDefault(0, mainActivity.dSetting.subtitleFont) + "&");
                    bufferedWriter.write(saveDefault(0, mainActivity.dSetting.subtitleColor) + "&");
                    bufferedWriter.write(saveDefault(0, mainActivity.dSetting.authorFont) + "&");
                    bufferedWriter.write(saveDefault(0, mainActivity.dSetting.authorColor) + "&");
                    bufferedWriter.write(saveDefault(0, mainActivity.dSetting.backgroundType) + "&");
                    /* END of setting */
                    bufferedWriter.write("\n");

                    /* version */
                    bufferedWriter.write(mainActivity.VERSION_CODE + "\n");
                    // After the version code come three more raw header lines: tempo note, tempo
                    // extra and chord preset.
                    bufferedWriter.write(mainActivity.dMusic.tempoNote + "\n");
                    bufferedWriter.write(mainActivity.dMusic.tempoExtra + "\n");
                    bufferedWriter.write(mainActivity.dMusic.chordPreset + "\n");

                    /* STAFFS */
                    for (int s = 0; s < mainActivity.staffSize; s++)
                    {
                        // Each staff block opens with this marker line, then clef, the two key
                        // values joined by '&', two instrument lines and eleven labelled
                        // "NAME:value" lines; the loop is bounded by staffSize, so staffSize must
                        // not exceed the size of staffs.
                        bufferedWriter.write("NEW STAFF" + "\n");
                        bufferedWriter.write(mainActivity.staffs.get(s).clef + "\n");
                        bufferedWriter.write(mainActivity.staffs.get(s).keys[0] + "&" + mainActivity.staffs.get(s).keys[1] + "\n");

                        bufferedWriter.write(mainActivity.staffs.get(s).instrument1 + "\n");
                        bufferedWriter.write(mainActivity.staffs.get(s).instrument2 + "\n");
                        bufferedWriter.write("V:" + mainActivity.staffs.get(s).volume + "\n");
                        bufferedWriter.write("OCTAVE:" + mainActivity.staffs.get(s).octave + "\n");
                        bufferedWriter.write("TRANSPOSE:" + mainActivity.staffs.get(s).transpose + "\n");
                        bufferedWriter.write("KEYBOARD:" + mainActivity.staffs.get(s).keyboardColor + "\n");
                        bufferedWriter.write("BRACKET_TOP:" + mainActivity.staffs.get(s).bracketTop + "\n");
                        bufferedWriter.write("BRACKET_BOTTOM:" + mainActivity.staffs.get(s).bracketBottom + "\n");
                        bufferedWriter.write("VISIBLE:" + mainActivity.staffs.get(s).visibility + "\n");
                        bufferedWriter.write("LINE_COLOR:" + mainActivity.staffs.get(s).lineColor + "\n");
                        bufferedWriter.write("INSTRUMENT3:" + mainActivity.staffs.get(s).instrument3 + "\n");
                        bufferedWriter.write("INSTRUMENT4:" + mainActivity.staffs.get(s).instrument4 + "\n");
                        bufferedWriter.write("INSTRUMENT_TEXT:" + mainActivity.staffs.get(s).instrumentText + "\n");

                        /* NOTATIONS */
                        for (int n = 0; n < mainActivity.staffs.get(s).notationSize; n++)
                        {
                            // Each notation is one line that always starts with type and value,
                            // each followed by '&'; notationSize, not the list size, bounds this
                            // loop.
                            bufferedWriter.write(mainActivity.staffs.get(s).notations.get(n).type + "&");
                            bufferedWriter.write(mainActivity.staffs.get(s).notations.get(n).value + "&");

                            // A notation of type -1 stops after those two fields, so its line is
                            // just "type&value&"; any other type adds 30 more fields and then its
                            // notes.
                            if (mainActivity.staffs.get(s).notations.get(n).type != -1)
                            {
                                // Booleans passed through saveDefault are empty when equal to the
                                // default and "9" otherwise, e.g. isUp false writes "9&" while
                                // isUp true writes just "&".
                                bufferedWriter.write(saveDefault(true, mainActivity.staffs.get(s).notations.get(n).isUp) + "&");
                                bufferedWriter.write(saveDefault(false, mainActivity.staffs.get(s).notations.get(n).isDotted) + "&");
                                bufferedWriter.write(saveDefault(0, mainActivity.staffs.get(s).notations.get(n).beam) + "&");
                                bufferedWriter.write(saveDefault(false, mainActivity.staffs.get(s).notations.get(n).isTied) + "&");
                                bufferedWriter.write(saveDefault(0, mainActivity.staffs.get(s).notations.get(n).tuplet) + "&");
                                bufferedWriter.write(saveDefault(0, mainActivity.staffs.get(s).notations.get(n).slur) + "&");
                                bufferedWriter.write(saveDefault(0, mainActivity.staffs.get(s).notations.get(n).octave) + "&");
                                bufferedWriter.write(saveDefault(0, mainActivity.staffs.get(s).notations.get(n).ending) + "&");
                                bufferedWriter.write(saveDefault(0, mainActivity.staffs.get(s).notations.get(n).graceNoteType) + "&");
                                // The String overload compares text, so a grace note pitch of "0"
                                // and, below, an accidental of "-1" are left empty.
                                bufferedWriter.write(saveDefault("0", mainActivity.staffs.get(s).notations.get(n).graceNotePitch) + "&");
                                bufferedWriter.write(mainActivity.staffs.get(s).notations.get(n).textChord + "&");
                                bufferedWriter.write(mainActivity.staffs.get(s).notations.get(n).textLyric + "&");
                                bufferedWriter.write(saveDefault(false, mainActivity.staffs.get(s).notations.get(n).isDoubleDotted) + "&");
                                bufferedWriter.write(mainActivity.staffs.get(s).notations.get(n).extraSymbol1 + "&");
                                bufferedWriter.write(saveDefault("-1", mainActivity.staffs.get(s).notations.get(n).graceNoteAccidental) + "&");
                                bufferedWriter.write(mainActivity.staffs.get(s).notations.get(n).layerMultiple + "&");
                                bufferedWriter.write(saveDefault(false, mainActivity.staffs.get(s).notations.get(n).isPizzicato) + "&");
                                bufferedWriter.write(saveDefault(false, mainActivity.staffs.get(s).notations.get(n).isArco) + "&");

                                // Not every default is 0 or false: arpeggioType, articulation and
                                // dynamic default to -1 and arpeggioSpeed to 2, so a speed of 2
                                // writes "&" while 3 writes "3&".
                                bufferedWriter.write(saveDefault(-1, mainActivity.staffs.get(s).notations.get(n).arpeggioType) + "&");
                                bufferedWriter.write(saveDefault(2, mainActivity.staffs.get(s).notations.get(n).arpeggioSpeed) + "&");
                                bufferedWriter.write(saveDefault(0, mainActivity.staffs.get(s).notations.get(n).glissando) + "&");
                                bufferedWriter.write(saveDefault(0, mainActivity.staffs.get(s).notations.get(n).pedal) + "&");
                                bufferedWriter.write(saveDefault(0, mainActivity.staffs.get(s).notations.get(n).ritardando) + "&");
                                bufferedWriter.write(saveDefault(0, mainActivity.staffs.get(s).notations.get(n).trillPitch) + "&");
                                bufferedWriter.write(saveDefault(0, mainActivity.staffs.get(s).notations.get(n).layerSingle) + "&");
                                bufferedWriter.write(saveDefault(false, mainActivity.staffs.get(s).notations.get(n).isGhostNote) + "&");
                                bufferedWriter.write(mainActivity.staffs.get(s).notations.get(n).extraSymbol2 + "&");
                                bufferedWriter.write(mainActivity.staffs.get(s).notations.get(n).futureUse1 + "&");
                                bufferedWriter.write(saveDefault(-1, mainActivity.staffs.get(s).notations.get(n).articulation) + "&");
                                // The last notation field has no trailing '&', so the first note's
                                // ",N:" marker follows it directly.
                                bufferedWriter.write(saveDefault(-1, mainActivity.staffs.get(s).notations.get(n).dynamic));

                                // Notes share the notation's line, each as ",N:" plus six
                                // '&'-separated fields ending with fingering; a note with all
                                // defaults looks like ",N:pitch&length&&&&fingering".
                                for (int note = 0; note < mainActivity.staffs.get(s).notations.get(n).noteSize; note++)
                                {
                                    bufferedWriter.write(",N:" + mainActivity.staffs.get(s).notations.get(n).notes.get(note).pitch + "&");
                                    bufferedWriter.write(mainActivity.staffs.get(s).notations.get(n).notes.get(note).length + "&");
                                    bufferedWriter.write(saveDefault(-1, mainActivity.staffs.get(s).notations.get(n).notes.get(note).accidental) + "&");
                                    bufferedWriter.write(saveDefault(0, mainActivity.staffs.get(s).notations.get(n).notes.get(note).dot) + "&");
                                    bufferedWriter.write(saveDefault(false, mainActivity.staffs.get(s).notations.get(n).notes.get(note).isTied) + "&");
                                    bufferedWriter.write(mainActivity.staffs.get(s).notations.get(n).notes.get(note).fingering);

                                }
                            }

                            /* END of notation */
                            bufferedWriter.write("\n");
                        }
                    }

                    /* CLOSE */
                    bufferedWriter.close();
                    // The writer is closed first so all buffered text is flushed into the .tmp
                    // file; renameTo reports failure by returning false, which is turned into an
                    // exception so the failure path below runs.
                    if (!tempFile.renameTo(file))
                    {
                        throw new Exception("rename failed");
                    }
                    // Reached only after the rename, so the target file is replaced only by a
                    // completely written one.
                    isSaved = true;
                }
                catch (Exception e)
                {
                    // Any failure while writing or renaming ends here; the previously saved file
                    // is untouched, since only the rename replaces it, and the .tmp file is
                    // removed.
                    tempFile.delete();
                }

                // This runs only when the file was written and replaced successfully.
                if (isSaveUndo && isSaved)
                {
                    // The undo snapshot is saved on this background thread, after the file is in
                    // place and before any queued pass is started.
                    mainActivity.io.ioUndo.saveUndo();
                }

                // Same lock as saveMusic, so a request arriving now is either already in the queue
                // when it is checked or sees the flag cleared and starts its own pass.
                synchronized (queue)
                {
                    if (!queue.isEmpty())
                    {
                        // Removes one entry for this pass, guarded by the isEmpty check so
                        // remove(0) cannot throw; e.g. entries [1, 2, 3] after a burst become [2,
                        // 3] and another pass follows.
                        queue.remove(0);
                    }

                    if (queue.size() > 0)
                    {
                        // The follow-up pass runs on a new thread and saves undo if any queued
                        // request asked for it. isSaveTaskRunning stays true in between.
                        boolean isNextUndo = isQueuedUndo;
                        isQueuedUndo = false;
                        runSaveTask(isNextUndo);
                    }
                    else
                    {
                        // Cleared only when no entries remain, so the next saveMusic call starts a
                        // fresh writer.
                        mainActivity.io.isSaveTaskRunning = false;
                    }
                }
            }
        });
        // saveMusic returns as soon as the thread starts, without waiting for the write or the
        // undo save.
        thread.start();
    }


    /* returns "" when the value equals its default, so defaults are not written */
    private String saveDefault(int defaultValue, int value)
    {
        // Plain int comparison; e.g. saveDefault(0, 5) returns "5" and saveDefault(0, 0) returns
        // "".
        if (defaultValue == value)
        {
            return "";
        }

        return String.valueOf(value);
    }


    private String saveDefault(String defaultValue, String value)
    {
        // equals is called on the default, so any value whose text differs from the default is
        // returned unchanged.
        if (defaultValue.equals(value))
        {
            return "";
        }

        return value;
    }


    private String saveDefault(boolean defaultValue, boolean value)
    {
        if (defaultValue == value)
        {
            return "";
        }

        // Only marks a non-default value; the boolean itself is not written, since the caller's
        // default already tells which value "9" stands for.
        return "9";
    }


}
