/*
 * Edits the notation columns of all staffs while keeping them aligned by index, so each column and
 * each measure bar sit at the same position in every staff. addNotation and removeNotation insert
 * or delete columns and compensate other staffs with a space placed just before their next bar,
 * found by getNextBarIndex. The other methods query one staff. They find bars and neighbouring
 * notes or rests, read the layout that DMusic.updateCoordinate wrote into each notationR, and
 * derive a column's duration from its notes or rest value.
 */
package com.talmebex.maestro.data;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

public class DNotation {

	private MainActivity mainActivity;

	public DNotation(MainActivity ma) {
		mainActivity = ma;
	}


	// notation type 2 is a measure bar, type -1 an empty space
	public void addNotation(int staff, int notation, int type, int value) {

		// alter notation
		if ((notation < mainActivity.staffs.get(staff).notationSize)
				&& (mainActivity.staffs.get(staff).notations.get(notation).type == -1)
				&& (type != 2)) {
			// An existing space is filled in place, leaving every staff's length unchanged; a bar
			// never takes this path because it must be added to all staffs.
			mainActivity.staffs.get(staff).notations.get(notation).type = type;
			mainActivity.staffs.get(staff).notations.get(notation).value = value;
		} else {
			// Otherwise the column is inserted. A new bar goes into every staff at the same index,
			// and beams and tuplets at that index are removed in each staff, the edited one
			// included.
			mainActivity.staffs.get(staff).addNotationList(notation, type, value);
			if (type == 2) {
				for (int i = 0; i < mainActivity.staffSize; ++i) {
					if (i != staff)
						mainActivity.staffs.get(i).addNotationList(notation, type, value);
					mainActivity.dExtra.removeBeam(i, notation, true);
					mainActivity.dTuplet.removeTuplet(i, notation);
				}
			} else {
				// For any other type, each other staff gets a space just before its next bar, so
				// measures keep equal column counts. For example, a note inserted at 5 while staff
				// 1's next bar is at 8 puts a space at 8, moving that bar to 9 in step with the
				// edited staff.
				for (int i = 0; i < mainActivity.staffSize; ++i) {
					if (i != staff)
						mainActivity.staffs.get(i).addNotationList(getNextBarIndex(i, notation), -1, -1);

				}
			}
		}
	}

	public void removeNotation(int staff, int notation){
		mainActivity.staffs.get(staff).notations.get(notation).notes.clear();
		boolean isAllSpace = false;
		if (mainActivity.staffs.get(staff).notations.get(notation).type != -1){
			// A non-space first drops any beam, tie, tuplet and glissando found at the index
			// before it.
			mainActivity.dExtra.removeBeam(staff, notation - 1, false);
			mainActivity.dExtra.removeTie(staff, notation - 1, false);
			mainActivity.dTuplet.removeTuplet(staff, notation - 1);
			mainActivity.dExtra.removeGlissando(staff, notation - 1, false);
		}
		try {
			// isAllSpace stays true when every other staff holds a space here, which also holds
			// with a single staff.
			isAllSpace = true;
			for (int i = 0; i < mainActivity.staffSize; ++i) {
				if ((i != staff)
						&& (mainActivity.staffs.get(i).notations.get(notation).type != -1)) {
					isAllSpace = false;
					break;
				}
			}
			// A bar, or a column that is empty in the other staffs, is removed from all staffs.
			// Otherwise only this staff loses it, and a space goes in before its next bar, whose
			// index has already dropped by one, restoring the measure's length.
			if ((isAllSpace) || (mainActivity.staffs.get(staff).notations.get(notation).type == 2)) {
				for (int i = 0; i < mainActivity.staffSize; ++i) {
					mainActivity.staffs.get(i).removeNotationList(notation);
				}
			} else {
				mainActivity.staffs.get(staff).removeNotationList(notation);
				mainActivity.staffs.get(staff).addNotationList(getNextBarIndex(staff, notation), -1, -1);
			}
		}catch (IndexOutOfBoundsException ie){
			// An index past another staff's end aborts after logging; the notes cleared above stay
			// cleared.
			mainActivity.myLog("removeNotation():" + ie);
			return;
		}
	}

