/*
 * Shows the sign-up popup on the same dialog_login layout, with all four input fields in use. On
 * submit it checks, in order, the email format, the password length, that the two passwords match,
 * and the nickname. The first failed check shows a toast, clears the logged-in flag and reopens a
 * fresh dialog. Because the email is stored in m.dConcert.userID before checking, the reopened
 * dialog prefills it while the password fields start empty. On success it stores the credentials,
 * saves them through m.io.ioSystem.saveSystem() and calls m.db.signup(). The other button opens
 * the privacy policy.
 */
package com.talmebex.maestro.logindialog;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MText;

public class SignupDialog {

	private MainActivity m;

	public SignupDialog(MainActivity argM) {
		m = argM;
	}
	
	/**
	 * Called again from inside its own submit handler after any failed check, each time building a
	 * new dialog and view.
	 */
	public void showDialog() {
        LayoutInflater inflater = (LayoutInflater) m.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialog = inflater.inflate(R.layout.dialog_login, null);
        final EditText emailField      = (EditText) dialog.findViewById(R.id.login_email);
        final EditText passwordField   = (EditText) dialog.findViewById(R.id.login_password);
        final EditText passwordConfirmField = (EditText) dialog.findViewById(R.id.login_password_confirm);
        final EditText nicknameField   = (EditText) dialog.findViewById(R.id.login_nickname);

        // Prefills from userID, which the submit handler sets before validating, so a rejected
        // email comes back for correction.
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
	            	        // Same 8-character cap and parent digit filtering as the login
	            	        // dialog's password field.
	            	        if((passwordField.getText() + source.toString()).length() > 8)  return "";
	            	        return super.filter(source, start, end, dest, dstart, dend);
	            	    }
	            	}
	    		}
        	});
        // NEXT here and on the confirm field lets the keyboard step through the fields until the
        // nickname, which ends with DONE.
        passwordField.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        
        passwordConfirmField.setText("");
        passwordConfirmField.setTextColor(m.mp.COLOR_BLACK);
        passwordConfirmField.setFilters(new InputFilter[] {
        		new DigitsKeyListener(false, true) 
	    		{
	        		@Override
	        	    public CharSequence filter(CharSequence source, int start, int end,
	        	                               Spanned dest, int dstart, int dend) 
	            	{
	            	    {
	            	        // This filter measures its own field, so each password field has an
	            	        // independent 8-character cap.
	            	        if((passwordConfirmField.getText() + source.toString()).length() > 8)  return "";
	            	        return super.filter(source, start, end, dest, dstart, dend);
	            	    }
	            	}
	    		}
        	});
        passwordConfirmField.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        
        nicknameField.setTextColor(m.mp.COLOR_BLACK);
        nicknameField.setImeOptions(EditorInfo.IME_ACTION_DONE);

        
        final Builder builder = new AlertDialog.Builder(m, m.getDialogStyle("DIALOG_POPUP"));
        builder.setPositiveButton(MText.SIGN_UP, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
            	 // Dismisses before validating, so a failed check never leaves this dialog open
            	 // and reopens a new one instead.
            	 dialog.dismiss();
                 
                 final String inputEmail = emailField.getText().toString();
            	 final String inputPW = passwordField.getText().toString();
            	 final String inputConfirmPW = passwordConfirmField.getText().toString();
            	 final String inputNickname = nicknameField.getText().toString();
            	 // Stored before any check so a failed attempt keeps the email for the next
            	 // dialog.
            	 m.dConcert.userID = inputEmail;
            	 // Rejects empty input and anything Patterns.EMAIL_ADDRESS does not match, for
            	 // example "user@".
            	 if (inputEmail.equals("") || inputEmail == null || !Patterns.EMAIL_ADDRESS.matcher(inputEmail).matches())
            	 {
            		 m.showToast(MText.PLEASE_ENTER_A_VALID_EMAIL_ADDRESS);
            		 m.dConcert.isUserLoggedIn = false;
            		 showDialog();
            	 }
            	 else if (inputPW.length() < 4)
            	 {
            		 m.showToast(MText.PASSWORD_IS_TOO_SHORT);
            		 m.dConcert.isUserLoggedIn = false;
            		 showDialog();
            	 }
            	 else if (!inputConfirmPW.equals(inputPW))
            	 {
            		 m.showToast(MText.PASSWORD_DOES_NOT_MATCH);
            		 m.dConcert.isUserLoggedIn = false;
            		 showDialog();
            	 }
            	 else if (inputNickname.equals("") || inputNickname == null || inputNickname.equalsIgnoreCase("ADMIN") || inputNickname.equalsIgnoreCase("ADMINISTRATOR") || inputNickname.equalsIgnoreCase("MAESTRO") || inputNickname.equalsIgnoreCase("NORTHWINDSOFT"))
            	 {
            		 m.showToast(MText.NICKNAME_IS_NOT_VALID);
            		 m.dConcert.isUserLoggedIn = false;
            		 showDialog();
            	 }
            	 else
            	 {
            		// Only this branch stores the password and saves before calling signup. The
            		// failed branches never persist anything.
            		m.dConcert.userID = inputEmail;
            		m.dConcert.userPW = inputPW;
            		m.io.ioSystem.saveSystem();
            		m.db.signup(inputEmail, inputPW, inputNickname);
            	 }
             }
        });
        // The negative button's two-line label leads to the privacy policy. The sign-up dialog is
        // not reopened afterwards.
        builder.setNegativeButton("PRIVACY POLICY\nTERMS OF SERVICE", new DialogInterface.OnClickListener() 
        {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) 
        	{
        		dialog.dismiss();
        		m.mPrivacyPolicy.showPrivacyPolicy();
        	}
        });
        AlertDialog alert = builder.create();
        // Shows the sign-up popup with the inflated field view, SIGN_UP as the title and an empty
        // message.
        m.showDialog(alert,
        			dialog,
        			true,
        			0,
        			0,
        			0,
        			0,
        			MText.SIGN_UP,
        			"",
        			true,
        			m.mp.FONT_BOLD,
        			m.mp.COLOR_PURPLE,
        			true,
        			m.mp.FONT_REGULAR,
        			m.mp.COLOR_BLACK,
        			false,
        			m.mp.FONT_REGULAR,
        			m.mp.COLOR_BLACK,
        			true);
	}
	

}
