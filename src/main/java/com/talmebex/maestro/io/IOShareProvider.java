package com.talmebex.maestro.io;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Lets the app that a share goes to read a music file of the data folder, as
 * content://com.talmebex.maestro.share/NAME with the read permission that the share grants; a
 * file:// link is refused from API 24 on. Only the name counts, so no link leaves the folder.
 */
public class IOShareProvider extends ContentProvider {

	public static final String AUTHORITY = "com.talmebex.maestro.share";

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		return ParcelFileDescriptor.open(getFile(uri), ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		File file = getFile(uri);
		MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
		cursor.addRow(new Object[] {file.getName(), file.length()});
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return "application/octet-stream";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}

	// The data folder where the music is saved, as IO.pathData: below API 29 the Maestro folder
	// sits at the shared storage root, from 29 on in the app-specific external files directory.
	private File getFile(Uri uri) {
		String main = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
				? getContext().getExternalFilesDir(null).getAbsolutePath() : Environment.getExternalStorageDirectory().toString();
		return new File(main + File.separator + "Maestro" + File.separator + "data", new File(uri.getLastPathSegment()).getName());
	}
}
