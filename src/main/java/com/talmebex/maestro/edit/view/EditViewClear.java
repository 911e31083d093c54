/*
 * Shows the editor's clear panel and acts on taps in it. For the selected staff and notation
 * range, it finds which markings are present, draws one removable button for each, and on a tap
 * strips that marking from the whole range. drawThis first calls setConditions, which resets every
 * boolean flag and rescans the range. It then gives button slots 0, 1, 2 and so on, in one fixed
 * order, to the flags that are true. action walks the same flags in the same order, so slot i in
 * action is the marking drawThis painted in slot i, and it relies on the flags left by the latest
 * drawThis. After a removal, doneClear closes the edit view if no extra is left in the range, or
 * otherwise reopens this view and redraws the score.
 */
package com.talmebex.maestro.edit.view;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

/**
 * The only state of its own is the set of flags below, rebuilt on every draw. No list of markings
 * or slot map is stored, so a marking's slot can only be found by replaying the same flag order
 * that drawThis used.
 */
public class EditViewClear {

    /**
     * Shared application object through which every score read and edit happens: staffs, the edit
     * panel with its button rectangles and selection range, paints, images and the dExtra,
     * dMeasure, dTuplet and dInstrument helpers. It is assigned once in the constructor.
     */
    private MainActivity     m;

    /**
     * Each flag is true when at least one notation in the selected range carries that marking.
     * setConditions rewrites all of them at the start of each drawThis, and action only reads
     * them. The order in which drawThis and action test the flags must stay identical, or taps
     * will remove the wrong marking.
     */
    private boolean          isDot;
    private boolean          isBeam;
    private boolean          isTie;
    private boolean          isSlur;
    private boolean          isGlissando;
    private boolean          isTuplet;
    private boolean          isGhostNote;
    private boolean          isStaccato;
    private boolean          isStaccatissimo;
    private boolean          isAccent;
    private boolean          isTenuto;
    private boolean          isFermata;
    private boolean          isTrill;
    private boolean          isTremolo;
    private boolean          isMordent;
    private boolean          isArpeggio;
    private boolean          isGraceNote;
    private boolean          is8va;
    private boolean          is8vb;
    private boolean          is15ma;
    private boolean          is15mb;
    private boolean          is22va;
    private boolean          is22vb;
    /**
     * isRitardando and isAccelerando are read from staff 0, not from the selected staff, for the
     * same notation indexes. Both come from the one ritardando field, with value 1 or 2.
     */
    private boolean          isRitardando;
    private boolean          isAccelerando;
    /**
     * The flags from isDynamic_ppp down to isUnmute all read the single dynamic field of a
     * notation. One notation can raise at most one of them, but different notations in the range
     * can raise several.
     */
    private boolean          isDynamic_ppp;
    private boolean          isDynamic_pp;
    private boolean          isDynamic_p;
    private boolean          isDynamic_mp;
    private boolean          isDynamic_mf;
    private boolean          isDynamic_f;
    private boolean          isDynamic_ff;
    private boolean          isDynamic_fff;
    private boolean          isCrescendo;
    private boolean          isDecrescendo;
    private boolean          isSforzando;
    private boolean          isRinforzando;
    private boolean          isFortePiano;
    private boolean          isPianoForte;
    private boolean          isMute;
    private boolean          isUnmute;
    /**
     * The accidental flags come from the notes inside each notation rather than from the notation
     * itself. A chord with a flat on one note and a sharp on another raises both isFlat and
     * isSharp.
     */
    private boolean          isFlat;
    private boolean          isSharp;
    private boolean          isNatural;
    private boolean          isDoubleFlat;
    private boolean          isDoubleSharp;
    private boolean          isQuarterFlat;
    private boolean          isQuarterSharp;
    private boolean          isThreeQuarterFlat;
    private boolean          isThreeQuarterSharp;
    /**
     * isSegno, isCoda, isFine, isDaCapo, isDalSegno and isEnding are read from staff 0 whatever
     * staff is selected, so the buttons reflect the first staff's marks at those indexes.
     */
    private boolean          isSegno;
    private boolean          isCoda;
    private boolean          isFine;
    /**
     * isDaCapo and isDalSegno share the articulation code 300 on staff 0. For a given notation
     * only one of them is raised, chosen by whether dExtra reports a segno in the score.
     */
    private boolean          isDaCapo;
    private boolean          isDalSegno;
    private boolean          isEnding;
    private boolean          isPizzicato;
    private boolean          isArco;
    private boolean          isInstrumentChange;
    private boolean          isPedal;
    private boolean          isBreath;
    private boolean          isRehearsal;
    private boolean          isBowDown;
    private boolean          isBowUp;
    private boolean          isChord;
    private boolean          isLyric;
    /**
     * Unlike the other flags, isFingering is not derived from a field here. It is whatever
     * dExtra.isFingeringExist reports for each notation.
     */
    private boolean          isFingering;

    //*********************************************************************************************
    // constructor
    //*********************************************************************************************
    public EditViewClear (MainActivity m)
    {
        super();
        // Only the reference is stored. All flags start false, so a call to action before the
        // first drawThis passes every block untouched and changes nothing.
        this.m = m;
    }

