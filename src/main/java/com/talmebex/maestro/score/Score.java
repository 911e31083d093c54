/*
 * Shows a music score inside a vertical ScrollView whose only child, InnerView, paints everything
 * onto one canvas. After construction, initContent must run once: it attaches the inner view, sets
 * default zoom and flags, and creates one drawer object per kind of score element. Each onDraw
 * paints the title and tempo unscaled, then under zoomScale walks rows, staffs and notations held
 * on MainActivity and hands each element to its drawer with a per-row shiftY offset. It then
 * paints any full-screen concert notices and resizes itself to fit the rows. Touches on the inner
 * view go to ScoreAction.
 */
package com.talmebex.maestro.score;

import static com.talmebex.maestro.main.MainActivity.DH;
import static com.talmebex.maestro.main.MainActivity.DW;
import static com.talmebex.maestro.resource.MScale.*;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MText;
import com.talmebex.maestro.score.action.ScoreAction;
import com.talmebex.maestro.score.action.ScoreZoom;
import com.talmebex.maestro.score.draw.ScoreArpeggio;
import com.talmebex.maestro.score.draw.ScoreArticulation;
import com.talmebex.maestro.score.draw.ScoreBar;
import com.talmebex.maestro.score.draw.ScoreDot;
import com.talmebex.maestro.score.draw.ScoreDrum;
import com.talmebex.maestro.score.draw.ScoreDynamic;
import com.talmebex.maestro.score.draw.ScoreExtra;
import com.talmebex.maestro.score.draw.ScoreGhostNote;
import com.talmebex.maestro.score.draw.ScoreGlissando;
import com.talmebex.maestro.score.draw.ScoreGraceNote;
import com.talmebex.maestro.score.draw.ScoreKey;
import com.talmebex.maestro.score.draw.ScoreNote;
import com.talmebex.maestro.score.draw.ScoreNoteBeam;
import com.talmebex.maestro.score.draw.ScoreNoteTail;
import com.talmebex.maestro.score.draw.ScoreRest;
import com.talmebex.maestro.score.draw.ScoreSlur;
import com.talmebex.maestro.score.draw.ScoreSpace;
import com.talmebex.maestro.score.draw.ScoreStaff;
import com.talmebex.maestro.score.draw.ScoreSuggestion;
import com.talmebex.maestro.score.draw.ScoreTie;
import com.talmebex.maestro.score.draw.ScoreTime;
import com.talmebex.maestro.score.draw.ScoreTitle;
import com.talmebex.maestro.score.draw.ScoreTuplet;
import com.talmebex.maestro.score.temp.ScoreTemp;

public class Score extends ScrollView {

	private MainActivity activity;
	public InnerView innerView;
	public FrameLayout.LayoutParams innerViewParams;
	/**
	 * viewW and viewH are the size reported in InnerView.onMeasure; viewH starts as the
	 * constructor height and is later replaced by the height computed at the end of each draw.
	 */
	private int viewW, viewH;

	public int notationsPerLine;

	public ScoreTitle scoreTitle;
	public ScoreSpace scoreSpace;
	public ScoreStaff scoreStaff;
	public ScoreKey scoreKey;
	public ScoreTime scoreTime;
	public ScoreNote scoreNote;
    public ScoreNoteTail scoreNoteTail;
    public ScoreNoteBeam scoreNoteBeam;
	public ScoreRest scoreRest;
	public ScoreDrum scoreDrum;
	public ScoreBar scoreBar;
	public ScoreDot scoreDot;
	public ScoreTie scoreTie;
	public ScoreTuplet scoreTuplet;
	public ScoreGhostNote scoreGhostNote;
	public ScoreSlur scoreSlur;
	public ScoreArticulation scoreArticulation;
	public ScoreDynamic scoreDynamic;
	public ScoreGraceNote scoreGraceNote;
	public ScoreArpeggio scoreArpeggio;
	public ScoreGlissando scoreGlissando;
	public ScoreExtra scoreExtra;
	public ScoreAction scoreAction;
	public ScoreZoom scoreZoom;
	public ScoreTemp scoreTemp;
	public ScoreSuggestion scoreSuggestion;