	/**
	 * A measure bar is presented as single notation, find the next measure bar index
	 * @return notationSize if no measure bar follows
	 */
	public int getNextBarIndex(int staff, int notation){
		// Returns notationSize when notation is at or past the end or when no bar follows; a bar
		// at notation itself is returned.
		if (notation >= mainActivity.staffs.get(staff).notationSize)
			return mainActivity.staffs.get(staff).notationSize;
		for (int i = notation; i < mainActivity.staffs.get(staff).notationSize; ++i){
			if (mainActivity.staffs.get(staff).notations.get(i).type == 2)
				return i;
		}
		return (mainActivity.staffs.get(staff).notationSize);
	}

	/**
	 * Searches backwards from notation inclusive, and returns 0 when notation is 0 or less, when
	 * no bar precedes it, or when the lookup throws.
	 */
	public int getPreviousBarIndex(int staff, int notation){
		if (notation <= 0)
			return 0;
		try {
			for (int i = notation; i >= 0; --i)
				if (mainActivity.staffs.get(staff).notations.get(i).type == 2)
					return (i);
		}catch (Exception e){
			mainActivity.myLog("getPreviousBarIndex():" + e);
		}
		return 0;
	}


	/**
	 * True only when the left edge matches the first column of a line as laid out by
	 * updateCoordinate, which is beginX minus NOTATION_AREA_LEFT; lookup failures give false.
	 */
	public boolean isFirstNotation(int staff, int notation){
		try {
			if (mainActivity.staffs.get(staff).notations.get(notation).notationR.left ==
					(mainActivity.dMusic.beginX - MScale.NOTATION_AREA_LEFT)) {
				return true;
			} else {
				return false;
			}
		}catch (Exception e){
			mainActivity.myLog("isFirstNotation():" + e);
		}
		return false;
	}
	
	/**
	 * True at the staff's end, when the next notation starts on a lower row, or when the next one
	 * is a bar pinned to the right margin.
	 */
	public boolean isLastNotation(int staff, int notation){
		if ((notation + 1) >= mainActivity.staffs.get(staff).notationSize){
			return true;
		} else if (mainActivity.staffs.get(staff).notations.get(notation).notationR.top < mainActivity.staffs.get(staff).notations.get(notation + 1).notationR.top){
			return true;
		} else if (mainActivity.staffs.get(staff).notations.get(notation + 1).notationR.right == (int)(MainActivity.DW / mainActivity.score.zoomScale)){
			return true;
		} else {
			return false;
		}
	}

	/**
	 * A column counts as layered if it has a single-layer mark, a non-empty multiple-layer string,
	 * or notes of differing lengths as judged by dNote.
	 */
	public boolean isLayered(int staff, int notation){
		if (mainActivity.staffs.get(staff).notations.get(notation).layerSingle != 0)
			return true;

		if (!mainActivity.staffs.get(staff).notations.get(notation).layerMultiple.equals(""))
			return true;

		if (!mainActivity.dNote.isNotesSameLength(staff, notation))
			return true;

		return false;
	}

	/**
	 * Returns the largest of the column's value and each note's length code, or -1 for an index
	 * outside the staff.
	 */
	public int getNotationMinValue(int staff, int notation){
		int minValue;

		if ((notation >= 0) && (notation < mainActivity.staffs.get(staff).notationSize)){
			minValue = mainActivity.staffs.get(staff).notations.get(notation).value;
			for (int i = 0; i < mainActivity.staffs.get(staff).notations.get(notation).noteSize; ++i){
				if (mainActivity.staffs.get(staff).notations.get(notation).notes.get(i).length > minValue)
					minValue = mainActivity.staffs.get(staff).notations.get(notation).notes.get(i).length;
			}
		} else {
			return -1;
		}

		return minValue;
	}

