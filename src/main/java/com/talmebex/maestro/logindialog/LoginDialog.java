/*
 * Builds and shows the login popup from the dialog_login layout, with only the email and password
 * fields visible. Login writes both fields into m.dConcert, persists them through
 * m.io.ioSystem.saveSystem() and then calls m.db.login(). The guest button opens a second popup
 * that explains guest mode. From there the user can continue as a guest, which clears the
 * logged-in flag, resets sorting and requests the HALL_1 concert list, or go to sign-up. Both
 * sign-up buttons hand control to m.signupDialog.
 */
package com.talmebex.maestro.logindialog;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.data.DConcert;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class LoginDialog {

	/**
	 * Activity that owns the shared state and services this dialog reads and writes: dConcert, the
	 * mp paints and colours, io, db and the dialog helpers.
	 */
	private MainActivity m;

	public LoginDialog(MainActivity argM) {
		m = argM;
	}
	
	/**
	 * Each call inflates a fresh view, so the fields start from the stored user ID and an empty
	 * password.
	 */
	public void showDialog() {
        LayoutInflater inflater = (LayoutInflater) m.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialog = inflater.inflate(R.layout.dialog_login, null);      
        final EditText emailField        = (EditText) dialog.findViewById(R.id.login_email);
        final EditText passwordField    = (EditText) dialog.findViewById(R.id.login_password);
        final EditText passwordConfirmField = (EditText) dialog.findViewById(R.id.login_password_confirm);
        final EditText nicknameField    = (EditText) dialog.findViewById(R.id.login_nickname);
        final TextView policyAgreeView = (TextView) dialog.findViewById(R.id.login_policy_agree);

        // Prefills the last stored ID, which the login button saves at each attempt.
        emailField.setText(m.dConcert.userID);
        emailField.setTextColor(m.mp.COLOR_BLACK);
        emailField.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        passwordField.setText("");
        passwordField.setTextColor(m.mp.COLOR_BLACK);
        // digits only, at most 8 characters
        passwordField.setFilters(new InputFilter[] {
        		new DigitsKeyListener(false, true) 
	    		{
	        		@Override
	        	    public CharSequence filter(CharSequence source, int start, int end,
	        	                               Spanned dest, int dstart, int dend) 
	            	{
	            	    {
	            	        // The check adds the whole current text to the incoming source. With
	            	        // "1234567" entered, typing "8" gives 8 and is accepted, while a ninth
	            	        // digit returns "" and is dropped. A pasted block that would pass 8 is
	            	        // rejected whole, not truncated.
	            	        if((passwordField.getText() + source.toString()).length() > 8)  return "";
	            	        // Within the cap, the parent filter removes characters other than
	            	        // digits and, because the decimal flag is true, a decimal point.
	            	        return super.filter(source, start, end, dest, dstart, dend);
	            	    }
	            	}
	    		}
        	});
        passwordField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        
        // The layout is shared with SignupDialog, so the sign-up-only views are hidden here.
        passwordConfirmField.setVisibility(View.GONE);
        nicknameField.setVisibility(View.GONE);
        policyAgreeView.setVisibility(View.GONE);
        
        final Builder builder = new AlertDialog.Builder(m, m.getDialogStyle("DIALOG_POPUP"));
        builder.setPositiveButton(MText.LOGIN, new DialogInterface.OnClickListener() 
        {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) 
        	{
        		// The final field references still hold their text after dismissal, so reading
        		// them afterwards works.
        		dialog.dismiss();
        		m.dConcert.userID = emailField.getText().toString();
        		m.dConcert.userPW = passwordField.getText().toString();
        		// Saving comes before login, so the entered ID is persisted whatever the login
        		// outcome.
        		m.io.ioSystem.saveSystem();
        		m.db.login();
        	}
        });
        builder.setNeutralButton(MText.GUEST_0_LOGIN, new DialogInterface.OnClickListener()
	    {
        	@Override
        	public void onClick(DialogInterface dialog, int whichButton)
	    	{
        		dialog.dismiss();
        		
        		// This second builder shadows the outer one and belongs only to the guest
        		// explanation popup.
        		final Builder builder = new AlertDialog.Builder(m, m.getDialogStyle("DIALOG_POPUP"));
                builder.setPositiveButton(MText.CONTINUE_0_AS_GUEST, new DialogInterface.OnClickListener()
		        {
                	@Override
                	public void onClick(DialogInterface dialog, int whichButton)
			        {
                		dialog.dismiss();
                		m.dConcert.isUserLoggedIn = false;
                		// Guest browsing always starts from the first sort order.
                		// DConcert.sortBy[0] is passed as the sort key for the HALL_1 list.
                		m.dConcert.sortIndex = 0;
                		m.db.concertList("HALL_1", DConcert.sortBy[m.dConcert.sortIndex], 0);
                	}
		        });
                builder.setNegativeButton(MText.SIGN_UP, new DialogInterface.OnClickListener()
    		    {
                	@Override
                	public void onClick(DialogInterface dialog, int whichButton)
    		    	{
                		dialog.dismiss();
            	    	m.signupDialog.showDialog();
                	}
	        	});
                AlertDialog alert = builder.create();
                // Passes null in place of a custom view, unlike the outer dialog, and puts the
                // guest-mode explanation text in the message slot.
                m.showDialog(alert,
            			null,
            			true,
            			MScale.s800,
            			MScale.s400,
            			MScale.s1200,
            			MScale.s1200,
            			MText.GUEST_LOGIN,
            			"You are logging in as a guest\n\nYou still can buy the concert tickets and sheet music, but your purchase history and tickets will not be saved\n\nSign Up and\n   - Get free daily concert tickets\n   - Save the purchase history\n   - Host your own concert\n   - Sync your concert hall data with another device",
            			true,
            			m.mp.FONT_REGULAR,
            			m.mp.COLOR_BLACK,
            			true,
            			m.mp.FONT_REGULAR,
            			m.mp.COLOR_BLACK,
            			false,
            			m.mp.FONT_REGULAR,
            			m.mp.COLOR_BLACK,
            			false);
        	}
    	});
        // Sign-up from the first popup goes straight to the sign-up dialog without storing
        // anything typed here.
        builder.setNegativeButton(MText.SIGN_UP, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
        		dialog.dismiss();
    	    	m.signupDialog.showDialog();
        	}
    	});
        AlertDialog alert = builder.create();
        // Shows the login popup with the inflated field view, CONCERT_HALL as the title and an
        // empty message.
        m.showDialog(alert,
        			dialog,
        			true,
        			0,
        			0,
        			0,
        			0,
        			MText.CONCERT_HALL,
        			"",
        			true,
        			m.mp.FONT_BOLD,
        			m.mp.COLOR_PURPLE,
        			true,
        			m.mp.FONT_BOLD,
        			m.mp.COLOR_PURPLE,
        			true,
        			m.mp.FONT_REGULAR,
        			m.mp.COLOR_BLACK,
        			true);
	}
}
