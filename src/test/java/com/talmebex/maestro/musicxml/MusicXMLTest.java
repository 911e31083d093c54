/*
 * Writes MusicXML text, either plain or zipped as .mxl, into the app's XML folder, opens the
 * import file list, taps the file's entry and checks the music state the import leaves in m. Every
 * test feeds SCORE or a damaged copy of it through writeXML and importFile. assertScoreImported
 * then checks the staves, clefs, keys and time, and the order of the measure-2 notations that a
 * good import of SCORE must yield. The error tests check the toast text, check what music is left
 * after a failed import, and check that a later good import still succeeds.
 */
package com.talmebex.maestro.musicxml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talmebex.maestro.MaestroTestBase;
import com.talmebex.maestro.R;
import com.talmebex.maestro.datalist.DNoteList;
import com.talmebex.maestro.datalist.DStaffList;
import com.talmebex.maestro.filedialog.FileXMLDialog;
import com.talmebex.maestro.resource.MText;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Import of MusicXML files through FileXMLDialog (which no menu opens) and MusicXMLLoad.
 */
public class MusicXMLTest extends MaestroTestBase {

    // a piano part: two staves, one flat, 3/4, G and F clefs; measure 2 goes to two sharps, 2/4,
    // and a G clef on the lower staff
    private static final String SCORE = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>\n"
            + "<!DOCTYPE score-partwise PUBLIC \"-//Recordare//DTD MusicXML 3.1 Partwise//EN\" \"http://www.musicxml.org/dtds/partwise.dtd\">\n"
            + "<score-partwise version=\"3.1\">\n"
            + "  <part-list>\n    <score-part id=\"P1\">\n      <part-name>Piano</part-name>\n    </score-part>\n  </part-list>\n"
            + "  <part id=\"P1\">\n"
            + "    <measure number=\"1\">\n"
            + "      <attributes>\n"
            + "        <divisions>1</divisions>\n"
            + "        <key>\n          <fifths>-1</fifths>\n          <mode>major</mode>\n        </key>\n"
            + "        <time>\n          <beats>3</beats>\n          <beat-type>4</beat-type>\n        </time>\n"
            + "        <staves>2</staves>\n"
            + "        <clef number=\"1\"><sign>G</sign><line>2</line></clef>\n"
            + "        <clef number=\"2\">\n          <sign>F</sign>\n          <line>4</line>\n        </clef>\n"
            + "      </attributes>\n"
            + "      <note>\n        <pitch><step>A</step><octave>4</octave></pitch>\n        <duration>3</duration>\n"
            + "        <voice>1</voice>\n        <type>half</type>\n        <staff>1</staff>\n      </note>\n"
            + "    </measure>\n"
            + "    <measure number=\"2\">\n"
            + "      <attributes>\n"
            + "        <key><fifths>2</fifths></key>\n"
            + "        <time><beats>2</beats><beat-type>4</beat-type></time>\n"
            + "        <clef number=\"2\"><sign>G</sign><line>2</line></clef>\n"
            + "      </attributes>\n"
            + "    </measure>\n"
            + "  </part>\n"
            + "</score-partwise>\n";

