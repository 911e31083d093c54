/*
 * Keeps timestamped copies of data files and ages them out. backupCopy copies a .ay file from
 * activity.io.pathData into pathBackup, adding the current file-format time to its name. backupOld
 * later moves backups more than fifteen days old into pathBackupOld on a background thread, at
 * most five per call. It dates each file by the time embedded in its name, not by the file's
 * modification time.
 */
package com.talmebex.maestro.io;

import com.talmebex.maestro.main.MainActivity;

import java.io.File;

public class IOBackup {

	private MainActivity activity;

	/**
	 * Set while a backupOld thread is working; a call that sees it true returns at once instead of
	 * starting a second pass.
	 */
	private boolean isBackupOldRunning;

	public IOBackup(MainActivity mainActivity) {
		activity = mainActivity;
		isBackupOldRunning = false;
	}

	public void backupCopy(String filename) {
		String copyFrom = activity.io.pathData + File.separator + filename
				+ ".ay";
		String copyTo = activity.io.pathBackup + File.separator + filename
				+ "_" + activity.mTime.getTimeInFileFormat() + ".ay";

		activity.io.copyFile(copyFrom, copyTo);
	}

	public void backupOld() {
		//prevent multiple backupOld running
		if (isBackupOldRunning) {
			return;
		}

		new Thread(new Runnable() {
			public void run() {
				isBackupOldRunning = true;
				try {
					String currentTime = activity.mTime.getTimeInDBFormat();
					File[] files = (new File(activity.io.pathBackup)).listFiles();

					//list of filename including tag
					String[] filenames = new String[files.length];
					int movedCount = 0;
					for (int i = files.length - 1; i >= 0; i--) {
						filenames[i] = files[i].getName();

						//backup files to BackupOld folder 
						//after 15 days old from backup date
						String strDate = filenames[i].substring(filenames[i].length() - 18,
								filenames[i].length() - 3);
						strDate = strDate.substring(0, 4) + "-" + strDate.substring(4, 6) + "-"
								+ strDate.substring(6, 8) + " 00:00:00";
						long dateDiff = activity.mTime.getTimeDifference(strDate, currentTime);
						// Counts whole days by integer division: a difference of 16 days passes,
						// while 15 days and 23 hours gives 15 and the file stays.
						if (dateDiff / 1000 / 60 / 60 / 24 > 15) {
							activity.io.copyFile(
									activity.io.pathBackup + File.separator + filenames[i],
									activity.io.pathBackupOld + File.separator + filenames[i]);

							try {
								new File(activity.io.pathBackup + File.separator + filenames[i])
										.delete();
							} catch (Exception e) {
							}

							//backup 5 files at a time
							if (++movedCount >= 5) {
								break;
							}
						}

					}
				} catch (Exception e) {
				}

				// Any exception, such as a name too short for the substring, ends the whole pass
				// early, but the flag is still reset here.
				isBackupOldRunning = false;
			}
		}).start();
	}

}
