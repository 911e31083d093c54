/*
 * Builds and shows the feedback popup, a vertical stack of rows placed into the dialog_wrapper
 * layout. Each row comes from a private add* method that returns its own centred LinearLayout.
 * showDialog creates the AlertDialog first so that the rate, feedback and policy rows can capture
 * it. Their click handlers then dismiss it before opening the store page, the write-feedback form
 * or the privacy policy screen. Sizes are the MScale constants applied as raw pixels, and fonts
 * and colours come from m.mp.
 */
package com.talmebex.maestro.feedbackdialog;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MText;

import static com.talmebex.maestro.resource.MScale.s10;
import static com.talmebex.maestro.resource.MScale.s150;
import static com.talmebex.maestro.resource.MScale.s20;
import static com.talmebex.maestro.resource.MScale.s25;
import static com.talmebex.maestro.resource.MScale.s50;
import static com.talmebex.maestro.resource.MScale.s500;

public class FeedbackMainDialog{
	/**
	 * Activity that supplies the context, dialog style, fonts, colours, shared dialog helper and
	 * the other dialogs this popup hands off to.
	 */
	private MainActivity m;

	public FeedbackMainDialog(MainActivity mmm){
		m = mmm;
	}

	public void showDialog(){
		// The dialog is created before any row is built because the same instance is captured by
		// each tappable row's listener so the tap can dismiss it.
		AlertDialog dialog = new AlertDialog.Builder(m, m.getDialogStyle("DIALOG_POPUP")).create();

		LayoutInflater inflater = (LayoutInflater) m.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.dialog_wrapper,null);

		LinearLayout layoutWrapper = (LinearLayout) v.findViewById(R.id.wrapper_layout);
		LinearLayout.LayoutParams wrapperParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		
		// Rows run top to bottom: spacer, rate, feedback, policy, version, spacer, each stretched
		// to the wrapper's width.
		layoutWrapper.addView(addMargin(),wrapperParams);
		layoutWrapper.addView(addRate(dialog),wrapperParams);
		layoutWrapper.addView(addFeedback(dialog),wrapperParams);
		layoutWrapper.addView(addPolicy(dialog),wrapperParams);
		layoutWrapper.addView(addVersion(),wrapperParams);
		layoutWrapper.addView(addMargin(),wrapperParams);
		
