/*
 * Draws and toggles the mordent control on button[26] for the first selected notation of the
 * current staff. drawThis renders the symbol at 70 percent scale inside the button with a text
 * label below it. A tap inside the button swaps articulation between 12 and 13 and redraws both
 * views.
 */
package com.talmebex.maestro.edit.sub;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class EditMordent
{
	private MainActivity mainActivity;

	public EditMordent(MainActivity mainActivity)
	{
		this.mainActivity = mainActivity;
	}

	public void drawThis(Canvas canvas)
	{
		canvas.drawRoundRect(mainActivity.edit.button[26], MScale.s10, MScale.s10, mainActivity.mp.FILL_WHITE);

		canvas.save();
		// Scaling about the button's center shrinks the symbol in place. The save/restore pair
		// keeps the scale from affecting the label drawn afterwards.
		canvas.scale(0.7f, 0.7f, mainActivity.edit.button[26].centerX(), mainActivity.edit.button[26].centerY());
		// Articulation 12 passes true as the last argument and 13 passes false. Any other value
		// draws neither a symbol nor a label.
		if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).articulation == 12)
		{
			mainActivity.mPath.drawMordent(
										canvas,
										(int)mainActivity.edit.button[26].centerX()-(MScale.s20),
										(int)mainActivity.edit.button[26].top-(MScale.s30),
										false,
										true
										);
		}
		else if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).articulation == 13)
		{
			mainActivity.mPath.drawMordent(
										canvas,
										(int)mainActivity.edit.button[26].centerX()-(MScale.s20),
										(int)mainActivity.edit.button[26].top-(MScale.s30),
										false,
										false
										);
		}
		canvas.restore();

		//STATUS
		if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).articulation == 12)
		{
			canvas.drawText(MText.UPPER, mainActivity.edit.button[26].centerX(), mainActivity.edit.button[26].centerY()+(MScale.s20) ,mainActivity.mp.TEXT_BLACK_20_CENTER);
		}
		else if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).articulation == 13)
		{
			canvas.drawText(MText.LOWER, mainActivity.edit.button[26].centerX(), mainActivity.edit.button[26].centerY()+(MScale.s20) ,mainActivity.mp.TEXT_BLACK_20_CENTER);
		}
	}

	public boolean action(int x, int y)
	{
		if (mainActivity.edit.button[26].contains(x, y))
		{
			mordent();

			return true;
		}
		else
		{
			return false;
		}
	}

	private void mordent()
	{
		mainActivity.touchEffect();

		// Only 12 and 13 swap. For any other articulation the touch effect still plays and both
		// views are invalidated, but nothing changes.
		if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).articulation == 12)
		{
			mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).articulation = 13;
		}
		else if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).articulation == 13)
		{
			mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).articulation = 12;
		}

		mainActivity.edit.invalidate();
		mainActivity.invalidateScore();
	}
}
