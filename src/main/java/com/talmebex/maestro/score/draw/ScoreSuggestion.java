/*
 * Draws on-canvas hints about likely score mistakes while each notation is rendered: an overfull
 * measure needing a bar line, an underfilled measure needing a rest, an unpaired coda, multirests
 * that differ across staffs, a slur that could be a tie, and spare space on the right of a row.
 * drawSuggestion is called once per notation with staff index s and notation index n. It runs the
 * checks in a fixed order, and they share four fields: measureSize, isBarSuggestionDrawn,
 * suggestionCounter and suggestionRect. Each check that fires sets suggestionRect, draws it as a
 * highlight, and then places its caption relative to that rectangle through drawSuggestionText. In
 * automatic bar-line mode the bar check edits the score instead of drawing, and sets
 * score.isBreakAndRedraw.
 */
package com.talmebex.maestro.score.draw;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class ScoreSuggestion
{
	private MainActivity activity;
	//suggestion
   	private Rect suggestionRect;
   	/**
   	 * Running length of the notes and rests seen since the last measure-ending bar line, in the
   	 * units of dMeasure.getMeasureSize, rounded to 8 decimal places.
   	 */
   	private double measureSize;
   	/**
   	 * Limits the bar-line hint to one per measure; it is cleared at measure-ending bar lines and
   	 * at the first notation of a row.
   	 */
   	private boolean isBarSuggestionDrawn;
   	/**
   	 * Its parity chooses the caption side: even places it above the highlight and odd places it
   	 * below, so successive hints alternate sides.
   	 */
   	private int suggestionCounter;
	
	
	/**
	 * suggestionRect is only created in initContent, so initContent must run before the first
	 * drawSuggestion call.
	 */
	public ScoreSuggestion(MainActivity act)
	{
		activity=act;
	}
	
	public void initContent()
	{
		measureSize=0;
    	isBarSuggestionDrawn=false;
    	suggestionCounter=0;
    	suggestionRect=new Rect();
	}
	
	
	//*************SUGGESTION***********************
	public void drawSuggestion(Canvas suggestionCanvas,int s,int n)
	{
		// Because && binds tighter than ||, this gate has two alternatives. One is suggestions on,
		// not exporting, recording or playing, and viewing own music. The other is dev mode, not
		// recording, and a filename not starting with "z_".
		if((activity.dSetting.isSuggestionOn&&!activity.isExporting&&!activity.videoRecorder.isRecording()&&!activity.isPlaying)&&activity.dConcert.isViewMyMusic()||(activity.dConcert.isDev()&&!activity.videoRecorder.isRecording()&&!activity.dMusic.filename.startsWith("z_")))
		{
			// The order matters. The reset comes first, and the current notation is added to
			// measureSize before the bar check tests for overflow. The bar check must also run
			// before drawNeedRestSuggestion, which zeroes measureSize at a measure-ending bar
			// line.
			resetSuggestions(s,n);
			addMeasureSize(s,n);
			drawNeedBarSuggestion(suggestionCanvas,s,n);
			drawNeedRestSuggestion(suggestionCanvas,s,n);
			drawCodaPairSuggestion(suggestionCanvas,s,n);
			drawMultiRestSuggestion(suggestionCanvas,s,n);
			drawTieSlurSuggestion(suggestionCanvas,s,n);
			drawZoomOutSuggestion(suggestionCanvas,s,n);
		}
	}
	
	private void resetSuggestions(int s,int n)
	{
		//reset suggestion when new row
    	if(activity.dNotation.isFirstNotation(s,n))
    	{
    		measureSize=0;
    		isBarSuggestionDrawn=false;
    		suggestionCounter=0;
    	}
	}
	
	/**
	 * Only types 0 and 1 count. Lengths are divided by 4 before being added, which is why a
	 * full-bar rest is given 4 times the measure size.
	 */
	private void addMeasureSize(int s,int n)
	{
		//get measure size (notes and rests only)
		if(activity.staffs.get(s).notations.get(n).type==0||activity.staffs.get(s).notations.get(n).type==1)
		{
			double length=activity.dNotation.getNotationLength(s, n, false, true);
			// A rest with value <= 0 fills the whole measure. For example, with a measure size of
			// 1, a dotted one gets length 1*4*1.5=6 and adds 1.5 to measureSize.
			if(activity.staffs.get(s).notations.get(n).type==1&&activity.staffs.get(s).notations.get(n).value<=0)
			{
				//full bar rest or multirest fills the whole measure
				length=(activity.dMeasure.getMeasureSize(n)*4);
				if(activity.staffs.get(s).notations.get(n).isDoubleDotted)
				{
					length*=1.75;
				}
				else if(activity.staffs.get(s).notations.get(n).isDotted)
				{
					length*=1.5;
				}
			}
			length*=activity.dTuplet.getTupletLengthScale(s, n);
			// Rounding to 1e-8 keeps sums such as tuplet fractions from drifting just over the
			// measure size. For example, 0.99999999999 becomes exactly 1.0.
			measureSize=Math.round((measureSize+length/4)*100000000);
			measureSize=measureSize/100000000;
		}
	}
	
	private void drawNeedBarSuggestion(Canvas suggestionCanvas,int s,int n)
	{
		//check bar line suggestion
		if(!isBarSuggestionDrawn)
		{
			// The check fires on overflow, or on a type 2 notation with value 6 that directly
			// follows a notation that is not type 2.
			if(measureSize>activity.dMeasure.getMeasureSize(n)||(activity.staffs.get(s).notations.get(n).type==2&&activity.staffs.get(s).notations.get(n).value==6&&n-1>=0&&activity.staffs.get(s).notations.get(n-1).type!=2))
			{
				if(!activity.dSetting.isBarLineAuto)
				{
					// left equals right here, so the highlight is a vertical line at the
					// notation's left edge.
					suggestionRect.set(activity.staffs.get(s).notations.get(n).notationR.left,activity.staffs.get(s).notations.get(n).notationR.top+MScale.SUGGESTION_Y,activity.staffs.get(s).notations.get(n).notationR.left,activity.staffs.get(s).notations.get(n).notationR.bottom-MScale.SUGGESTION_Y);
					suggestionCanvas.drawRect(suggestionRect, activity.mp.SUGGESTION_HIGHLIGHT);
					drawSuggestionText(suggestionCanvas,MText.NEED_BAR_LINE_1,MText.NEED_BAR_LINE_2,MText.NEED_BAR_LINE_3);
					isBarSuggestionDrawn=true;
				}
				//automatically snap to bar
				else if(activity.dConcert.isViewMyMusic()&&activity.dMeasure.getMeasureSize(n)>0)
				{
					//auto add previous bar
					if(activity.staffs.get(s).notations.get(n).type!=2&&n-1>=0&&activity.staffs.get(s).notations.get(n-1).type!=2)
					{
						//check for notation after repeat barline
						if(n-1>=0&&activity.staffs.get(s).notations.get(n-1).type==4)
						{
							//if no bar line before the repeat barline, then add new bar line before it
							if(!(n-2>=0&&activity.staffs.get(s).notations.get(n-2).type==2))
							{
								activity.dNotation.addNotation(0, n-1, 2, 0);
								activity.score.isBreakAndRedraw=true;
								return;
							}
						}
						activity.dNotation.addNotation(0, n, 2, 0);
						activity.score.isBreakAndRedraw=true;
						return;
					}
					//auto add end bar if out of bar
					else if(measureSize>activity.dMeasure.getMeasureSize(n))
					{
						if(n-1>=0&&activity.staffs.get(s).notations.get(n-1).type==2&&activity.staffs.get(s).notations.get(n-1).value==1)
						{
							//if no bar line two notations before, then add new bar line here
							if(!(n-2>=0&&activity.staffs.get(s).notations.get(n-2).type==2))
							{
								activity.dNotation.addNotation(0, n, 2, 0);
								activity.score.isBreakAndRedraw=true;
								return;
							}
						}
						if(n-1>=0&&activity.staffs.get(s).notations.get(n-1).type==2&&activity.staffs.get(s).notations.get(n-1).value==6)
						{
							//if no bar line two notations before, then add new bar line before the previous bar
							if(!(n-2>=0&&activity.staffs.get(s).notations.get(n-2).type==2))
							{
								activity.dNotation.addNotation(0, n-1, 2, 0);
								activity.score.isBreakAndRedraw=true;
								return;
							}
						}
						suggestionRect.set(activity.staffs.get(s).notations.get(n).notationR.right,activity.staffs.get(s).notations.get(n).notationR.top+MScale.SUGGESTION_Y,activity.staffs.get(s).notations.get(n).notationR.right,activity.staffs.get(s).notations.get(n).notationR.bottom-MScale.SUGGESTION_Y);
						suggestionCanvas.drawRect(suggestionRect, activity.mp.SUGGESTION_HIGHLIGHT);
						drawSuggestionText(suggestionCanvas,MText.MEASURE_SIZE_OVER_1,MText.MEASURE_SIZE_OVER_2,MText.MEASURE_SIZE_OVER_3);
						isBarSuggestionDrawn=true;
					}
				}
			}
		}
	}
	
	private void drawNeedRestSuggestion(Canvas suggestionCanvas,int s,int n)
	{
		//check need rest suggestion
		if(((n!=0)&&(measureSize<activity.dMeasure.getMeasureSize(n)))&&activity.staffs.get(s).notations.get(n).type==2&&(activity.staffs.get(s).notations.get(n).value!=1&&activity.staffs.get(s).notations.get(n).value!=6))
		{
			if(n-1>=0&&(activity.staffs.get(s).notations.get(n-1).type!=2||activity.staffs.get(s).notations.get(n-1).value==1||activity.staffs.get(s).notations.get(n-1).value==6))
			{
				int previousBar=activity.dNotation.getPreviousBarIndex(s, n-1);
				boolean needRestSuggestion=true;
				//in the first, last or a special measure, skip the suggestion when all staffs have the same length
				if((previousBar==0||n==activity.staffs.get(s).notationSize-1)||(activity.staffs.get(s).notations.get(n).value==2||activity.staffs.get(s).notations.get(n).value==3||activity.staffs.get(s).notations.get(n).value==4||(previousBar>=0&&previousBar<activity.staffs.get(s).notationSize&&activity.staffs.get(s).notations.get(previousBar).value==3)))
				{
					boolean isSameLength=true;
					// This local array hides the field, so the field measureSize is not changed by
					// this comparison.
					double[] measureSize=new double[activity.staffSize];
					for(int i=0;i<activity.staffSize&&isSameLength;i++)
					{
						measureSize[i]=0;
						// Raw lengths times the tuplet scale are summed from previousBar up to
						// n-1, with no division by 4. Only equality between staffs is tested, so
						// the scale does not matter.
						for(int j=previousBar;j<n;j++)
						{
							//notes and rests only
							if(j<activity.staffs.get(i).notationSize&&((activity.staffs.get(i).notations.get(j).type==0)||(activity.staffs.get(i).notations.get(j).type==1)))
							{
								double length=activity.dNotation.getNotationLength(i, j, false, true);
								length*=activity.dTuplet.getTupletLengthScale(i, j);
								measureSize[i]+=length;
							}
						}
						// Each staff is compared with every earlier one. For totals of 2.0, 2.0
						// and 1.5, the third staff mismatches and the hint is kept.
						for(int j=0;j<=i;j++)
						{
							if(measureSize[j]!=measureSize[i])
							{
								isSameLength=false;
								break;
							}
						}
					}
					if(isSameLength)
					{
						needRestSuggestion=false;
					}
				}
				if(needRestSuggestion)
				{
					suggestionRect.set(activity.staffs.get(s).notations.get(n).notationR.left,activity.staffs.get(s).notations.get(n).notationR.top+MScale.SUGGESTION_Y,activity.staffs.get(s).notations.get(n).notationR.left,activity.staffs.get(s).notations.get(n).notationR.bottom-MScale.SUGGESTION_Y);
					suggestionCanvas.drawRect(suggestionRect, activity.mp.SUGGESTION_HIGHLIGHT);
					drawSuggestionText(suggestionCanvas,MText.NEED_REST_1,MText.NEED_REST_2,"");
				}
			}
		}
		//reset measure size at a bar line that ends the measure
		if((activity.staffs.get(s).notations.get(n).type==2&&(activity.staffs.get(s).notations.get(n).value!=1&&activity.staffs.get(s).notations.get(n).value!=6)))
		{
			measureSize=0;
        	isBarSuggestionDrawn=false;
		}
	}

	private void drawCodaPairSuggestion(Canvas suggestionCanvas,int s,int n)
	{
		//coda needs a pair
		if(activity.staffs.get(0).notations.get(n).type==2&&activity.staffs.get(0).notations.get(n).articulation==303)
		{
			int codaIndex=activity.dExtra.codaCounter(n);
			//count codas from here to the end
			int codaNeedPair=0;
			for(int i=n;i<activity.staffs.get(0).notationSize;i++)
			{
				if(activity.staffs.get(0).notations.get(i).type==2&&activity.staffs.get(0).notations.get(i).articulation==303)
				{
					codaNeedPair++;
				}
			}
			// The hint fires when this is the last coda from n onward and codaCounter(n) is even.
			if(codaNeedPair==1&&codaIndex%2==0)
			{
				suggestionRect.set(activity.staffs.get(s).notations.get(n).notationR.left+MScale.s55,activity.staffs.get(s).notations.get(n).notationR.top+MScale.SUGGESTION_Y,activity.staffs.get(s).notations.get(n).notationR.left+MScale.s85,activity.staffs.get(s).notations.get(n).notationR.bottom-MScale.SUGGESTION_Y);
				suggestionCanvas.drawRect(suggestionRect, activity.mp.SUGGESTION_HIGHLIGHT);
				drawSuggestionText(suggestionCanvas,MText.CODA_NEEDS_A_PAIR_1,MText.CODA_NEEDS_A_PAIR_2,MText.CODA_NEEDS_A_PAIR_3);
			}
		}
	}

	private void drawMultiRestSuggestion(Canvas suggestionCanvas,int s,int n)
	{
		//check rest synchronization across staff
		if((activity.staffs.get(s).notations.get(n).type==1)&&(activity.staffs.get(s).notations.get(n).value<0))
		{
			 
			boolean isMultiRestInSync=true;
			for(int i=0;i<activity.staffSize;i++)
			{
				for(int j=0;j<activity.staffSize;j++)
				{
					if(i!=j)
					{
						if(!(n<activity.staffs.get(i).notationSize&&n<activity.staffs.get(j).notationSize&&(activity.staffs.get(i).notations.get(n).type==1&&activity.staffs.get(j).notations.get(n).type==1)&&activity.staffs.get(i).notations.get(n).value==activity.staffs.get(j).notations.get(n).value))
						{
							isMultiRestInSync=false;
							break;
						}
						else
						{
							isMultiRestInSync=true;
						}
					}
				}
			}
			
			boolean isChecked=false;
			//check if a previous staff already has a multirest here, so the suggestion is drawn only once
			for(int i=0;i<s;i++)
			{
				if((activity.staffs.get(i).notations.get(n).type==1)&&(activity.staffs.get(i).notations.get(n).value<0))
				{
					isChecked=true;
					break;
				}
			}
			
			if(!isMultiRestInSync&&!isChecked)
			{
				// The highlight spans from the top of staff 0 to the bottom of the last staff at
				// column n.
				suggestionRect.set(activity.staffs.get(0).notations.get(n).notationR.left+MScale.s5,activity.staffs.get(0).notations.get(n).notationR.top,activity.staffs.get(0).notations.get(n).notationR.right-MScale.s15,activity.staffs.get(activity.staffSize-1).notations.get(n).notationR.bottom);
				suggestionCanvas.drawRect(suggestionRect, activity.mp.SUGGESTION_HIGHLIGHT);
				drawSuggestionText(suggestionCanvas,MText.MULTIREST_OUT_OF_SYNC_1,MText.MULTIREST_OUT_OF_SYNC_2,MText.MULTIREST_OUT_OF_SYNC_3);
			}
		}
	}
	
	private void drawTieSlurSuggestion(Canvas suggestionCanvas,int s,int n)
	{
		//check use tie
		if(activity.staffs.get(s).notations.get(n).slur!=0)
		{
			int nextNote=activity.dNotation.getNextNoteRestIndex(s, n);
			//not last note and next note not slurred yet
			if(nextNote>=0&&activity.staffs.get(s).notations.get(nextNote).type==0&&activity.staffs.get(s).notations.get(nextNote).slur==0)
			{
				//first note or prev note not slurred
				if((n==0)||(n-1>=0&&activity.staffs.get(s).notations.get(n-1).slur==0))
				{
					// A slur starting on a single note is flagged when the next note or rest index
					// points to an unslurred single note with the same accidental and the same
					// lowest pitch Y. Two slurred single notes at the same pitch are one example.
					if(activity.staffs.get(s).notations.get(n).noteSize==1&&activity.staffs.get(s).notations.get(nextNote).noteSize==1&&activity.staffs.get(s).notations.get(n).notes.get(0).accidental==activity.staffs.get(s).notations.get(nextNote).notes.get(0).accidental&&activity.dNote.getLowestPitchY(s, n)==activity.dNote.getLowestPitchY(s, nextNote))
					{
						suggestionRect.set(activity.staffs.get(s).notations.get(n).notationR.left+MScale.s15,activity.staffs.get(s).notations.get(n).notationR.top+MScale.SUGGESTION_Y,activity.staffs.get(s).notations.get(nextNote).notationR.right-MScale.s20,activity.staffs.get(s).notations.get(nextNote).notationR.bottom-MScale.SUGGESTION_Y);
						suggestionCanvas.drawRect(suggestionRect, activity.mp.SUGGESTION_HIGHLIGHT);
						drawSuggestionText(suggestionCanvas,MText.USE_TIE_INSTEAD_1,MText.USE_TIE_INSTEAD_2,MText.USE_TIE_INSTEAD_3);
					}
				}
			}
		}
	}
	
	private void drawZoomOutSuggestion(Canvas suggestionCanvas,int s,int n)
	{
		//check zoom out to fit more
		if(activity.score.notationsPerLine<70&&s==0)
		{
			// Notation n is the last one before a row break: n+1 is a bar line and n+2 sits lower,
			// with a larger top.
			if(n+2<activity.staffs.get(s).notationSize&&activity.staffs.get(s).notations.get(n+1).type==2&&activity.staffs.get(s).notations.get(n+2).notationR.top>activity.staffs.get(s).notations.get(n).notationR.top)
			{
				//check if there is too much margin on right
				if(activity.staffs.get(s).notations.get(n).notationR.right<MainActivity.DW*0.7/activity.score.zoomScale)
				{
					// top equals bottom, so the highlight is a horizontal line reaching toward the
					// right edge. Zeroing suggestionCounter puts the caption above it.
					suggestionRect.set(activity.staffs.get(s).notations.get(n).notationR.right+MScale.s30,activity.staffs.get(s).notations.get(n).notationR.centerY()-MScale.s120,(int)(MainActivity.DW/activity.score.zoomScale)-MScale.s50,activity.staffs.get(s).notations.get(n).notationR.centerY()-MScale.s120);
					suggestionCanvas.drawRect(suggestionRect, activity.mp.SUGGESTION_HIGHLIGHT);
					suggestionCounter=0;
		    		drawSuggestionText(suggestionCanvas,MText.TRY_ZOOM_OUT_TO_FIT_MORE_MEASURE_1,MText.TRY_ZOOM_OUT_TO_FIT_MORE_MEASURE_2,"");
				}
			}
		}
	}
	
	private void drawSuggestionText(Canvas suggestionCanvas,String text1,String text2,String text3)
	{
		int gap=MScale.s25;
		// Denser rows use larger text and spacing. For example, 40 notations per line selects s45.
		// This also changes the text size of the paint in activity.mp.SUGGESTION.
		if(activity.score.notationsPerLine>45)
		{
			gap=MScale.s55;
			activity.mp.SUGGESTION.setTextSize(MScale.s55);
		}
		else if(activity.score.notationsPerLine>35)
		{
			gap=MScale.s45;
			activity.mp.SUGGESTION.setTextSize(MScale.s45);
		}
		else if(activity.score.notationsPerLine>25)
		{
			gap=MScale.s35;
			activity.mp.SUGGESTION.setTextSize(MScale.s35);
		}
		else
		{
			gap=MScale.s25;
			activity.mp.SUGGESTION.setTextSize(MScale.s25);
		}
		if(suggestionCounter%2==0)
		{
			// For two-line captions, the text shifts down a slot so both lines sit nearest the
			// highlight rather than leaving a gap above it.
			if(text3.equals(""))
			{
				text3=text2;
				text2=text1;
				text1="";
			}
			suggestionCanvas.drawText(text1, suggestionRect.centerX(), suggestionRect.top-MScale.s20-(gap*2), activity.mp.SUGGESTION);
			suggestionCanvas.drawText(text2, suggestionRect.centerX(), suggestionRect.top-MScale.s20-gap, activity.mp.SUGGESTION);
			suggestionCanvas.drawText(text3, suggestionRect.centerX(), suggestionRect.top-MScale.s20, activity.mp.SUGGESTION);
		}
		else
		{
			// Below the highlight, lines stack downward from the bottom edge in text1, text2,
			// text3 order.
			suggestionCanvas.drawText(text1, suggestionRect.centerX(), suggestionRect.bottom+MScale.s15+gap, activity.mp.SUGGESTION);
			suggestionCanvas.drawText(text2, suggestionRect.centerX(), suggestionRect.bottom+MScale.s15+(gap*2), activity.mp.SUGGESTION);
			suggestionCanvas.drawText(text3, suggestionRect.centerX(), suggestionRect.bottom+MScale.s15+(gap*3), activity.mp.SUGGESTION);
		}

    	// The counter advances after every caption, so the next hint in the row appears on the
    	// opposite side.
    	suggestionCounter++;
	}
	
}