		// The built view and the title text go to the activity's shared dialog helper, which
		// displays the dialog; the remaining flags and font/colour triples are passed in the form
		// that helper takes.
		m.showDialog( dialog ,v, true, 0,0,0,0,MText.PLEASE_HELP_US_IMPROVE_MAESTRO,"", 
				false, m.mp.FONT_REGULAR,m.mp.COLOR_BLACK,  
				false, m.mp.FONT_REGULAR,m.mp.COLOR_BLACK,    
				false, m.mp.FONT_REGULAR,m.mp.COLOR_BLACK,false);  		
	}


	/**
	 * Spacer row: the inner layout is empty, so with WRAP_CONTENT it measures zero and the row's
	 * height is just its s10 top and bottom margins, 2 × s10 in all.
	 */
	private View addMargin(){
		LinearLayout button = new LinearLayout(m);
		button.setOrientation(LinearLayout.HORIZONTAL);
		button.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		buttonParams.setMargins(0, s10,0, s10);
		
		LinearLayout wrapper = new LinearLayout(m);
		wrapper.setOrientation(LinearLayout.HORIZONTAL);
		wrapper.addView(button, buttonParams);
		
		return wrapper;
	}
	/**
	 * Two-line bordered button, a regular black caption over a bold purple action; a tap dismisses
	 * the popup and opens the app's store page.
	 */
	private View addRate(final AlertDialog dialog){

		TextView tv = new TextView(m);
		tv.setText("I LIKE MAESTRO");
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,s20);
		tv.setTypeface(m.mp.FONT_REGULAR,Typeface.NORMAL);
		tv.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		tv.setTextColor(m.mp.COLOR_BLACK);
		
		TextView tv2 = new TextView(m);
		tv2.setText(MText.RATE);
		tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX,s25);
		tv2.setTypeface(m.mp.FONT_BOLD,Typeface.NORMAL);
		tv2.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
		tv2.setTextColor(m.mp.COLOR_PURPLE);
		
		// One params object serves both lines, so each gets a fixed s500 by s50 box; the BOTTOM
		// gravity on the caption and TOP on the action pull the two texts toward each other across
		// the box boundary.
		LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(s500, s50);
		
		LinearLayout button = new LinearLayout(m);
		button.setOrientation(LinearLayout.VERTICAL);
		button.setGravity(Gravity.CENTER);
		button.addView(tv, tvParams);
		button.addView(tv2, tvParams);
		button.setBackgroundResource(R.drawable.xml_layout_border);
		
		button.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				m.touchEffect();
				// Dismissed before leaving the app, so the popup is already closed when the user
				// returns.
				dialog.dismiss();
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// The market: scheme needs an app that handles it. If none is installed,
				// startActivity throws ActivityNotFoundException and the tap does nothing.
				intent.setData(Uri.parse("market://details?id=com.talmebex.maestro"));
				try {
					m.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					// No app handles the store link on this device.
				}
			}
		});
		// The s150 side margins inset the bordered button within the centred wrapper row.
		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		buttonParams.setMargins(s150, s10, s150, s10);
		
		LinearLayout wrapper = new LinearLayout(m);
		wrapper.setOrientation(LinearLayout.HORIZONTAL);
		wrapper.setGravity(Gravity.CENTER);
		wrapper.addView(button, buttonParams);
		
		return wrapper;
	}

	/**
	 * Same two-line bordered layout as the rate row; a tap closes this popup and opens the form
	 * held in m.feedbackWriteDialog.
	 */
	private View addFeedback(final AlertDialog dialog){
		TextView tv = new TextView(m);
		tv.setText("ANY SUGGESTION ?");
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,s20);
		tv.setTypeface(m.mp.FONT_REGULAR,Typeface.NORMAL);
		tv.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		tv.setTextColor(m.mp.COLOR_BLACK);
		
		TextView tv2 = new TextView(m);
		tv2.setText(MText.SEND_FEEDBACK);
		tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX,s25);
		tv2.setTypeface(m.mp.FONT_BOLD,Typeface.NORMAL);
		tv2.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
		tv2.setTextColor(m.mp.COLOR_PURPLE);
		
		LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(s500, s50);
		
		LinearLayout button = new LinearLayout(m);
		button.setOrientation(LinearLayout.VERTICAL);
		button.setGravity(Gravity.CENTER);
		button.addView(tv, tvParams);
		button.addView(tv2, tvParams);
		
		button.setBackgroundResource(R.drawable.xml_layout_border);
		button.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				m.touchEffect();
				dialog.dismiss();
				// That form object keeps its text between openings, so an earlier unsent draft
				// shows again here.
				m.feedbackWriteDialog.showWriteFeedbackDialog();
			}
		});
		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		buttonParams.setMargins(s150, s10, s150, s10);
		
		LinearLayout wrapper = new LinearLayout(m);
		wrapper.setOrientation(LinearLayout.HORIZONTAL);
		wrapper.setGravity(Gravity.CENTER);
		wrapper.addView(button, buttonParams);
		
		return wrapper;
	}
	
	
	/**
	 * Both lines use the same regular black style and no border drawable is set, so unlike the two
	 * rows above this row has no framed look; a tap closes the popup and opens the privacy policy
	 * screen.
	 */
	private View addPolicy(final AlertDialog dialog){
		TextView tv = new TextView(m);
		tv.setText("PRIVACY POLICY & ");
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,s20);
		tv.setTypeface(m.mp.FONT_REGULAR,Typeface.NORMAL);
		tv.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		tv.setTextColor(m.mp.COLOR_BLACK);
		
		TextView tv2 = new TextView(m);
		tv2.setText("TERMS OF SERVICE");
		tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX,s20);
		tv2.setTypeface(m.mp.FONT_REGULAR,Typeface.NORMAL);
		tv2.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
		tv2.setTextColor(m.mp.COLOR_BLACK);
		
		LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(s500, s50);
		
		LinearLayout button = new LinearLayout(m);
		button.setOrientation(LinearLayout.VERTICAL);
		button.setGravity(Gravity.CENTER);
		button.addView(tv, tvParams);
		button.addView(tv2, tvParams);
		
		button.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				m.touchEffect();
				dialog.dismiss();
				m.mPrivacyPolicy.showPrivacyPolicy();
			}
		});
		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		buttonParams.setMargins(s150, s10, s150, s10);
		
		LinearLayout wrapper = new LinearLayout(m);
		wrapper.setOrientation(LinearLayout.HORIZONTAL);
		wrapper.setGravity(Gravity.CENTER);
		wrapper.addView(button, buttonParams);
		
		return wrapper;
	}
	
	/**
	 * Version label built as "v1.0." followed by m.VERSION_CODE, so a code of 42 shows "v1.0.42".
	 * It is returned without an extra wrapper and is not clickable.
	 */
	private View addVersion(){
		TextView tv = new TextView(m);
		tv.setText("v1.0." + m.VERSION_CODE);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,s20);
		tv.setTypeface(m.mp.FONT_REGULAR,Typeface.NORMAL);
		tv.setGravity(Gravity.CENTER);
		tv.setTextColor(m.mp.COLOR_BLACK);
				
		LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The margins sit on the text itself here, since the returned layout is the row.
		tvParams.setMargins(s150, s10, s150, s10);
		
		LinearLayout button = new LinearLayout(m);
		button.setOrientation(LinearLayout.HORIZONTAL);
		button.setGravity(Gravity.CENTER);
		button.addView(tv, tvParams);
		
		return button;
	}
}
