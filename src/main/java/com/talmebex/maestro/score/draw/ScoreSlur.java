package com.talmebex.maestro.score.draw;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

/**
 * Tracks one slur at a time across calls; drawSlur must be called for each notation of a staff in
 * order, left to right.
 */
public class ScoreSlur {
	private MainActivity m;
	/**
	 * -1 means unset; both are set back to -1 after a slur is drawn or an index error is logged.
	 */
	private int slurFrom = -1, slurTo = -1;
	
	public ScoreSlur(MainActivity m) {  this.m = m;  }
	
	public void drawSlur(Canvas canvas, int scrollY, int staff, int notI) {
		if(slurFrom == -1) {
			if(m.staffs.get(staff).notations.get(notI).slur != 0 ) {
				slurFrom = notI;
			}
		}
		else {
			// An unslurred notation closes an open slur and is itself the end note.
			if(m.staffs.get(staff).notations.get(notI).slur == 0) { // normal && slur end
				slurTo = notI;
			}
			
			if(m.staffs.get(staff).notations.get(notI).slur !=0 ) {    // slur
				if(notI + 1 < m.staffs.get(staff).notationSize) {
					// A slurred note whose next notation sits lower on screen (a larger top) ends
					// the slur here, so a slur never crosses a drop in notationR.top.
					if(m.staffs.get(staff).notations.get(notI).notationR.top < m.staffs.get(staff).notations.get(notI+1).notationR.top) {
						slurTo = notI;
					}
				}
			}
				
			if(m.staffs.get(staff).notations.get(notI).slur != 0) {
				// A slur still open at the last notation of the staff ends there.
				if(notI == m.staffs.get(staff).notationSize -1) {
					slurTo = notI;
				}
			}
		}
		
		if(slurFrom != -1 && slurTo != -1) {
			boolean isUp = true, slurHalfU = false;
			if(slurFrom >= m.staffs.get(staff).notationSize || slurTo >= m.staffs.get(staff).notationSize) {
				//Sometimes, this error happened. we need to find out what happened.
				slurException(0);
				
				return;
			}
			//find notation till slur is end(or end at)
			int noteY = m.dNote.getHighestPitchY(staff, slurFrom);
			int tailY = m.dNote.getLowestPitchY(staff, slurFrom);
			for(int i = slurFrom; i <= slurTo; i++) {
				if(i < 0) {
					//Sometimes, this error happened. we need to find out what happened.
					slurException(1);
					
					return;
				}
				if(m.staffs.get(staff).notations.get(i).type == 0) {
					if(m.dNote.getHighestPitchY(staff, i) < noteY)
							noteY = m.dNote.getHighestPitchY(staff, i);
					if(m.dNote.getLowestPitchY(staff, i) > tailY)
						tailY = m.dNote.getLowestPitchY(staff, i);
				}
				else {
					// Non-note notations count as sitting on line[2].
					if(m.staffs.get(staff).line[2] < noteY) //rest note should be same place with staff line 3
						noteY = m.staffs.get(staff).line[2];
					if(m.staffs.get(staff).line[2] > tailY)
						tailY = m.staffs.get(staff).line[2];
				}
			}
			
			if(slurFrom == -1 || slurTo == -1) {
				//Sometimes, this error happened. we need to find out what happened.
				slurException(2);
				
				return;
			}
			// Whichever extreme lies farther from the middle line sets the side; the slur goes
			// down only when that extreme is below line[2].
			if(Math.abs(m.staffs.get(staff).line[2] - noteY) > Math.abs(m.staffs.get(staff).line[2] - tailY)) {
				if(noteY > m.staffs.get(staff).line[2]) //down
					isUp = false;
			}
			else {
				if(tailY > m.staffs.get(staff).line[2]) //down
					isUp = false;
			}
			if(m.staffs.get(staff).notations.get(slurFrom).slur == 3 ||
					m.staffs.get(staff).notations.get(slurFrom).slur == 4)
				slurHalfU = true;
			if(slurHalfU)   isUp = !isUp;  //slur types 3 & 4 flip the direction
					
			int slurY;
			int p1x, p2x, p3x, p1y, p2y, p3y;
			p1x = m.staffs.get(staff).notations.get(slurFrom).notationR.left + MScale.NOTATION_AREA_LEFT + MScale.s20;
			p2x = m.staffs.get(staff).notations.get(slurTo).notationR.left + MScale.NOTATION_AREA_LEFT + MScale.s20;
			// Midpoint control x, e.g. p1x 100 and p2x 300 give 200.
			p3x = p1x + (p2x - p1x)/2;
			if(isUp) {
				p1y = m.dNote.getHighestPitchY(staff, slurFrom) - MScale.SLUR_Y;  //start note top
				p2y = m.dNote.getHighestPitchY(staff, slurTo) - MScale.SLUR_Y;  //end note top
				// The arc peak is two SLUR_Y above the highest note, and is raised further to
				// clear a stem-up start or end.
				slurY = noteY - MScale.SLUR_Y*2;
				if(m.staffs.get(staff).notations.get(slurFrom).isUp) {
					p1y -= MScale.s80;
					if(slurY > p1y)  slurY = p1y;
				}
				
				//keep the slur above the highest note in between
				if(m.dNote.getHighestPitchY(staff, slurFrom) > noteY 
						&& m.dNote.getHighestPitchY(staff, slurTo) != noteY) {
					// When a higher note lies inside the slur and the end note is not that highest
					// one, the start point is lifted to clear it.
					p1y = noteY - MScale.SLUR_Y;
				}
				
				if(m.staffs.get(staff).notations.get(slurTo).isUp) {
					p2y -= MScale.s80;
					if(slurY > p2y)  slurY = p2y;
				}
				
				//slur type 2 & 4
				if(m.staffs.get(staff).notations.get(slurFrom).slur == 2 ||
						m.staffs.get(staff).notations.get(slurFrom).slur == 4) {
					// Types 2 and 4 move the whole curve one more SLUR_Y outward, and the peak
					// two.
					p1y -= MScale.SLUR_Y;
					p2y -= MScale.SLUR_Y;
					slurY -= MScale.SLUR_Y*2;
				}
			}
			else {
				p1y = m.dNote.getLowestPitchY(staff, slurFrom) + MScale.SLUR_Y; //start note
				p2y = m.dNote.getLowestPitchY(staff, slurTo) + MScale.SLUR_Y; //end note
				slurY = tailY + MScale.SLUR_Y*2;
				if(!m.staffs.get(staff).notations.get(slurFrom).isUp) {
					p1y += MScale.s80;
					if(slurY < p1y)  slurY = p1y;
				}
				
				//keep the slur below the lowest note in between
				if(m.dNote.getLowestPitchY(staff, slurFrom) < tailY
						&& m.dNote.getLowestPitchY(staff, slurTo) != tailY) {
					p1y = tailY + MScale.SLUR_Y;
				}

				if(!m.staffs.get(staff).notations.get(slurTo).isUp) {
					p2y += MScale.s80;
					if(slurY < p2y)  slurY = p2y;
				}
				
				//slur type 2 & 4
				if(m.staffs.get(staff).notations.get(slurFrom).slur == 2 ||
						m.staffs.get(staff).notations.get(slurFrom).slur == 4	) {
					p1y += MScale.SLUR_Y;
					p2y += MScale.SLUR_Y;
					slurY += MScale.SLUR_Y*2;
				}
			}
			
			//clef 4 staff: slur always below, on one level
			if(m.staffs.get(staff).clef == 4) {
				p1y = m.dNote.getLowestPitchY(staff, slurFrom) + MScale.SLUR_Y;  //start note
				slurY = p1y + MScale.SLUR_Y*2;
				p2y = p1y; //end note
			}
			// Y values are converted to screen space here by subtracting scrollY.
			m.mPath.drawSlur(canvas, p1x, p3x, p2x, p1y-scrollY, slurY-scrollY, p2y-scrollY);
			
			slurFrom = -1;
			slurTo = -1;
		}
	}
	
	private void slurException(int number) {
      m.myLog("drawSlur():IndexOutOfBoundsException at " + number);
      slurFrom = -1;
	  slurTo = -1;
	}
}