	// notation type 0 is a note, type 1 a rest
	public double getNotationLength(int staff, int notation, boolean isMaxLength, boolean isTotalDot){
		// The starting bound is 0 when seeking the longest note; otherwise it is 4.0, or 7.0 (4.0
		// × 1.75) when dots count. A column with no notes, or one of another type, returns this
		// bound unchanged.
		double minLength;
		if (!isMaxLength){
			if (isTotalDot)
				minLength = 7.0;
			else
				minLength = 4.0;
		} else {
			minLength = 0.0;
		}

		if (mainActivity.staffs.get(staff).notations.get(notation).type == 0){
			for (int i = 0; i < mainActivity.staffs.get(staff).notations.get(notation).noteSize; ++i) {
				double iLength = mainActivity.dNote.getNoteLength(mainActivity.staffs.get(staff).notations.get(notation).notes.get(i).length,
						false, false);
				// A double dot scales by 1.75 and a single dot by 1.5. For example, notes of base
				// length 1.0 dotted and 0.5 give 0.5 as the shortest and 1.5 as the longest.
				if (isTotalDot){
					if (mainActivity.staffs.get(staff).notations.get(notation).notes.get(i).dot == 2)
						iLength = iLength * 1.75;
					else if (mainActivity.staffs.get(staff).notations.get(notation).notes.get(i).dot == 1)
						iLength = iLength * 1.5;
				}
				if (isMaxLength) {
					if (iLength > minLength) {
						minLength = iLength;
					}
				}else {
					if (iLength < minLength)
						minLength = iLength;
				}
			}
		} else if (mainActivity.staffs.get(staff).notations.get(notation).type == 1){
			// A rest takes its own value and counts its dotted flags only when isTotalDot.
			if (isTotalDot)
				minLength = mainActivity.dNote.getNoteLength(mainActivity.staffs.get(staff).notations.get(notation).value,
						mainActivity.staffs.get(staff).notations.get(notation).isDotted,
						mainActivity.staffs.get(staff).notations.get(notation).isDoubleDotted);
			else
				minLength = mainActivity.dNote.getNoteLength(mainActivity.staffs.get(staff).notations.get(notation).value,
						false, false);
		}

		return minLength;
	}

	public int getPreviousNoteRestIndex(int staff, int notation){
		int i;
		// Skips spaces backwards but stops at index 0, which is then checked like any other
		// candidate. The result is -1 when notation is 0, or when the stop lands on anything but a
		// note or rest.
		for (i = notation - 1; (i > 0) && (mainActivity.staffs.get(staff).notations.get(i).type == -1); --i) {
		}
		if ((i < 0) || (i >= mainActivity.staffs.get(staff).notationSize)
			|| ((mainActivity.staffs.get(staff).notations.get(i).type != 0)
				&& (mainActivity.staffs.get(staff).notations.get(i).type != 1)))
			return -1;
		return i;
	}

	public int getNextNoteRestIndex(int staff, int notation){
		int i;
		// Skips spaces forward; returns -1 if it runs past the end or stops on a bar or another
		// type that is neither a note nor a rest.
		for (i = notation + 1; (i < mainActivity.staffs.get(staff).notationSize)
				&& (mainActivity.staffs.get(staff).notations.get(i).type == -1); ++i) {
		}
		if ((i < 0) || (i >= mainActivity.staffs.get(staff).notationSize)
			|| ((mainActivity.staffs.get(staff).notations.get(i).type != 0)
				&& (mainActivity.staffs.get(staff).notations.get(i).type != 1)))
			return -1;
		return i;
	}

	public int getNextNonSpaceIndex(int staff, int notation){
		// Unlike getNextNoteRestIndex, any non-space type, bars included, ends the search.
		for (int i = notation + 1; i < mainActivity.staffs.get(staff).notationSize; ++i) {
			if (mainActivity.staffs.get(staff).notations.get(i).type != -1)
				return i;
		}
		return -1;
	}

}
