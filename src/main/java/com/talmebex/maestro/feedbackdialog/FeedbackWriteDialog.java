/*
 * Shows the feedback form and submits it. Each of the four inputs is mirrored into a public String
 * field by a TextWatcher, so typed text outlives the dialog and is restored when
 * showWriteFeedbackDialog runs again on the same instance. On send, the email is checked first.
 * Then one of three paths runs: empty input only shows a toast, a developer shortcut runs a
 * diagnosis query, or the feedback goes to m.db.sendFeedback with defaults for a blank name or
 * email. The dialog closes after every path.
 */
package com.talmebex.maestro.feedbackdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MText;

public class FeedbackWriteDialog{
	private MainActivity m;
	/**
	 * Draft values, empty at construction; each one is overwritten on every edit of its field and
	 * again when Send takes the normal path.
	 */
	public String feedbackSubject,feedbackMessage,feedbackName,feedbackEmail;
	public FeedbackWriteDialog(MainActivity mmm){
		m = mmm;
		feedbackSubject = "";
		feedbackMessage = "";
		feedbackName = "";
		feedbackEmail = "";
	}

	public void showWriteFeedbackDialog(){	

		LayoutInflater inflater = (LayoutInflater) m.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.dialog_feedback, null);
		
		final EditText subjectField = (EditText) v.findViewById(R.id.feedback_subject);
		final EditText messageField = (EditText) v.findViewById(R.id.feedback_message);
		final EditText nameField = (EditText) v.findViewById(R.id.feedback_name);
		final EditText emailField = (EditText) v.findViewById(R.id.feedback_email);
		// Asks the keyboard for an email layout; this does not validate the text.
		emailField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		
		// The draft is restored before the watcher is attached, so restoring it does not run the
		// watcher.
		subjectField.setText(feedbackSubject);
		subjectField.setTextColor(m.mp.COLOR_BLACK);
		subjectField.addTextChangedListener(new TextWatcher(){
			public void afterTextChanged(Editable s) {
				if(subjectField.getText().toString() == null)
					subjectField.setText("");
				// Keeps the draft in step with each edit, so closing the dialog without sending
				// still keeps what was typed.
				feedbackSubject = subjectField.getText().toString();
			}
			public void beforeTextChanged(CharSequence s, int start, int count, int after){}
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});
		messageField.setText(feedbackMessage);
		messageField.setTextColor(m.mp.COLOR_BLACK);
		messageField.addTextChangedListener(new TextWatcher(){
			public void afterTextChanged(Editable s) {
				if(messageField.getText().toString() == null)
					messageField.setText("");
				feedbackMessage = messageField.getText().toString();
			}
			public void beforeTextChanged(CharSequence s, int start, int count, int after){}
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});
		nameField.setText(feedbackName);
		nameField.setTextColor(m.mp.COLOR_BLACK);
		nameField.addTextChangedListener(new TextWatcher(){
			public void afterTextChanged(Editable s) {
				if(nameField.getText().toString() == null)
					nameField.setText("");
				feedbackName = nameField.getText().toString();
			}
			public void beforeTextChanged(CharSequence s, int start, int count, int after){}
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});
		emailField.setText(feedbackEmail);
		emailField.setTextColor(m.mp.COLOR_BLACK);
		// For a logged-in user the account id replaces any saved draft email in the field. No
		// watcher is attached yet, so feedbackEmail keeps the old draft until the user edits the
		// field or sends.
		if(m.dConcert.isUserLoggedIn)
			emailField.setText(m.dConcert.getID());
		emailField.addTextChangedListener(new TextWatcher(){
			public void afterTextChanged(Editable s) {
				if(emailField.getText().toString() == null)
					emailField.setText("");
				feedbackEmail = emailField.getText().toString();
			}
			public void beforeTextChanged(CharSequence s, int start, int count, int after){}
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});
		
		AlertDialog.Builder builder = new AlertDialog.Builder(m, m.getDialogStyle("DIALOG_POPUP"));
		
		builder.setPositiveButton(MText.SEND_FEEDBACK, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Text that fails Patterns.EMAIL_ADDRESS is cleared, so "bob@" becomes "" and
				// later falls through to the default address.
				if(!Patterns.EMAIL_ADDRESS.matcher(emailField.getText().toString()).matches())
					emailField.setText("");
				// Only subject and message count as content; a name or email alone still gives the
				// nothing-to-send toast.
				if(subjectField.getText().toString().equals("") && messageField.getText().toString().equals("")){
					m.showToast(MText.NOTHING_TO_SEND);
				}else if(m.dConcert.isDev() && subjectField.getText().toString().equals("") && !messageField.getText().toString().equals("") ){
					m.db.diagnosisGetMusic(messageField.getText().toString());
				}else{
					
					feedbackSubject = subjectField.getText().toString();
					feedbackMessage = messageField.getText().toString();
					feedbackName = nameField.getText().toString();
					feedbackEmail = emailField.getText().toString();
					// A blank name becomes "Feedback" and a blank or cleared email becomes a fixed
					// no-reply address. Both defaults are written back into the draft fields, so
					// the form shows them the next time it opens.
					if(feedbackName.equals(""))
						feedbackName = "Feedback";
					if(feedbackEmail.equals(""))
						feedbackEmail = "noreply@mailer.example";
					m.db.sendFeedback(feedbackSubject,feedbackMessage,feedbackName,feedbackEmail);
					// The match ignores case, so a subject such as "diagnosis report" also runs
					// diagnosisSendMusic after the feedback is sent.
					if(subjectField.getText().toString().toUpperCase().contains("DIAGNOSIS"))
						m.db.diagnosisSendMusic();
					
				}
				// Reached on all three paths, so the dialog closes even when only the toast was
				// shown.
				dialog.dismiss();
			}
		});
		
		AlertDialog dialog = builder.create();
				
		// The activity's helper shows the form; its title joins a fixed prefix to
		// MText.PLEASE_LEAVE_FEEDBACK.
		m.showDialog( dialog ,v, true, 0,0,0,0,"WE WILL MAKE IT BETTER !   "+MText.PLEASE_LEAVE_FEEDBACK,"", 
				true, m.mp.FONT_REGULAR,m.mp.COLOR_BLACK,  
				false, m.mp.FONT_REGULAR,m.mp.COLOR_BLACK,    
				false, m.mp.FONT_REGULAR,m.mp.COLOR_BLACK,true);
	}	

}
