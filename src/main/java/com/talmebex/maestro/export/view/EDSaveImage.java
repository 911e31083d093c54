/*
 * Builds the image row of the export dialog: PNG, JPG and PDF buttons plus a page-orientation
 * toggle with an icon. The three format buttons dismiss the dialog and pass a format string to
 * m.exportPreviewDialog.preparePreview, with PDF also gated on the platform version. The toggle
 * flips m.dSetting.isPaperPortrait, swaps its icon and persists the setting without closing the
 * dialog. The chosen orientation is therefore already stored when a format button is tapped
 * afterwards.
 */
package com.talmebex.maestro.export.view;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class EDSaveImage{
	
	/////////////////////////////////////////////////////////////
	// NON-UI VARIABLES /////////////////////////////////////////

	private MainActivity m; // main activity

	/////////////////////////////////////////////////////////////
	// CONSTRUCTOR //////////////////////////////////////////////

	public EDSaveImage(MainActivity m){

		this.m=m;

	}
	
	/////////////////////////////////////////////////////////////
	// ADD SAVE IMAGE ///////////////////////////////////////////
	
	// button: save image
	public View addSaveImage(final AlertDialog dialog){
		
		// pngButton
		TextView pngButton=new TextView(m);
		pngButton.setText(MText.IMAGE+" (PNG)");
		pngButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
		pngButton.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
		pngButton.setGravity(Gravity.CENTER);
		pngButton.setTextColor(m.mp.COLOR_BLACK);
		pngButton.setBackgroundResource(R.drawable.xml_layout_border);
		pngButton.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				m.touchEffect();
				// Dismissal comes before preparePreview, so the export dialog is gone when the
				// preview step starts. The JPG and PDF handlers keep the same order.
				dialog.dismiss();
				m.exportPreviewDialog.preparePreview("PNG");
			}
		});
		
		// jpgButton
		TextView jpgButton=new TextView(m);
		jpgButton.setText(MText.IMAGE+" (JPG)");
		jpgButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
		jpgButton.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
		jpgButton.setGravity(Gravity.CENTER);
		jpgButton.setTextColor(m.mp.COLOR_BLACK);
		jpgButton.setBackgroundResource(R.drawable.xml_layout_border);
		jpgButton.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				m.touchEffect();
				dialog.dismiss();
				m.exportPreviewDialog.preparePreview("JPG");
			}
		});

		// pdfButton
		TextView pdfButton=new TextView(m);
		pdfButton.setText(MText.IMAGE+" (PDF)");
		pdfButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
		pdfButton.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
		pdfButton.setGravity(Gravity.CENTER);
		pdfButton.setTextColor(m.mp.COLOR_BLACK);
		pdfButton.setBackgroundResource(R.drawable.xml_layout_border);
		pdfButton.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				m.touchEffect();
				// The dialog closes before the version test, so on devices below API 19 the user
				// is left with only the toast and no preview.
				dialog.dismiss();
				// check if SDK is 19(Android 4.4) or higher
				if(Build.VERSION.SDK_INT>=19){
					m.exportPreviewDialog.preparePreview("PDF");
				}else{
					m.showToast(MText.DEVICE_NOT_SUPPORTED
							+"\n\n"
							+MText.ANDROID_VERSION_OF_THIS_DEVICE_IS_LOW);
				}
			}
		});
		
		// paperLinear
		TextView paperLabel=new TextView(m);
		paperLabel.setText(MText.PAGE_0_ORIENTATION);
		paperLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
		paperLabel.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
		paperLabel.setGravity(Gravity.CENTER);
		paperLabel.setTextColor(m.mp.COLOR_BLACK);
		// Declared final because the click listener below replaces its bitmap on every toggle.
		final ImageView paperImage=new ImageView(m);
		paperImage.setColorFilter(m.mp.COLOR_FILTER);
		paperImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
		LinearLayout.LayoutParams paperLabelParams=new LinearLayout.LayoutParams(MScale.s160,MScale.s80);
			paperLabelParams.setMargins(0, 0, 0, 0);
		android.widget.LinearLayout.LayoutParams paperImageParams=new LinearLayout.LayoutParams(MScale.s60,MScale.s60);
			paperImageParams.setMargins(0, MScale.s10, MScale.s10, MScale.s10);
		LinearLayout paperLinear=new LinearLayout(m);
		paperLinear.setOrientation(LinearLayout.HORIZONTAL);
		paperLinear.setGravity(Gravity.CENTER);
		paperLinear.addView(paperLabel,paperLabelParams);
		paperLinear.addView(paperImage,paperImageParams);
		paperLinear.setBackgroundResource(R.drawable.xml_layout_border);
		// The listener sits on the whole block, so the label and the icon both toggle. The flag is
		// flipped first, the icon is then chosen from the new value, and the setting is saved
		// last, so after each tap the shown icon and the stored flag agree.
		paperLinear.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				m.touchEffect();
				// toggle
				m.dSetting.isPaperPortrait=!m.dSetting.isPaperPortrait;
				// set image
				if(m.dSetting.isPaperPortrait){
					paperImage.setImageBitmap(m.mImage.decodeResource(R.drawable.toolbar0_export_portrait, MScale.s60, MScale.s60));
				}else{
					paperImage.setImageBitmap(m.mImage.decodeResource(R.drawable.toolbar0_export_landscape, MScale.s60, MScale.s60));
				}
				// save that states to the system
				m.io.ioSystem.saveSystem();
			}
		});
		// Sets the starting icon from the current setting, because the listener only updates it
		// after a tap. For example, with isPaperPortrait false the landscape icon shows as soon as
		// the row appears.
		if(m.dSetting.isPaperPortrait){
			paperImage.setImageBitmap(m.mImage.decodeResource(R.drawable.toolbar0_export_portrait, MScale.s60, MScale.s60));
		}else{
			paperImage.setImageBitmap(m.mImage.decodeResource(R.drawable.toolbar0_export_landscape, MScale.s60, MScale.s60));
		}
		
		// -parameters of pngButton-
		LinearLayout.LayoutParams pngParams = new LinearLayout.LayoutParams(MScale.s230,MScale.s80);
		// Uses the same slot sizes and margins as the audio and video rows: s20 at the outer edges
		// and s10 on each inner side, so the four columns line up across rows.
		pngParams.setMargins(MScale.s20, MScale.s5, MScale.s10, MScale.s15);
		
		// -parameters of jpgButton-
		LinearLayout.LayoutParams jpgParams = new LinearLayout.LayoutParams(MScale.s230,MScale.s80);
		jpgParams.setMargins(MScale.s10, MScale.s5, MScale.s10, MScale.s15);
		
		// -parameters of pdfButton-
		LinearLayout.LayoutParams pdfParams = new LinearLayout.LayoutParams(MScale.s230,MScale.s80);
		pdfParams.setMargins(MScale.s10, MScale.s5, MScale.s10, MScale.s15);
			
		// -parameters of paperLinear-
		LinearLayout.LayoutParams paperParams = new LinearLayout.LayoutParams(MScale.s230,MScale.s80);
		paperParams.setMargins(MScale.s10, MScale.s5, MScale.s20, MScale.s15);

		// -buttons-
		LinearLayout linear2=new LinearLayout(m);
		linear2.setOrientation(LinearLayout.HORIZONTAL);
		linear2.setGravity(Gravity.CENTER);
		linear2.addView(pngButton,pngParams);
		linear2.addView(jpgButton,jpgParams);
		linear2.addView(pdfButton,pdfParams);
		linear2.addView(paperLinear,paperParams);
		
		// return
		return linear2;
		
	}
	
}