    public Rect titleR, tempoR;

	/**
	 * Factor applied to the canvas for all row content; the row visibility test and the
	 * bottom-space height also divide or multiply by it.
	 */
	public float zoomScale;
	/**
	 * isBreakAndRedraw is cleared at the start of every draw; if it is true while notations are
	 * being walked, the pass stops early and schedules a fresh layout and redraw.
	 */
	public boolean isScrolling, isBreakAndRedraw, isMultiTouch;

	public Score(MainActivity c, Context context, int w, int h) {
		super(context);

		activity = c;
		viewW = w;
		viewH = h;
	}

	/**
	 * Order matters: the layout params must exist before setViewParams and addView use them, and
	 * initVariable calls disableScroll, which walks activity.rows, so the rows list must already
	 * exist on the activity.
	 */
	public void initContent() {
		innerView = new InnerView(activity);
		innerViewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
		setViewParams();
		initInnerView();
		initVariable();
		initSubclass();
	}

	public void setViewParams() {
		// Left and right margins come from the activity's navigation bar insets, so content stays
		// clear of a side navigation bar; top and bottom margins stay zero.
		innerViewParams.setMargins(activity.navigationBarLeft, 0, activity.navigationBarRight, 0);
	}

	private void initInnerView() {
		setVerticalFadingEdgeEnabled(false);
		// The top and bottom padding set here also appear in the row visibility test in onDraw,
		// which subtracts getPaddingTop from DH.
		setPadding(0, s190, 0, s50);
		addView(innerView, innerViewParams);
	}

	private void initVariable() {
        // Title box spans s200 on each side of the horizontal centre DW / 2; tempo box sits at the
        // left edge.
        titleR = new Rect(DW / 2 - s200, s20, DW / 2 + s200, s120);
        tempoR = new Rect(s20, s90, s220, s170);

		notationsPerLine = 20;
		zoomScale = 1;
		isMultiTouch = false;

		// Starts with scrolling off, which also marks every row as not drawn.
		disableScroll();
	}

	private void initSubclass() {
		scoreAction = new ScoreAction(activity);
		scoreZoom = new ScoreZoom(activity);
		scoreTemp = new ScoreTemp(activity);
		// Only ScoreTemp and ScoreSuggestion get an initContent call; the other drawers are used
		// straight after construction.
		scoreTemp.initContent();
		scoreSuggestion = new ScoreSuggestion(activity);
		scoreSuggestion.initContent();

		scoreTitle = new ScoreTitle(activity);
		scoreSpace = new ScoreSpace(activity);
		scoreStaff = new ScoreStaff(activity);
		scoreKey = new ScoreKey(activity);
		scoreTime = new ScoreTime(activity);
		scoreNote = new ScoreNote(activity);
        scoreNoteTail = new ScoreNoteTail(activity);
        scoreNoteBeam = new ScoreNoteBeam(activity);
		scoreRest = new ScoreRest(activity);
		scoreDrum = new ScoreDrum(activity);
		scoreBar = new ScoreBar(activity);
		scoreDot = new ScoreDot(activity);
		scoreTie = new ScoreTie(activity);
		scoreTuplet = new ScoreTuplet(activity);
		scoreGhostNote = new ScoreGhostNote(activity);
		scoreSlur = new ScoreSlur(activity);
		scoreArticulation = new ScoreArticulation(activity);
		scoreDynamic = new ScoreDynamic(activity);
		scoreGraceNote = new ScoreGraceNote(activity);
		scoreArpeggio = new ScoreArpeggio(activity);
		scoreGlissando = new ScoreGlissando(activity);
		scoreExtra = new ScoreExtra(activity);
	}

	public class InnerView extends View {

		public InnerView(Context c) {
			super(c);
		}

