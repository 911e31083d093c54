/*
 * Tracks the instruments used in the score held by m. Each instrument is one number, instrument1 *
 * 8 + instrument2, and an instrument change is stored on a notation's extraSymbol2 as "INSTRUMENT"
 * followed by that number. updateInstrumentSize collects the distinct numbers,
 * getUpdatedInstrument replays changes to find the instrument in force at a notation, and
 * getInstrumentDuplicateNumber labels staffs that share an instrument. Staffs with clef 3, 4 or 9
 * count as drum staffs and are skipped.
 */
package com.talmebex.maestro.data;

import com.talmebex.maestro.main.MainActivity;

import java.util.ArrayList;

public class DInstrument {

	private MainActivity m;

	private ArrayList<InstrumentList> instruments;

	private class InstrumentList {
		public int	number;

		public InstrumentList(int n) {
			number = n;
		}
	}

	public DInstrument(MainActivity m) {

		this.m = m;
		instruments = new ArrayList<InstrumentList>();
	}

	public int getNumberOfInstruments() {
		return instruments.size();
	}

	/**
	 * Parses the digits after the last 'T', so "INSTRUMENT42" gives 42; any failure is logged and
	 * gives 0.
	 */
	public int getChangedInstrumentNumber(String s) {
		int number = 0;
		try {
			number = Integer.parseInt( s.substring( s.lastIndexOf( "T" ) + 1, s.length() ) );
		}
		catch ( Exception e ) {
			m.myLog( "getChangedInstrumentNumber():" + e );
		}
		return number;
	}

	/**
	 * Encodes the pair as a * 8 + b: a = 5 and b = 3 store "INSTRUMENT43", which
	 * getChangedInstrumentNumber reads back as 43.
	 */
	public void addInstrumentChange(int s, int n, int a, int b) {
		m.staffs.get( s ).notations.get( n ).extraSymbol2 = "INSTRUMENT" + String.valueOf( a * 8 + b );
	}

	public void removeInstrumentChange(int s, int n) {
		m.staffs.get( s ).notations.get( n ).extraSymbol2 = "";
	}

	/**
	 * Rebuilds the list from every non-drum staff's own instrument and every change on its
	 * notations, adding each number once, so the list size is the count of distinct instruments.
	 */
	public void updateInstrumentSize() {

		instruments.clear();

		for ( int i = 0; i < m.staffSize; i++ ) {

			// skip drum staffs
			if ( m.staffs.get( i ).clef == 3 || m.staffs.get( i ).clef == 4
					|| m.staffs.get( i ).clef == 9 ) {
				continue;
			}

			boolean instrumentExist = false;

			// check instrument duplication at first
			for ( int j = 0; j < instruments.size(); j++ ) {

				if ( instruments.get( j ).number == m.staffs.get( i ).instrument1 * 8 + m.staffs.get( i ).instrument2 ) {
					instrumentExist = true;
				}
			}
			if ( instrumentExist == false ) {

				instruments.add( new InstrumentList( m.staffs.get( i ).instrument1 * 8 + m.staffs.get( i ).instrument2 ) );
			}

			// check instrument change then duplication
			for ( int k = 0; k < m.staffs.get( i ).notationSize; k++ ) {
				if ( m.staffs.get( i ).notations.get( k ).extraSymbol2.contains( "INSTRUMENT" ) == true ) {

					boolean instrumentChangeExist = false;

					for ( int j = 0; j < instruments.size(); j++ ) {

						if ( instruments.get( j ).number == getChangedInstrumentNumber( m.staffs.get( i ).notations.get( k ).extraSymbol2 ) ) {
							instrumentChangeExist = true;
						}
					}
					if ( instrumentChangeExist == false ) {

						instruments.add( new InstrumentList( getChangedInstrumentNumber( m.staffs.get( i ).notations.get( k ).extraSymbol2 ) ) );
					}
				}
			}
		}
	}

	/**
	 * past counts the non-drum staffs up to staffNo that share its instrument, and exist records a
	 * later one. Three such staffs at 0, 1 and 2 get " (1)", " (2)" and " (3)"; a staff whose
	 * instrument appears nowhere else gets "".
	 */
	public String getInstrumentDuplicateNumber(int staffNo) {

		int past = 0;
		boolean exist = false;

		for ( int i = 0; i < m.staffSize; i++ ) {

			// skip drum staffs
			if ( m.staffs.get( i ).clef == 3 || m.staffs.get( i ).clef == 4
					|| m.staffs.get( i ).clef == 9 ) {
				continue;
			}

			if ( m.staffs.get( i ).instrument1 == m.staffs.get( staffNo ).instrument1
					&& m.staffs.get( i ).instrument2 == m.staffs.get( staffNo ).instrument2 ) {

				// staffs up to this one are counted, a later staff only marks the instrument as duplicated
				if ( i <= staffNo ) {
					past++;

					// means there is a later staff with the same instrument
				}
				else {
					exist = true;
				}
			}
		}
		if ( past > 1 || exist == true ) { return " (" + past + ")"; }

		return ""; // the instrument is NOT duplicated
	}

	/**
	 * Starts from the staff's own instrument and applies every change on notations 0 to notationNo
	 * in order, so the last change wins; a change to 43 gives {5, 3}. The size check ignores
	 * indexes past the staff's end.
	 */
	public int[] getUpdatedInstrument(int staffNo, int notationNo) {

		int[] instrument = new int[2];

		try {
			instrument[0] = m.staffs.get( staffNo ).instrument1;
			instrument[1] = m.staffs.get( staffNo ).instrument2;

			for ( int i = 0; i <= notationNo; i++ ) {

				if ( i < m.staffs.get( staffNo ).notationSize ) {

					if ( m.staffs.get( staffNo ).notations.get( i ).extraSymbol2.contains( "INSTRUMENT" ) == true ) {
						int changed = getChangedInstrumentNumber( m.staffs.get( staffNo ).notations.get( i ).extraSymbol2 );

						instrument[0] = changed / 8;
						instrument[1] = changed % 8;
					}
				}
			}

			return instrument;

		}
		catch ( Exception e ) {
			// in case, there is error, use the first instrument
			instrument[0] = m.staffs.get( staffNo ).instrument1;
			instrument[1] = m.staffs.get( staffNo ).instrument2;
			m.myLog( "getUpdatedInstrument():" + e );
			return instrument;
		}
	}

	/**
	 * Returns true for setting 4 so the caller skips drawing names. Setting 3 colours them
	 * translucent gray and any other value black.
	 */
	public boolean setInstrumentTextColor() {

		if ( m.dSetting.instrumentText == 4 ) { // hide
			return true; // means it should be skipped
		}
		else if ( m.dSetting.instrumentText == 3 ) {
			m.mp.INSTRUMENT_NAME.setColor( m.mp.COLOR_GRAY_ALPHA ); // gray
		}
		else {
			m.mp.INSTRUMENT_NAME.setColor( m.mp.COLOR_BLACK ); // black
		}
		return false;

	}

	/**
	 * Uses the same clef set, 3, 4 and 9, that the loops above skip as drum staffs.
	 */
	public boolean isDrumsChannel(int staffNo) {

		if ( m.staffs.get( staffNo ).clef == 3 || m.staffs.get( staffNo ).clef == 4
				|| m.staffs.get( staffNo ).clef == 9 ) {
			return true;
		}
		return false;
	}

}
