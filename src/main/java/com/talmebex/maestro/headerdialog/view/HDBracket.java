/*
 * Builds a tappable bracket image for one staff, as either its upper or its lower half, and keeps
 * it in step with that staff's bracketTop or bracketBottom flag in the main activity's shared
 * staffs list. addBracket creates the image, wires a tap that flips the chosen flag between 0 and
 * 1 and redraws, and wraps the image in a centred horizontal frame. drawBracket picks the picture
 * from the flag and from where the staff sits in the list.
 */
package com.talmebex.maestro.headerdialog.view;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

public class HDBracket {
	
	private MainActivity m;
	
	public HDBracket(MainActivity mainActivity) {
		m = mainActivity;
	}
	
	/**
	 * TOP chooses which flag and which end picture this bracket handles; index must be a valid
	 * position in m.staffs.
	 */
	public View addBracket(final int index, final boolean TOP) {
		
		ImageView bracket = new ImageView(m);
		bracket.setColorFilter(m.mp.COLOR_FILTER);
		bracket.setScaleType(ScaleType.FIT_CENTER);
		bracket.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				m.touchEffect();
				// Toggle the bracket state between 0 and 1
				if (TOP) {
					// Any value other than 0 is treated as set, so a tap always lands on 0 or 1.
					if (m.staffs.get(index).bracketTop == 0) {
						m.staffs.get(index).bracketTop = 1;	
					} else {
						m.staffs.get(index).bracketTop = 0;
					}
				} else {
					if (m.staffs.get(index).bracketBottom == 0) {
						m.staffs.get(index).bracketBottom = 1;
					} else {
						m.staffs.get(index).bracketBottom = 0;
					}
				}
				// Redraws the same image at once so the picture follows the new flag without
				// rebuilding the frame.
				drawBracket(bracket, index, TOP);
			}
		});
		// Draws the starting state before the view is attached, so it never shows empty.
		drawBracket(bracket, index, TOP);
		LayoutParams bracketParams = new LayoutParams(MScale.s75, MScale.s150);
		bracketParams.setMargins(MScale.s20, 0, MScale.s5, 0);
		
		LinearLayout bracketFrame = new LinearLayout(m);
		bracketFrame.setOrientation(LinearLayout.HORIZONTAL);
		bracketFrame.setGravity(Gravity.CENTER);
		bracketFrame.addView(bracket, bracketParams);
		
		return bracketFrame;
		
	}
	
	/**
	 * The first staff's top and the last staff's bottom (index staffSize - 1) always get the end
	 * caps whatever the flag says. For other staffs, 0 shows the join piece and 1 shows the cap,
	 * and any other value leaves the current picture as it is. For example, with staffSize 3,
	 * index 1 and bracketBottom 0, the join image is shown.
	 */
	private void drawBracket(ImageView bracket, int index, boolean TOP) {
		if (TOP) {
			if (index == 0) {
				bracket.setImageBitmap(m.mImage.decodeResource(R.drawable.bracket_top, -1, -1));
			} else {
				switch (m.staffs.get(index).bracketTop) {
				case 0:
					bracket.setImageBitmap(m.mImage.decodeResource(R.drawable.bracket_join, -1, -1));
					break;
				case 1:
					bracket.setImageBitmap(m.mImage.decodeResource(R.drawable.bracket_top, -1, -1));
					break;
				}
			}
		} else {
			if (index == (m.staffSize - 1)) {
				bracket.setImageBitmap(m.mImage.decodeResource(R.drawable.bracket_bottom, -1, -1));
			} else {
				switch (m.staffs.get(index).bracketBottom) {
				case 0:
					bracket.setImageBitmap(m.mImage.decodeResource(R.drawable.bracket_join, -1, -1));
					break;
				case 1:
					bracket.setImageBitmap(m.mImage.decodeResource(R.drawable.bracket_bottom, -1, -1));
					break;
				}
			}
		}
	}
	
}