		@Override
		protected void onDraw(Canvas canvas) {

			// Cleared before drawing so that only a request raised during this pass triggers the
			// break and redraw below.
			isBreakAndRedraw = false;

			//draw non zoom item
			scoreTitle.drawTitle(canvas);
			scoreTitle.drawTempo(canvas);

			// Saved before scaling so that restore after the row loop returns to unscaled
			// coordinates for the overlays; the labelled break still reaches restore.
			canvas.save();

			//start zoom
			canvas.scale(zoomScale, zoomScale);

			// Label lets the notation loop leave all three nested loops at once when a redraw is
			// requested.
			rows:
			for (int i = 0; i < activity.rows.size(); i++) {
				// Because && binds tighter than ||, a row is drawn when it overlaps the visible
				// window, or always while exporting, playing or with smooth scroll on. The window
				// is in unscaled units: with scrollY 400, zoomScale 2 and DH minus top padding
				// 800, rows overlapping 200 to 600 pass.
				if (activity.rows.get(i).bottom > activity.score.getScrollY() / zoomScale
						&& activity.rows.get(i).top < (DH - activity.score.getPaddingTop()) / zoomScale + activity.score.getScrollY() / zoomScale
						|| activity.isExporting || activity.isPlaying || activity.dSetting.isScrollSmooth) {

					for (int j = 0; j < activity.staffSize; j++) {                // draw hidden spaces of first hidden staffs
						if (activity.staffs.get(j).visibility == 1) {
							// Draws only for the first staff of a run of hidden staffs, so
							// consecutive hidden staffs share one hidden-staff mark.
							if (j == 0 || j - 1 < 0 || activity.staffs.get(j - 1).visibility != 1) {
								if (j == 0 && i > 0) {                            // hide staffs on previous rows too
									// On rows after the first, a hidden first staff is skipped
									// when the last staff is hidden too, so the hidden run is
									// treated as continuing from the previous row.
									if (activity.staffs.get(activity.staffSize - 1).visibility == 1) continue;
								}
								activity.mPath.drawHiddenStaff(canvas, activity.staffs.get(j).bottom - shiftY(i));
							}
						}
					}

					for (int j = 0; j < activity.staffSize; j++) {                // draw Item

						// Only staffs with visibility 0 get headers and notations; other values
						// draw nothing in this loop.
						if (activity.staffs.get(j).visibility == 0) {
							scoreTitle.drawInstrument(canvas, shiftY(i), i, j);
							scoreTitle.drawOctave(canvas, shiftY(i), j);
							scoreTitle.drawTranspose(canvas, shiftY(i), j);
							scoreStaff.drawBracket(canvas, shiftY(i), j);
							scoreStaff.drawStaff(canvas, shiftY(i), j);
							scoreStaff.drawHeaderClef(canvas, shiftY(i), i, j);
							scoreKey.drawHeaderKeySignature(canvas, shiftY(i), i, j);
							scoreTime.drawHeaderTimeSignature(canvas, shiftY(i), i, j);

							for (int k = 0; k < activity.staffs.get(j).notationSize; k++) {

								// Checked before each notation, so a request raised by any drawer
								// stops the whole pass at the next notation.
								if (isBreakAndRedraw) {
									break rows;
								}

								// A notation is drawn for row i only if its rectangle lies wholly
								// between the row's top and bottom.
								if (activity.staffs.get(j).notations.get(k).notationR.top >= activity.rows.get(i).top
										&& activity.staffs.get(j).notations.get(k).notationR.bottom <= activity.rows.get(i).bottom) {    // render element inside the row only

									switch (activity.staffs.get(j).notations.get(k).type) {
										case 0:                                      // note
											// Clef value 3 sends each note to the drum drawer
											// instead of ledger lines, note heads, accidentals and
											// fingering.
											if (activity.staffs.get(j).clef == 3) {
												boolean firstNoteInChord = true;
												for (int k2 = 0; k2 < activity.staffs.get(j).notations.get(k).noteSize; k2++) {
													if (activity.dNote.isNoteAdjacent(j, k, k2)) {
														// Adjacent notes alternate the flag so neighbouring
														// heads can be offset: for notes reported adjacent,
														// adjacent, not adjacent the flags come out false,
														// true, true.
														firstNoteInChord = !firstNoteInChord;
													} else {
														firstNoteInChord = true;
													}
													scoreDrum.drawDrumHead(canvas, shiftY(i), j, k,
															activity.staffs.get(j).notations.get(k).notationR.left + NOTATION_AREA_LEFT,
															activity.staffs.get(j).notations.get(k).notes.get(k2).pitch,
															activity.staffs.get(j).notations.get(k).notes.get(k2).length,
															firstNoteInChord);

													if (activity.staffs.get(j).notations.get(k).isGhostNote)
														scoreGhostNote.drawGhostNote(canvas, shiftY(i), j, k, k2);
												}
											} else {

												// Ledger lines need the first and last pitch, so
												// they are skipped for a notation with no notes; -1
												// asks about adjacency for the whole chord.
												if (activity.staffs.get(j).notations.get(k).noteSize > 0)
													scoreNote.drawLedger(canvas, shiftY(i), j,
															activity.staffs.get(j).notations.get(k).notationR.left + NOTATION_AREA_LEFT,
															activity.staffs.get(j).notations.get(k).notes.get(0).pitch,
															activity.staffs.get(j).notations.get(k).notes.get(activity.staffs.get(j).notations.get(k).noteSize - 1).pitch,
															activity.dNote.isNoteAdjacent(j, k, -1));

												boolean firstNoteInChord = true;
												for (int k2 = 0; k2 < activity.staffs.get(j).notations.get(k).noteSize; k2++) {
													if (activity.dNote.isNoteAdjacent(j, k, k2)) {
														firstNoteInChord = !firstNoteInChord;
													} else {
														firstNoteInChord = true;
													}
													scoreNote.drawNoteHead(canvas, shiftY(i),
															activity.staffs.get(j).notations.get(k).notationR.left + NOTATION_AREA_LEFT,
															activity.dNote.getPitchY(j, k, k2), activity.staffs.get(j).notations.get(k).notes.get(k2).length, firstNoteInChord);

													scoreKey.drawAccidental(canvas, shiftY(i),
															activity.staffs.get(j).notations.get(k).notationR.left + NOTATION_AREA_LEFT,
															activity.dNote.getPitchY(j, k, k2), activity.staffs.get(j).notations.get(k).notes.get(k2).accidental);

													// Empty fingering text draws nothing; a null
													// fingering would throw here.
													if (!activity.staffs.get(j).notations.get(k).notes.get(k2).fingering.equals(""))
														scoreExtra.drawFingering(canvas, shiftY(i), j, k, k2);

													if (activity.staffs.get(j).notations.get(k).isGhostNote)
														scoreGhostNote.drawGhostNote(canvas, shiftY(i), j, k, k2);
												}
											}
											break;
										case 1:                                      // rest
											scoreRest.drawRest(canvas, shiftY(i), j, k,
													activity.staffs.get(j).notations.get(k).notationR.left + NOTATION_AREA_LEFT,
													activity.staffs.get(j).notations.get(k).value);
											break;
										case 2:                                      // bar
											// Bar type is read from staff 0 at the same index, so
											// every staff draws the barline style set on the first
											// staff.
											scoreBar.drawBar(canvas, shiftY(i), j, k,
													activity.staffs.get(j).notations.get(k).notationR.left + s18,
													activity.staffs.get(0).notations.get(k).value);
											break;
										case 3:                                      // key signature
											// Key signature is drawn left of the notation's box,
											// moved back by the gap and the notation area offset.
											scoreKey.drawKeySignature(canvas, shiftY(i), i, j, k,
													activity.staffs.get(j).notations.get(k).notationR.left - NOTATION_GAP - NOTATION_AREA_LEFT,
													activity.staffs.get(j).notations.get(k).value);
											break;
										case 4:                                      // clef change
											scoreStaff.drawClef(canvas, shiftY(i), j,
													activity.staffs.get(j).notations.get(k).notationR.left - s5,
													activity.staffs.get(j).notations.get(k).value);
											break;
										case -1:                                     // empty space
											// Spacing placeholders are only shown when spacing
											// mode is 2 and never during export or playback.
											if (activity.dSetting.spacing == 2 && !activity.isExporting && !activity.isPlaying)
												scoreSpace.drawSpace(canvas, shiftY(i), j, activity.staffs.get(j).notations.get(k).notationR.left + NOTATION_AREA_LEFT);
											break;

									}

                                    // These run for every notation type, not only notes; each
                                    // drawer decides for itself whether anything applies.
                                    scoreNote.drawTailBeam(canvas, shiftY(i), j, k);
									scoreBar.drawMeasureNumber(canvas, shiftY(i), j, k);
									scoreBar.drawEndings(canvas, j, k);

                                    if (activity.staffs.get(j).notations.get(k).isDotted || activity.staffs.get(j).notations.get(k).isDoubleDotted) {
										// Notes draw dots per note from each note's dot value, 1
										// for single and 2 for double; rests use the notation's
										// own flags with note index -1.
										if (activity.staffs.get(j).notations.get(k).type == 0)
											for (int k2 = 0; k2 < activity.staffs.get(j).notations.get(k).noteSize; k2++) {
												if (activity.staffs.get(j).notations.get(k).notes.get(k2).dot != 0)
													scoreDot.drawDot(canvas, shiftY(i), j, k, k2, activity.staffs.get(j).notations.get(k).notes.get(k2).dot == 1, activity.staffs.get(j).notations.get(k).notes.get(k2).dot == 2);
											}
										else if (activity.staffs.get(j).notations.get(k).type == 1)
											scoreDot.drawDot(canvas, shiftY(i), j, k, -1, activity.staffs.get(j).notations.get(k).isDotted, activity.staffs.get(j).notations.get(k).isDoubleDotted);
									}

									// The notation-level tie flag gates the loop, then only notes
									// whose own tie flag is set get a tie.
									if (activity.staffs.get(j).notations.get(k).isTied)
										for (int k2 = 0; k2 < activity.staffs.get(j).notations.get(k).noteSize; k2++) {
											if (activity.staffs.get(j).notations.get(k).notes.get(k2).isTied)
												scoreTie.drawTie(canvas, shiftY(i), i, j, k, k2);
										}

									if (activity.staffs.get(j).notations.get(k).glissando != 0)
										scoreGlissando.drawGlissando(canvas, shiftY(i), j, k);

									if (activity.staffs.get(j).notations.get(k).tuplet != 0)
										scoreTuplet.drawTuplet(canvas, shiftY(i), j, k);

									scoreSlur.drawSlur(canvas, shiftY(i), j, k);

									scoreArticulation.drawArticulations(canvas, shiftY(i), j, k,
											activity.staffs.get(j).notations.get(k).notationR.left + NOTATION_AREA_LEFT,
											activity.staffs.get(j).notations.get(k).articulation);

									scoreDynamic.drawDynamics(canvas, shiftY(i), j, k,
											activity.staffs.get(j).notations.get(k).notationR.centerX(),
											activity.staffs.get(j).notations.get(k).dynamic);

									scoreGraceNote.drawGraceNote(canvas, shiftY(i), j, k);

									scoreArpeggio.drawArpeggio(canvas, shiftY(i), j, k);

									scoreBar.drawDaCapoDalSegno(canvas, shiftY(i), j, k);
									scoreBar.drawEndBar(canvas, shiftY(i), j, k);
									scoreExtra.drawTexts(canvas, shiftY(i), j, k, activity.staffs.get(j).notations.get(k).notationR.left + NOTATION_AREA_LEFT);

									/**** extra symbols ****/

									int extraSymbolNum = 0;
									// Maps the symbol name to a number; any other string,
									// including empty, gives -1 and draws no extra symbol.
									switch (activity.staffs.get(j).notations.get(k).extraSymbol1) {
										case "BREATH":
											extraSymbolNum = 0;
											break;
										case "REHEARSAL":
											extraSymbolNum = 1;
											break;
										case "BOW_DOWN":
											extraSymbolNum = 2;
											break;
										case "BOW_UP":
											extraSymbolNum = 3;
											break;
										default:
											extraSymbolNum = -1;
											break;
									}
									switch (extraSymbolNum) {
										case 0:        // breath
											scoreExtra.drawBreathMark(canvas, shiftY(i), j, activity.staffs.get(j).notations.get(k).notationR.left + NOTATION_AREA_LEFT);
											break;
										case 1:      // rehearsal
											scoreExtra.drawRehearsalMark(canvas, shiftY(i), j, k, activity.staffs.get(j).notations.get(k).notationR.left + NOTATION_AREA_LEFT, false);
											break;
										case 2:      // bow for strings
											scoreExtra.drawBowDownUp(canvas, shiftY(i), j, k, true);
											break;
										case 3:      // bow for strings
											scoreExtra.drawBowDownUp(canvas, shiftY(i), j, k, false);
											break;
									}

									// Substring checks, so any extraSymbol2 text containing the
									// marker word triggers the drawer and the full text is passed
									// on.
									if (activity.staffs.get(j).notations.get(k).extraSymbol2.contains("INSTRUMENT"))
										scoreExtra.drawInstrumentChange(canvas, shiftY(i), j, k, activity.staffs.get(j).notations.get(k).extraSymbol2);

									// Repeat counters and conditions are read from staff 0 but
									// drawn for every visible staff j.
									if (activity.staffs.get(0).notations.get(k).extraSymbol2.contains("REPEAT_COUNTER"))
										scoreBar.drawRepeatNumber(canvas, shiftY(i), j, k, activity.staffs.get(0).notations.get(k).extraSymbol2);

									if (activity.staffs.get(0).notations.get(k).extraSymbol2.contains("REPEAT_CONDITION"))
										scoreBar.drawRepeatCondition(canvas, shiftY(i), j, k, activity.staffs.get(0).notations.get(k).extraSymbol2);

									scoreSuggestion.drawSuggestion(canvas, j, k);

									// draw bar line of the first half of the repeat at the end of each row
									if (i - 1 >= 0 && k - 1 >= 0 && activity.dNotation.isLastNotation(0, k - 1))
										if (activity.staffs.get(0).notations.get(k - 1).type == 2 && activity.staffs.get(0).notations.get(k - 1).articulation >= 1000)
											scoreBar.drawBar(canvas, shiftY(i - 1), j, k - 1,
													activity.staffs.get(j).notations.get(k - 1).notationR.left + s18,
													activity.staffs.get(j).notations.get(k - 1).value);

									// draw bar line of the second half of the repeat at the end of each row
									if (activity.dNotation.isLastNotation(0, k) && activity.staffs.get(0).notations.get(k).type != 2)
										if (k + 1 < activity.staffs.get(0).notationSize)
											if (activity.staffs.get(0).notations.get(k + 1).type == 2)
												if (activity.staffs.get(0).notations.get(k + 1).value == 3)
													scoreBar.drawBar(canvas, shiftY(i), j, k, (int) (DW / activity.score.zoomScale - s36), 0);

								} else if (activity.staffs.get(j).notations.get(k).notationR.top >= activity.rows.get(i).bottom)
									break;

							}
						}
					}

				}
			}


			canvas.restore();

			// A break leaves the score partly drawn; recomputing coordinates and invalidating
			// makes a full pass follow.
			if (isBreakAndRedraw) {
				activity.updateCoordinate();
				activity.invalidateScore();
			}

			// Concert notices fill the view white and are drawn after restore, so they ignore
			// zoom; if several conditions hold, the last one painted is what shows.
			if (activity.dConcert.isViewConcertDialog()) {
				canvas.drawColor(activity.mp.COLOR_WHITE);
				canvas.drawText(MText.CONCERT_HALL, DW / 2, s200, activity.mp.TEXT_BLACK_40_BOLD_CENTER);
			}

			if (activity.dConcert.isViewConcertMusic()) {
				if (!activity.dConcert.isConcertSheetPurchased()) {
					canvas.drawColor(activity.mp.COLOR_WHITE);
					canvas.drawText(MText.PLEASE_PURCHASE_THE_SHEET, DW / 2, s200, activity.mp.TEXT_BLACK_40_BOLD_CENTER);
				}

				// Fewer than 5 notations in the loaded music is treated as a failed concert load.
				if (activity.dMusic.notationSize < 5) {
					canvas.drawColor(activity.mp.COLOR_WHITE);
					canvas.drawText(MText.ERROR_LOADING_CONCERT, DW / 2, s200, activity.mp.TEXT_BLACK_40_BOLD_CENTER);
					canvas.drawText(MText.PLEASE_CHECK_IF_YOU_HAVE_THE_LATEST_VERSION_OF_MAESTRO, DW / 2, s250, activity.mp.TEXT_BLACK_20_CENTER);
				}

				if (activity.dMusic.fileVersion > activity.VERSION_CODE) {
					canvas.drawColor(activity.mp.COLOR_WHITE);
					canvas.drawText(MText.UPDATE_AVAILABLE, DW / 2, s200, activity.mp.TEXT_BLACK_40_BOLD_CENTER);
					canvas.drawText(MText.PLEASE_UPDATE_MAESTRO, DW / 2, s250, activity.mp.TEXT_BLACK_20_CENTER);
				}
			}

			//draw empty space at the bottom
			int newH = FIRST_STAFF_Y
					+ (int) ((activity.rows.get(activity.rows.size() - 1).bottom - activity.rows.get(0).top) * zoomScale)
					+ s100;

			// A changed height triggers a layout, which remeasures through onMeasure; the saved
			// scroll is only applied on a draw where the height is already settled.
			if (viewH != newH) {
				viewH = newH;
				updateViewLayout(innerView, innerViewParams);
			} else {        //goto the last scroll position for reopen
				// The saved scroll is a string parsed to a pixel offset; it is cleared after one
				// use even when not reopening, so it applies at most once.
				if (activity.savedScroll != null && !activity.savedScroll.equals("")) {
					if (activity.isReOpening) {
						activity.score.scrollTo(0, Integer.parseInt(activity.savedScroll));
						innerView.invalidate();
					}
					activity.savedScroll = "";
				}
			}

			super.onDraw(canvas);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Every touch goes to ScoreAction, and returning true consumes each event, including
			// ones the action ignores.
			scoreAction.action(event);

			return true;
		}