    /**
     * The file goes under m.io.pathXML so the import list can offer it by name; Files.write with
     * no options creates or truncates, so a file of the same name is overwritten, and the bytes
     * are UTF-8 to match the encoding SCORE declares.
     */
    private File writeXML(String name, String text) throws Exception {
        File file = new File(m.io.pathXML, name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    // opens the IMPORT XML list and touches the file's entry
    private void importFile(String name) {
        // The dialog is built directly, and the shadow's latest dialog is taken as the one just
        // shown.
        new FileXMLDialog(m).showDialog();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Entries are matched on their exact text, so the name must be given as written, extension
        // included.
        TextView entry = findText((ViewGroup) dialog.findViewById(R.id.wrapper_layout), name);
        assertNotNull("no entry " + name, entry);
        // The click starts the import; the idle step lets the queued work run before the dialog is
        // checked as dismissed.
        entry.performClick();
        idle(100);
        assertFalse(dialog.isShowing());
    }

    /**
     * Depth-first search in child order: a matching TextView is returned before any later sibling
     * is searched, and null comes back when nothing matches, which importFile turns into a failed
     * assertion.
     */
    private TextView findText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
            if (v instanceof ViewGroup) {
                TextView found = findText((ViewGroup) v, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Only the first notationSize entries are scanned; returns the first index whose type and
     * value both match, or -1.
     */
    private int findNotation(DStaffList staff, int type, int value) {
        for (int i = 0; i < staff.notationSize; i++)
            if (staff.notations.get(i).type == type && staff.notations.get(i).value == value) return i;
        return -1;
    }

    /**
     * The title is expected to be the score file's name without its extension: sonata.xml gives
     * sonata, and in the .mxl test the inner prelude.xml gives prelude.
     */
    private void assertScoreImported(String title) {
        assertEquals(title, m.dMusic.title);
        assertEquals(2, m.staffSize);
        assertEquals(0, m.staffs.get(0).clef);              // G
        assertEquals(1, m.staffs.get(1).clef);              // F
        assertEquals(-1, m.staffs.get(0).keys[0]);          // one flat, on both staves
        assertEquals(-1, m.staffs.get(1).keys[0]);
        assertEquals(3, m.dMusic.timeTop);
        assertEquals(4, m.dMusic.timeBottom);

        // measure 2: a bar, the key change on both staves, the time change (a bar of value 6
        // whose notes hold 2/4) and the clef change on the lower staff, in that order
        int bar = findNotation(m.staffs.get(0), 2, 0);
        // A key change is a type 3 notation whose value is the new fifths count, so the two sharps
        // of measure 2 are searched as (3, 2).
        int key = findNotation(m.staffs.get(0), 3, 2);
        int time = findNotation(m.staffs.get(0), 2, 6);
        int clef = findNotation(m.staffs.get(1), 4, 0);
        // bar >= 0 proves the bar was found, and because each later index must exceed the one
        // before, none of key, time or clef can be -1 either.
        assertTrue(bar >= 0 && bar < key && key < time && time < clef);
        // The key change sits at the same index on the lower staff, so both staves stay aligned
        // notation by notation.
        assertEquals(key, findNotation(m.staffs.get(1), 3, 2));
        // The time notation holds the new signature in the accidental fields of its first two
        // notes: 2 beats, then beat type 4.
        assertEquals(2, ((DNoteList) m.staffs.get(0).notations.get(time).notes.get(0)).accidental);
        assertEquals(4, ((DNoteList) m.staffs.get(0).notations.get(time).notes.get(1)).accidental);
        // Measured at the end of staff 0, the last measure must come to 0.5, which is 2/4 written
        // as a fraction.
        assertEquals(0.5, m.dMeasure.getMeasureSize(m.staffs.get(0).notationSize), 1e-9);
    }

    @Test
    public void importsAnXmlFileAsANewSavedMusic() throws Exception {
        writeXML("sonata.xml", SCORE);
        importFile("sonata.xml");

        assertScoreImported("sonata");
        // the new music is saved under its own name
        File saved = new File(m.io.pathData, m.dMusic.filename + ".ay");
        // The save runs in the background, so the file is polled up to 50 times at 100 ms, about
        // five seconds, before the final check.
        for (int i = 0; i < 50 && !saved.exists(); i++) Thread.sleep(100);
        assertTrue(saved.exists());
    }

    @Test
    public void importsTheScoreInsideAnMxlFile() throws Exception {
        // An .mxl is a zip in which META-INF/container.xml names the root score by its full-path
        // and the score is stored under that name.
        File mxl = new File(m.io.pathXML, "packed.mxl");
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(mxl));
        zip.putNextEntry(new ZipEntry("META-INF/container.xml"));
        zip.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<container><rootfiles>"
                + "<rootfile full-path=\"prelude.xml\"/></rootfiles></container>\n").getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
        zip.putNextEntry(new ZipEntry("prelude.xml"));
        zip.write(SCORE.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
        // Closing writes the zip's central directory; the archive cannot be read as a zip before
        // this.
        zip.close();

        importFile("packed.mxl");

        // The title comes from the root file named in the container, not from the archive's own
        // name.
        assertScoreImported("prelude");
    }

    @Test
    public void aTruncatedFileShowsTheErrorAndKeepsTheMusic() throws Exception {
        // Kept to show that a failed import does not replace the current music.
        String current = m.dMusic.filename;
        // cut inside the lower clef of measure 1
        writeXML("cut.xml", SCORE.substring(0, SCORE.indexOf("<sign>F") + 7));
        importFile("cut.xml");

        // The failure is reported through the error toast text.
        assertEquals(MText.ERROR_IMPORTING_XML_FILE, ShadowToast.getTextOfLatestToast());
        assertEquals(current, m.dMusic.filename);
        // One staff, not the two that SCORE would give, so nothing of the cut score was applied.
        assertEquals(1, m.staffSize);

        // the app goes on: the next import starts afresh
        writeXML("whole.xml", SCORE);
        // A full import after the failure must succeed, so the failed one left nothing that blocks
        // the next.
        importFile("whole.xml");
        assertScoreImported("whole");
    }

    @Test
    public void aValueTheReadersCannotReadShowsTheErrorAndLeavesANewMusic() throws Exception {
        // The text stays well formed XML; only the beats value is not a number, so the failure
        // comes from reading a value, not from parsing.
        writeXML("broken.xml", SCORE.replace("<beats>3</beats>", "<beats>three</beats>"));
        importFile("broken.xml");

        // Here the error leaves a fresh music: untitled, one staff and key 0.
        assertEquals(MText.ERROR_IMPORTING_XML_FILE, ShadowToast.getTextOfLatestToast());
        assertEquals("UNTITLED", m.dMusic.title);
        assertEquals(1, m.staffSize);
        assertEquals(0, m.staffs.get(0).keys[0]);
    }
}
