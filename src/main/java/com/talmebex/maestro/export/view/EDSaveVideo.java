/*
 * Builds the video row of the export dialog: two recording buttons, a saved-files notice and an
 * open-folder button. The recording buttons dismiss the dialog and call
 * m.videoRecorder.prepareRecording with 1 or 2. The open-folder button dismisses it and launches a
 * chooser to view the Maestro folder. Visibility is fixed once when the row is built, from
 * m.videoRecorder.isRecording() and the platform version. INVISIBLE keeps every slot's space so
 * the columns stay aligned with the other rows.
 */
package com.talmebex.maestro.export.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

import java.io.File;

public class EDSaveVideo {
	
	/////////////////////////////////////////////////////////////
	// NON-UI VARIABLES /////////////////////////////////////////

	private MainActivity m; // main activity

	/////////////////////////////////////////////////////////////
	// CONSTRUCTOR //////////////////////////////////////////////

	public EDSaveVideo(MainActivity m){

		this.m=m;

	}

	/////////////////////////////////////////////////////////////
	// ADD SAVE VIDEO ///////////////////////////////////////////
	
	// button: record video / open save folder
	public View addSaveVideo(final AlertDialog dialog){
		
		// button (RECORD SCREEN)
		TextView button1=new TextView(m);
		button1.setText(MText.RECORD+"\n"+"("+MText.SCREEN_ONLY+")");
		button1.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
		button1.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
		button1.setGravity(Gravity.CENTER);
		button1.setTextColor(m.mp.COLOR_BLACK);
		button1.setBackgroundResource(R.drawable.xml_layout_border);
		button1.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				m.touchEffect();
				// cancel export
				dialog.dismiss();
				// prepare for screen-only recording
				m.videoRecorder.prepareRecording(1);
			}
		});

		// button (RECORD AUDIO)
		TextView button2=new TextView(m);
		button2.setText(MText.RECORD+"\n"+"("+MText.WITH_AUDIO+")");
		button2.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
		button2.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
		button2.setGravity(Gravity.CENTER);
		button2.setTextColor(m.mp.COLOR_BLACK);
		button2.setBackgroundResource(R.drawable.xml_layout_border);
		button2.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				m.touchEffect();
				// cancel export
				dialog.dismiss();
				// prepare for audio recording
				m.videoRecorder.prepareRecording(2);
			}
		});
		// if recording, set INVISIBLE
		if(m.videoRecorder.isRecording()){
			// Checked only at build time: if a recording is already running, both record buttons
			// are hidden so a second recording cannot be started from this row.
			button1.setVisibility(View.INVISIBLE);
			button2.setVisibility(View.INVISIBLE);
		}
		
		// button (SAVED NOTICE)
		TextView button3=new TextView(m);
		// This label has no background or listener and only states where files go, occupying the
		// third slot.
		button3.setText("FILES ARE SAVED"+"\n"+"AT 'MAESTRO' FOLDER");
		button3.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
		button3.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
		// Combining CENTER with RIGHT keeps the text vertically centred but pushes it toward the
		// open-folder button beside it.
		button3.setGravity(Gravity.CENTER | Gravity.RIGHT);
		button3.setTextColor(m.mp.COLOR_BLACK);

		// button (OPEN FOLDER)		
		TextView button4=new TextView(m);
		button4.setText(MText.OPEN_0_SAVE_FOLDER);
		button4.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
		button4.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
		button4.setGravity(Gravity.CENTER);
		button4.setTextColor(m.mp.COLOR_BLACK);
		button4.setBackgroundResource(R.drawable.xml_layout_border);
		button4.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				m.touchEffect();
				dialog.dismiss();
				// open folder
				Uri selectedUri = Uri.parse(Environment.getExternalStorageDirectory()
						.toString() + File.separator + "Maestro");
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(selectedUri, "*/*");
				m.startActivity(Intent.createChooser(intent, MText.CHOOSE_A_FILE_EXPLORER));
			}
		});

		// set invisible on SDK 29 (Android 10) or higher
		if(Build.VERSION.SDK_INT>=29){
			// From API 29 both the notice and the open-folder slots are hidden but keep their
			// space. While a recording runs on such a device, all four slots are invisible.
			button3.setVisibility(View.INVISIBLE);
			button4.setVisibility(View.INVISIBLE);
		}
		
		// -parameters of button1-
		LinearLayout.LayoutParams button1Params = new LinearLayout.LayoutParams(MScale.s230,MScale.s80);
			// Follows the shared margin pattern: s20 at the outer edges and s10 on each inner
			// side, giving two s10 margins between neighbouring buttons.
			button1Params.setMargins(MScale.s20, MScale.s5, MScale.s10, MScale.s15);
		// -parameters of button2-
		LinearLayout.LayoutParams button2Params = new LinearLayout.LayoutParams(MScale.s230,MScale.s80);
			button2Params.setMargins(MScale.s10, MScale.s5, MScale.s10, MScale.s15);
		// -parameters of button3-
		LinearLayout.LayoutParams button3Params = new LinearLayout.LayoutParams(MScale.s230,MScale.s80);
			button3Params.setMargins(MScale.s10, MScale.s5, MScale.s10, MScale.s15);
		// -parameters of button4-
		LinearLayout.LayoutParams button4Params = new LinearLayout.LayoutParams(MScale.s230,MScale.s80);
			button4Params.setMargins(MScale.s10, MScale.s5, MScale.s20, MScale.s15);
		
		// -buttons-
		LinearLayout linear2=new LinearLayout(m);
		linear2.setOrientation(LinearLayout.HORIZONTAL);
		linear2.setGravity(Gravity.CENTER);
		linear2.addView(button1,button1Params);
		linear2.addView(button2,button2Params);
		linear2.addView(button3,button3Params);
		linear2.addView(button4,button4Params);
		
		// return
		return linear2;
		
	}
	
}
