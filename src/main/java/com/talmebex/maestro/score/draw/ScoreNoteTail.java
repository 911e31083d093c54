/*
 * Draws note stems, flags and tremolo strokes for one notation on a staff. The four-argument
 * drawTail reads the staff's clef, the notation's layer settings and its note pitches from the
 * activity's staff list. From these it decides, for the whole chord or for each head, where each
 * stem sits and which way it points. The nine-argument drawTail turns those plain coordinates into
 * stem endpoints and draws them on the canvas. Layered notations with a single head also get a
 * rest, drawn through m.score.scoreRest. All y values stay in score coordinates until drawing,
 * when sy is subtracted.
 */
package com.talmebex.maestro.score.draw;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

/**
 * <b>ScoreNoteTail</b> manages the drawing of stem, tail, etc.
 */
public class ScoreNoteTail {
	
	/**
	 * Shared activity holding the staffs, the note and notation helpers, the path drawer and the
	 * paints used here.
	 */
	private MainActivity m;
	
	//#############################################
	//	CONSTRUCTOR
	//#############################################
	
	public ScoreNoteTail(MainActivity m) {
		this.m = m;
	}
	
	//#############################################
	//	METHODS - DRAW TAIL (NOTATION AND NOTE)
	//#############################################

	public void drawTail(Canvas c, int sy, int n, int p) {
		// set bottom and top y coordinate, relative to clef	
		
		int CLEF = m.staffs.get(n).clef; 
		// The clef value picks the layout. Clef 3 gives one stem per head, with its direction
		// taken from the pitch. Clefs 4 and 9 give one up stem for the whole chord. Any other clef
		// uses the notation's own direction or its layer settings.
		switch (CLEF) {
		case 3:
			// Each head h is handled on its own. Pitches 3, 4 and 5 point down and every other
			// pitch points up. Only the tip head (the first for down, the last for up) keeps its
			// flag and tremolo; the other heads get a plain stem stretched to that head.
			for (int h=0; h<m.staffs.get(n).notations.get(p).noteSize; h++) {
				boolean isTremolo = m.staffs.get(n).notations.get(p).articulation==5 ? true : false;
				int value = m.staffs.get(n).notations.get(p).notes.get(h).length;
				int x = m.staffs.get(n).notations.get(p).notationR.left+MScale.NOTATION_AREA_LEFT;
				int yTop = m.dNote.getPitchY(n, p, h);
				int yBottom = yTop;
				int pitch = m.staffs.get(n).notations.get(p).notes.get(h).pitch;
				// reverse tail direction
				boolean isUp = pitch==3 || pitch==4 || pitch==5 ? false : true;
				// set if tail has to be drawn
				boolean isTail = (!isUp && h==0) || (isUp && h==m.staffs.get(n).notations.get(p).noteSize-1);
				// if note is adjacent
				if (m.staffs.get(n).notations.get(p).noteSize==2 && pitch==2) {
					if (h-1>=0 && 
							m.staffs.get(n).notations.get(p).notes.get(h-1).pitch==3) {
						// In a two-head notation, pitch 2 after pitch 3 shifts this stem's x by
						// NOTE_STEM_UP_X.
						x = m.staffs.get(n).notations.get(p).notationR.left + MScale.NOTATION_AREA_LEFT + MScale.NOTE_STEM_UP_X;
					}
				}
				// tail jutting out to the right (if for next note)
				if (pitch==5 && h+1<m.staffs.get(n).notations.get(p).noteSize && 
						m.staffs.get(n).notations.get(p).notes.get(h+1).pitch==4) {
					x = m.staffs.get(n).notations.get(p).notationR.left + 
							MScale.NOTATION_AREA_LEFT + MScale.NOTE_STEM_UP_X;
					// A pitch 5 head followed by a pitch 4 head gets one stem spanning to the next
					// head's y. The test below then skips that pitch 4 head, so no second stem is
					// drawn.
					yBottom = m.dNote.getPitchY(n, p, h+1);
				}
				// stem already drawn together with the previous note
				if (pitch!=4 || h-1<0 || 
						m.staffs.get(n).notations.get(p).notes.get(h-1).pitch!=5) {
					// draw note stem
					if (!isTail) {
						if (isUp) yBottom = m.dNote.getPitchY(n, p, m.staffs.get(n).notations.get(p).noteSize-1);
						else yTop = m.dNote.getPitchY(n, p, 0);
						// Value 2 still draws a stem because it is above 0, but it matches no flag
						// case in the nine-argument drawTail, so non-tip heads get a bare stem.
						value = 2;
						isTremolo = false;
					}
					drawTail(c, sy, x, yTop, yBottom, value, isUp, false, isTremolo);
				}
			}
			break;
		case 4:
		case 9:		// all tail points up
			// yTop is the lowest pitch's y and yBottom the highest's, so the up stem starts at the
			// lowest head and runs past the highest one.
			drawTail(c, sy, m.staffs.get(n).notations.get(p).notationR.left+MScale.NOTATION_AREA_LEFT, 
					m.dNote.getLowestPitchY(n, p), m.dNote.getHighestPitchY(n, p), m.staffs.get(n).notations.get(p).value,
					true, 
					m.dNote.isNoteAdjacent(n, p, -1), 
					m.staffs.get(n).notations.get(p).articulation==5 ? true : false);
			break;
		default:
			// Unlayered notations draw one stem in the direction stored on the notation.
			if (!m.dNotation.isLayered(n, p)) {
				drawTail(c, sy, m.staffs.get(n).notations.get(p).notationR.left+MScale.NOTATION_AREA_LEFT, 
						m.dNote.getLowestPitchY(n, p), m.dNote.getHighestPitchY(n, p), m.staffs.get(n).notations.get(p).value,
						m.staffs.get(n).notations.get(p).isUp, 
						m.dNote.isNoteAdjacent(n, p, -1), 
						m.staffs.get(n).notations.get(p).articulation==5 ? true : false);
			}
			else {
				// if tail on one side
				if (m.staffs.get(n).notations.get(p).layerSingle==1 && 
						m.staffs.get(n).notations.get(p).noteSize==1 && 
						!m.staffs.get(n).notations.get(p).layerMultiple.contains("TAIL")) {
					int rX = m.staffs.get(n).notations.get(p).notationR.left+MScale.s15;
					// Layer 1 with one head draws a rest s150 above the head and gives the note a
					// down stem.
					int rY = m.dNote.getPitchY(n, p, 0)-MScale.s150;
					m.score.scoreRest.drawLayerRest(c, sy, rX, rY, 
							m.staffs.get(n).notations.get(p).notes.get(0).length, 
							m.staffs.get(n).notations.get(p).notes.get(0).pitch);
					drawTail(c, sy, m.staffs.get(n).notations.get(p).notationR.left+MScale.NOTATION_AREA_LEFT, 
							m.dNote.getLowestPitchY(n, p), m.dNote.getHighestPitchY(n, p), m.staffs.get(n).notations.get(p).value,
							false, 
							false, 
							m.staffs.get(n).notations.get(p).articulation==5 ? true : false);
				}
				else if (m.staffs.get(n).notations.get(p).layerSingle==2 && 
						m.staffs.get(n).notations.get(p).noteSize==1 && 
						!m.staffs.get(n).notations.get(p).layerMultiple.contains("TAIL")) {
					int rX = m.staffs.get(n).notations.get(p).notationR.left+MScale.s15;
					// Layer 2 mirrors the case above, with the rest s30 below the head and an up
					// stem.
					int rY = m.dNote.getPitchY(n, p, 0)+MScale.s30;
					m.score.scoreRest.drawLayerRest(c, sy, rX, rY, 
							m.staffs.get(n).notations.get(p).notes.get(0).length, 
							m.staffs.get(n).notations.get(p).notes.get(0).pitch);
					drawTail(c, sy, m.staffs.get(n).notations.get(p).notationR.left+MScale.NOTATION_AREA_LEFT, 
							m.dNote.getLowestPitchY(n, p), m.dNote.getHighestPitchY(n, p), m.staffs.get(n).notations.get(p).value,
							true, 
							false, 
							m.staffs.get(n).notations.get(p).articulation==5 ? true : false);
				}
				// if tail on at least two sides (most of the notations)
				else {
					for (int h=0; h<m.staffs.get(n).notations.get(p).noteSize; h++) {
						boolean isTremolo = m.staffs.get(n).notations.get(p).articulation==5 ? true : false;
						int value = m.staffs.get(n).notations.get(p).notes.get(h).length;
						int x = m.staffs.get(n).notations.get(p).notationR.left+MScale.NOTATION_AREA_LEFT;
						int yTop = m.dNote.getPitchY(n, p, h);
						int yBottom = yTop;
						int layerSingle = m.staffs.get(n).notations.get(p).layerSingle;
						if (layerSingle==1 || layerSingle==2) {
							// Layer values 1 and 2 become 100, so the comparison below points
							// every middle head up. Values of 100 or more mark the index, plus
							// 100, of the last middle head that points down. Example with
							// layerSingle 101 and four heads: h=0 down, h=1 down (101<101 is
							// false), h=2 up, h=3 up.
							layerSingle = 100;
						}
						// if tail draw up or down
						boolean isUp;
						boolean isTail;
						// The first head always starts pointing down and the last up, and both
						// keep their flag; middle heads only get plain stems.
						if (h==0) {
							isUp = false;
							isTail = true;
						}
						else if (h!=m.staffs.get(n).notations.get(p).noteSize-1) {
							isUp = layerSingle<h+100;
							isTail = false;
						}
						else {
							isUp = true;
							isTail = true;
						}
						// define outcome if tail isn't up
						boolean isHeadIsNoteAdjacentReverse = false;
						if (!isUp) {
							// Uses the unmapped layerSingle field, so layer 1 or 2 never matches
							// here. The first adjacent head with index at most layerSingle-100
							// moves the down stem by NOTE_STEM_UP_X.
							for (int i=0; i<m.staffs.get(n).notations.get(p).noteSize; i++) {
								if (m.staffs.get(n).notations.get(p).layerSingle>=i+100 && 
										(m.dNote.isNoteAdjacent(n, p, i))) {
									isHeadIsNoteAdjacentReverse = true;
									x = m.staffs.get(n).notations.get(p).notationR.left + MScale.NOTATION_AREA_LEFT + MScale.NOTE_STEM_UP_X;
									break;
								}
							}
						}
						// tail drawing up and also overlapping with a notation, is 2nd note
						if (isUp && h-1>=0 && 
								(m.staffs.get(n).notations.get(p).layerSingle>=h+100-1 || 
								(m.staffs.get(n).notations.get(p).layerSingle==0 && m.staffs.get(n).notations.get(p).noteSize==2)) && 
								m.dNote.isNoteAdjacent(n, p, h) && 
								h==m.staffs.get(n).notations.get(p).noteSize-1 && 
								!m.staffs.get(n).notations.get(p).layerMultiple.contains("TAIL_UP")) {
							// The last head's up stem shifts the same way when the head is
							// adjacent and either layerSingle reaches h+99 or layerSingle is 0
							// with two heads. This does not happen when layerMultiple holds
							// TAIL_UP.
							isHeadIsNoteAdjacentReverse = true;
							x = m.staffs.get(n).notations.get(p).notationR.left + MScale.NOTATION_AREA_LEFT + MScale.NOTE_STEM_UP_X;						
						}

						// TAIL_UP and TAIL_DOWN in layerMultiple override the computed direction
						// for every head and keep the flag only on the tip head. TAIL_DOWN also
						// shifts x when the notation is adjacent for index -1.
						if (m.staffs.get(n).notations.get(p).layerMultiple.contains("TAIL_UP")) {
							if (h!=m.staffs.get(n).notations.get(p).noteSize-1) isTail = false;
							isUp = true;
						}
						else if (m.staffs.get(n).notations.get(p).layerMultiple.contains("TAIL_DOWN")) {
							if (h!=0) isTail = false;
							isUp = false;
							if (m.dNote.isNoteAdjacent(n, p, -1)) {
								x = m.staffs.get(n).notations.get(p).notationR.left + MScale.NOTATION_AREA_LEFT + MScale.NOTE_STEM_UP_X;
							}
						}
						// draw note stem
						if (!isTail) {
							if (isUp) yBottom = m.dNote.getPitchY(n, p, m.staffs.get(n).notations.get(p).noteSize-1);
							else yTop = m.dNote.getPitchY(n, p, 0);
							// Trims the stem by s8 when one of the adjacency shifts above set the
							// flag.
							if (isHeadIsNoteAdjacentReverse) yBottom -= MScale.s8;
							isTremolo = false;
							value = 2;
						}
						// The adjacency flag is not forwarded here (false is passed), so the shift
						// is carried only by x and the s8 trim.
						drawTail(c, sy, x, yTop, yBottom, value, isUp, false, isTremolo);
					}
				}
			}
			break;
		}
	}
	
