/*
 * Paints the bottom toolbar row for whichever top-menu section is selected, reading all of its
 * state from the shared MainActivity on every call. drawThis picks one private painter from
 * mainActivity.selectedTop. Each painter first calls drawButtons, which records which slots are
 * active in isButtonBottomActive and paints their white backgrounds. It then draws icons, labels
 * and keyboard-shortcut letters over those backgrounds, at offsets from the buttonBottom
 * rectangles. The rectangles are created empty here and only read, so their bounds must be set
 * before drawThis is useful, and nothing is cached between calls, so each frame reflects the
 * current settings, playback and concert state.
 */
package com.talmebex.maestro.toolbar.draw;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class ToolbarMenuBottom {
	/**
	 * Source of every value read while drawing: selected menus, settings, score, concert data,
	 * bitmaps (mImage), paints (mp) and the toolbar slot count. Only the reference is stored, so
	 * every draw sees the activity's current values.
	 */
	private MainActivity mainActivity;
	/**
	 * Slot rectangles share an index with isButtonBottomActive and mainActivity.selectedBottom;
	 * concertHallButton is a separate rectangle painted in place of slot 1 while selectedTop is 0.
	 * This class never sets their coordinates; every icon and label position is an offset from
	 * their left, top, centerX or centerY.
	 */
	public RectF buttonBottom[], concertHallButton;
	/**
	 * Per-slot flags rewritten by each drawButtons call; a slot whose flag is false gets no
	 * background. Only indices 0 to 8 are written by this class, so any slot beyond 8 keeps its
	 * prior value, false unless other code sets it.
	 */
	public boolean isButtonBottomActive[];
	
	/**
	 * Requires mainActivity.toolbar to exist already, because its slot count sizes both arrays.
	 * The count must be at least nine, since drawButtons writes flag indices 0 to 8
	 * unconditionally.
	 */
	public ToolbarMenuBottom(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
		
		// Both arrays get length BUTTONS_BOTTOM_QTY, so one slot index addresses one rectangle and
		// one flag.
		buttonBottom = new RectF[mainActivity.toolbar.BUTTONS_BOTTOM_QTY];
		isButtonBottomActive = new boolean[mainActivity.toolbar.BUTTONS_BOTTOM_QTY];
		// Fill the array with empty rectangles, so that reads of left, top or center before bounds
		// are assigned return zeros instead of throwing a NullPointerException.
		for (int i=0; i<mainActivity.toolbar.BUTTONS_BOTTOM_QTY; i++) {
			buttonBottom[i] = new RectF();
		}
		// Created empty like the slot rectangles; only drawButtons uses it, and only while the
		// system menu is showing.
		concertHallButton = new RectF();
	}

	/**
	 * Dispatches on mainActivity.selectedTop: -1 is the tip strip, 0 the system menu, 1 playback,
	 * and 2 to 8 the editing palettes. Any other value draws nothing and leaves
	 * isButtonBottomActive as the previous frame set it, because only the painters call
	 * drawButtons.
	 */
	public void drawThis(Canvas canvas) {
		switch (mainActivity.selectedTop) {
		case -1:
			drawTip(canvas);
			break;
		case 0:
			drawSystem(canvas);
			break;
		case 1:
			// True selects the user's own score controls (zoom, metronome, scroll mode); false
			// selects the concert controls (rating, purchase, recommend, favourite).
			if (mainActivity.dConcert.isViewMyMusic()) {
				drawPlaybackNormalView(canvas);
			} else {
				drawPlaybackConcertView(canvas);
			}
			break;
		case 2:
			drawNote(canvas);
			break;
		case 3:
			drawRest(canvas);
			break;
		case 4:
			drawBar(canvas);
			break;
		case 5:
			drawRelationship(canvas);
			break;
		case 6:
			drawArticulation(canvas);
			break;
		case 7:
			drawAccidental(canvas);
			break;
		case 8:
			drawDynamic(canvas);
			break;
		default:
			break;
		}
	}

	/**
	 * Activates only slots 7 and 8, leaving the middle of the row free for the tip text, which
	 * starts s20 from the left edge on the background's vertical center plus s7. The scroll icons
	 * use the last two slots by count, which are slots 7 and 8 when the count is nine. The tip
	 * string is fetched from mTip on every draw.
	 */
	private void drawTip(Canvas canvas) {
		drawButtons(canvas, false, false, false, false, false, false, false, true, true);
		
		// middle
		canvas.drawText(mainActivity.mTip.getTip(),
				MScale.s20, mainActivity.toolbar.toolbarBackground.backgroundBottom.centerY() + MScale.s7,
				mainActivity.mp.TIP);
		
		// last 2 buttons - scroll
		canvas.drawBitmap(mainActivity.mImage.SCROLL_UP,
				buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 2].centerX() - MScale.s20,
				buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 2].top,
				mainActivity.mp.NIGHT_PAINT);
		// Caption sits s20 below the slot center; the icon above is placed s20 left of center at
		// the slot's top.
		canvas.drawText(MText.SCROLL,
				buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 2].centerX(),
				buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 2].centerY() + MScale.s20,
				mainActivity.mp.TEXT_BLACK_20_CENTER);
		
		// Second scroll button with the down arrow, laid out like the first but one slot further
		// right.
		canvas.drawBitmap(mainActivity.mImage.SCROLL_DOWN,
				buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].centerX() - MScale.s20,
				buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].top,
				mainActivity.mp.NIGHT_PAINT);
		canvas.drawText(MText.SCROLL,
				buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].centerX(),
				buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].centerY() + MScale.s20,
				mainActivity.mp.TEXT_BLACK_20_CENTER);
	}
	
	/**
	 * All nine slots are active, but drawButtons replaces slot 1's background with the filled
	 * concertHallButton whenever selectedTop is 0, which always holds here. Most labels use the
	 * two-line pattern found throughout this class: first line s5 above the slot center, second
	 * line s20 below it.
	 */
	private void drawSystem(Canvas canvas) {
		drawButtons(canvas, true, true, true, true, true, true, true, true, true);
		// File icon sits s65 left of slot 0's center, and its label sits s20 right of center, so
		// icon and text share the slot side by side.
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_FILE, buttonBottom[0].centerX() - MScale.s65,
				buttonBottom[0].top, mainActivity.mp.NIGHT_PAINT);
		canvas.drawText(MText.FILE, buttonBottom[0].centerX() + MScale.s20,
				buttonBottom[0].centerY() + MScale.s7, mainActivity.mp.TEXT_BLACK_20_CENTER);
		
		// The concert-hall icon is anchored at slot 1's left edge plus s20, while its two caption
		// lines are centered on slot 2, not slot 1.
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_CONCERT_HALL, buttonBottom[1].left + MScale.s20,
				buttonBottom[1].top, mainActivity.mp.NIGHT_PAINT);
		canvas.drawText(MText.CONCERT_HALL_1, buttonBottom[2].centerX(),
				buttonBottom[2].centerY() - MScale.s5, mainActivity.mp.TEXT_BLACK_20_CENTER);
		canvas.drawText(MText.CONCERT_HALL_2, buttonBottom[2].centerX(),
				buttonBottom[2].centerY() + MScale.s20, mainActivity.mp.TEXT_BLACK_20_CENTER);
		
		// Slots 3 and 4 carry text only, with no icon.
		canvas.drawText(MText.CONCERT_TICKETS_1, buttonBottom[3].centerX(),
				buttonBottom[3].centerY() - MScale.s5, mainActivity.mp.TEXT_BLACK_20_CENTER);
		canvas.drawText(MText.CONCERT_TICKETS_2, buttonBottom[3].centerX(),
				buttonBottom[3].centerY() + MScale.s20, mainActivity.mp.TEXT_BLACK_20_CENTER);
		
		canvas.drawText(MText.REMOVE_AD_1, buttonBottom[4].centerX(),
				buttonBottom[4].centerY() - MScale.s5, mainActivity.mp.TEXT_BLACK_20_CENTER);
		canvas.drawText(MText.REMOVE_AD_2, buttonBottom[4].centerX(),
				buttonBottom[4].centerY() + MScale.s20, mainActivity.mp.TEXT_BLACK_20_CENTER);
		
		// Two icons share slot 5, at centerX - s60 and centerX - s10, both raised s15 above the
		// slot top, with one caption below them.
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_EXPORT,
				buttonBottom[5].centerX() - MScale.s60,
				buttonBottom[5].top - MScale.s15, mainActivity.mp.NIGHT_PAINT);
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_SHARE,
				buttonBottom[5].centerX() - MScale.s10,
				buttonBottom[5].top - MScale.s15, mainActivity.mp.NIGHT_PAINT);
		canvas.drawText(MText.EXPORT, buttonBottom[5].centerX(),
				buttonBottom[5].centerY() + MScale.s20, mainActivity.mp.TEXT_BLACK_20_CENTER);
		
		// Single icons are centered by subtracting TOOLBAR_BUTTON_HALF from the slot center and
		// raised s15, like the slot 5 pair.
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_HELP,
				buttonBottom[6].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[6].top - MScale.s15, mainActivity.mp.NIGHT_PAINT);
		canvas.drawText(MText.HELP, buttonBottom[6].centerX(),
				buttonBottom[6].centerY() + MScale.s20, mainActivity.mp.TEXT_BLACK_20_CENTER);
		
		// buttonEffect values 0 and 1 both show the ON icon; any other value shows OFF, so 2 gives
		// TOOLBAR_EFFECT_OFF.
		if (mainActivity.dSetting.buttonEffect == 0 || mainActivity.dSetting.buttonEffect == 1) {
			canvas.drawBitmap(mainActivity.mImage.TOOLBAR_EFFECT_ON,
					buttonBottom[7].centerX() - MScale.s60,
					buttonBottom[7].top - MScale.s15, mainActivity.mp.NIGHT_PAINT);
		} else {
			canvas.drawBitmap(mainActivity.mImage.TOOLBAR_EFFECT_OFF,
					buttonBottom[7].centerX() - MScale.s60,
					buttonBottom[7].top - MScale.s15, mainActivity.mp.NIGHT_PAINT);
		}
		// Suggestion state takes the right-hand position in slot 7, matching the two-icon layout
		// of slot 5.
		if (mainActivity.dSetting.isSuggestionOn) {
			canvas.drawBitmap(mainActivity.mImage.TOOLBAR_SUGGESTION_ON,
					buttonBottom[7].centerX() - MScale.s10,
					buttonBottom[7].top - MScale.s15, mainActivity.mp.NIGHT_PAINT);
		} else {
			canvas.drawBitmap(mainActivity.mImage.TOOLBAR_SUGGESTION_OFF,
					buttonBottom[7].centerX() - MScale.s10,
					buttonBottom[7].top - MScale.s15, mainActivity.mp.NIGHT_PAINT);
		}
		canvas.drawText(MText.SETTINGS, buttonBottom[7].centerX(),
				buttonBottom[7].centerY() + MScale.s20, mainActivity.mp.TEXT_BLACK_20_CENTER);
		
		// Rate icon over the FEEDBACK caption in slot 8.
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_RATE,
				buttonBottom[8].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[8].top - MScale.s15, mainActivity.mp.NIGHT_PAINT);
		canvas.drawText(MText.FEEDBACK, buttonBottom[8].centerX(),
				buttonBottom[8].centerY() + MScale.s20, mainActivity.mp.TEXT_BLACK_20_CENTER);
	}

	/**
	 * Slot 6 is never active in this view; it only shows the notations-per-line count. The zoom
	 * buttons at the last two slots depend on the range: 80 or more notations per line shows only
	 * plus, 10 or fewer only minus, anything between shows both. For example, 80 draws plus alone
	 * with slot 7 inactive, 10 draws minus alone with slot 8 inactive, and 40 draws both.
	 */
	private void drawPlaybackNormalView(Canvas canvas) {
		if (mainActivity.score.notationsPerLine >= 80) {
			// Flags: slots 0 to 5 active, 6 and 7 inactive, 8 active for the plus button.
			drawButtons(canvas, true, true, true, true, true, true, false, false, true);
			canvas.drawBitmap(mainActivity.mImage.TOOLBAR_ZOOM_PLUS,
					buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].centerX() - MScale.TOOLBAR_BUTTON_HALF,
					buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].top, mainActivity.mp.NIGHT_PAINT);
			// '+' and '-' are keyboard-shortcut hints at the slot's top-left corner, drawn with
			// KEYBOARD_SHORTCUT paint like the note letters.
			canvas.drawText("+", buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].left + MScale.s5,
					buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].top + MScale.s15, mainActivity.mp.KEYBOARD_SHORTCUT);
			
		} else if (mainActivity.score.notationsPerLine <= 10) {
			// Slots 0 to 5 and 7 active; slot 8 is inactive and nothing is drawn in it.
			drawButtons(canvas, true, true, true, true, true, true, false, true, false);
			canvas.drawBitmap(mainActivity.mImage.TOOLBAR_ZOOM_MINUS,
					buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 2].centerX() - MScale.TOOLBAR_BUTTON_HALF,
					buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 2].top, mainActivity.mp.NIGHT_PAINT);
			canvas.drawText("-", buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 2].left + MScale.s5,
					buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 2].top + MScale.s15, mainActivity.mp.KEYBOARD_SHORTCUT);
		} else {
			// Middle range: both zoom slots are active, with minus at the second-to-last slot and
			// plus at the last.
			drawButtons(canvas, true, true, true, true, true, true, false, true, true);
			canvas.drawBitmap(mainActivity.mImage.TOOLBAR_ZOOM_MINUS,
					buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 2].centerX() - MScale.TOOLBAR_BUTTON_HALF,
					buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 2].top, mainActivity.mp.NIGHT_PAINT);
			canvas.drawText("-", buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 2].left + MScale.s5,
					buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 2].top + MScale.s15, mainActivity.mp.KEYBOARD_SHORTCUT);
			
			canvas.drawBitmap(mainActivity.mImage.TOOLBAR_ZOOM_PLUS,
					buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].centerX() - MScale.TOOLBAR_BUTTON_HALF,
					buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].top, mainActivity.mp.NIGHT_PAINT);
			canvas.drawText("+", buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].left + MScale.s5,
					buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].top + MScale.s15, mainActivity.mp.KEYBOARD_SHORTCUT);
		}
		
		// play
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_PLAY, buttonBottom[0].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[0].top, mainActivity.mp.NIGHT_PAINT);
		
		// metronome
		if (!mainActivity.isPlaying) {
			// Metronome state is only shown while stopped. The icon is flush with slot 1's left
			// edge, and 'M.M.' plus ON or OFF are pushed right of center (s30 and s27) to clear
			// it.
			if (mainActivity.isMetronomeOn) {
				canvas.drawBitmap(mainActivity.mImage.TOOLBAR_METRONOME_ON, buttonBottom[1].left,
						buttonBottom[1].top, mainActivity.mp.NIGHT_PAINT);
				canvas.drawText("M.M.", buttonBottom[1].centerX() + MScale.s30,
						buttonBottom[1].centerY() - MScale.s5, mainActivity.mp.TEXT_BLACK_20_CENTER);
				canvas.drawText(MText.ON, buttonBottom[1].centerX() + MScale.s27,
						buttonBottom[1].centerY() + MScale.s20, mainActivity.mp.TEXT_BLACK_20_CENTER);
			} else {
				canvas.drawBitmap(mainActivity.mImage.TOOLBAR_METRONOME_OFF, buttonBottom[1].left,
						buttonBottom[1].top, mainActivity.mp.NIGHT_PAINT);
				canvas.drawText("M.M.", buttonBottom[1].centerX() + MScale.s30,
						buttonBottom[1].centerY() - MScale.s5, mainActivity.mp.TEXT_BLACK_20_CENTER);
				canvas.drawText(MText.OFF, buttonBottom[1].centerX() + MScale.s27,
						buttonBottom[1].centerY() + MScale.s20, mainActivity.mp.TEXT_BLACK_20_CENTER);
			}
		} else {
			// While playing, slot 1 shows the pause icon instead, centered like the other single
			// icons.
			canvas.drawBitmap(mainActivity.mImage.TOOLBAR_PAUSE,
					buttonBottom[1].centerX() - MScale.TOOLBAR_BUTTON_HALF,
					buttonBottom[1].top, mainActivity.mp.NIGHT_PAINT);
		}
		
		// play section, from, to
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_PLAY_SECTION, buttonBottom[2].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[2].top, mainActivity.mp.NIGHT_PAINT);
		
		// Play-from and play-to sit in slots 3 and 4, beside play-section in slot 2.
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_PLAY_FROM, buttonBottom[3].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[3].top, mainActivity.mp.NIGHT_PAINT);
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_PLAY_TO, buttonBottom[4].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[4].top, mainActivity.mp.NIGHT_PAINT);
		
		//scrolling
		if (mainActivity.isScrollingAuto) {
			// Auto scrolling is highlighted with red paint; manual uses black.
			canvas.drawText(MText.SCROLL, buttonBottom[5].centerX(), buttonBottom[5].centerY() - MScale.s5, mainActivity.mp.TEXT_RED_20_CENTER);
			canvas.drawText(MText.AUTO, buttonBottom[5].centerX(), buttonBottom[5].centerY() + MScale.s20, mainActivity.mp.TEXT_RED_20_CENTER);
		} else {
			canvas.drawText(MText.SCROLL, buttonBottom[5].centerX(), buttonBottom[5].centerY() - MScale.s5, mainActivity.mp.TEXT_BLACK_20_CENTER);
			canvas.drawText(MText.MANUAL, buttonBottom[5].centerX(), buttonBottom[5].centerY() + MScale.s20, mainActivity.mp.TEXT_BLACK_20_CENTER);
		}
		
		// notation per Line
		canvas.drawText(mainActivity.score.notationsPerLine + " NOTATIONS", buttonBottom[6].centerX(), buttonBottom[6].centerY() - MScale.s5, mainActivity.mp.TEXT_BLACK_20_CENTER);
		// The count line and 'PER LINE' follow the two-line caption pattern; the count is read
		// live from score, so 40 renders as '40 NOTATIONS'.
		canvas.drawText("PER LINE", buttonBottom[6].centerX(), buttonBottom[6].centerY() + MScale.s20, mainActivity.mp.TEXT_BLACK_20_CENTER);
	}
	
	/**
	 * myOpinion selects slot 2's heading: 0 LIKES, 1 LIKE_IT, 2 LOVE_IT, 3 BEST. It stays 0 when
	 * the concert is already bested or down-voted, when the user is logged out, or when the
	 * concert is liked and loved while isFirstDay is true. Whether slot 2 is active depends only
	 * on myOpinion being nonzero.
	 */
	private void drawPlaybackConcertView(Canvas canvas) {
		int myOpinion = 0;
		if (!mainActivity.dConcert.isConcertBested() && !mainActivity.dConcert.isConcertDownVoted() && mainActivity.dConcert.isUserLoggedIn) {
			// The three tests below exclude each other, so at most one assignment runs: not liked
			// gives 1; liked but not loved gives 2; liked, loved and not isFirstDay gives 3.
			if (!mainActivity.dConcert.isConcertLiked()) {
				myOpinion = 1;
			}
			
			if (mainActivity.dConcert.isConcertLiked() && !mainActivity.dConcert.isConcertLoved()) {
				myOpinion = 2;
			}
			
			// If isFirstDay is true here, no test matches and myOpinion stays 0, so slot 2 is
			// inactive and shows LIKES.
			if (mainActivity.dConcert.isConcertLiked() && mainActivity.dConcert.isConcertLoved() && !mainActivity.dConcert.isFirstDay) {
				myOpinion = 3;
			}
		}
		
		// Logged-in users without the sheet see only play, the purchase text in slot 1 and, when
		// myOpinion is nonzero, slot 2. A logged-out user always takes the else branch, where
		// myOpinion is 0 and slot 2 stays inactive.
		if (!mainActivity.dConcert.isConcertSheetPurchased() && mainActivity.dConcert.isUserLoggedIn) {
			// Slot 2's flag is the only one derived from myOpinion; slots 3 to 8 are off and
			// nothing else is drawn in them.
			drawButtons(canvas, true, true, myOpinion != 0, false, false, false, false, false, false);
			canvas.drawText(MText.PURCHASE_SHEET_1, buttonBottom[1].centerX(),
					buttonBottom[1].centerY() - MScale.s5, mainActivity.mp.TEXT_BLACK_20_CENTER);
			canvas.drawText(MText.PURCHASE_SHEET_2, buttonBottom[1].centerX(),
					buttonBottom[1].centerY() + MScale.s20, mainActivity.mp.TEXT_BLACK_20_CENTER);
		} else {
			// Flags, slot by slot: 1 only while playing (pause); 2 when myOpinion is nonzero; 3
			// recommend when the concert is not the user's and not down-voted; 4 down-vote only in
			// HALL_4 for a logged-in user not yet down-voted; 5 favourite for logged-in users who
			// liked it or are in HALL_2 to HALL_4; 6 scroll only with a purchased sheet; 7 and 8
			// always.
			drawButtons(canvas, true,
					mainActivity.isPlaying,
					myOpinion != 0,
					!mainActivity.dConcert.isConcertMine() && !mainActivity.dConcert.isConcertDownVoted(),
					(mainActivity.dConcert.hallName.equals("HALL_4") && !mainActivity.dConcert.isConcertDownVoted() && mainActivity.dConcert.isUserLoggedIn),
					(mainActivity.dConcert.isUserLoggedIn && (mainActivity.dConcert.isConcertLiked() ||
							mainActivity.dConcert.hallName.equals("HALL_2") ||
							mainActivity.dConcert.hallName.equals("HALL_3") ||
							mainActivity.dConcert.hallName.equals("HALL_4"))),
					mainActivity.dConcert.isConcertSheetPurchased(),
					true, true);
			
			// play, pause
			if (mainActivity.isPlaying) {
				// No icon is drawn in slot 1 when stopped, matching its inactive flag.
				canvas.drawBitmap(mainActivity.mImage.TOOLBAR_PAUSE,
						buttonBottom[1].centerX() - MScale.TOOLBAR_BUTTON_HALF,
						buttonBottom[1].top, mainActivity.mp.NIGHT_PAINT);
			}
			
			// recommend
			if (!mainActivity.dConcert.isConcertMine()) {
				// Recommend captions appear for any concert that is not the user's, even a
				// down-voted one, whose slot is then inactive and gets no background.
				canvas.drawText(MText.RECOMMEND_CONCERT_1,
						buttonBottom[3].centerX(),
						buttonBottom[3].centerY() - MScale.s5,
						mainActivity.mp.TEXT_BLACK_20_CENTER);
				canvas.drawText(MText.RECOMMEND_CONCERT_2,
						buttonBottom[3].centerX(),
						buttonBottom[3].centerY() + MScale.s20,
						mainActivity.mp.TEXT_BLACK_20_CENTER);
			}
			
			// down vote
			if (mainActivity.dConcert.hallName.equals("HALL_4") && mainActivity.dConcert.isUserLoggedIn) {
				// The symbol line is a single character written as a surrogate pair, above the
				// DOWN_VOTE label. Like the recommend text, it does not check the down-voted state
				// that the slot's flag checks.
				canvas.drawText("\uD83D\uDC4E", buttonBottom[4].centerX(),
						buttonBottom[4].centerY() - MScale.s5,
						mainActivity.mp.TEXT_BLACK_20_CENTER);
				canvas.drawText(MText.DOWN_VOTE,
						buttonBottom[4].centerX(), buttonBottom[4].centerY() + MScale.s20,
						mainActivity.mp.TEXT_BLACK_20_CENTER);
			}

			// favorite
			if (mainActivity.dConcert.isUserLoggedIn && (mainActivity.dConcert.isConcertLiked() ||
							mainActivity.dConcert.hallName.equals("HALL_2") ||
							mainActivity.dConcert.hallName.equals("HALL_3") ||
							mainActivity.dConcert.hallName.equals("HALL_4"))) {
				// Same condition as slot 5's active flag, so icon and background appear together.
				canvas.drawBitmap(mainActivity.mImage.TOOLBAR_STARS,
						buttonBottom[5].centerX() - MScale.TOOLBAR_BUTTON_HALF,
						buttonBottom[5].top - MScale.s15, mainActivity.mp.NIGHT_PAINT);
				canvas.drawText(MText.FAVOURITE,
						buttonBottom[5].centerX(), buttonBottom[5].centerY() + MScale.s20,
						mainActivity.mp.TEXT_BLACK_20_CENTER);
			}
			
			// auto Scroll
			if (mainActivity.dConcert.isConcertSheetPurchased()) {
				// The scroll toggle appears only when the sheet is purchased, the same condition
				// as slot 6's flag; red marks auto mode.
				if (mainActivity.isScrollingAuto) {
					canvas.drawText(MText.SCROLL, buttonBottom[6].centerX(),
							buttonBottom[6].centerY() - MScale.s5, mainActivity.mp.TEXT_RED_20_CENTER);
					canvas.drawText(MText.AUTO, buttonBottom[6].centerX(),
							buttonBottom[6].centerY() + MScale.s20, mainActivity.mp.TEXT_RED_20_CENTER);
				} else {
					canvas.drawText(MText.SCROLL, buttonBottom[6].centerX(),
							buttonBottom[6].centerY() - MScale.s5, mainActivity.mp.TEXT_BLACK_20_CENTER);
					canvas.drawText(MText.MANUAL, buttonBottom[6].centerX(),
							buttonBottom[6].centerY() + MScale.s20, mainActivity.mp.TEXT_BLACK_20_CENTER);
				}
			}
			
			// overview
			if (mainActivity.isOverviewOn) {
				// Overview ON is highlighted with blue paint and OFF with black; slot 7 is always
				// active in this branch.
				canvas.drawText(MText.OVERVIEW, buttonBottom[7].centerX(),
						buttonBottom[7].centerY() - MScale.s5, mainActivity.mp.TEXT_BLUE_20_CENTER);
				canvas.drawText(MText.ON, buttonBottom[7].centerX(),
						buttonBottom[7].centerY() + MScale.s20, mainActivity.mp.TEXT_BLUE_20_CENTER);
			} else {
				canvas.drawText(MText.OVERVIEW, buttonBottom[7].centerX(),
						buttonBottom[7].centerY() - MScale.s5, mainActivity.mp.TEXT_BLACK_20_CENTER);
				canvas.drawText(MText.OFF, buttonBottom[7].centerX(),
						buttonBottom[7].centerY() + MScale.s20, mainActivity.mp.TEXT_BLACK_20_CENTER);
			}

			// export image
			canvas.drawBitmap(mainActivity.mImage.TOOLBAR_EXPORT,
					buttonBottom[8].centerX() - MScale.TOOLBAR_BUTTON_HALF,
					buttonBottom[7].top - MScale.s15, mainActivity.mp.NIGHT_PAINT);
			// SAVE caption under the export icon in slot 8.
			canvas.drawText(MText.SAVE, buttonBottom[8].centerX(),
					buttonBottom[8].centerY() + MScale.s20, mainActivity.mp.TEXT_BLACK_20_CENTER);
		}
		
		// play
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_PLAY, buttonBottom[0].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[0].top, mainActivity.mp.NIGHT_PAINT);
		
		// like it
		switch (myOpinion) {
		// Drawn after both branches, so slot 2 always gets a heading, active or not; case 0 shows
		// the plain LIKES heading, and cases 1 to 3 show the label for that myOpinion value.
		case 0:
			canvas.drawText(MText.LIKES, buttonBottom[2].centerX(),
					buttonBottom[2].centerY() - MScale.s5, mainActivity.mp.TEXT_BLACK_20_CENTER);
			break;
		case 1:
			canvas.drawText(MText.LIKE_IT, buttonBottom[2].centerX(),
					buttonBottom[2].centerY() - MScale.s5, mainActivity.mp.TEXT_BLACK_20_CENTER);
			break;
		case 2:
			canvas.drawText(MText.LOVE_IT, buttonBottom[2].centerX(),
					buttonBottom[2].centerY() - MScale.s5, mainActivity.mp.TEXT_BLACK_20_CENTER);
			break;
		case 3:
			canvas.drawText(MText.BEST, buttonBottom[2].centerX(),
					buttonBottom[2].centerY() - MScale.s5, mainActivity.mp.TEXT_BLACK_20_CENTER);
			break;
		default:
			break;
		}
		
		// The total like count is drawn under every heading, so 12 becomes the text '12' via
		// String.valueOf.
		canvas.drawText(String.valueOf(mainActivity.dConcert.getConcertLikedTotal()), buttonBottom[2].centerX(),
				buttonBottom[2].centerY() + MScale.s20, mainActivity.mp.TEXT_BLACK_20_CENTER);
	}
	
	private void drawNote(Canvas canvas) {
		drawButtons(canvas, true, true, true, true, true, true, true, true, true);

		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_NOTE1,
				buttonBottom[0].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[0].top, mainActivity.mp.NIGHT_PAINT);
		// Shortcut letters go at left + s5, top + s15, the corner hint position used by every
		// palette in this class.
		canvas.drawText("Q", buttonBottom[0].left + MScale.s5,
				buttonBottom[0].top + MScale.s15, mainActivity.mp.KEYBOARD_SHORTCUT);
		
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_NOTE2,
				buttonBottom[1].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[1].top, mainActivity.mp.NIGHT_PAINT);
		canvas.drawText("W", buttonBottom[1].left + MScale.s5,
				buttonBottom[1].top + MScale.s15, mainActivity.mp.KEYBOARD_SHORTCUT);
		
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_NOTE4,
				buttonBottom[2].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[2].top, mainActivity.mp.NIGHT_PAINT);
		canvas.drawText("E", buttonBottom[2].left + MScale.s5,
				buttonBottom[2].top + MScale.s15, mainActivity.mp.KEYBOARD_SHORTCUT);
		
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_NOTE8,
				buttonBottom[3].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[3].top, mainActivity.mp.NIGHT_PAINT);
		canvas.drawText("R", buttonBottom[3].left + MScale.s5,
				buttonBottom[3].top + MScale.s15, mainActivity.mp.KEYBOARD_SHORTCUT);
		
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_NOTE16,
				buttonBottom[4].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[4].top, mainActivity.mp.NIGHT_PAINT);
		canvas.drawText("T", buttonBottom[4].left + MScale.s5,
				buttonBottom[4].top + MScale.s15, mainActivity.mp.KEYBOARD_SHORTCUT);
		
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_NOTE32,
				buttonBottom[5].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[5].top, mainActivity.mp.NIGHT_PAINT);
		canvas.drawText("Y", buttonBottom[5].left + MScale.s5,
				buttonBottom[5].top + MScale.s15, mainActivity.mp.KEYBOARD_SHORTCUT);
		
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_NOTE64,
				buttonBottom[6].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[6].top, mainActivity.mp.NIGHT_PAINT);
		canvas.drawText("U", buttonBottom[6].left + MScale.s5,
				buttonBottom[6].top + MScale.s15, mainActivity.mp.KEYBOARD_SHORTCUT);
		
		// With spacing 2, slot 7 shows the space icon instead of the 128th note; the 'I' hint is
		// drawn in both cases.
		if (mainActivity.dSetting.spacing == 2) {
			canvas.drawBitmap(mainActivity.mImage.TOOLBAR_SPACE,
					buttonBottom[7].centerX() - MScale.TOOLBAR_BUTTON_HALF,
					buttonBottom[7].top, mainActivity.mp.NIGHT_PAINT);
		} else {
			canvas.drawBitmap(mainActivity.mImage.TOOLBAR_NOTE128,
					buttonBottom[7].centerX() - MScale.TOOLBAR_BUTTON_HALF,
					buttonBottom[7].top, mainActivity.mp.NIGHT_PAINT);
		}
		canvas.drawText("I", buttonBottom[7].left + MScale.s5,
				buttonBottom[7].top + MScale.s15, mainActivity.mp.KEYBOARD_SHORTCUT);
		
		// The undo slot is found by count, not by a fixed index like the note slots 0 to 7.
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_UNDO,
				buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].top, mainActivity.mp.NIGHT_PAINT);
		canvas.drawText(MText.UNDO, buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].centerX(),
				buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].centerY() + MScale.s20,
				mainActivity.mp.TEXT_BLACK_20_CENTER);
		canvas.drawText("DEL", buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].left + MScale.s5,
				buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].top + MScale.s15, mainActivity.mp.KEYBOARD_SHORTCUT);
	}
	
	/**
	 * Follows drawNote's layout with rest icons and the letters A to K; spacing 2 again swaps slot
	 * 7's icon for the space icon.
	 */
	private void drawRest(Canvas canvas) {
		drawButtons(canvas, true, true, true, true, true, true, true, true, true);

		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_REST1,
				buttonBottom[0].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[0].top, mainActivity.mp.NIGHT_PAINT);
		canvas.drawText("A", buttonBottom[0].left + MScale.s5,
				buttonBottom[0].top + MScale.s15, mainActivity.mp.KEYBOARD_SHORTCUT);
		
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_REST2,
				buttonBottom[1].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[1].top, mainActivity.mp.NIGHT_PAINT);
		canvas.drawText("S", buttonBottom[1].left + MScale.s5,
				buttonBottom[1].top + MScale.s15, mainActivity.mp.KEYBOARD_SHORTCUT);
		
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_REST4,
				buttonBottom[2].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[2].top, mainActivity.mp.NIGHT_PAINT);
		canvas.drawText("D", buttonBottom[2].left + MScale.s5,
				buttonBottom[2].top + MScale.s15, mainActivity.mp.KEYBOARD_SHORTCUT);
		
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_REST8,
				buttonBottom[3].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[3].top, mainActivity.mp.NIGHT_PAINT);
		canvas.drawText("F", buttonBottom[3].left + MScale.s5,
				buttonBottom[3].top + MScale.s15, mainActivity.mp.KEYBOARD_SHORTCUT);
		
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_REST16,
				buttonBottom[4].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[4].top, mainActivity.mp.NIGHT_PAINT);
		canvas.drawText("G", buttonBottom[4].left + MScale.s5,
				buttonBottom[4].top + MScale.s15, mainActivity.mp.KEYBOARD_SHORTCUT);
		
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_REST32,
				buttonBottom[5].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[5].top, mainActivity.mp.NIGHT_PAINT);
		canvas.drawText("H", buttonBottom[5].left + MScale.s5,
				buttonBottom[5].top + MScale.s15, mainActivity.mp.KEYBOARD_SHORTCUT);
		
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_REST64,
				buttonBottom[6].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[6].top, mainActivity.mp.NIGHT_PAINT);
		canvas.drawText("J", buttonBottom[6].left + MScale.s5,
				buttonBottom[6].top + MScale.s15, mainActivity.mp.KEYBOARD_SHORTCUT);
		
		if (mainActivity.dSetting.spacing == 2) {
			canvas.drawBitmap(mainActivity.mImage.TOOLBAR_SPACE,
					buttonBottom[7].centerX() - MScale.TOOLBAR_BUTTON_HALF,
					buttonBottom[7].top, mainActivity.mp.NIGHT_PAINT);
		} else {
			canvas.drawBitmap(mainActivity.mImage.TOOLBAR_REST128,
					buttonBottom[7].centerX() - MScale.TOOLBAR_BUTTON_HALF,
					buttonBottom[7].top, mainActivity.mp.NIGHT_PAINT);
		}
		canvas.drawText("K", buttonBottom[7].left + MScale.s5,
				buttonBottom[7].top + MScale.s15, mainActivity.mp.KEYBOARD_SHORTCUT);
		
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_UNDO,
				buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].top, mainActivity.mp.NIGHT_PAINT);
		canvas.drawText(MText.UNDO, buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].centerX(),
				buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].centerY() + MScale.s20,
				mainActivity.mp.TEXT_BLACK_20_CENTER);
		canvas.drawText("DEL", buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].left + MScale.s5,
				buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].top + MScale.s15, mainActivity.mp.KEYBOARD_SHORTCUT);
	}
	
	/**
	 * Slot 7 is inactive and left empty; only the plain bar in slot 0 has a keyboard hint (Z),
	 * apart from DEL on undo.
	 */
	private void drawBar(Canvas canvas) {
		drawButtons(canvas, true, true, true, true, true, true, true, false, true);

		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_BAR,
				buttonBottom[0].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[0].top, mainActivity.mp.NIGHT_PAINT);
		canvas.drawText("Z", buttonBottom[0].left + MScale.s5,
				buttonBottom[0].top + MScale.s15, mainActivity.mp.KEYBOARD_SHORTCUT);
		
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_BAR_DOT,
				buttonBottom[1].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[1].top, mainActivity.mp.NIGHT_PAINT);
		
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_BAR_DOUBLE,
				buttonBottom[2].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[2].top, mainActivity.mp.NIGHT_PAINT);
		
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_REPEAT_BEGIN,
				buttonBottom[3].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[3].top, mainActivity.mp.NIGHT_PAINT);
		
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_REPEAT_END,
				buttonBottom[4].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[4].top, mainActivity.mp.NIGHT_PAINT);
		
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_CLEF,
				buttonBottom[5].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[5].top, mainActivity.mp.NIGHT_PAINT);
		
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_TIME_SIGNATURE,
				buttonBottom[6].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[6].top, mainActivity.mp.NIGHT_PAINT);
		
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_UNDO,
				buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].top, mainActivity.mp.NIGHT_PAINT);
		canvas.drawText(MText.UNDO, buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].centerX(),
				buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].centerY() + MScale.s20,
				mainActivity.mp.TEXT_BLACK_20_CENTER);
		canvas.drawText("DEL", buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].left + MScale.s5,
				buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].top + MScale.s15, mainActivity.mp.KEYBOARD_SHORTCUT);
	}
	
	/**
	 * Every slot is active; slots 0 to 7 carry icons without keyboard hints, and the last slot is
	 * undo with DEL, as in the other editing palettes.
	 */
	private void drawRelationship(Canvas canvas) {
		drawButtons(canvas, true, true, true, true, true, true, true, true, true);

		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_DOT,
				buttonBottom[0].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[0].top, mainActivity.mp.NIGHT_PAINT);
		
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_BEAM,
				buttonBottom[1].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[1].top, mainActivity.mp.NIGHT_PAINT);
		
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_SLUR,
				buttonBottom[2].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[2].top, mainActivity.mp.NIGHT_PAINT);
		
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_TIE,
				buttonBottom[3].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[3].top, mainActivity.mp.NIGHT_PAINT);
		
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_GLISSANDO,
				buttonBottom[4].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[4].top, mainActivity.mp.NIGHT_PAINT);
		
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_DUPLET,
				buttonBottom[5].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[5].top, mainActivity.mp.NIGHT_PAINT);
		
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_TRIPLET,
				buttonBottom[6].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[6].top, mainActivity.mp.NIGHT_PAINT);
		
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_GHOST_NOTE,
				buttonBottom[7].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[7].top, mainActivity.mp.NIGHT_PAINT);
		
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_UNDO,
				buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].top, mainActivity.mp.NIGHT_PAINT);
		canvas.drawText(MText.UNDO, buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].centerX(),
				buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].centerY() + MScale.s20,
				mainActivity.mp.TEXT_BLACK_20_CENTER);
		canvas.drawText("DEL", buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].left + MScale.s5,
				buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].top + MScale.s15, mainActivity.mp.KEYBOARD_SHORTCUT);
	}
	
	/**
	 * Two pages chosen by mainActivity.isBottomMenuFirstPage, each with all nine slots active. The
	 * last slot holds a page arrow above SEE_MORE instead of undo.
	 */
	private void drawArticulation(Canvas canvas) {
		if (mainActivity.isBottomMenuFirstPage) {
			drawButtons(canvas, true, true, true, true, true, true, true, true, true);
			canvas.drawBitmap(mainActivity.mImage.TOOLBAR_STACCATO,
					buttonBottom[0].centerX() - MScale.TOOLBAR_BUTTON_HALF,
					buttonBottom[0].top, mainActivity.mp.NIGHT_PAINT);
			
			canvas.drawBitmap(mainActivity.mImage.TOOLBAR_ACCENT,
					buttonBottom[1].centerX() - MScale.TOOLBAR_BUTTON_HALF,
					buttonBottom[1].top, mainActivity.mp.NIGHT_PAINT);
			
			canvas.drawBitmap(mainActivity.mImage.TOOLBAR_TENUTO,
					buttonBottom[2].centerX() - MScale.TOOLBAR_BUTTON_HALF,
					buttonBottom[2].top, mainActivity.mp.NIGHT_PAINT);
			
			canvas.drawBitmap(mainActivity.mImage.TOOLBAR_FERMATA,
					buttonBottom[3].centerX() - MScale.TOOLBAR_BUTTON_HALF,
					buttonBottom[3].top, mainActivity.mp.NIGHT_PAINT);
			
			canvas.drawBitmap(mainActivity.mImage.TOOLBAR_TRILL,
					buttonBottom[4].centerX() - MScale.TOOLBAR_BUTTON_HALF,
					buttonBottom[4].top, mainActivity.mp.NIGHT_PAINT);
			
			canvas.drawBitmap(mainActivity.mImage.TOOLBAR_TREMOLO,
					buttonBottom[5].centerX() - MScale.TOOLBAR_BUTTON_HALF,
					buttonBottom[5].top, mainActivity.mp.NIGHT_PAINT);
			
			canvas.drawBitmap(mainActivity.mImage.TOOLBAR_ARPEGGIO,
					buttonBottom[6].centerX() - MScale.TOOLBAR_BUTTON_HALF,
					buttonBottom[6].top, mainActivity.mp.NIGHT_PAINT);
			
			canvas.drawBitmap(mainActivity.mImage.TOOLBAR_GRACE_NOTE_ACCIACCATURA,
					buttonBottom[7].centerX() - MScale.TOOLBAR_BUTTON_HALF,
					buttonBottom[7].top, mainActivity.mp.NIGHT_PAINT);
			
			// Right arrow on the first page; the second page uses the left arrow with the same
			// caption.
			canvas.drawBitmap(mainActivity.mImage.TOOLBAR_MORE_RIGHT,
					buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].centerX() - MScale.TOOLBAR_BUTTON_HALF,
					buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].top, mainActivity.mp.NIGHT_PAINT);
			canvas.drawText(MText.SEE_MORE, buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].centerX(),
					buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].centerY() + MScale.s20, mainActivity.mp.TEXT_BLACK_20_CENTER);
		} else {
			drawButtons(canvas, true, true, true, true, true, true, true, true, true);
			canvas.drawBitmap(mainActivity.mImage.TOOLBAR_STACCATISSIMO,
					buttonBottom[0].centerX() - MScale.TOOLBAR_BUTTON_HALF,
					buttonBottom[0].top, mainActivity.mp.NIGHT_PAINT);
			
			canvas.drawBitmap(mainActivity.mImage.TOOLBAR_MORDENT,
					buttonBottom[1].centerX() - MScale.TOOLBAR_BUTTON_HALF,
					buttonBottom[1].top, mainActivity.mp.NIGHT_PAINT);
			
			canvas.drawBitmap(mainActivity.mImage.TOOLBAR_BOW_DOWN,
					buttonBottom[2].centerX() - MScale.TOOLBAR_BUTTON_HALF,
					buttonBottom[2].top, mainActivity.mp.NIGHT_PAINT);
			
			canvas.drawBitmap(mainActivity.mImage.TOOLBAR_BOW_UP,
					buttonBottom[3].centerX() - MScale.TOOLBAR_BUTTON_HALF,
					buttonBottom[3].top, mainActivity.mp.NIGHT_PAINT);
			
			// Slot 4 on the second page draws a rehearsal mark through mPath rather than a bitmap.
			// The center coordinates are cast to int, so fractions truncate (412.7 becomes 412),
			// and y is lowered by s8 after the cast.
			mainActivity.mPath.drawRehearsalMark(canvas, "A", (int) buttonBottom[4].centerX(), (int) buttonBottom[4].centerY() + MScale.s8, true);
			
			canvas.drawBitmap(mainActivity.mImage.TOOLBAR_BREATH_MARK,
					buttonBottom[5].centerX() - MScale.TOOLBAR_BUTTON_HALF,
					buttonBottom[5].top, mainActivity.mp.NIGHT_PAINT);
			
			canvas.drawBitmap(mainActivity.mImage.TOOLBAR_8VA,
					buttonBottom[6].centerX() - MScale.TOOLBAR_BUTTON_HALF,
					buttonBottom[6].top, mainActivity.mp.NIGHT_PAINT);
			
			canvas.drawBitmap(mainActivity.mImage.TOOLBAR_8VB,
					buttonBottom[7].centerX() - MScale.TOOLBAR_BUTTON_HALF,
					buttonBottom[7].top, mainActivity.mp.NIGHT_PAINT);
			
			canvas.drawBitmap(mainActivity.mImage.TOOLBAR_MORE_LEFT,
					buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].centerX() - MScale.TOOLBAR_BUTTON_HALF,
					buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].top, mainActivity.mp.NIGHT_PAINT);
			canvas.drawText(MText.SEE_MORE, buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].centerX(),
					buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].centerY() + MScale.s20, mainActivity.mp.TEXT_BLACK_20_CENTER);
		}
	}
	
	/**
	 * Single page: accidentals in slots 0 to 6, key signature in slot 7, and undo with DEL in the
	 * last slot.
	 */
	private void drawAccidental(Canvas canvas) {
		drawButtons(canvas, true, true, true, true, true, true, true, true, true);

		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_FLAT,
				buttonBottom[0].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[0].top, mainActivity.mp.NIGHT_PAINT);
		
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_SHARP,
				buttonBottom[1].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[1].top, mainActivity.mp.NIGHT_PAINT);
		
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_NATURAL,
				buttonBottom[2].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[2].top, mainActivity.mp.NIGHT_PAINT);
		
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_DOUBLE_FLAT,
				buttonBottom[3].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[3].top, mainActivity.mp.NIGHT_PAINT);
		
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_DOUBLE_SHARP,
				buttonBottom[4].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[4].top, mainActivity.mp.NIGHT_PAINT);
		
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_QUARTER_FLAT,
				buttonBottom[5].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[5].top, mainActivity.mp.NIGHT_PAINT);
		
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_QUARTER_SHARP,
				buttonBottom[6].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[6].top, mainActivity.mp.NIGHT_PAINT);
		
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_KEY_SIGNATURE,
				buttonBottom[7].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[7].top, mainActivity.mp.NIGHT_PAINT);
		
		canvas.drawBitmap(mainActivity.mImage.TOOLBAR_UNDO,
				buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].centerX() - MScale.TOOLBAR_BUTTON_HALF,
				buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].top, mainActivity.mp.NIGHT_PAINT);
		canvas.drawText(MText.UNDO, buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].centerX(),
				buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].centerY() + MScale.s20,
				mainActivity.mp.TEXT_BLACK_20_CENTER);
		canvas.drawText("DEL", buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].left + MScale.s5,
				buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].top + MScale.s15, mainActivity.mp.KEYBOARD_SHORTCUT);
	}
	
	/**
	 * Paged like drawArticulation. Most dynamic markings are text in SYMBOL_TOOLBAR paint, with
	 * the baseline s7 below each slot's center, so their appearance depends on that paint. Only
	 * crescendo and decrescendo on the second page are bitmaps.
	 */
	private void drawDynamic(Canvas canvas) {
		if (mainActivity.isBottomMenuFirstPage) {
			drawButtons(canvas, true, true, true, true, true, true, true, true, true);

			canvas.drawText("ppp",
					buttonBottom[0].centerX(),
					buttonBottom[0].centerY() + MScale.s7, mainActivity.mp.SYMBOL_TOOLBAR);
			
			canvas.drawText("pp",
					buttonBottom[1].centerX(),
					buttonBottom[1].centerY() + MScale.s7, mainActivity.mp.SYMBOL_TOOLBAR);
			
			canvas.drawText("p",
					buttonBottom[2].centerX(),
					buttonBottom[2].centerY() + MScale.s7, mainActivity.mp.SYMBOL_TOOLBAR);

			canvas.drawText("mp",
					buttonBottom[3].centerX(),
					buttonBottom[3].centerY() + MScale.s7, mainActivity.mp.SYMBOL_TOOLBAR);
			
			canvas.drawText("mf",
					buttonBottom[4].centerX(),
					buttonBottom[4].centerY() + MScale.s7, mainActivity.mp.SYMBOL_TOOLBAR);
			
			canvas.drawText("f",
					buttonBottom[5].centerX(),
					buttonBottom[5].centerY() + MScale.s7, mainActivity.mp.SYMBOL_TOOLBAR);
			
			canvas.drawText("ff",
					buttonBottom[6].centerX(),
					buttonBottom[6].centerY() + MScale.s7, mainActivity.mp.SYMBOL_TOOLBAR);
			
			canvas.drawText("fff",
					buttonBottom[7].centerX(),
					buttonBottom[7].centerY() + MScale.s7, mainActivity.mp.SYMBOL_TOOLBAR);
			
			canvas.drawBitmap(mainActivity.mImage.TOOLBAR_MORE_RIGHT,
					buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].centerX() - MScale.TOOLBAR_BUTTON_HALF,
					buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].top, mainActivity.mp.NIGHT_PAINT);
			canvas.drawText(MText.SEE_MORE, buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].centerX(),
					buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].centerY() + MScale.s20, mainActivity.mp.TEXT_BLACK_20_CENTER);
		} else {
			drawButtons(canvas, true, true, true, true, true, true, true, true, true);

			canvas.drawBitmap(mainActivity.mImage.TOOLBAR_CRESCENDO,
					buttonBottom[0].centerX() - MScale.TOOLBAR_BUTTON_HALF,
					buttonBottom[0].top, mainActivity.mp.NIGHT_PAINT);

			canvas.drawBitmap(mainActivity.mImage.TOOLBAR_DECRESCENDO,
					buttonBottom[1].centerX() - MScale.TOOLBAR_BUTTON_HALF,
					buttonBottom[1].top, mainActivity.mp.NIGHT_PAINT);

			canvas.drawText("sfz",
					buttonBottom[2].centerX(),
					buttonBottom[2].centerY() + MScale.s7, mainActivity.mp.SYMBOL_TOOLBAR);

			canvas.drawText("rfz",
					buttonBottom[3].centerX(),
					buttonBottom[3].centerY() + MScale.s7, mainActivity.mp.SYMBOL_TOOLBAR);

			canvas.drawText("fp",
					buttonBottom[4].centerX(),
					buttonBottom[4].centerY() + MScale.s7, mainActivity.mp.SYMBOL_TOOLBAR);

			canvas.drawText("pf",
					buttonBottom[5].centerX(),
					buttonBottom[5].centerY() + MScale.s7, mainActivity.mp.SYMBOL_TOOLBAR);

			canvas.drawText("mute",
					buttonBottom[6].centerX(),
					buttonBottom[6].centerY() + MScale.s7, mainActivity.mp.SYMBOL_TOOLBAR);

			canvas.drawText("unmute",
					buttonBottom[7].centerX(),
					buttonBottom[7].centerY() + MScale.s7, mainActivity.mp.SYMBOL_TOOLBAR);

			canvas.drawBitmap(mainActivity.mImage.TOOLBAR_MORE_LEFT,
					buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].centerX() - MScale.TOOLBAR_BUTTON_HALF,
					buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].top, mainActivity.mp.NIGHT_PAINT);
			canvas.drawText(MText.SEE_MORE, buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].centerX(),
					buttonBottom[mainActivity.toolbar.BUTTONS_BOTTOM_QTY - 1].centerY() + MScale.s20, mainActivity.mp.TEXT_BLACK_20_CENTER);
		}
	}

	/**
	 * Every painter calls this first, so backgrounds lie underneath: the canvas draws in call
	 * order, and a later background would cover the icons. It writes flags 0 to 8, then walks all
	 * slots by count. While selectedTop is 0, slot 1 always gets the filled concertHallButton,
	 * whatever its flag. Otherwise an active slot gets a white outline of width 5 if it equals
	 * selectedBottom, or a white fill if not, and an inactive slot gets nothing.
	 */
	private void drawButtons(Canvas canvas, boolean b0, boolean b1, boolean b2, boolean b3,
			boolean b4, boolean b5, boolean b6, boolean b7, boolean b8) {
		isButtonBottomActive[0] = b0;
		isButtonBottomActive[1] = b1;
		isButtonBottomActive[2] = b2;
		isButtonBottomActive[3] = b3;
		isButtonBottomActive[4] = b4;
		isButtonBottomActive[5] = b5;
		isButtonBottomActive[6] = b6;
		isButtonBottomActive[7] = b7;
		isButtonBottomActive[8] = b8;
		// The loop bound is the slot count, not 9, so slots past 8 are drawn from flags this
		// method did not write.
		for (int i=0; i<mainActivity.toolbar.BUTTONS_BOTTOM_QTY; i++) {
			// Checked before the active flag, so on the system menu slot 1's own rectangle is
			// never painted, and selectedBottom == 1 gets no outline there.
			if (mainActivity.selectedTop == 0 && i == 1) {
				canvas.drawRoundRect(
						concertHallButton,
						MScale.s10, MScale.s10, 
						mainActivity.mp.FILL_WHITE);
			} else if (isButtonBottomActive[i]) {
				// A selected but inactive slot gets no outline, because the flag is tested first.
				if (mainActivity.selectedBottom == i) {
					canvas.drawRoundRect(
							buttonBottom[i],
							MScale.s10, MScale.s10, 
							mainActivity.mp.STROKE_WHITE_5);
				} else {
					canvas.drawRoundRect(
							buttonBottom[i],
							MScale.s10, MScale.s10, 
							mainActivity.mp.FILL_WHITE);
				}
			}
		}
	}

}