    //*********************************************************************************************
    // draw
    //*********************************************************************************************
    public void drawThis (Canvas canvas)
    {

        // Flags must be refreshed before any slot is handed out, because each block below takes a
        // slot only when its flag is true. action later reuses exactly these values, so the two
        // stay in step only if drawThis ran after the last change to the selection.
        setConditions();
        // Fills the whole canvas with the light green background first, so buttons left over from
        // an earlier draw with more markings do not stay visible.
        canvas.drawColor(m.mp.COLOR_GREEN_LIGHT);

        // i is the next free slot in m.edit.button. It rises by one for each marking drawn, so
        // markings pack into consecutive slots with no gaps. Example: if only a tie and an accent
        // exist in range, the tie block uses slot 0, the accent block slot 1, and i ends at 2.
        int i = 0;

        if (isDot)
        {
            // addClear paints the white rounded button face and the red x in the corner first, so
            // the icon drawn next lands on top of that face.
            addClear(canvas,i);
            // The bitmap's left edge is the button's centerX minus TOOLBAR_BUTTON_HALF and its top
            // is the button's top. An icon exactly 2 × TOOLBAR_BUTTON_HALF wide therefore sits
            // centred horizontally. NIGHT_PAINT is passed as the paint for every toolbar bitmap in
            // this method.
            canvas.drawBitmap(m.mImage.TOOLBAR_DOT, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[i].top, m.mp.NIGHT_PAINT);
            // The slot moves on only after something has been drawn in it. action moves its own
            // counter at the matching point, which keeps the slot numbers aligned.
            i = i + 1;
            // When every button rectangle is used, drawing stops. Markings later in the order get
            // no slot, and the Clear label and view position steps at the end of the method do not
            // run for this draw.
            if (i >= m.edit.button.length)
            {
                // Returning here instead of continuing also keeps the next block from indexing one
                // past the end of the button array.
                return;
            }
        }
        if (isBeam)
        {
            addClear(canvas,i);
            // The beam button appears when some notation in range has a non-zero beam value. Any
            // non-zero value gives the same single icon.
            canvas.drawBitmap(m.mImage.TOOLBAR_BEAM, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[i].top, m.mp.NIGHT_PAINT);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isTie)
        {
            addClear(canvas,i);
            // The tie icon reflects isTied on any notation in the selected range.
            canvas.drawBitmap(m.mImage.TOOLBAR_TIE, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[i].top, m.mp.NIGHT_PAINT);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isSlur)
        {
            addClear(canvas,i);
            // The slur icon appears when any notation has a non-zero slur value. The slur's
            // direction or kind is not shown, only its presence.
            canvas.drawBitmap(m.mImage.TOOLBAR_SLUR, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[i].top, m.mp.NIGHT_PAINT);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isGlissando)
        {
            addClear(canvas,i);
            // Glissando is shown as one icon for any non-zero glissando value found in the range.
            canvas.drawBitmap(m.mImage.TOOLBAR_GLISSANDO, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[i].top, m.mp.NIGHT_PAINT);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isTuplet)
        {
            addClear(canvas,i);
            // Every tuplet is shown with the TOOLBAR_TRIPLET image, because detection only tests
            // tuplet for non-zero and does not separate tuplet sizes.
            canvas.drawBitmap(m.mImage.TOOLBAR_TRIPLET, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[i].top, m.mp.NIGHT_PAINT);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isGhostNote)
        {
            addClear(canvas,i);
            // The ghost note icon is drawn when isGhostNote is set on at least one notation in
            // range.
            canvas.drawBitmap(m.mImage.TOOLBAR_GHOST_NOTE, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[i].top, m.mp.NIGHT_PAINT);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isStaccato)
        {
            addClear(canvas,i);
            // Staccato is the marking for articulation code 0 in both setConditions and action.
            // Its slot here must line up with the staccato block in action.
            canvas.drawBitmap(m.mImage.TOOLBAR_STACCATO, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[i].top, m.mp.NIGHT_PAINT);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isStaccatissimo)
        {
            addClear(canvas,i);
            // Staccatissimo corresponds to articulation code 11. It is placed after staccato even
            // though its code is larger, because slot order follows the order of the blocks, not
            // the codes.
            canvas.drawBitmap(m.mImage.TOOLBAR_STACCATISSIMO, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[i].top, m.mp.NIGHT_PAINT);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isAccent)
        {
            addClear(canvas,i);
            // Accent matches articulation code 1 on the selected staff.
            canvas.drawBitmap(m.mImage.TOOLBAR_ACCENT, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[i].top, m.mp.NIGHT_PAINT);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isTenuto)
        {
            addClear(canvas,i);
            // Tenuto matches articulation code 2.
            canvas.drawBitmap(m.mImage.TOOLBAR_TENUTO, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[i].top, m.mp.NIGHT_PAINT);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isFermata)
        {
            addClear(canvas,i);
            // Fermata matches articulation code 3.
            canvas.drawBitmap(m.mImage.TOOLBAR_FERMATA, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[i].top, m.mp.NIGHT_PAINT);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isTrill)
        {
            addClear(canvas,i);
            // Trill matches articulation code 4.
            canvas.drawBitmap(m.mImage.TOOLBAR_TRILL, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[i].top, m.mp.NIGHT_PAINT);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isTremolo)
        {
            addClear(canvas,i);
            // Tremolo matches articulation code 5.
            canvas.drawBitmap(m.mImage.TOOLBAR_TREMOLO, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[i].top, m.mp.NIGHT_PAINT);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isMordent)
        {
            addClear(canvas,i);
            // A single mordent button covers both articulation codes 12 and 13. A tap on it in
            // action clears either code.
            canvas.drawBitmap(m.mImage.TOOLBAR_MORDENT, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[i].top, m.mp.NIGHT_PAINT);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isArpeggio)
        {
            addClear(canvas,i);
            // Arpeggio is detected as any arpeggioType other than -1, so -1 is the only value this
            // class treats as no arpeggio.
            canvas.drawBitmap(m.mImage.TOOLBAR_ARPEGGIO, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[i].top, m.mp.NIGHT_PAINT);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isGraceNote)
        {
            addClear(canvas,i);
            // Any non-zero graceNoteType raises this flag, but the icon is always the
            // TOOLBAR_GRACE_NOTE_ACCIACCATURA image, whichever grace note kind is present.
            canvas.drawBitmap(m.mImage.TOOLBAR_GRACE_NOTE_ACCIACCATURA, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[i].top, m.mp.NIGHT_PAINT);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (is8va)
        {
            addClear(canvas,i);
            // Octave code 1 selects the 8va icon. The six octave blocks pair codes 1, -1, 2, -2,
            // 3, -3 with 8va, 8vb, 15ma, 15mb, 22va and 22vb in that order.
            canvas.drawBitmap(m.mImage.TOOLBAR_8VA, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[i].top, m.mp.NIGHT_PAINT);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (is8vb)
        {
            addClear(canvas,i);
            // 8vb corresponds to octave code -1.
            canvas.drawBitmap(m.mImage.TOOLBAR_8VB, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[i].top, m.mp.NIGHT_PAINT);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (is15ma)
        {
            addClear(canvas,i);
            // 15ma corresponds to octave code 2.
            canvas.drawBitmap(m.mImage.TOOLBAR_15MA, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[i].top, m.mp.NIGHT_PAINT);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (is15mb)
        {
            addClear(canvas,i);
            // 15mb corresponds to octave code -2.
            canvas.drawBitmap(m.mImage.TOOLBAR_15MB, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[i].top, m.mp.NIGHT_PAINT);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (is22va)
        {
            addClear(canvas,i);
            // 22va corresponds to octave code 3.
            canvas.drawBitmap(m.mImage.TOOLBAR_22VA, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[i].top, m.mp.NIGHT_PAINT);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (is22vb)
        {
            addClear(canvas,i);
            // 22vb corresponds to octave code -3, the last of the octave blocks.
            canvas.drawBitmap(m.mImage.TOOLBAR_22VB, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[i].top, m.mp.NIGHT_PAINT);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isRitardando)
        {
            addClear(canvas,i);
            // Text markings are drawn with the SYMBOL_TOOLBAR paint at the button's centre x and
            // at centerY plus MScale.s7. drawText takes y as the text baseline, so the downward
            // shift brings the glyphs closer to the vertical middle of the button.
            canvas.drawText("rit.", m.edit.button[i].centerX(), m.edit.button[i].centerY() + MScale.s7, m.mp.SYMBOL_TOOLBAR);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isAccelerando)
        {
            addClear(canvas,i);
            // Accelerando shares the ritardando field with ritardando, using value 2, and is drawn
            // as text like ritardando.
            canvas.drawText("accel.", m.edit.button[i].centerX(), m.edit.button[i].centerY() + MScale.s7, m.mp.SYMBOL_TOOLBAR);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isDynamic_ppp)
        {
            addClear(canvas,i);
            // The dynamic text buttons follow the codes 0 to 7 in order: ppp here for code 0,
            // through fff for code 7.
            canvas.drawText("ppp", m.edit.button[i].centerX(), m.edit.button[i].centerY() + MScale.s7, m.mp.SYMBOL_TOOLBAR);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isDynamic_pp)
        {
            addClear(canvas,i);
            // pp corresponds to dynamic code 1.
            canvas.drawText("pp", m.edit.button[i].centerX(), m.edit.button[i].centerY() + MScale.s7, m.mp.SYMBOL_TOOLBAR);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isDynamic_p)
        {
            addClear(canvas,i);
            // p corresponds to dynamic code 2.
            canvas.drawText("p", m.edit.button[i].centerX(), m.edit.button[i].centerY() + MScale.s7, m.mp.SYMBOL_TOOLBAR);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isDynamic_mp)
        {
            addClear(canvas,i);
            // mp corresponds to dynamic code 3.
            canvas.drawText("mp", m.edit.button[i].centerX(), m.edit.button[i].centerY() + MScale.s7, m.mp.SYMBOL_TOOLBAR);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isDynamic_mf)
        {
            addClear(canvas,i);
            // mf corresponds to dynamic code 4.
            canvas.drawText("mf", m.edit.button[i].centerX(), m.edit.button[i].centerY() + MScale.s7, m.mp.SYMBOL_TOOLBAR);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isDynamic_f)
        {
            addClear(canvas,i);
            // f corresponds to dynamic code 5.
            canvas.drawText("f", m.edit.button[i].centerX(), m.edit.button[i].centerY() + MScale.s7, m.mp.SYMBOL_TOOLBAR);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isDynamic_ff)
        {
            addClear(canvas,i);
            // ff corresponds to dynamic code 6.
            canvas.drawText("ff", m.edit.button[i].centerX(), m.edit.button[i].centerY() + MScale.s7, m.mp.SYMBOL_TOOLBAR);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isDynamic_fff)
        {
            addClear(canvas,i);
            // fff corresponds to dynamic code 7, the last of the plain dynamic levels.
            canvas.drawText("fff", m.edit.button[i].centerX(), m.edit.button[i].centerY() + MScale.s7, m.mp.SYMBOL_TOOLBAR);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isCrescendo)
        {
            addClear(canvas,i);
            // Crescendo is stored in the same dynamic field with code 100, so a notation cannot
            // carry both a hairpin and a level at once. Unlike the levels, it is drawn as a
            // bitmap.
            canvas.drawBitmap(m.mImage.TOOLBAR_CRESCENDO, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[i].top, m.mp.NIGHT_PAINT);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isDecrescendo)
        {
            addClear(canvas,i);
            // Decrescendo uses dynamic code 200 and the TOOLBAR_DECRESCENDO bitmap.
            canvas.drawBitmap(m.mImage.TOOLBAR_DECRESCENDO, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[i].top, m.mp.NIGHT_PAINT);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isSforzando)
        {
            addClear(canvas,i);
            // sfz is dynamic code 301. The 30x and 31x codes below are all drawn as text with the
            // same paint and offset as the dynamic levels.
            canvas.drawText("sfz", m.edit.button[i].centerX(), m.edit.button[i].centerY() + MScale.s7, m.mp.SYMBOL_TOOLBAR);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isRinforzando)
        {
            addClear(canvas,i);
            // rfz is dynamic code 302. The same number is also used as the segno articulation
            // code, but that is a different field.
            canvas.drawText("rfz", m.edit.button[i].centerX(), m.edit.button[i].centerY() + MScale.s7, m.mp.SYMBOL_TOOLBAR);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isFortePiano)
        {
            addClear(canvas,i);
            // fp is dynamic code 311.
            canvas.drawText("fp", m.edit.button[i].centerX(), m.edit.button[i].centerY() + MScale.s7, m.mp.SYMBOL_TOOLBAR);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isPianoForte)
        {
            addClear(canvas,i);
            // pf is dynamic code 312.
            canvas.drawText("pf", m.edit.button[i].centerX(), m.edit.button[i].centerY() + MScale.s7, m.mp.SYMBOL_TOOLBAR);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isMute)
        {
            addClear(canvas,i);
            // The mute button comes from dynamic code 313, not from a separate field.
            canvas.drawText("mute", m.edit.button[i].centerX(), m.edit.button[i].centerY() + MScale.s7, m.mp.SYMBOL_TOOLBAR);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isUnmute)
        {
            addClear(canvas,i);
            // The unmute button comes from dynamic code 314.
            canvas.drawText("unmute", m.edit.button[i].centerX(), m.edit.button[i].centerY() + MScale.s7, m.mp.SYMBOL_TOOLBAR);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isFlat)
        {
            addClear(canvas,i);
            // The accidental buttons use codes 0 to 6, then 55 and 66. This flat block matches
            // code 0 on any note of a type 0 notation in range.
            canvas.drawBitmap(m.mImage.TOOLBAR_FLAT, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[i].top, m.mp.NIGHT_PAINT);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isSharp)
        {
            addClear(canvas,i);
            // Sharp matches accidental code 1.
            canvas.drawBitmap(m.mImage.TOOLBAR_SHARP, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[i].top, m.mp.NIGHT_PAINT);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isNatural)
        {
            addClear(canvas,i);
            // Natural matches accidental code 2.
            canvas.drawBitmap(m.mImage.TOOLBAR_NATURAL, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[i].top, m.mp.NIGHT_PAINT);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isDoubleFlat)
        {
            addClear(canvas,i);
            // Double flat matches accidental code 3.
            canvas.drawBitmap(m.mImage.TOOLBAR_DOUBLE_FLAT, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[i].top, m.mp.NIGHT_PAINT);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isDoubleSharp)
        {
            addClear(canvas,i);
            // Double sharp matches accidental code 4.
            canvas.drawBitmap(m.mImage.TOOLBAR_DOUBLE_SHARP, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[i].top, m.mp.NIGHT_PAINT);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isQuarterFlat)
        {
            addClear(canvas,i);
            // Quarter flat matches accidental code 5.
            canvas.drawBitmap(m.mImage.TOOLBAR_QUARTER_FLAT, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[i].top, m.mp.NIGHT_PAINT);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isQuarterSharp)
        {
            addClear(canvas,i);
            // Quarter sharp matches accidental code 6.
            canvas.drawBitmap(m.mImage.TOOLBAR_QUARTER_SHARP, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[i].top, m.mp.NIGHT_PAINT);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isThreeQuarterFlat)
        {
            addClear(canvas,i);
            // Three quarter flat matches accidental code 55, which breaks the otherwise
            // consecutive numbering.
            canvas.drawBitmap(m.mImage.TOOLBAR_THREE_QUARTER_FLAT, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[i].top, m.mp.NIGHT_PAINT);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isThreeQuarterSharp)
        {
            addClear(canvas,i);
            // Three quarter sharp matches accidental code 66.
            canvas.drawBitmap(m.mImage.TOOLBAR_THREE_QUARTER_SHARP, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[i].top, m.mp.NIGHT_PAINT);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isSegno)
        {
            addClear(canvas,i);
            // The canvas state is saved because the scale on the next line would otherwise stay in
            // force for every later button and for the Clear label.
            canvas.save();
            // Halves drawing size about the button centre, so the full-size SEGNO image fits the
            // button. A point at distance d from the centre ends up at distance d / 2.
            canvas.scale((float) 0.5, (float) 0.5,m.edit.button[i].centerX(),m.edit.button[i].centerY());
            // The extra minus MScale.s10 on both axes is applied before scaling. With the centre
            // at (cx, cy), the image's top-left lands at cx − (TOOLBAR_BUTTON_HALF + s10) / 2
            // horizontally and cy − (cy − top + s10) / 2 vertically after the halving.
            canvas.drawBitmap(m.mImage.SEGNO, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF - MScale.s10, m.edit.button[i].top - MScale.s10, m.mp.NIGHT_PAINT);
            // Restores the unscaled canvas. Each save must be paired with this restore before the
            // next block draws, or later buttons would be drawn at half size.
            canvas.restore();
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isCoda)
        {
            addClear(canvas,i);
            canvas.save();
            canvas.scale((float) 0.5, (float) 0.5,m.edit.button[i].centerX(),m.edit.button[i].centerY());
            // Coda uses the same half-scale drawing and offsets as segno, with the CODA image.
            canvas.drawBitmap(m.mImage.CODA, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF - MScale.s10,
                              m.edit.button[i].top - MScale.s10, m.mp.NIGHT_PAINT);
            // Undoes the coda scaling in the same way as the segno block.
            canvas.restore();
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isFine)
        {
            addClear(canvas,i);
            // Fine is drawn as plain text. It is raised by articulation code 301 on staff 0.
            canvas.drawText("Fine", m.edit.button[i].centerX(), m.edit.button[i].centerY() + MScale.s7, m.mp.SYMBOL_TOOLBAR);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isDaCapo)
        {
            addClear(canvas,i);
            // The D.C button shows only when code 300 was found while dExtra reported no segno in
            // the score.
            canvas.drawText("D.C", m.edit.button[i].centerX(), m.edit.button[i].centerY() + MScale.s7, m.mp.SYMBOL_TOOLBAR);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isDalSegno)
        {
            addClear(canvas,i);
            // The D.S button takes the place of D.C when a segno exists. Both come from the same
            // stored code 300.
            canvas.drawText("D.S", m.edit.button[i].centerX(), m.edit.button[i].centerY() + MScale.s7, m.mp.SYMBOL_TOOLBAR);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isEnding)
        {
            addClear(canvas,i);
            // Draws an ending bracket with the label "1." in italic, placed at left + s40 and top
            // + s45 inside the button, whatever the stored ending value.
            canvas.drawText("1.", m.edit.button[i].left + MScale.s40, m.edit.button[i].top + MScale.s45, m.mp.TEXT_ITALIC_BLACK_20_CENTER);
            // The bracket's horizontal bar runs from left + s20 to right − s20 at height top +
            // s25, using a 2-unit black stroke.
            canvas.drawLine(m.edit.button[i].left + MScale.s20, m.edit.button[i].top + MScale.s25, m.edit.button[i].right - MScale.s20,  m.edit.button[i].top + MScale.s25,
                            m.mp.STROKE_BLACK_2);
            // Left leg of the bracket: from the bar's left end down to top + s45.
            canvas.drawLine(m.edit.button[i].left + MScale.s20, m.edit.button[i].top + MScale.s25, m.edit.button[i].left + MScale.s20, m.edit.button[i].top + MScale.s45,
                            m.mp.STROKE_BLACK_2);
            // Right leg of the bracket: from the bar's right end at right − s20 down to top + s45.
            // Together with the bar it forms an open-bottomed bracket over the label.
            canvas.drawLine(m.edit.button[i].right - MScale.s20, m.edit.button[i].top + MScale.s25, m.edit.button[i].right - MScale.s20, m.edit.button[i].top + MScale.s45,
                    m.mp.STROKE_BLACK_2);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isPizzicato)
        {
            addClear(canvas,i);
            // Pizzicato shows when the isPizzicato boolean of any notation in range is set.
            canvas.drawText("pizz.", m.edit.button[i].centerX(), m.edit.button[i].centerY() + MScale.s7, m.mp.SYMBOL_TOOLBAR);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isArco)
        {
            addClear(canvas,i);
            // Arco shows when isArco is set on any notation in range, independently of pizzicato,
            // so both buttons can appear together.
            canvas.drawText("arco", m.edit.button[i].centerX(), m.edit.button[i].centerY() + MScale.s7, m.mp.SYMBOL_TOOLBAR);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isInstrumentChange)
        {
            addClear(canvas,i);
            // The instrument change label is split over two lines. The first is drawn at the
            // button's vertical centre.
            canvas.drawText(MText.INSTRUMENT_CHANGE_1, m.edit.button[i].centerX(), m.edit.button[i].centerY(), m.mp.TEXT_BLACK_20_CENTER);
            // The second line sits MScale.s18 below the first.
            canvas.drawText(MText.INSTRUMENT_CHANGE_2, m.edit.button[i].centerX(), m.edit.button[i].centerY() + MScale.s18, m.mp.TEXT_BLACK_20_CENTER);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isPedal)
        {
            addClear(canvas,i);
            // The pedal button uses two stacked text lines, MText.PEDAL and MText.EFFECT, with the
            // same spacing as the instrument change button.
            canvas.drawText(MText.PEDAL, m.edit.button[i].centerX(), m.edit.button[i].centerY(), m.mp.TEXT_BLACK_20_CENTER);
            canvas.drawText(MText.EFFECT, m.edit.button[i].centerX(), m.edit.button[i].centerY() + MScale.s18, m.mp.TEXT_BLACK_20_CENTER);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isBreath)
        {
            addClear(canvas,i);
            // The breath mark is detected from extraSymbol1 equal to "BREATH", and shown with its
            // toolbar bitmap.
            canvas.drawBitmap(m.mImage.TOOLBAR_BREATH_MARK, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[i].top, m.mp.NIGHT_PAINT);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isRehearsal)
        {
            addClear(canvas,i);
            // The rehearsal mark is drawn by the shared path helper with the fixed label "A" at
            // the button centre, shifted down by s8. The float centre coordinates are cast to int
            // for that call.
            m.mPath.drawRehearsalMark(canvas,"A", (int) m.edit.button[i].centerX(), (int) m.edit.button[i].centerY() + MScale.s8, true);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isBowDown)
        {
            addClear(canvas,i);
            // Bow down comes from extraSymbol1 equal to "BOW_DOWN". extraSymbol1 holds one string,
            // so a notation can raise only one of breath, rehearsal, bow down and bow up.
            canvas.drawBitmap(m.mImage.TOOLBAR_BOW_DOWN, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[i].top, m.mp.NIGHT_PAINT);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isBowUp)
        {
            addClear(canvas,i);
            // Bow up comes from extraSymbol1 equal to "BOW_UP".
            canvas.drawBitmap(m.mImage.TOOLBAR_BOW_UP, m.edit.button[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[i].top, m.mp.NIGHT_PAINT);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isChord)
        {
            addClear(canvas,i);
            // The chord button shows the MText.CHORD label in italics when any notation has a
            // non-empty textChord.
            canvas.drawText(MText.CHORD, m.edit.button[i].centerX(), m.edit.button[i].centerY() + MScale.s7, m.mp.TEXT_ITALIC_BLACK_20_CENTER);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isLyric)
        {
            addClear(canvas,i);
            // The lyric button works the same way for textLyric.
            canvas.drawText(MText.LYRICS, m.edit.button[i].centerX(), m.edit.button[i].centerY() + MScale.s7, m.mp.TEXT_ITALIC_BLACK_20_CENTER);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }
        if (isFingering)
        {
            addClear(canvas,i);
            // The fingering button is the last in the order, so it gets the highest slot number
            // used in a draw.
            canvas.drawText(MText.FINGERING, m.edit.button[i].centerX(), m.edit.button[i].centerY() + MScale.s7, m.mp.TEXT_ITALIC_BLACK_20_CENTER);
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // Clear
        //******************************************************************************************
        if (i-1 <= 8)
        {
            // The Clear label is drawn in button 13 when i − 1 ≤ 8, that is when nine or fewer
            // marking buttons were drawn. Example: 4 markings leave i = 4, 4 − 1 = 3 ≤ 8, so the
            // label appears; 10 markings leave i = 10 and the label is skipped.
            canvas.drawText(MText.CLEAR, m.edit.button[13].centerX(), m.edit.button[13].centerY() + MScale.s15, m.mp.TEXT_WHITE_40_BOLD_CENTER);
        }

        //******************************************************************************************
        // Reset View position
        //******************************************************************************************
    if ((i-1) <= 17 && m.edit.getY() != -MScale.s80)
    {
        // With at most 18 markings (i − 1 ≤ 17), the edit view is moved to y = −MScale.s80. setY
        // is only called when the value differs, which avoids setting the same position again on
        // every draw.
        m.edit.setY(-MScale.s80);
    }
    // From 19 markings on, the edit view is moved back to y = 0. Example: i = 19 gives i − 1 = 18
    // > 17. Exactly one of this test and the previous one holds for any i.
    if ((i-1) > 17 && m.edit.getY() != 0)
    {
        m.edit.setY(0);
    }

    }

    //*********************************************************************************************
    // action
    //*********************************************************************************************
    public void action (int x1, int y1)
    {

        // i replays the slot numbering of drawThis using the flags that drawThis left behind. A
        // block whose flag is false is skipped without using a slot, exactly as in drawing.
        int i = 0;
        //******************************************************************************************
        // touch dot
        //******************************************************************************************
        if (isDot)
        {
            // A hit test against the rectangle of the slot this marking was drawn in. A tap
            // outside every used slot falls through all blocks and changes nothing.
            if (m.edit.button[i].contains(x1,y1))
            {
                // touchEffect gives tap feedback before the score is changed.
                m.touchEffect();
                // The range is inclusive at both ends, from getNotationFrom to getNotationTo on
                // the selected staff. The same loop shape is used by every removal block below.
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Dots are removed from every notation in range, not only from those that have
                    // one.
                    m.dExtra.removeDot(m.edit.getStaffIndex(),notation);
                }
                // After removing dots, updateMeasure is called with −1. Dot, tuplet, pedal and
                // lyric removals are the only branches that make this call.
                m.dMeasure.updateMeasure(-1);
                // doneClear runs after the edit, so its check for remaining extras sees the score
                // with this marking already removed.
                doneClear();
                // Returning here means one tap removes exactly one kind of marking, even if the
                // tap were to fall inside more than one rectangle.
                return;
            }
            // The slot moves on only for markings that were present, mirroring drawThis line for
            // line.
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                // drawThis stopped giving slots at this same point, so any markings after it have
                // no button to tap.
                return;
            }
        }

        //******************************************************************************************
        // touch beam
        //******************************************************************************************
        if (isBeam)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // removeBeam is called for every notation in range with true as its third
                    // argument, whether or not the notation is beamed.
                    m.dExtra.removeBeam(m.edit.getStaffIndex(), notation,true);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch tie
        //******************************************************************************************
        if (isTie)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Ties are removed across the whole range with false as the third argument of
                    // removeTie.
                    m.dExtra.removeTie(m.edit.getStaffIndex(),notation,false);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch slur
        //******************************************************************************************
        if (isSlur)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // removeSlur is called for each notation in the range.
                    m.dExtra.removeSlur(m.edit.getStaffIndex(),notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch glissando
        //******************************************************************************************
        if (isGlissando)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Glissandos are removed with false as removeGlissando's third argument, for
                    // each notation in range.
                    m.dExtra.removeGlissando(m.edit.getStaffIndex(),notation,false);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch tuplet
        //******************************************************************************************
        if (isTuplet)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Tuplet removal goes through m.dTuplet rather than m.dExtra.
                    m.dTuplet.removeTuplet(m.edit.getStaffIndex(),notation);
                }
                // Tuplet removal is followed by updateMeasure(−1), as for dots.
                m.dMeasure.updateMeasure(-1);
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch ghost note
        //******************************************************************************************
        if (isGhostNote)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Ghost notes are cleared on each notation in range through dExtra.
                    m.dExtra.removeGhostNote(m.edit.getStaffIndex(),notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch staccato
        //******************************************************************************************
        if (isStaccato)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Only notations whose articulation is exactly code 0 are cleared. An accent
                    // or fermata elsewhere in the same range keeps its articulation.
                    if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).articulation == 0)
                        m.dExtra.removeArticulation(m.edit.getStaffIndex(), notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch staccatissimo
        //******************************************************************************************
        if (isStaccatissimo)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // The same filtered removal, for staccatissimo code 11.
                    if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).articulation == 11)
                        m.dExtra.removeArticulation(m.edit.getStaffIndex(), notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch accent
        //******************************************************************************************
        if (isAccent)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Filtered removal for accent, articulation code 1.
                    if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).articulation == 1)
                        m.dExtra.removeArticulation(m.edit.getStaffIndex(), notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch tenuto
        //******************************************************************************************
        if (isTenuto)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Filtered removal for tenuto, articulation code 2.
                    if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).articulation == 2)
                        m.dExtra.removeArticulation(m.edit.getStaffIndex(), notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch fermata
        //******************************************************************************************
        if (isFermata)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Filtered removal for fermata, articulation code 3.
                    if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).articulation == 3)
                        m.dExtra.removeArticulation(m.edit.getStaffIndex(), notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch trill
        //******************************************************************************************
        if (isTrill)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Filtered removal for trill, articulation code 4.
                    if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).articulation == 4)
                        m.dExtra.removeArticulation(m.edit.getStaffIndex(), notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch tremolo
        //******************************************************************************************
        if (isTremolo)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Filtered removal for tremolo, articulation code 5.
                    if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).articulation == 5)
                        m.dExtra.removeArticulation(m.edit.getStaffIndex(), notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch mordent
        //******************************************************************************************
        if (isMordent)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // The one mordent button clears both codes 12 and 13, matching the shared case
                    // in setConditions.
                    if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).articulation == 12 ||
                        m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).articulation == 13)
                        m.dExtra.removeArticulation(m.edit.getStaffIndex(), notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch arpeggio
        //******************************************************************************************
        if (isArpeggio)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Arpeggio removal is not filtered. removeArpeggio is called on every notation
                    // in the range.
                    m.dExtra.removeArpeggio(m.edit.getStaffIndex(),notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch grace note
        //******************************************************************************************
        if (isGraceNote)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Grace notes are removed on every notation in range through removeGraceNote.
                    m.dExtra.removeGraceNote(m.edit.getStaffIndex(),notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch 8va
        //******************************************************************************************
        if (is8va)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Only notations with octave code 1 are passed to removeOctave, so 8vb or 15ma
                    // marks in the same range stay.
                    if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).octave == 1)
                        m.dExtra.removeOctave(m.edit.getStaffIndex(), notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch 8vb
        //******************************************************************************************
        if (is8vb)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Filtered octave removal for code −1 (8vb).
                    if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).octave == -1)
                        m.dExtra.removeOctave(m.edit.getStaffIndex(), notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch 15ma
        //******************************************************************************************
        if (is15ma)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Filtered octave removal for code 2 (15ma).
                    if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).octave == 2)
                        m.dExtra.removeOctave(m.edit.getStaffIndex(), notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch 15mb
        //******************************************************************************************
        if (is15mb)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Filtered octave removal for code −2 (15mb).
                    if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).octave == -2)
                        m.dExtra.removeOctave(m.edit.getStaffIndex(), notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch 22va
        //******************************************************************************************
        if (is22va)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Filtered octave removal for code 3 (22va).
                    if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).octave == 3)
                        m.dExtra.removeOctave(m.edit.getStaffIndex(), notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch 22vb
        //******************************************************************************************
        if (is22vb)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Filtered octave removal for code −3 (22vb).
                    if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).octave == -3)
                        m.dExtra.removeOctave(m.edit.getStaffIndex(), notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch ritardando
        //******************************************************************************************
        if (isRitardando)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Like detection, this reads staff 0's ritardando value. removeRitardando
                    // takes only the notation index and no staff.
                    if (m.staffs.get(0).notations.get(notation).ritardando == 1)
                        m.dExtra.removeRitardando(notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch accelerando
        //******************************************************************************************
        if (isAccelerando)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Accelerando uses the same removeRitardando call, filtered on value 2 instead
                    // of 1.
                    if (m.staffs.get(0).notations.get(notation).ritardando == 2)
                        m.dExtra.removeRitardando(notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch dynamics ppp
        //******************************************************************************************
        if (isDynamic_ppp)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Dynamic removal is filtered on the exact code, here 0 for ppp, so other
                    // dynamics in range remain.
                    if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).dynamic == 0)
                        m.dExtra.removeDynamics(m.edit.getStaffIndex(), notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch dynamics pp
        //******************************************************************************************
        if (isDynamic_pp)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Filtered dynamic removal for code 1 (pp).
                    if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).dynamic == 1)
                        m.dExtra.removeDynamics(m.edit.getStaffIndex(), notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch dynamics p
        //******************************************************************************************
        if (isDynamic_p)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Filtered dynamic removal for code 2 (p).
                    if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).dynamic == 2)
                        m.dExtra.removeDynamics(m.edit.getStaffIndex(), notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch dynamics mp
        //******************************************************************************************
        if (isDynamic_mp)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Filtered dynamic removal for code 3 (mp).
                    if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).dynamic == 3)
                        m.dExtra.removeDynamics(m.edit.getStaffIndex(), notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch dynamics mf
        //******************************************************************************************
        if (isDynamic_mf)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Filtered dynamic removal for code 4 (mf).
                    if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).dynamic == 4)
                        m.dExtra.removeDynamics(m.edit.getStaffIndex(), notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch dynamics f
        //******************************************************************************************
        if (isDynamic_f)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Filtered dynamic removal for code 5 (f).
                    if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).dynamic == 5)
                        m.dExtra.removeDynamics(m.edit.getStaffIndex(), notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch dynamics ff
        //******************************************************************************************
        if (isDynamic_ff)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Filtered dynamic removal for code 6 (ff).
                    if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).dynamic == 6)
                        m.dExtra.removeDynamics(m.edit.getStaffIndex(), notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch dynamics fff
        //******************************************************************************************
        if (isDynamic_fff)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Filtered dynamic removal for code 7 (fff).
                    if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).dynamic == 7)
                        m.dExtra.removeDynamics(m.edit.getStaffIndex(), notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch crescendo
        //******************************************************************************************
        if (isCrescendo)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Crescendo is removed through the same removeDynamics call, filtered on code
                    // 100.
                    if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).dynamic == 100)
                        m.dExtra.removeDynamics(m.edit.getStaffIndex(), notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch decrescendo
        //******************************************************************************************
        if (isDecrescendo)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Decrescendo removal is filtered on code 200.
                    if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).dynamic == 200)
                        m.dExtra.removeDynamics(m.edit.getStaffIndex(), notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch sforzando
        //******************************************************************************************
        if (isSforzando)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // sfz removal is filtered on dynamic code 301.
                    if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).dynamic == 301)
                        m.dExtra.removeDynamics(m.edit.getStaffIndex(), notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch rinforzando
        //******************************************************************************************
        if (isRinforzando)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // rfz removal is filtered on dynamic code 302.
                    if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).dynamic == 302)
                        m.dExtra.removeDynamics(m.edit.getStaffIndex(), notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch forte piano
        //******************************************************************************************
        if (isFortePiano)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // fp removal is filtered on dynamic code 311.
                    if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).dynamic == 311)
                        m.dExtra.removeDynamics(m.edit.getStaffIndex(), notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch piano forte
        //******************************************************************************************
        if (isPianoForte)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // pf removal is filtered on dynamic code 312.
                    if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).dynamic == 312)
                        m.dExtra.removeDynamics(m.edit.getStaffIndex(), notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch mute
        //******************************************************************************************
        if (isMute)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Mute is cleared through removeDynamics with code 313, since it is stored in
                    // the dynamic field.
                    if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).dynamic == 313)
                        m.dExtra.removeDynamics(m.edit.getStaffIndex(), notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch unmute
        //******************************************************************************************
        if (isUnmute)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Unmute is cleared through removeDynamics with code 314.
                    if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).dynamic == 314)
                        m.dExtra.removeDynamics(m.edit.getStaffIndex(), notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch flat
        //******************************************************************************************
        if (isFlat)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Accidentals are removed per note. The inner loop runs over noteSize of each
                    // notation, and unlike detection it does not test the notation's type first.
                    for (int note = 0; note < m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).noteSize; note++)
                    {
                        // Only notes whose accidental equals the flat code 0 are passed to
                        // removeAccidental, with the note's index as the third argument.
                        if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).notes.get(note).accidental == 0)
                        {
                            m.dExtra.removeAccidental(m.edit.getStaffIndex(), notation, note);
                        }
                    }
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch sharp
        //******************************************************************************************
        if (isSharp)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    for (int note = 0; note < m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).noteSize; note++)
                    {
                        // Per-note removal of sharps, code 1.
                        if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).notes.get(note).accidental == 1)
                        {
                            m.dExtra.removeAccidental(m.edit.getStaffIndex(), notation, note);
                        }
                    }
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch Natural
        //******************************************************************************************
        if (isNatural)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    for (int note = 0; note < m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).noteSize; note++)
                    {
                        // Per-note removal of naturals, code 2.
                        if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).notes.get(note).accidental == 2)
                        {
                            m.dExtra.removeAccidental(m.edit.getStaffIndex(), notation, note);
                        }
                    }
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch Double flat
        //******************************************************************************************
        if (isDoubleFlat)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    for (int note = 0; note < m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).noteSize; note++)
                    {
                        // Per-note removal of double flats, code 3.
                        if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).notes.get(note).accidental == 3)
                        {
                            m.dExtra.removeAccidental(m.edit.getStaffIndex(), notation, note);
                        }
                    }
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch Double sharp
        //******************************************************************************************
        if (isDoubleSharp)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    for (int note = 0; note < m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).noteSize; note++)
                    {
                        // Per-note removal of double sharps, code 4.
                        if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).notes.get(note).accidental == 4)
                        {
                            m.dExtra.removeAccidental(m.edit.getStaffIndex(), notation, note);
                        }
                    }
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch Quater flat
        //******************************************************************************************
        if (isQuarterFlat)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    for (int note = 0; note < m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).noteSize; note++)
                    {
                        // Per-note removal of quarter flats, code 5.
                        if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).notes.get(note).accidental == 5)
                        {
                            m.dExtra.removeAccidental(m.edit.getStaffIndex(), notation, note);
                        }
                    }
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch Quater sharp
        //******************************************************************************************
        if (isQuarterSharp)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    for (int note = 0; note < m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).noteSize; note++)
                    {
                        // Per-note removal of quarter sharps, code 6.
                        if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).notes.get(note).accidental == 6)
                        {
                            m.dExtra.removeAccidental(m.edit.getStaffIndex(), notation, note);
                        }
                    }
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch threeQuater flat
        //******************************************************************************************
        if (isThreeQuarterFlat)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    for (int note = 0; note < m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).noteSize; note++)
                    {
                        // Per-note removal of three quarter flats, code 55.
                        if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).notes.get(note).accidental == 55)
                        {
                            m.dExtra.removeAccidental(m.edit.getStaffIndex(), notation, note);
                        }
                    }
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch threeQuater sharp
        //******************************************************************************************
        if (isThreeQuarterSharp)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    for (int note = 0; note < m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).noteSize; note++)
                    {
                        // Per-note removal of three quarter sharps, code 66.
                        if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).notes.get(note).accidental == 66)
                        {
                            m.dExtra.removeAccidental(m.edit.getStaffIndex(), notation, note);
                        }
                    }
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch Segno
        //******************************************************************************************
        if (isSegno)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Segno is read from and removed on staff 0 with articulation code 302,
                    // whatever staff is selected, matching how setConditions detected it.
                    if (m.staffs.get(0).notations.get(notation).articulation == 302)
                        m.dExtra.removeArticulation(0, notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch Coda
        //******************************************************************************************
        if (isCoda)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Coda removal reads and clears staff 0's articulation code 303.
                    if (m.staffs.get(0).notations.get(notation).articulation == 303)
                        m.dExtra.removeArticulation(0, notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch Fine
        //******************************************************************************************
        if (isFine)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Fine removal reads and clears staff 0's articulation code 301.
                    if (m.staffs.get(0).notations.get(notation).articulation == 301)
                        m.dExtra.removeArticulation(0, notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch D.C.
        //******************************************************************************************
        if (isDaCapo)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // D.C removes articulation code 300 on staff 0.
                    if (m.staffs.get(0).notations.get(notation).articulation == 300)
                        m.dExtra.removeArticulation(0, notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch D.S.
        //******************************************************************************************
        if (isDalSegno)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // D.S clears the same code 300 as D.C. The two blocks differ only in which one
                    // received a slot when drawThis last ran.
                    if (m.staffs.get(0).notations.get(notation).articulation == 300)
                        m.dExtra.removeArticulation(0, notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch Ending
        //******************************************************************************************
        if (isEnding)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Endings are detected on staff 0, but they are removed through removeEnding
                    // with the selected staff index for each notation in range.
                    m.dExtra.removeEnding(m.edit.getStaffIndex(),notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch Pizzicato
        //******************************************************************************************
        if (isPizzicato)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Pizzicato is cleared by setting the notation's boolean directly, without a
                    // dExtra helper.
                    m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).isPizzicato = false;
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch Arco
        //******************************************************************************************
        if (isArco)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Arco is cleared the same way, by writing false straight into each notation
                    // in range.
                    m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).isArco = false;
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch Instrument change
        //******************************************************************************************
        if (isInstrumentChange)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Instrument changes are removed through m.dInstrument for every notation in
                    // range, not only for those whose extraSymbol2 contains "INSTRUMENT".
                    m.dInstrument.removeInstrumentChange(m.edit.getStaffIndex(),notation);
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch Pedal
        //******************************************************************************************
        if (isPedal)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Pedal marks are removed on every notation in range.
                    m.dExtra.removePedal(m.edit.getStaffIndex(),notation);
                }
                // As with dots and tuplets, pedal removal is followed by updateMeasure(−1).
                m.dMeasure.updateMeasure(-1);
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch Breath
        //******************************************************************************************
        if (isBreath)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // extraSymbol1 is checked first, so a rehearsal or bow mark in the same range
                    // is left in place when breath is cleared.
                    if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).extraSymbol1.equals("BREATH")) {
                        m.dExtra.removeExtraSymbol1(m.edit.getStaffIndex(), notation);
                    }
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch Rehearsal
        //******************************************************************************************
        if (isRehearsal)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Only notations whose extraSymbol1 is "REHEARSAL" are cleared.
                    if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).extraSymbol1.equals("REHEARSAL")) {
                        m.dExtra.removeExtraSymbol1(m.edit.getStaffIndex(), notation);
                    }
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch BowDown
        //******************************************************************************************
        if (isBowDown)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Only notations whose extraSymbol1 is "BOW_DOWN" are cleared.
                    if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).extraSymbol1.equals("BOW_DOWN")) {
                        m.dExtra.removeExtraSymbol1(m.edit.getStaffIndex(), notation);
                    }
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch BowUp
        //******************************************************************************************
        if (isBowUp)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Only notations whose extraSymbol1 is "BOW_UP" are cleared.
                    if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).extraSymbol1.equals("BOW_UP")) {
                        m.dExtra.removeExtraSymbol1(m.edit.getStaffIndex(), notation);
                    }
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch chord
        //******************************************************************************************
        if (isChord)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Writing the empty string is what clears a chord, because setConditions
                    // treats a textChord equal to "" as no chord.
                    m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).textChord = "";
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch Lyric
        //******************************************************************************************
        if (isLyric)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Lyrics are cleared the same way, by setting textLyric to the empty string.
                    m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).textLyric = "";
                }
                // Lyric removal also calls updateMeasure(−1), unlike chord removal.
                m.dMeasure.updateMeasure(-1);
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

        //******************************************************************************************
        // touch Fingering
        //******************************************************************************************
        if (isFingering)
        {
            if (m.edit.button[i].contains(x1,y1))
            {
                m.touchEffect();
                for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
                {
                    // Fingering is cleared on every note of every notation in range by writing the
                    // empty string. Whether that ends isFingeringExist for the notation depends on
                    // dExtra.
                    for (int note = 0; note < m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).noteSize; note++)
                    {
                        // The assignment is unconditional, so notes without a fingering are set to
                        // "" too.
                        m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).notes.get(note).fingering = "";
                    }
                }
                doneClear();
                return;
            }
            i = i + 1;
            if (i >= m.edit.button.length)
            {
                return;
            }
        }

    }

    //*********************************************************************************************
    // calculate conditions
    //*********************************************************************************************
    private void setConditions ()
    {

        // Every flag is reset first. Without this, a marking removed since the last draw, or one
        // outside a new selection, would keep its button.
        isDot                = false;
        isBeam               = false;
        isTie                = false;
        isSlur               = false;
        isGlissando          = false;
        isTuplet             = false;
        isGhostNote          = false;
        isStaccato           = false;
        isStaccatissimo      = false;
        isAccent             = false;
        isTenuto             = false;
        isFermata            = false;
        isTrill              = false;
        isTremolo            = false;
        isMordent            = false;
        isArpeggio           = false;
        isGraceNote          = false;
        is8va                = false;
        is8vb                = false;
        is15ma               = false;
        is15mb               = false;
        is22va               = false;
        is22vb               = false;
        isRitardando         = false;
        isAccelerando        = false;
        isDynamic_ppp        = false;
        isDynamic_pp         = false;
        isDynamic_p          = false;
        isDynamic_mp         = false;
        isDynamic_mf         = false;
        isDynamic_f          = false;
        isDynamic_ff         = false;
        isDynamic_fff        = false;
        isCrescendo          = false;
        isDecrescendo        = false;
        isSforzando          = false;
        isRinforzando        = false;
        isFortePiano         = false;
        isPianoForte         = false;
        isMute               = false;
        isUnmute             = false;
        isFlat               = false;
        isSharp              = false;
        isNatural            = false;
        isDoubleFlat         = false;
        isDoubleSharp        = false;
        isQuarterFlat        = false;
        isQuarterSharp       = false;
        isThreeQuarterFlat   = false;
        isThreeQuarterSharp  = false;
        isSegno              = false;
        isCoda               = false;
        isFine               = false;
        isDaCapo             = false;
        isDalSegno           = false;
        isEnding             = false;
        isPizzicato          = false;
        isArco               = false;
        isInstrumentChange   = false;
        isPedal              = false;
        isBreath             = false;
        isRehearsal          = false;
        isBowDown            = false;
        isBowUp              = false;
        isChord              = false;
        isLyric              = false;
        isFingering          = false;

        // The loop scans the selection inclusively from getNotationFrom to getNotationTo. A flag
        // becomes true as soon as one notation in range matches and is never set back to false
        // inside the loop.
        for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
        {

            // Stops once the index passes the selected staff's notationSize, so a range reaching
            // past the last notation ends the scan instead of reading beyond the list.
            if (notation >= m.staffs.get(m.edit.getStaffIndex()).notationSize)
            {
                break;
            }

            // Dotted and double dotted notations both raise the single isDot flag.
            if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).isDotted || m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).isDoubleDotted)
            {
                isDot = true;
            }

            // Any non-zero beam value counts as a beam.
            if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).beam   != 0)
            {
                isBeam = true;
            }

            // A tie counts when the notation's isTied flag is set.
            if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).isTied)
            {
                isTie = true;
            }

            // Any non-zero slur value counts as a slur.
            if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).slur != 0)
            {
                isSlur = true;
            }

            // Any non-zero glissando value counts as a glissando.
            if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).glissando != 0)
            {
                isGlissando = true;
            }

            // Any non-zero tuplet value counts as a tuplet.
            if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).tuplet != 0)
            {
                isTuplet = true;
            }

            // A ghost note counts when the notation's isGhostNote flag is set.
            if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).isGhostNote)
            {
                isGhostNote = true;
            }

            // Articulation codes not listed here raise no flag, so they never get a clear button
            // from this switch.
            switch (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).articulation )
            {
                // Code 0 is the one this class treats as staccato. Removal in action filters on
                // the same value.
                case 0:
                    isStaccato = true;
                    break;
                // Code 11 is staccatissimo, listed out of numeric order.
                case 11:
                    isStaccatissimo = true;
                    break;
                case 1:
                    isAccent = true;
                    break;
                case 2:
                    isTenuto = true;
                    break;
                case 3:
                    isFermata = true;
                    break;
                case 4:
                    isTrill = true;
                    break;
                case 5:
                    isTremolo = true;
                    break;
                // Codes 12 and 13 fall through to one shared mordent flag.
                case 12:
                case 13:
                    isMordent = true;
                    break;
            }

            // Any arpeggioType other than −1 counts as an arpeggio.
            if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).arpeggioType != -1)
            {
                isArpeggio = true;
            }

            // Any non-zero graceNoteType counts as a grace note.
            if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).graceNoteType != 0)
            {
                isGraceNote = true;
            }

            // Each octave code matches exactly one flag. A notation has a single octave value, so
            // it can raise at most one of the six octave flags.
            if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).octave == 1)
            {
                is8va = true;
            }

            if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).octave == -1)
            {
                is8vb = true;
            }

            if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).octave == 2)
            {
                is15ma = true;
            }

            if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).octave == -2)
            {
                is15mb = true;
            }

            if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).octave == 3)
            {
                is22va = true;
            }

            if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).octave == -3)
            {
                is22vb = true;
            }

            // Ritardando and accelerando come from staff 0 at the same notation index, while the
            // range bound above was checked against the selected staff.
            if (m.staffs.get(0).notations.get(notation).ritardando == 1)
            {
                isRitardando = true;
            }

            if (m.staffs.get(0).notations.get(notation).ritardando == 2)
            {
                isAccelerando = true;
            }

            // Dynamic codes other than those listed raise no flag.
            switch (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).dynamic)
            {
                case 0:
                    isDynamic_ppp = true;
                    break;
                case 1:
                    isDynamic_pp = true;
                    break;
                case 2:
                    isDynamic_p = true;
                    break;
                case 3:
                    isDynamic_mp = true;
                    break;
                case 4:
                    isDynamic_mf = true;
                    break;
                case 5:
                    isDynamic_f = true;
                    break;
                case 6:
                    isDynamic_ff = true;
                    break;
                case 7:
                    isDynamic_fff = true;
                    break;
                // Codes 100 and 200 are the hairpins, stored in the same field as the levels 0 to
                // 7.
                case 100:
                    isCrescendo = true;
                    break;
                case 200:
                    isDecrescendo = true;
                    break;
                // The 301–314 group covers sfz, rfz, fp, pf, mute and unmute.
                case 301:
                    isSforzando = true;
                    break;
                case 302:
                    isRinforzando = true;
                    break;
                case 311:
                    isFortePiano = true;
                    break;
                case 312:
                    isPianoForte = true;
                    break;
                case 313:
                    isMute = true;
                    break;
                case 314:
                    isUnmute = true;
                    break;
            }

            // Accidentals are only gathered from notations whose type is 0. Notations of any other
            // type are not scanned for accidentals.
            if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).type == 0)
            {
                // Every note of the notation is checked, up to its noteSize.
                for (int note = 0 ; note < m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).noteSize ; note ++)
                {
                    // Each note raises at most one accidental flag, but different notes can raise
                    // different ones.
                    switch (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).notes.get(note).accidental)
                    {
                        case 0:
                            isFlat = true;
                            break;
                        case 1:
                            isSharp = true;
                            break;
                        case 2:
                            isNatural = true;
                            break;
                        case 3:
                            isDoubleFlat = true;
                            break;
                        case 4:
                            isDoubleSharp = true;
                            break;
                        case 5:
                            isQuarterFlat = true;
                            break;
                        case 6:
                            isQuarterSharp = true;
                            break;
                        // The three quarter accidentals use codes 55 and 66, outside the 0–6 run.
                        case 55:
                            isThreeQuarterFlat = true;
                            break;
                        case 66:
                            isThreeQuarterSharp = true;
                            break;
                    }
                }
            }

            // Segno, coda, fine and D.C/D.S use staff 0's articulation field with codes in the
            // 300s. They are separate from the selected staff's articulation switch above.
            if (m.staffs.get(0).notations.get(notation).articulation == 302)
            {
                isSegno = true;
            }

            if (m.staffs.get(0).notations.get(notation).articulation == 303)
            {
                isCoda = true;
            }

            if (m.staffs.get(0).notations.get(notation).articulation == 301)
            {
                isFine = true;
            }

            // D.S. when a segno exists in the score, otherwise D.C.
            if (m.staffs.get(0).notations.get(notation).articulation == 300)
            {
                // isSegnoExist is queried for each matching notation, so for one draw every code
                // 300 notation goes to the same one of the two flags.
                if (m.dExtra.isSegnoExist())
                {
                  isDalSegno = true;
                }
                else
                {
                  isDaCapo = true;
                }
            }

            // Only an ending value of exactly 1 on staff 0 raises the ending flag.
            if (m.staffs.get(0).notations.get(notation).ending == 1)
            {
                isEnding = true;
            }


            // Pizzicato is read from the selected staff's isPizzicato boolean.
            if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).isPizzicato)
            {
                isPizzicato = true;
            }

            if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).isArco)
            {
                isArco = true;
            }

            // Unlike extraSymbol1, which is compared for equality, extraSymbol2 is tested with
            // contains, so any value that includes "INSTRUMENT" counts.
            if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).extraSymbol2.contains("INSTRUMENT"))
            {
                isInstrumentChange = true;
            }

            // Any non-zero pedal value counts as a pedal.
            if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).pedal != 0)
            {
                isPedal = true;
            }

            // extraSymbol1 is compared with equals against fixed strings, so only exact matches
            // raise the breath, rehearsal and bow flags.
            if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).extraSymbol1.equals("BREATH"))
            {
                isBreath = true;
            }

            if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).extraSymbol1.equals("REHEARSAL"))
            {
                isRehearsal = true;
            }

            if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).extraSymbol1.equals("BOW_DOWN"))
            {
                isBowDown = true;
            }

            if (m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).extraSymbol1.equals("BOW_UP"))
            {
                isBowUp = true;
            }

            // A chord counts when textChord is not the empty string, the same value that chord
            // removal writes back.
            if (!m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).textChord.equals(""))
            {
                isChord = true;
            }

            // A lyric counts when textLyric is not the empty string.
            if (!m.staffs.get(m.edit.getStaffIndex()).notations.get(notation).textLyric.equals(""))
            {
                isLyric = true;
            }

            // Fingering presence is delegated to dExtra for the selected staff and notation.
            if (m.dExtra.isFingeringExist(m.edit.getStaffIndex(),notation))
            {
                isFingering = true;
            }

        }

    }

    //*********************************************************************************************
    // add Clear function
    //*********************************************************************************************
    private void addClear(Canvas canvas, int i)
    {

        // clear button background
        canvas.drawRoundRect(m.edit.button[i],MScale.s10,MScale.s10,m.mp.FILL_WHITE);

        // clear x
        canvas.drawText("x",m.edit.button[i].left + MScale.s10, m.edit.button[i].top + MScale.s15,m.mp.TEXT_RED_20_CENTER);

    }

    //*********************************************************************************************
    // done clear
    //*********************************************************************************************
    private void doneClear ()
    {

        // check if all extras are removed
        boolean extra = false;
        // Rescans the same inclusive range after a removal, to decide whether the panel still has
        // anything to show.
        for (int notation = m.edit.getNotationFrom() ; notation <= m.edit.getNotationTo() ; notation++)
        {
            // Indexes past the selected staff's notationSize are skipped, matching the bound used
            // in setConditions.
            if (notation < m.staffs.get(m.edit.getStaffIndex()).notationSize)
            {
                // isExtraExist decides what counts as a remaining extra. One hit is enough to keep
                // the panel open.
                if (m.dExtra.isExtraExist(m.edit.getStaffIndex(),notation))
                {
                    extra = true;
                    // Breaks at the first notation that still has an extra, since the answer
                    // cannot change after that.
                    break;
                }
            }
        }

        // extras are removed
        if (!extra)
        {
            // With nothing left to clear in the range, the edit view is hidden.
            m.edit.hideEdit();
        }
        // extras are still added
        else
        {
            // Some extras remain, so the clear view is set again. Its next draw runs setConditions
            // and drops the button of the marking just removed.
            m.edit.setClearView();
            // Requests a redraw of the score so the removal shows at once, whichever branch was
            // taken for the panel.
            m.invalidateScore();
       }
    }

}
