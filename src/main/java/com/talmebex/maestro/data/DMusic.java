/*
 * Holds one piece's header data (file name, title, tempo, time signature) and lays out every
 * staff's notations on screen. newMusic resets these fields and the shared editor state on
 * mainActivity to a blank piece. updateCoordinate is the layout pass. It splits the notation
 * columns into lines that end on a measure bar of staff 0, and for each line it calls
 * updateStaffY, updateNotationSize and updateStaffX before writing each notation's rectangle. All
 * geometry goes straight into the staffs, notations and rows lists owned by mainActivity.
 */
package com.talmebex.maestro.data;

import com.talmebex.maestro.datalist.DRowList;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class DMusic {
	public String filename;
	public String tag;

	public String title;
	public String titleDraw;
	public String subtitle;
	public String author;
	public int tempo;
	public int tempoNote;
	public String tempoExtra;
	public int timeTop;
	public int timeBottom;
	public String timeCommon;
	public String chordPreset;
	public int fileVersion;
	/**
	 * X of the first notation column in every line, recomputed by updateNotationSize as the widest
	 * staff info area plus s20, but never less than s265.
	 */
	public int beginX = 0;
	/**
	 * Notation count of the longest staff; updateStaffX pads shorter staffs up to it so columns
	 * line up by index.
	 */
	public int notationSize = 0;

	private MainActivity mainActivity;



	public DMusic(MainActivity ma) {
		mainActivity = ma;
	}

	/**
	 * Also clears both playback bounds and the top and bottom selection to -1, and sets
	 * notationsPerLine back to 20, the widest line updateCoordinate will build.
	 */
	public void newMusic() {
		fileVersion = mainActivity.VERSION_CODE;
		filename = mainActivity.io.getNewFilename();
		tag = "WORKING";

		title = "UNTITLED";
		titleDraw = "UNTITLED";
		subtitle = "";
		author = "Maestro";
		tempo = 120;
		tempoNote = 4;
		tempoExtra = "";
		timeTop = 4;
		timeBottom = 4;
		timeCommon = "";
		chordPreset = "";

		mainActivity.dStaff.removeStaff(-1);
		mainActivity.playback.setPlaybackSection("FROM", -1);
		mainActivity.playback.setPlaybackSection("TO", -1);
		mainActivity.selectedTop = -1;
		mainActivity.selectedBottom = -1;
		mainActivity.isBottomMenuFirstPage = true;
		mainActivity.score.notationsPerLine = 20;
		mainActivity.score.scrollTo(0, 0);
		
		mainActivity.dSetting.setMusicSettings();
		mainActivity.dSetting.applySettingValues();
		mainActivity.setBackground();
	}

	// notation type 2 is a measure bar, type -1 an empty space
	public void updateCoordinate() {

		int beginNotation;
		int endNotation;
		int curY;

		// beginNotation is the first column of the current line. The loop runs at least once, so
		// an empty piece (notationSize 0) still gets one row, and each pass appends one row to
		// rows.
		beginNotation = 0;

		updateNotationSize();
		mainActivity.rows.clear();

		// The first line starts at FIRST_STAFF_Y divided by the zoom scale; each later line starts
		// ROW_GAP below the previous line's last staff.
		curY = (int)(MScale.FIRST_STAFF_Y / mainActivity.score.zoomScale);

		while (beginNotation <= notationSize) {

			// Example with notationsPerLine 20 and 45 columns: the first line would cover 0..19,
			// but if staff 0's last bar in that span is at 17, the line ends after it (endNotation
			// 18) and the next line begins at 18. With no bar, the cut stays at 20. Fewer than 20
			// remaining columns form the final line.
			if ((notationSize - beginNotation) >= mainActivity.score.notationsPerLine) {
				endNotation = beginNotation + mainActivity.score.notationsPerLine;
				// sync the last bar of line with the top line
				try {
					for (int i = endNotation - 1; i >= beginNotation; --i) {
						if (mainActivity.staffs.get(0).notations.get(i).type == 2){
							endNotation = i + 1;
							break;
						}
					}
				} catch (IndexOutOfBoundsException ie){
					mainActivity.myLog("updateCoordinate1():" + ie);
				}
			} else {
				endNotation = notationSize;
			}

			// Order matters: updateStaffY sets each infoR, updateNotationSize reads infoR to
			// derive beginX, and updateStaffX pads staffs to the fresh notationSize before any
			// rectangle is written.
			updateStaffY(curY);
			updateNotationSize();
			updateStaffX();

			if (mainActivity.staffSize > 0)
				curY = mainActivity.staffs.get(mainActivity.staffSize - 1).bottom + MScale.ROW_GAP;

			for (int iStaff = 0; iStaff < mainActivity.staffSize; ++iStaff) {
				for (int iNotation = beginNotation; iNotation < endNotation; ++iNotation) {
					if (iNotation < mainActivity.staffs.get(iStaff).notationSize) {
						try {
							int curX = beginX + (iNotation - beginNotation) * MScale.NOTATION_GAP;
							mainActivity.staffs.get(iStaff).notations.get(iNotation).notationR.set(
									curX - MScale.NOTATION_AREA_LEFT,
									mainActivity.staffs.get(iStaff).top,
									curX + MScale.NOTATION_AREA_RIGHT,
									mainActivity.staffs.get(iStaff).bottom);
							// validate the last notation at right margin
							if (iNotation == (endNotation - 1)) {
								// A closing bar whose value is neither 3 nor 6 is pinned to the
								// right edge of the visible width (DW over zoom), one NOTATION_GAP
								// wide; isLastNotation tests for this right edge.
								if ((mainActivity.staffs.get(iStaff).notations.get(iNotation).type == 2)
										&& (mainActivity.staffs.get(iStaff).notations.get(iNotation).value != 3)
										&& (mainActivity.staffs.get(iStaff).notations.get(iNotation).value != 6)) {
									mainActivity.staffs.get(iStaff).notations.get(iNotation).notationR.set(
											(int)(MainActivity.DW / mainActivity.score.zoomScale) - MScale.NOTATION_GAP,
											mainActivity.staffs.get(iStaff).top,
											(int)(MainActivity.DW / mainActivity.score.zoomScale),
											mainActivity.staffs.get(iStaff).bottom);
								}
							}
							// validate the previous notation at right margin
							if ((iNotation == (endNotation - 1))
									&& (mainActivity.staffs.get(iStaff).notations.get(iNotation).type == 2)
									&& (mainActivity.staffs.get(iStaff).notations.get(iNotation).value == 3)
									&& (mainActivity.staffs.get(iStaff).notations.get(iNotation).notationR.left >
										(MainActivity.DW / mainActivity.score.zoomScale) / 2.0)
									&& ((iNotation + 1) < mainActivity.staffs.get(iStaff).notationSize)) {
								// The line may end on a value-3 bar past mid-screen with more
								// columns after it. Then the bar before it, if it is in this line,
								// is a bar and is not value 6, takes the right-edge slot instead.
								// On the last staff, endNotation also drops by one, so the value-3
								// bar opens the next line. The earlier staffs lay that column out
								// here first and again at the start of the next line.
								if ((((iNotation - 1) >= beginNotation))
										&& (mainActivity.staffs.get(iStaff).notations.get(iNotation-1).type == 2)
										&& (mainActivity.staffs.get(iStaff).notations.get(iNotation - 1).value != 6)) {
									mainActivity.staffs.get(iStaff).notations.get(iNotation - 1).notationR.set(
											(int)(MainActivity.DW / mainActivity.score.zoomScale) - MScale.NOTATION_GAP,
											mainActivity.staffs.get(iStaff).top,
											(int)(MainActivity.DW / mainActivity.score.zoomScale),
											mainActivity.staffs.get(iStaff).bottom);
								}
								if (iStaff == (mainActivity.staffSize - 1))
									--endNotation;
							}
							// validate bar measure
							if ((mainActivity.staffs.get(iStaff).notations.get(iNotation).type == 2)
									&& (mainActivity.staffs.get(0).notations.get(iNotation).type != 2)) {
								// A bar in a lower staff with no bar at the same index in staff 0
								// becomes a space, so bars stay aligned with staff 0; staff 0
								// itself never matches this test.
								mainActivity.staffs.get(iStaff).notations.get(iNotation).type = -1;
								mainActivity.staffs.get(iStaff).notations.get(iNotation).value = -1;
								mainActivity.myLog("updateCoordinate():measure bar validation");
							}
						} catch (IndexOutOfBoundsException ie) {
							mainActivity.myLog("updateCoordinate2():" + ie);
						}
					}
				}
			}

			if (endNotation == notationSize)
				break;
			else
				beginNotation = endNotation;
		}
	}

	/**
	 * With no staffs, beginX stays s265 and notationSize 0; the zoom scale is refreshed either
	 * way.
	 */
	private void updateNotationSize() {
		beginX = MScale.s265;
		notationSize = 0;
		for (int i = 0; i < mainActivity.staffSize; ++i) {
			if ((mainActivity.staffs.get(i).infoR.right + MScale.s20) > beginX) {
				beginX = mainActivity.staffs.get(i).infoR.right + MScale.s20;
			}
			if (mainActivity.staffs.get(i).notationSize > notationSize) {
				notationSize = mainActivity.staffs.get(i).notationSize;
			}
		}
		mainActivity.score.scoreZoom.setZoomScale();
	}

	/**
	 * Stacks one line's staffs downwards from curY. Each staff's line[0] sits ROW_GAP below the
	 * previous bottom, so its top equals that bottom. The five lines are STAFF_GAP apart, and top
	 * and bottom extend ROW_GAP beyond the outer lines.
	 */
	private void updateStaffY(int curY) {
		for (int i = 0; i < mainActivity.staffSize; ++i){
			if (i == 0){
				mainActivity.staffs.get(i).line[0] = curY;
			} else {
				mainActivity.staffs.get(i).line[0] = mainActivity.staffs.get(i-1).bottom + MScale.ROW_GAP;
			}
			mainActivity.staffs.get(i).line[1] = mainActivity.staffs.get(i).line[0] + MScale.STAFF_GAP;
			mainActivity.staffs.get(i).line[2] = mainActivity.staffs.get(i).line[1] + MScale.STAFF_GAP;
			mainActivity.staffs.get(i).line[3] = mainActivity.staffs.get(i).line[2] + MScale.STAFF_GAP;
			mainActivity.staffs.get(i).line[4] = mainActivity.staffs.get(i).line[3] + MScale.STAFF_GAP;

			mainActivity.staffs.get(i).top = mainActivity.staffs.get(i).line[0] - MScale.ROW_GAP;
			mainActivity.staffs.get(i).bottom = mainActivity.staffs.get(i).line[4] + MScale.ROW_GAP;
			// hidden staff collapses to a thin row
			if (mainActivity.staffs.get(i).visibility != 0) {
				// A staff with nonzero visibility keeps its top, but all five lines sit on it and
				// its height shrinks to s20.
				mainActivity.staffs.get(i).line[0] = mainActivity.staffs.get(i).top;
				mainActivity.staffs.get(i).line[1] = mainActivity.staffs.get(i).top;
				mainActivity.staffs.get(i).line[2] = mainActivity.staffs.get(i).top;
				mainActivity.staffs.get(i).line[3] = mainActivity.staffs.get(i).top;
				mainActivity.staffs.get(i).line[4] = mainActivity.staffs.get(i).top;
				mainActivity.staffs.get(i).bottom = mainActivity.staffs.get(i).top + MScale.s20;
			}

			// notation type 3 carries a key signature
			int maxKeys = mainActivity.staffs.get(i).keys[0];
			// maxKeys starts at keys[0] and takes any type-3 value of larger magnitude, keeping
			// its sign. The info area is then s170 plus KEY_X times (|maxKeys| + 3); for example,
			// maxKeys -4 gives s170 + 7 * KEY_X.
			for (int j = 0; j < mainActivity.staffs.get(i).notationSize; ++j){
				if ((mainActivity.staffs.get(i).notations.get(j).type == 3)
					&& (Math.abs(mainActivity.staffs.get(i).notations.get(j).value) > Math.abs(maxKeys)))
					maxKeys = mainActivity.staffs.get(i).notations.get(j).value;
			}
			mainActivity.staffs.get(i).infoR.set(0, mainActivity.staffs.get(i).top,
					MScale.s170 + MScale.KEY_X * (Math.abs(maxKeys) + 3),
					mainActivity.staffs.get(i).bottom);
		}

		if (mainActivity.staffSize > 0) {
			DRowList curRow = new DRowList(mainActivity.staffs.get(0).top,
					mainActivity.staffs.get(mainActivity.staffSize - 1).bottom);
			mainActivity.rows.add(curRow);
		}
	}


	// make all staffs has the same notationSize
	private void updateStaffX() {
		// Where staff 0 has a bar at the padded index, lower staffs copy it; otherwise they are
		// padded with spaces, and staff 0 is padded with spaces only. The while loop ends only
		// because addNotationList grows notationSize.
		for (int i = 0; i < mainActivity.staffSize; ++i){

			while (mainActivity.staffs.get(i).notationSize < notationSize){
				if ((i > 0)
					&& (mainActivity.staffs.get(0).notations.get(mainActivity.staffs.get(i).notationSize).type == 2)){
					mainActivity.staffs.get(i).addNotationList(mainActivity.staffs.get(i).notationSize,
							mainActivity.staffs.get(0).notations.get(mainActivity.staffs.get(i).notationSize).type,
							mainActivity.staffs.get(0).notations.get(mainActivity.staffs.get(i).notationSize).value);
					try {
						// When the copied bar has value 6, two notes are added to it with
						// accidentals taken from staff 0's first two notes; a failure here is
						// logged and padding continues.
						if (mainActivity.staffs.get(0).notations.get(mainActivity.staffs.get(i).notationSize - 1).value == 6) {
							mainActivity.dNote.addNote(i, mainActivity.staffs.get(i).notationSize - 1, 0, 0);
							mainActivity.dNote.addNote(i, mainActivity.staffs.get(i).notationSize - 1, 1, 0);
							mainActivity.staffs.get(i).notations.get(mainActivity.staffs.get(i).notationSize - 1).notes.get(0).accidental =
									mainActivity.staffs.get(0).notations.get(mainActivity.staffs.get(i).notationSize - 1).notes.get(0).accidental;
							mainActivity.staffs.get(i).notations.get(mainActivity.staffs.get(i).notationSize - 1).notes.get(1).accidental =
									mainActivity.staffs.get(0).notations.get(mainActivity.staffs.get(i).notationSize - 1).notes.get(1).accidental;
						}
					} catch (Exception e){
						mainActivity.myLog("updateStaffX() time signature error:" + e);
					}
				} else {
					mainActivity.staffs.get(i).addNotationList(mainActivity.staffs.get(i).notationSize,
							-1, -1);
				}
			}
		}
	}



	/**
	 * Each range includes its lower bound, so the default 120 gives Allegretto and 119 gives
	 * Moderato; anything under 40, zero or negative included, gives Grave.
	 */
	public String getTempoMarking(){
		if (tempo < 40){
			return MText.Grave;
		} else if ((tempo >= 40) && (tempo < 60)) {
			return MText.Largo;
		} else if ((tempo >= 60) && (tempo < 76)) {
			return MText.Adagio;
		} else if ((tempo >= 76) && (tempo < 95)) {
			return MText.Andante;
		} else if ((tempo >= 95) && (tempo < 108)) {
			return MText.Andantino;
		} else if ((tempo >= 108) && (tempo < 120)) {
			return MText.Moderato;
		} else if ((tempo >= 120) && (tempo < 135)) {
			return MText.Allegretto;
		} else if ((tempo >= 135) && (tempo < 156)) {
			return MText.Allegro;
		} else if ((tempo >= 156) && (tempo < 200)) {
			return MText.Presto;
		} else if (tempo >= 200) {
			return MText.Prestissimo;
		} else
			return "";
	}

}