		@Override
		protected void onMeasure(int widthMeasureSpec,
								 int heightMeasureSpec) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);

			// The size from super is replaced by viewW and viewH, so the inner view's size follows
			// these fields rather than its layout params.
			this.setMeasuredDimension(viewW, viewH);
		}

	}

	/**
	 * Vertical offset handed to drawers for the given row: row height times the number of rows
	 * after it. With 3 rows of height 300, row 0 gives 600 and row 2 gives 0. Out-of-range rows
	 * are logged and give 0.
	 */
	public int shiftY(int row) {
		try {
			//shifting y to draw only the correct row
			return activity.rows.get(row).height * ((activity.rows.size() - 1) - row);
		} catch (IndexOutOfBoundsException e)    {
			activity.myLog("shiftY():" + e);
			return 0;
		}
	}

	public void enableScroll() {
		// Clears the request that parents not intercept touches, letting them take touch events
		// again, and marks the score as scrolling.
		requestDisallowInterceptTouchEvent(false);
		isScrolling = true;
	}

	public void disableScroll() {
		requestDisallowInterceptTouchEvent(true);
		isScrolling = false;

		// Resets every row's drawn flag whenever scrolling is turned off.
		for (int i = 0; i < activity.rows.size(); i++)
			activity.rows.get(i).isDrawn = false;
	}

}
