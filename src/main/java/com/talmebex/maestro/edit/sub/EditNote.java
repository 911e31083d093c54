/*
 * Shows and changes the length of the selected note in the edit panel. drawThis draws one white
 * panel across button[9] to button[11], with an icon for length minus one on the left, a LENGTH
 * label in the middle and an icon for length plus one on the right. action sends taps on the outer
 * buttons to left or right. These step length down or up within 0 to 7, clear beam and tuplet data
 * as needed, update the measure and close the edit panel.
 */
package com.talmebex.maestro.edit.sub;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class EditNote
{
	private MainActivity mainActivity;

	/**
	 * The panel is built once from button[9]'s top-left and button[11]'s bottom-right, so the
	 * three buttons share one rounded panel.
	 */
	private RectF background;

	public EditNote(MainActivity mainActivity)
	{
		this.mainActivity = mainActivity;

		this.background = new RectF(
									mainActivity.edit.button[9].left,
									mainActivity.edit.button[9].top,
									mainActivity.edit.button[11].right,
									mainActivity.edit.button[11].bottom
									);
	}

	public void drawThis(Canvas canvas)
	{
		//BACKGROUND
		canvas.drawRoundRect(background, MScale.s10, MScale.s10, mainActivity.mp.FILL_WHITE);

		// length indexes the images TOOLBAR_NOTE1, NOTE2, NOTE4 and so on up to NOTE128, so 0
		// picks NOTE1 and 7 picks NOTE128. The icons preview what each button would produce: at
		// length 3 the left shows NOTE4 and the right shows NOTE16. At length 0, the lower bound
		// that left enforces, no left icon is drawn.
		if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).notes.get(mainActivity.edit.getNoteIndex()).length > 0)
		{
			switch (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).notes.get(mainActivity.edit.getNoteIndex()).length-1)
			{
			case 0: canvas.drawBitmap(mainActivity.mImage.TOOLBAR_NOTE1, mainActivity.edit.button[9].centerX()-MScale.TOOLBAR_BUTTON_HALF, mainActivity.edit.button[9].top, mainActivity.mp.NIGHT_PAINT);break;
			case 1: canvas.drawBitmap(mainActivity.mImage.TOOLBAR_NOTE2, mainActivity.edit.button[9].centerX()-MScale.TOOLBAR_BUTTON_HALF, mainActivity.edit.button[9].top, mainActivity.mp.NIGHT_PAINT);break;
			case 2: canvas.drawBitmap(mainActivity.mImage.TOOLBAR_NOTE4, mainActivity.edit.button[9].centerX()-MScale.TOOLBAR_BUTTON_HALF, mainActivity.edit.button[9].top, mainActivity.mp.NIGHT_PAINT);break;
			case 3: canvas.drawBitmap(mainActivity.mImage.TOOLBAR_NOTE8, mainActivity.edit.button[9].centerX()-MScale.TOOLBAR_BUTTON_HALF, mainActivity.edit.button[9].top, mainActivity.mp.NIGHT_PAINT);break;
			case 4: canvas.drawBitmap(mainActivity.mImage.TOOLBAR_NOTE16, mainActivity.edit.button[9].centerX()-MScale.TOOLBAR_BUTTON_HALF, mainActivity.edit.button[9].top, mainActivity.mp.NIGHT_PAINT);break;
			case 5: canvas.drawBitmap(mainActivity.mImage.TOOLBAR_NOTE32, mainActivity.edit.button[9].centerX()-MScale.TOOLBAR_BUTTON_HALF, mainActivity.edit.button[9].top, mainActivity.mp.NIGHT_PAINT);break;
			case 6: canvas.drawBitmap(mainActivity.mImage.TOOLBAR_NOTE64, mainActivity.edit.button[9].centerX()-MScale.TOOLBAR_BUTTON_HALF, mainActivity.edit.button[9].top, mainActivity.mp.NIGHT_PAINT);break;
			case 7: canvas.drawBitmap(mainActivity.mImage.TOOLBAR_NOTE128, mainActivity.edit.button[9].centerX()-MScale.TOOLBAR_BUTTON_HALF, mainActivity.edit.button[9].top, mainActivity.mp.NIGHT_PAINT);break;
			}
		}

		canvas.drawText(MText.LENGTH, mainActivity.edit.button[10].centerX(), mainActivity.edit.button[10].centerY()+(MScale.s7) ,mainActivity.mp.TEXT_BLACK_20_CENTER);

		// At length 7, the upper bound that right enforces, no right icon is drawn.
		if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).notes.get(mainActivity.edit.getNoteIndex()).length < 7)
		{
			switch (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).notes.get(mainActivity.edit.getNoteIndex()).length+1)
			{
			case 0: canvas.drawBitmap(mainActivity.mImage.TOOLBAR_NOTE1, mainActivity.edit.button[11].centerX()-MScale.TOOLBAR_BUTTON_HALF, mainActivity.edit.button[11].top, mainActivity.mp.NIGHT_PAINT);break;
			case 1: canvas.drawBitmap(mainActivity.mImage.TOOLBAR_NOTE2, mainActivity.edit.button[11].centerX()-MScale.TOOLBAR_BUTTON_HALF, mainActivity.edit.button[11].top, mainActivity.mp.NIGHT_PAINT);break;
			case 2: canvas.drawBitmap(mainActivity.mImage.TOOLBAR_NOTE4, mainActivity.edit.button[11].centerX()-MScale.TOOLBAR_BUTTON_HALF, mainActivity.edit.button[11].top, mainActivity.mp.NIGHT_PAINT);break;
			case 3: canvas.drawBitmap(mainActivity.mImage.TOOLBAR_NOTE8, mainActivity.edit.button[11].centerX()-MScale.TOOLBAR_BUTTON_HALF, mainActivity.edit.button[11].top, mainActivity.mp.NIGHT_PAINT);break;
			case 4: canvas.drawBitmap(mainActivity.mImage.TOOLBAR_NOTE16, mainActivity.edit.button[11].centerX()-MScale.TOOLBAR_BUTTON_HALF, mainActivity.edit.button[11].top, mainActivity.mp.NIGHT_PAINT);break;
			case 5: canvas.drawBitmap(mainActivity.mImage.TOOLBAR_NOTE32, mainActivity.edit.button[11].centerX()-MScale.TOOLBAR_BUTTON_HALF, mainActivity.edit.button[11].top, mainActivity.mp.NIGHT_PAINT);break;
			case 6: canvas.drawBitmap(mainActivity.mImage.TOOLBAR_NOTE64, mainActivity.edit.button[11].centerX()-MScale.TOOLBAR_BUTTON_HALF, mainActivity.edit.button[11].top, mainActivity.mp.NIGHT_PAINT);break;
			case 7: canvas.drawBitmap(mainActivity.mImage.TOOLBAR_NOTE128, mainActivity.edit.button[11].centerX()-MScale.TOOLBAR_BUTTON_HALF, mainActivity.edit.button[11].top, mainActivity.mp.NIGHT_PAINT);break;
			}
		}
	}

	/**
	 * button[10] only carries the label, so a tap on it returns false here.
	 */
	public boolean action(int x, int y)
	{
		if (mainActivity.edit.button[9].contains(x, y))
		{
			left();

			return true;
		}
		else if (mainActivity.edit.button[11].contains(x, y))
		{
			right();

			return true;
		}
		else
		{
			return false;
		}
	}

	private void left()
	{
		// The guard reads only the selected note. touchEffect and every later step run only when
		// the step is allowed, so a tap at length 0 changes nothing.
		if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).notes.get(mainActivity.edit.getNoteIndex()).length > 0)
		{
			mainActivity.touchEffect();

			// If the notation is layered and holds at most two notes, only the selected note
			// changes. Otherwise every note in the notation shifts together, and the notation's
			// value moves by the same one step.
			if (mainActivity.dNotation.isLayered(mainActivity.edit.getStaffIndex(), mainActivity.edit.getNotationFrom()) && mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).noteSize <= 2)
			{
				//layer
				mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).notes.get(mainActivity.edit.getNoteIndex()).length--;
			}
			else
			{
				//non-layer
				for (int i=0; i<mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).noteSize; i++)
				{
					mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).notes.get(i).length--;
				}

				mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).value--;
			}

			//notes -> remove beam & tuplet & update
			if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).notes.get(mainActivity.edit.getNoteIndex()).length < 3)
			{
				// The test reads the length after the change, so beams are removed once the note
				// reaches 0, 1 or 2. For example, stepping from 3 to 2 removes them, while
				// stepping from 5 to 4 keeps them.
				mainActivity.dExtra.removeBeam(mainActivity.edit.getStaffIndex(), mainActivity.edit.getNotationFrom(), true);
			}
			// Tuplets are removed on every length change, whatever the new value, before the
			// measure holding this notation is updated.
			mainActivity.dTuplet.removeTuplet(mainActivity.edit.getStaffIndex(), mainActivity.edit.getNotationFrom());
			mainActivity.dMeasure.updateMeasure(mainActivity.edit.getNotationFrom());

			// The edit panel is closed after the change instead of being invalidated as EditLayer
			// and EditMordent do.
			mainActivity.edit.hideEdit();
		}
	}

	private void right()
	{
		// This mirrors left: a step is allowed only up to length 6, so the result never exceeds 7.
		if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).notes.get(mainActivity.edit.getNoteIndex()).length < 7)
		{
			mainActivity.touchEffect();

			if (mainActivity.dNotation.isLayered(mainActivity.edit.getStaffIndex(), mainActivity.edit.getNotationFrom()) && mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).noteSize <= 2)
			{
				//layer
				mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).notes.get(mainActivity.edit.getNoteIndex()).length++;
			}
			else
			{
				//non-layer
				for (int i=0; i<mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).noteSize; i++)
				{
					mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).notes.get(i).length++;
				}

				mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).value++;
			}

			//notes -> remove beam & tuplet & update
			if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).notes.get(mainActivity.edit.getNoteIndex()).length < 3)
			{
				// After a step up the new length is at least 1, so beams are removed only when it
				// lands on 1 or 2.
				mainActivity.dExtra.removeBeam(mainActivity.edit.getStaffIndex(), mainActivity.edit.getNotationFrom(), true);
			}
			mainActivity.dTuplet.removeTuplet(mainActivity.edit.getStaffIndex(), mainActivity.edit.getNotationFrom());
			mainActivity.dMeasure.updateMeasure(mainActivity.edit.getNotationFrom());

			mainActivity.edit.hideEdit();
		}
	}
}