	/**
	 * An up stem starts NOTE_STEM_UP_Y above yTop and ends NOTE_STEM_LENGTH above yBottom, with
	 * its flag at drawTailYBottom. A down stem runs from NOTE_STEM_LENGTH below yTop to
	 * NOTE_STEM_DOWN_Y below yBottom, with its flag at drawTailYTop. The adjacent-reverse variant
	 * places a down stem at the up-stem x.
	 */
	public void drawTail(Canvas c, int sy, int x, int yTop, int yBottom, int value, boolean isUp, boolean isHeadIsNoteAdjacentReverse, boolean isTremolo) {
		
		int drawTailX=-1, drawTailYTop=-1, drawTailYBottom=-1;
		if (isUp) {
			drawTailX = x+MScale.NOTE_STEM_UP_X;
			drawTailYTop = yTop-MScale.NOTE_STEM_UP_Y;
			drawTailYBottom = yBottom-MScale.NOTE_STEM_LENGTH;
		}
		else {
			if (isHeadIsNoteAdjacentReverse) {
				drawTailX = x+MScale.NOTE_STEM_UP_X;
				drawTailYTop = yTop+MScale.NOTE_STEM_LENGTH;
				drawTailYBottom = yBottom-MScale.NOTE_STEM_UP_Y*2+MScale.NOTE_STEM_DOWN_Y;
			}
			else {
				drawTailX = x+MScale.NOTE_STEM_DOWN_X;
				drawTailYTop = yTop+MScale.NOTE_STEM_LENGTH;
				drawTailYBottom = yBottom+MScale.NOTE_STEM_DOWN_Y;
			}
		}
		// draw tremolo strokes
		if (isTremolo) {
			// Strokes start s40 in from the stem tip and step s15 toward the head. Value 0 has no
			// stem, so its strokes are nudged sideways instead: s12 left when up, s15 right when
			// down.
			int yTremoloFirst = -1;
			int yTremoloSecond = -1;
			int yTremoloThird = -1;
			if (isUp) {
				yTremoloFirst = drawTailYBottom-sy+MScale.s40;
				yTremoloSecond = yTremoloFirst+MScale.s15;
				yTremoloThird = yTremoloSecond+MScale.s15;
				if (value==0) drawTailX -= MScale.s12;
			}
			else {
				yTremoloFirst = drawTailYTop-sy-MScale.s40;
				yTremoloSecond = yTremoloFirst-MScale.s15;
				yTremoloThird = yTremoloSecond-MScale.s15;
				if (value==0) drawTailX += MScale.s15;
			}
			// Cases fall through. Values 0 to 2 draw three strokes, 3 draws the second and third,
			// and 4 to 7 draw only the third. Each stroke rises s10 across a width of 2*s15.
			switch (value) {
			case 0:
			case 1:
			case 2:
				c.drawLine(drawTailX-MScale.s15, yTremoloFirst, 
						drawTailX+MScale.s15, yTremoloFirst-MScale.s10, m.mp.STROKE_BLACK_10);
			case 3:
				c.drawLine(drawTailX-MScale.s15, yTremoloSecond, 
						drawTailX+MScale.s15, yTremoloSecond-MScale.s10, m.mp.STROKE_BLACK_10);
			case 4:
			case 5:
			case 6:
			case 7:
				c.drawLine(drawTailX-MScale.s15, yTremoloThird, 
						drawTailX+MScale.s15, yTremoloThird-MScale.s10, m.mp.STROKE_BLACK_10);
				break;
			}
		}
		// Value 0 gets no stem; every positive value does, including values above 7, which get no
		// flag.
		if (value>0) {
			c.drawLine(drawTailX, drawTailYTop-sy, drawTailX, drawTailYBottom-sy, m.mp.STROKE_BLACK_3); // note stem
		}
		
		switch (value) {		// 0 semibreve doesn't have tail, 1 minim doesn't have tail, 2 crotchet doesn't have tail
		case 3:
			if (isUp) m.mPath.drawNoteTail8Up(c, drawTailX, drawTailYBottom-sy);
			else m.mPath.drawNoteTail8Down(c, drawTailX, drawTailYTop-sy);
			break;
		case 4:
			if (isUp) m.mPath.drawNoteTail16Up(c, drawTailX, drawTailYBottom-sy);
			else m.mPath.drawNoteTail16Down(c, drawTailX, drawTailYTop-sy);
			break;
		case 5:
			if (isUp) m.mPath.drawNoteTail32Up(c, drawTailX, drawTailYBottom-sy);
			else m.mPath.drawNoteTail32Down(c, drawTailX, drawTailYTop-sy);
			break;
		case 6:
			if (isUp) m.mPath.drawNoteTail64Up(c, drawTailX, drawTailYBottom-sy);
			else m.mPath.drawNoteTail64Down(c, drawTailX, drawTailYTop-sy);
			break;
		case 7:
			if (isUp) m.mPath.drawNoteTail128Up(c, drawTailX, drawTailYBottom-sy);
			else m.mPath.drawNoteTail128Down(c, drawTailX, drawTailYTop-sy);
			break;
		}
	}
}
