/*
 * Manages two small files in the app's private storage. getErrorLog reads the cached crash log
 * named by activity.cacheError and returns it only when it looks like a usable report from this
 * app; otherwise it deletes the log and returns "NO_ERROR". setIllegalCopy and isIllegalCopy write
 * and test a marker file named by activity.cacheNotAllowed, where only the file's existence
 * matters.
 */
package com.talmebex.maestro.io;

import com.talmebex.maestro.main.MainActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;

public class IOError {

	private MainActivity activity;

	public IOError(MainActivity mainActivity) {
		activity = mainActivity;
	}

	public String getErrorLog() {
		//get cache error file
		File errFile = activity.getFileStreamPath(activity.cacheError);

		if (errFile != null && errFile.exists()) {
			StringBuilder build = new StringBuilder();
			int line = 0;

			//Maestro related error log only
			//with at least 5 lines
			try {
				BufferedReader br = new BufferedReader(new InputStreamReader(
						activity.openFileInput(activity.cacheError)));
				String tmpLine = "";
				// Reading stops after the first line containing any of the listed markers; that
				// line is still appended and counted.
				while ((tmpLine = br.readLine()) != null) {
					build.append(tmpLine + "\n");
					line++;

					if (tmpLine.contains("no stack available")
							|| tmpLine.contains("no stack trace available")
							|| tmpLine.contains("com.google.android.gms")
							|| tmpLine.contains("android.os.DeadSystemException")) {
						break;
					}
				}
				br.close();
			} catch (Exception e) {
			}

			// The log is kept only if the text read mentions this app's package, does not contain
			// "error before loading classes", and has at least five lines. For example, a
			// four-line log is deleted even if it mentions the package.
			boolean isOtherError = !build.toString().contains("com.talmebex.maestro")
					|| build.toString().contains("error before loading classes");
			if (isOtherError || line < 5) {
				removeErrorLog();
			} else {
				return build.toString();
			}
		}

		return "NO_ERROR";
	}

	public void removeErrorLog() {
		try {
			activity.deleteFile(activity.cacheError);
		} catch (Exception e) {
		}
	}

	public void setIllegalCopy() {
		try {
			BufferedWriter bw = new BufferedWriter(
					new FileWriter(activity.getFileStreamPath(activity.cacheNotAllowed)));

			bw.write("NOT_ALLOWED\n");

			bw.close();
		} catch (Exception e) {
		}
	}

	public boolean isIllegalCopy() {
		// The text written by setIllegalCopy is never read, so an empty marker file also counts.
		if (activity.getFileStreamPath(activity.cacheNotAllowed).exists()) {
			return true;
		}

		return false;
	}

}
