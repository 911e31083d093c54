/*
 * Saves and restores the draft held in activity.feedbackWriteDialog through a private cache file.
 * saveFeedback writes subject, name and email as one line each, followed by the message, which may
 * span several lines. loadFeedback reads them back in that same order, so the two methods must
 * keep the same field order.
 */
package com.talmebex.maestro.io;

import com.talmebex.maestro.main.MainActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import android.content.Context;

public class IOFeedback {

	private MainActivity activity;

	public IOFeedback(MainActivity mainActivity) {
		activity = mainActivity;
	}

	public void saveFeedback() {
		try {
			OutputStreamWriter ow = new OutputStreamWriter(
					activity.openFileOutput(activity.cacheFeedback,
							Context.MODE_PRIVATE));

			ow.write(activity.feedbackWriteDialog.feedbackSubject + "\n"
					+ activity.feedbackWriteDialog.feedbackName + "\n"
					+ activity.feedbackWriteDialog.feedbackEmail + "\n"
					+ activity.feedbackWriteDialog.feedbackMessage);

			ow.close();
		} catch (Exception e) {
		}
	}

	public void loadFeedback() {
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(
					activity.openFileInput(activity.cacheFeedback)));
			// Any failure, including a missing file or fewer than three lines (readLine returns
			// null), lands in the catch. The catch resets all four fields to empty, discarding any
			// fields already read.
			activity.feedbackWriteDialog.feedbackSubject = br.readLine()
					.replace("\n", "");
			activity.feedbackWriteDialog.feedbackName = br.readLine().replace(
					"\n", "");
			activity.feedbackWriteDialog.feedbackEmail = br.readLine().replace(
					"\n", "");
			String tmpLine = "";
			StringBuilder build = new StringBuilder();
			// Every remaining line gets a newline appended, so a message saved as "hi" loads back
			// as "hi\n".
			while ((tmpLine = br.readLine()) != null) {
				build.append(tmpLine + "\n");
			}
			activity.feedbackWriteDialog.feedbackMessage = build.toString();
			br.close();
		} catch (Exception e) {
			activity.feedbackWriteDialog.feedbackSubject = "";
			activity.feedbackWriteDialog.feedbackName = "";
			activity.feedbackWriteDialog.feedbackEmail = "";
			activity.feedbackWriteDialog.feedbackMessage = "";
		}
	}

}
