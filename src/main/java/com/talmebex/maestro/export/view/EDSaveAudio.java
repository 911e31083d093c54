/*
 * Builds the audio row of the export dialog as four equal slots: an MP3 button, a MIDI button, an
 * invisible spacer and a cloud-save block with a label and icon. Every click first calls
 * m.touchEffect(). The MP3 and MIDI buttons then dismiss the dialog and hand off to
 * m.playback.playMusic with a mode number, while cloud save leaves the dialog open. When
 * isInConcert is true only the MP3 button stays visible, and the hidden slots still keep their
 * space.
 */
package com.talmebex.maestro.export.view;

import android.app.AlertDialog;
import android.graphics.Typeface;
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

public class EDSaveAudio {
	
	/////////////////////////////////////////////////////////////
	// NON-UI VARIABLES /////////////////////////////////////////

	private MainActivity m; // main activity

	/////////////////////////////////////////////////////////////
	// CONSTRUCTOR //////////////////////////////////////////////

	public EDSaveAudio(MainActivity m){

		this.m=m;

	}

	/////////////////////////////////////////////////////////////
	// ADD SAVE AUDIO ///////////////////////////////////////////
	
	// button: save audio mp3 / midi
	// parameter: isInConcert: whether currently performing in concert
	public View addSaveAudio(final AlertDialog dialog,
			final boolean isInConcert){
	
		// button (PLAY MP3)
		TextView mp3Button=new TextView(m);
		mp3Button.setText(MText.AUDIO+" (MP3)");
		mp3Button.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
		mp3Button.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
		mp3Button.setGravity(Gravity.CENTER);
		mp3Button.setTextColor(m.mp.COLOR_BLACK);
		mp3Button.setBackgroundResource(R.drawable.xml_layout_border);
		mp3Button.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				// The dialog is dismissed before the soundfont check, so it closes even when
				// playback cannot start and only a toast follows.
				m.touchEffect();
				// cancel export
				dialog.dismiss();
				// create sound recording and play as MP3
				if(m.soundfont.isPlayingWithSoundFont()){
					// if soundfont player is ready to play
					if(!isInConcert){
						// Outside a concert the mode passed is 1 and in a concert it is 3, both
						// with true as the first argument.
						m.playback.playMusic(true, 1);
					}else{
						m.playback.playMusic(true, 3);
					}
				}else{
					// if soundfont player is not ready
					if(m.dSetting.soundSource==0
							||m.dSetting.soundSource==1){
						// With no ready soundfont, a soundSource of 0 or 1 gets the loading-error
						// toast, and any other value gets a toast asking to set a soundfont as the
						// main sound source in settings.
						m.showToast(MText.ERROR_LOADING_SOUNDFONT);
					}else{
						m.showToast(MText.NEED_A_SOUNDFONT
								+"\n\n"+MText.SET_SOUNDFONT_AS_THE_MAIN_SOUND_SOURCE_FROM_THE_SETTINGS);
					}
				}
			}
		});
	
		// button (PLAY MID)
		TextView midiButton=new TextView(m);
		midiButton.setText(MText.AUDIO+" (MID)");
		midiButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
		midiButton.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
		midiButton.setGravity(Gravity.CENTER);
		midiButton.setTextColor(m.mp.COLOR_BLACK);
		midiButton.setBackgroundResource(R.drawable.xml_layout_border);
		midiButton.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				// MIDI export skips the soundfont check entirely and always passes mode 0.
				m.touchEffect();
				// cancel export
				dialog.dismiss();
				// create MIDI file
				m.playback.playMusic(true, 0);
			}
		});
		// INVISIBLE rather than GONE keeps this slot's s230 by s80 space, so during a concert the
		// MP3 button stays in the first column instead of sliding toward the centre.
		if(isInConcert){
			midiButton.setVisibility(View.INVISIBLE);
		}
		
		// button (INVISIBLE: FOR LAYOUT ADJUST)
		TextView invisibleButton=new TextView(m);
		// The spacer fills the third slot so this row has four slots like the image and video
		// rows, keeping buttons in matching columns.
		invisibleButton.setVisibility(View.INVISIBLE);
		
		// button (Save To Cloud)
		TextView buttonA=new TextView(m);
		// The ticket count shown is the literal 2, matching the ticketTotal >= 2 check in the
		// click handler below, so the two must be changed together.
		buttonA.setText("CLOUD SAVE"+"\n("+2
				+" "
				+MText.Tickets+")");
		buttonA.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
		buttonA.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
		buttonA.setGravity(Gravity.CENTER);
		buttonA.setTextColor(m.mp.COLOR_BLACK);
		final ImageView buttonB=new ImageView(m);
		buttonB.setColorFilter(m.mp.COLOR_FILTER);
		buttonB.setScaleType(ImageView.ScaleType.FIT_CENTER);
		buttonB.setImageBitmap(m.mImage.decodeResource(R.drawable.toolbar0_cloud, MScale.s60, MScale.s60));
		LinearLayout.LayoutParams buttonAParams=new LinearLayout.LayoutParams(MScale.s160,MScale.s80);
			buttonAParams.setMargins(0, 0, 0, 0);
		android.widget.LinearLayout.LayoutParams buttonBParams=new LinearLayout.LayoutParams(MScale.s60,MScale.s60);
			buttonBParams.setMargins(0, MScale.s10, MScale.s10, MScale.s10);
		LinearLayout linear=new LinearLayout(m);
		linear.setOrientation(LinearLayout.HORIZONTAL);
		linear.setGravity(Gravity.CENTER);
		linear.addView(buttonA,buttonAParams);
		linear.addView(buttonB,buttonBParams);
		linear.setBackgroundResource(R.drawable.xml_layout_border);
		// The listener sits on the whole block, so tapping either the label or the icon triggers
		// it. Login is checked before tickets, and neither failure case dismisses the dialog.
		linear.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				m.touchEffect();
				if(m.dConcert.isUserLoggedIn){
					if(m.dConcert.ticketTotal>=2){
						m.db.cloudCheckAndUpload();
					}else{
						m.showToast(MText.NOT_ENOUGH_TICKET);
					}
				}else{
					m.showToast(MText.LOGIN_REQUIRED);
				}
			}
		});
		if(isInConcert){
			linear.setVisibility(View.INVISIBLE);
		}
		
		// -parameters for mp3 button-
		LinearLayout.LayoutParams testParams = new LinearLayout.LayoutParams(MScale.s230,MScale.s80);
		// The first slot has s20 on the left and the last has s20 on the right, while every inner
		// side is s10. That gives s20 at the outer edges and two s10 margins between neighbouring
		// slots.
		testParams.setMargins(MScale.s20, MScale.s5, MScale.s10, MScale.s15);
		
		// -parameters for midi button-
		LinearLayout.LayoutParams exportParams = new LinearLayout.LayoutParams(MScale.s230,MScale.s80);
		exportParams.setMargins(MScale.s10, MScale.s5, MScale.s10, MScale.s15);
		
		// -parameters for invisible button-
		LinearLayout.LayoutParams invisibleButtonParams = new LinearLayout.LayoutParams(MScale.s230,MScale.s80);
		invisibleButtonParams.setMargins(MScale.s10, MScale.s5, MScale.s10, MScale.s15);
		
		// -parameters for upload button-			
		LinearLayout.LayoutParams uploadParams = new LinearLayout.LayoutParams(MScale.s230,MScale.s80);
		uploadParams.setMargins(MScale.s10, MScale.s5, MScale.s20, MScale.s15);

		// -buttons-
		LinearLayout linear2=new LinearLayout(m);
		linear2.setOrientation(LinearLayout.HORIZONTAL);
		linear2.setGravity(Gravity.CENTER);
		linear2.addView(mp3Button,testParams);
		linear2.addView(midiButton,exportParams);
		linear2.addView(invisibleButton,invisibleButtonParams);
		linear2.addView(linear,uploadParams);
		
		// return
		return linear2;
		
	}
	
}
