/*
 * Builds the export dialog's header row: an icon on the left and a bold title text beside it,
 * placed together in one centred horizontal row. Unlike the button rows it has no click handling
 * and reads no settings, only the shared font, colour and filter values.
 */
package com.talmebex.maestro.export.view;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class EDSaveTitle {
	
	/////////////////////////////////////////////////////////////
	// NON-UI VARIABLES /////////////////////////////////////////

	private MainActivity m; // main activity

	/////////////////////////////////////////////////////////////
	// CONSTRUCTOR //////////////////////////////////////////////

	public EDSaveTitle(MainActivity m){

		this.m=m;

	}

	/////////////////////////////////////////////////////////////
	// ADD SAVE TITLE ///////////////////////////////////////////
	
	// title of the dialog
	public View addSaveTitle(){
		
		// exportLinearImage
		ImageView exportLinearImage=new ImageView(m);
		// set color & image
		exportLinearImage.setColorFilter(m.mp.COLOR_FILTER);
		exportLinearImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// The two size arguments are both -1 here rather than the s60 used by the other export
		// icons. FIT_CENTER then scales whatever bitmap comes back into the s80 by s80 box set
		// below.
		exportLinearImage.setImageBitmap(m.mImage.decodeResource(R.drawable.toolbar0_export, -1, -1));
		
		// exportLinearText
		TextView exportLinearText=new TextView(m);
		exportLinearText.setText(MText.EXPORT);
		exportLinearText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
		exportLinearText.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
		// Left gravity keeps the title text right next to the icon inside its wide s920 slot
		// instead of centring it in that space.
		exportLinearText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		exportLinearText.setTextColor(m.mp.COLOR_BLACK);
		
		// exportLinearLayout
		LinearLayout.LayoutParams exportLinearImageParams=new LinearLayout.LayoutParams(MScale.s80,MScale.s80);
		// Both children are s80 tall, so the icon and the text share one row height, and the row
		// is s80 plus s920 wide in total.
		LinearLayout.LayoutParams exportLinearTextParams=new LinearLayout.LayoutParams(MScale.s920,MScale.s80);
		LinearLayout exportLinear=new LinearLayout(m);
		exportLinear.setOrientation(LinearLayout.HORIZONTAL);
		exportLinear.setGravity(Gravity.CENTER);
		exportLinear.addView(exportLinearImage,exportLinearImageParams);
		exportLinear.addView(exportLinearText,exportLinearTextParams);
		
		// return
		return exportLinear;
		
	}
	
}
