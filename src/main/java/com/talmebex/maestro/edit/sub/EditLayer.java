/*
 * Draws and handles the two paired toolbar controls that change the layer setting of the notations
 * selected in the edit panel. The left control spans button[18] and button[19], and the right one
 * spans button[20] and button[21]. Both drawThis and action first scan the selected range of the
 * current staff for the largest noteSize and a summary of the layerSingle values. drawThis uses
 * these to pick icons and labels. action passes them to left or right, which rewrite layerSingle
 * on the notations and then refresh coordinates, measures and both views.
 */
package com.talmebex.maestro.edit.sub;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class EditLayer
{
	private MainActivity mainActivity;

	/**
	 * Each background runs from the first button's top-left to the second button's bottom-right,
	 * so two adjacent buttons are drawn as one rounded panel. The bounds are read once at
	 * construction, so edit.button must already be laid out.
	 */
	private RectF leftBackground;
	private RectF rightBackground;

	public EditLayer(MainActivity mainActivity)
	{
		this.mainActivity = mainActivity;

		this.leftBackground = new RectF(
										mainActivity.edit.button[18].left,
										mainActivity.edit.button[18].top,
										mainActivity.edit.button[19].right,
										mainActivity.edit.button[19].bottom
										);

		this.rightBackground = new RectF(
										mainActivity.edit.button[20].left,
										mainActivity.edit.button[20].top,
										mainActivity.edit.button[21].right,
										mainActivity.edit.button[21].bottom
										);
	}

	public void drawThis(Canvas canvas)
	{
		// noteSize ends as the largest noteSize in the range. layerSingleStatus ends as 2 if any
		// notation has layerSingle 2, otherwise 1 if any has 1, otherwise 0. The != 2 test stops a
		// later 1 from lowering an earlier 2, and values of 100 or more count as neither. Example:
		// 1, 2, 1 give 2, and 0, 1, 0 give 1.
		int noteSize = 0, layerSingleStatus = 0;
		for (int i=mainActivity.edit.getNotationFrom(); i<=mainActivity.edit.getNotationTo(); i++)
		{
			if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(i).noteSize > noteSize)
			{
				noteSize = mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(i).noteSize;
			}

			if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(i).layerSingle == 1 && layerSingleStatus != 2)
			{
				layerSingleStatus = 1;
			}

			if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(i).layerSingle == 2)
			{
				layerSingleStatus = 2;
			}
		}

		//BACKGROUND
		canvas.drawRoundRect(leftBackground, MScale.s10, MScale.s10, mainActivity.mp.FILL_WHITE);
		canvas.drawRoundRect(rightBackground, MScale.s10, MScale.s10, mainActivity.mp.FILL_WHITE);

		//ICON
		//SINGLE - SPLIT
		if (noteSize == 1 && layerSingleStatus == 0 && mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).layerMultiple.equals(""))
		{
			// This branch runs for one note per notation with no layerSingle of 1 or 2, and it
			// checks only the first notation's layerMultiple. The right icon is SPLIT_2, which
			// matches the 0 to 2 step that right performs.
			canvas.drawBitmap(mainActivity.mImage.EDIT_LAYER_SPLIT_1, mainActivity.edit.button[18].centerX()-MScale.TOOLBAR_BUTTON_HALF, mainActivity.edit.button[18].top,  mainActivity.mp.NIGHT_PAINT);
			canvas.drawText(MText.LAYER, mainActivity.edit.button[19].centerX()-MScale.s30, mainActivity.edit.button[19].centerY()+(MScale.s7) ,mainActivity.mp.TEXT_BLACK_20_CENTER);
			canvas.drawBitmap(mainActivity.mImage.EDIT_LAYER_SPLIT_2, mainActivity.edit.button[20].centerX()-MScale.TOOLBAR_BUTTON_HALF, mainActivity.edit.button[20].top,  mainActivity.mp.NIGHT_PAINT);
			canvas.drawText(MText.LAYER, mainActivity.edit.button[21].centerX()-MScale.s30, mainActivity.edit.button[21].centerY()+(MScale.s7) ,mainActivity.mp.TEXT_BLACK_20_CENTER);
		}
		//SINGLE - MERGE
		else if (noteSize == 1 && layerSingleStatus == 1 && mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).layerMultiple.equals(""))
		{
			// Status 1 shows SPLIT_2 on the left, the state left moves to, and MERGE on the right,
			// because right resets to 0. Status 2 below differs only in showing SPLIT_1, since
			// left moves 2 back to 1.
			canvas.drawBitmap(mainActivity.mImage.EDIT_LAYER_SPLIT_2, mainActivity.edit.button[18].centerX()-MScale.TOOLBAR_BUTTON_HALF, mainActivity.edit.button[18].top,  mainActivity.mp.NIGHT_PAINT);
			canvas.drawText(MText.LAYER, mainActivity.edit.button[19].centerX()-MScale.s30, mainActivity.edit.button[19].centerY()+MScale.s7 ,mainActivity.mp.TEXT_BLACK_20_CENTER);
			canvas.drawBitmap(mainActivity.mImage.EDIT_LAYER_MERGE, mainActivity.edit.button[20].centerX()-MScale.TOOLBAR_BUTTON_HALF, mainActivity.edit.button[20].top,  mainActivity.mp.NIGHT_PAINT);
			canvas.drawText(MText.MERGE, mainActivity.edit.button[21].centerX()-MScale.s30, mainActivity.edit.button[21].centerY()+MScale.s7 ,mainActivity.mp.TEXT_BLACK_20_CENTER);
		}
		//SINGLE - MERGE
		else if (noteSize == 1 && layerSingleStatus == 2 && mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).layerMultiple.equals(""))
		{
			canvas.drawBitmap(mainActivity.mImage.EDIT_LAYER_SPLIT_1, mainActivity.edit.button[18].centerX()-MScale.TOOLBAR_BUTTON_HALF, mainActivity.edit.button[18].top,  mainActivity.mp.NIGHT_PAINT);
			canvas.drawText(MText.LAYER, mainActivity.edit.button[19].centerX()-MScale.s30, mainActivity.edit.button[19].centerY()+MScale.s7 ,mainActivity.mp.TEXT_BLACK_20_CENTER);
			canvas.drawBitmap(mainActivity.mImage.EDIT_LAYER_MERGE, mainActivity.edit.button[20].centerX()-MScale.TOOLBAR_BUTTON_HALF, mainActivity.edit.button[20].top,  mainActivity.mp.NIGHT_PAINT);
			canvas.drawText(MText.MERGE, mainActivity.edit.button[21].centerX()-MScale.s30, mainActivity.edit.button[21].centerY()+MScale.s7 ,mainActivity.mp.TEXT_BLACK_20_CENTER);
		}
		//MULTIPLE
		else if (noteSize>1 || (noteSize == 1 && !mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).layerMultiple.equals("")))
		{
			// With noteSize 0 none of the four branches match, and only the white backgrounds are
			// drawn.
			canvas.drawBitmap(mainActivity.mImage.EDIT_LAYER_SPLIT_0, mainActivity.edit.button[18].centerX()-MScale.TOOLBAR_BUTTON_HALF, mainActivity.edit.button[18].top,  mainActivity.mp.NIGHT_PAINT);
			canvas.drawText(MText.LAYER, mainActivity.edit.button[19].centerX()-MScale.s30, mainActivity.edit.button[19].centerY()+MScale.s7 ,mainActivity.mp.TEXT_BLACK_20_CENTER);
			canvas.drawBitmap(mainActivity.mImage.EDIT_LAYER_MERGE, mainActivity.edit.button[20].centerX()-MScale.TOOLBAR_BUTTON_HALF, mainActivity.edit.button[20].top,  mainActivity.mp.NIGHT_PAINT);
			canvas.drawText(MText.MERGE, mainActivity.edit.button[21].centerX()-MScale.s30, mainActivity.edit.button[21].centerY()+MScale.s7 ,mainActivity.mp.TEXT_BLACK_20_CENTER);
		}
	}

	public boolean action(int x, int y)
	{
		// This scan must stay identical to the one in drawThis, or the icons shown and the effect
		// of a tap will disagree.
		int noteSize = 0, layerSingleStatus = 0;
		for (int i=mainActivity.edit.getNotationFrom(); i<=mainActivity.edit.getNotationTo(); i++)
		{
			if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(i).noteSize > noteSize)
			{
				noteSize = mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(i).noteSize;
			}

			if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(i).layerSingle == 1 && layerSingleStatus != 2)
			{
				layerSingleStatus = 1;
			}

			if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(i).layerSingle == 2)
			{
				layerSingleStatus = 2;
			}
		}

		// Either half of a pair counts as a hit. The method returns false only when the point lies
		// in none of the four buttons.
		if (mainActivity.edit.button[18].contains(x, y) || mainActivity.edit.button[19].contains(x, y))
		{
			left(noteSize, layerSingleStatus);

			return true;
		}
		else if (mainActivity.edit.button[20].contains(x, y) || mainActivity.edit.button[21].contains(x, y))
		{
			right(noteSize, layerSingleStatus);

			return true;
		}
		else
		{
			return false;
		}
	}

	private void left(int noteSize, int layerSingleStatus)
	{
		// layerSingleStatus is the value from before any change, so only one single-note block
		// runs per tap. 0 or 2 becomes 1 and 1 becomes 2, so repeated taps alternate between 1 and
		// 2.
		if ((noteSize == 1 && layerSingleStatus == 0) || (noteSize == 1 && layerSingleStatus == 2))
		{
			//SINGLE-SPLIT -> SINGLE-MERGE
			mainActivity.touchEffect();

			for (int i=mainActivity.edit.getNotationFrom(); i<=mainActivity.edit.getNotationTo(); i++)
			{
				mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(i).layerSingle = 1;
			}
		}

		if (noteSize == 1 && layerSingleStatus == 1)
		{
			mainActivity.touchEffect();

			for (int i=mainActivity.edit.getNotationFrom(); i<=mainActivity.edit.getNotationTo(); i++)
			{
				mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(i).layerSingle = 2;
			}
		}

		if (noteSize >= 2)
		{
			mainActivity.touchEffect();

			// With one selected notation and an empty layerMultiple, only the selected note is
			// recorded, as 100 plus its index. Traced with noteSize 3: index 2, the last note,
			// toggles 0 and 100. Index 0 goes 0 to 100, then 99, which is folded to 0. Index 1
			// goes 0 to 101, then 100, then back to 101.
			if (mainActivity.edit.getNotationFrom() == mainActivity.edit.getNotationTo())
			{
				//just do current noteIndex
				if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).layerMultiple.equals(""))
				{
					if (mainActivity.edit.getNoteIndex() == mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).noteSize 	-1)
					{
						if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).layerSingle == 100)
						{
							mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).layerSingle = 0;
						}
						else
						{
							mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).layerSingle = 100;
						}
					}
					else if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).layerSingle == mainActivity.edit.getNoteIndex()+100)
					{
						mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).layerSingle = mainActivity.edit.getNoteIndex()+100-1;
						if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).layerSingle == 99)
						{
							mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).layerSingle = 0;
						}
					}
					else
					{
						mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).layerSingle = mainActivity.edit.getNoteIndex() + 100;
					}
				}
			}
			else
			{
				// Across several notations, each one with an empty layerMultiple gets 100,
				// whichever note is selected.
				for (int i=mainActivity.edit.getNotationFrom(); i<=mainActivity.edit.getNotationTo(); i++)
				{
					if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(i).layerMultiple.equals(""))
					{
						mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(i).layerSingle = 100;
					}
				}
			}
		}

		//REFRESH
		mainActivity.updateCoordinate();
		// Coordinates are recomputed on both sides of updateMeasure, which receives -1 here rather
		// than a notation index.
		mainActivity.dMeasure.updateMeasure(-1);
		mainActivity.updateCoordinate();
		// This refresh runs on every call, even when no branch changed data and no touch effect
		// played, for example with noteSize 0.
		mainActivity.edit.invalidate();
		mainActivity.invalidateScore();
	}

	private void right(int noteSize, int layerSingleStatus)
	{
		// Status 0 jumps straight to 2. Because the status argument is fixed, the next block does
		// not reset it to 0 in the same tap.
		if (noteSize == 1 && layerSingleStatus == 0)
		{
			//SINGLE-SPLIT -> SINGLE-MERGE
			mainActivity.touchEffect();

			for (int i=mainActivity.edit.getNotationFrom(); i<=mainActivity.edit.getNotationTo(); i++)
			{
				mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(i).layerSingle = 2;
			}
		}

		// Every other populated case clears layerSingle to 0 on all selected notations. This also
		// removes the 100-based markers that left sets.
		if ((noteSize == 1 && layerSingleStatus == 1) || (noteSize == 1 && layerSingleStatus == 2) || noteSize >= 2)
		{
			mainActivity.touchEffect();

			for (int i=mainActivity.edit.getNotationFrom(); i<=mainActivity.edit.getNotationTo(); i++)
			{
				mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(i).layerSingle = 0;
			}
		}

		//REFRESH
		mainActivity.updateCoordinate();
		mainActivity.dMeasure.updateMeasure(-1);
		mainActivity.updateCoordinate();
		mainActivity.edit.invalidate();
		mainActivity.invalidateScore();
	}
}
