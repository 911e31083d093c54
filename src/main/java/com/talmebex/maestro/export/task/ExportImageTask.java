/*
 * Renders the score shown in MainActivity as page-sized images (PNG or JPG) or as one PDF on a
 * background thread, or renders a single PNG preview page. The constructor fixes the page size,
 * scale and background; onPreExecute shows progress and widens score lines until the first row
 * fits; doInBackground then slices the score view row by row into pages, with pageEnd and rowIndex
 * carrying the cut position from one page to the next. Outcome is passed through runningFlag:
 * "ok", "other_error" or "memory_error". onPostExecute restores the zoom, then reports the outcome
 * or starts a new task one resolution level smaller.
 */
package com.talmebex.maestro.export.task;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

public class ExportImageTask extends AsyncTask<Void, Integer, String> {

    private WeakReference<MainActivity> activityRef;
    private ProgressDialog progressDialog;

    private DecimalFormat numberFormatter;
    /**
     * Holds "running" while pages remain, then "ok", "other_error" or "memory_error";
     * onPostExecute picks its reaction from this value together with the returned string.
     */
    private String runningFlag;
    private String format;
    /**
     * Keeps the requested format, because a preview overwrites format with PNG; retries and the
     * preview dialog need the original value.
     */
    private String formatSaved;
    private boolean isPreview;
    /**
     * Index into the activity's rows; after each page it points at the last row drawn on that
     * page.
     */
    private int rowIndex;
    private int pageNumber;
    /**
     * Scaled y position in the score view where the next page's slice starts; it begins at 0 and
     * grows to the bottom of the last row drawn.
     */
    private int pageEnd;
    private int resolutionLevel;

    private double paperWidth;
    private double paperHeight;
    /**
     * Factor from score-view pixels to page pixels, rounded to two decimals; page canvases are
     * scaled by it, so layout math divides page sizes by it to work in view units.
     */
    private float paperScale;
    /**
     * The notationsPerLine value before export widened the lines; onPostExecute puts it back.
     */
    private int savedZoomLevel;

    private Bitmap backgroundImage;
    /**
     * Full bounds of the source background bitmap, used as the source rectangle when stretching it
     * over a page; it is empty for the two solid-colour background types.
     */
    private Rect backgroundImageRect;

    /**
     * resolutionLevel 0 to 3 picks a fixed page width; any other value uses the current score view
     * width.
     */
    public ExportImageTask(MainActivity mainActivity, String format, boolean isPreview, int resolutionLevel) {
        activityRef = new WeakReference<>(mainActivity);
        progressDialog = new ProgressDialog(activityRef.get(), R.style.DialogPopupBlack);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(MText.WRITING_MASTERPIECE);
        progressDialog.setCancelable(false);

        // Pads page numbers to three digits, so page 7 becomes "007" in file names.
        numberFormatter = new DecimalFormat("000");
        runningFlag = "running";
        this.format = format;
        formatSaved = format;
        this.isPreview = isPreview;
        // A preview always renders one PNG page to the app's private storage, whatever format was
        // asked for.
        if (isPreview) {
            progressDialog.setMessage(MText.PREPARING_PREVIEW);
            this.format = "PNG";
        }

        rowIndex = 0;
        pageNumber = 0;
        pageEnd = 0;
        this.resolutionLevel = resolutionLevel;
        // Higher levels give smaller pages; used to retry after running out of memory
        switch (this.resolutionLevel) {
            case 0:
                paperWidth = 1500.0;
                break;
            case 1:
                paperWidth = 1000.0;
                break;
            case 2:
                paperWidth = 500.0;
                break;
            case 3:
                paperWidth = 250.0;
                break;
            default:
                paperWidth = mainActivity.score.innerView.getWidth();
                break;
        }

        // Page sides keep a 1.4 ratio: at level 1 portrait gives 1000 by 1400, while landscape
        // swaps them to 1400 wide by 1000 high.
        if (mainActivity.dSetting.isPaperPortrait) {
            paperHeight = paperWidth * 1.4;
        } else {
            paperHeight = paperWidth;
            paperWidth = paperHeight * 1.4;
        }

        // Page width over view width plus a margin, rounded to hundredths: for example, a 1000
        // wide page and a sum of 1250 give 0.8, and Math.round(80.0) / 100 gives 0.8.
        paperScale = (float) Math.round(((float) paperWidth / (mainActivity.score.innerView.getWidth() + MScale.s100)) * 100) / 100;
        savedZoomLevel = mainActivity.score.notationsPerLine;

        // Types 0 and 1 are solid colours and need no bitmap; types 2 to 14 each decode one
        // drawable.
        switch (mainActivity.dSetting.backgroundType) {
            case 0:
                backgroundImage = null;
                break;
            case 1:
                backgroundImage = null;
                break;
            case 2:
                backgroundImage = mainActivity.mImage.decodeResource(R.drawable.bg01, -1, -1);
                break;
            case 3:
                backgroundImage = mainActivity.mImage.decodeResource(R.drawable.bg02, -1, -1);
                break;
            case 4:
                backgroundImage = mainActivity.mImage.decodeResource(R.drawable.bg03, -1, -1);
                break;
            case 5:
                backgroundImage = mainActivity.mImage.decodeResource(R.drawable.bg04, -1, -1);
                break;
            case 6:
                backgroundImage = mainActivity.mImage.decodeResource(R.drawable.bg05, -1, -1);
                break;
            case 7:
                backgroundImage = mainActivity.mImage.decodeResource(R.drawable.bg06, -1, -1);
                break;
            case 8:
                backgroundImage = mainActivity.mImage.decodeResource(R.drawable.bg07, -1, -1);
                break;
            case 9:
                backgroundImage = mainActivity.mImage.decodeResource(R.drawable.bg08, -1, -1);
                break;
            case 10:
                backgroundImage = mainActivity.mImage.decodeResource(R.drawable.bg09, -1, -1);
                break;
            case 11:
                backgroundImage = mainActivity.mImage.decodeResource(R.drawable.bg10, -1, -1);
                break;
            case 12:
                backgroundImage = mainActivity.mImage.decodeResource(R.drawable.bg11, -1, -1);
                break;
            case 13:
                backgroundImage = mainActivity.mImage.decodeResource(R.drawable.bg12, -1, -1);
                break;
            case 14:
                backgroundImage = mainActivity.mImage.decodeResource(R.drawable.bg13, -1, -1);
                break;
            default:
                break;
        }

        if (mainActivity.dSetting.backgroundType != 0 && mainActivity.dSetting.backgroundType != 1) {
            backgroundImageRect = new Rect(0, 0, backgroundImage.getWidth(), backgroundImage.getHeight());
        } else {
            backgroundImageRect = new Rect(0, 0, 0, 0);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Progress is counted in rows, so the bar runs from 0 to rows.size() as rowIndex advances.
        progressDialog.setMax(activityRef.get().rows.size());
        progressDialog.setProgress(0);
        progressDialog.show();

        // The dialog is widened to a share of the display width, smaller in landscape, and its
        // message text gets the app's dialog size and font.
        if (progressDialog.isShowing()) {
            if (activityRef.get().isLandscape()) {
                progressDialog.getWindow().setLayout((int) (MainActivity.DW * 0.6), ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                progressDialog.getWindow().setLayout((int) (MainActivity.DW * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            TextView progressContent = (TextView) progressDialog.findViewById(android.R.id.message);
            if (progressContent != null) {
                progressContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, activityRef.get().DIALOG_TEXT_SIZE);
                progressContent.setTypeface(activityRef.get().mp.FONT_REGULAR, Typeface.NORMAL);
            }
        }

        activityRef.get().isExporting = true;
        // Put more notations per line until the first row fits on a page
        while (activityRef.get().rows.get(0).bottom * activityRef.get().score.zoomScale >= paperHeight / paperScale - MScale.s140) {
            // Each pass widens lines by five notations, then recomputes zoom and coordinates so
            // the next check sees new row bottoms. Without this, the page loop could stop at row
            // 0, step back to index -1 and fail.
            activityRef.get().score.notationsPerLine += 5;
            activityRef.get().score.scoreZoom.setZoomScale();
            activityRef.get().updateCoordinate();
        }

        // Coordinates are refreshed and toolbar and score redrawn, so the view drawn into pages
        // matches the widened layout.
        activityRef.get().updateCoordinate();
        activityRef.get().invalidateToolbar();
        activityRef.get().invalidateScore();
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            // Image formats make one file per loop pass; PDF builds every page into one document
            // inside doExportPDF.
            if (!format.equals("PDF")) {
                while (true) {
                    if (!"running".equals(runningFlag)) {
                        return "END";
                    }

                    // The leading 0 marks the update as a progress value for onProgressUpdate; the
                    // second value is the current row index.
                    publishProgress(0, rowIndex);

                    switch (this.format) {
                        case "PNG":
                            doExportImage("png");
                            break;
                        case "JPG":
                            doExportImage("jpg");
                            break;
                        default:
                            break;
                    }

                    // Ends only when the last page consumed the final row; otherwise the loop runs
                    // again for the next page, or ends at its top once a page failed.
                    if (rowIndex != activityRef.get().rows.size() - 1 || !"running".equals(runningFlag)) {
                        continue;
                    }

                    // Set only after the final row has been placed, so onPostExecute can tell a
                    // full export from one that stopped early.
                    runningFlag = "ok";
                    break;
                }
            } else {
                doExportPDF();
            }
        } catch (Exception e) {
            // Any other exception ends the task with this text while runningFlag may still be
            // "running"; onPostExecute then treats it like a memory failure and retries smaller.
            return "ERROR:" + e;
        }

        return "END";
    }

    /**
     * Draws one page from pageEnd downward and saves it as its own file, or as the preview. It
     * advances rowIndex and pageEnd for the next call and sets runningFlag on failure or when a
     * preview is done.
     */
    private void doExportImage(String fileFormat) {
        OutputStream out = null;
        ContentValues contentValues = null;
        Uri imageUri = null;

        try {
            Bitmap outputBitmap = Bitmap.createBitmap((int) paperWidth, (int) paperHeight, Bitmap.Config.ARGB_8888);
            Canvas outputCanvas = new Canvas(outputBitmap);
            // After this scale every drawing call uses score-view units, which is why page sizes
            // below are divided by paperScale.
            outputCanvas.scale(paperScale, paperScale);

            if (activityRef.get().dSetting.backgroundType == 0) {
                outputCanvas.drawColor(activityRef.get().mp.COLOR_WHITE);
            } else if (activityRef.get().dSetting.backgroundType == 1) {
                outputCanvas.drawColor(activityRef.get().mp.COLOR_PAPER);
            } else {
                // The target rectangle is the whole page in view units, so the background bitmap
                // is stretched to cover the scaled page.
                Rect backgroundTargetRect = new Rect(0, 0, (int) (outputCanvas.getWidth() / paperScale), (int) (outputCanvas.getHeight() / paperScale));
                outputCanvas.drawBitmap(backgroundImage, backgroundImageRect, backgroundTargetRect, activityRef.get().mp.NIGHT_PAINT);
            }

            pageNumber++;
            // Page number and footer lines are centred horizontally near the bottom, inside the
            // margin that the row loop keeps free.
            outputCanvas.drawText(MText.PAGE + " " + pageNumber, outputCanvas.getWidth() / paperScale / 2, (outputCanvas.getHeight() / paperScale - MScale.s100), activityRef.get().mp.TEXT_BLACK_25_CENTER);
            outputCanvas.drawText(("MAESTRO - " + MText.Download_Free_From_Google_Play), outputCanvas.getWidth() / paperScale / 2, (outputCanvas.getHeight() / paperScale - MScale.s50), activityRef.get().mp.TEXT_BLACK_25_CENTER);

            // Moves past every row whose bottom, relative to the page start, is still above the
            // usable height. Example: usable 1000, pageEnd 0, bottoms 300, 700 and 1100 stop the
            // loop at index 2.
            while (rowIndex < activityRef.get().rows.size() && ((int) (activityRef.get().rows.get(rowIndex).bottom * activityRef.get().score.zoomScale) - pageEnd < ((outputCanvas.getHeight() / paperScale) - MScale.s140))) {
                rowIndex++;
            }

            // Steps back to the last row that fit; in the example that is index 1, so this page
            // holds rows up to a bottom of 700.
            rowIndex--;

            int cropHeight = (int) (activityRef.get().rows.get(rowIndex).bottom * activityRef.get().score.zoomScale) - pageEnd;
            // Only the final row gets extra space below it, and only if that space still fits on
            // the page.
            if (rowIndex == activityRef.get().rows.size() - 1 && cropHeight + MScale.s80 < ((outputCanvas.getHeight() / paperScale) - MScale.s140)) {
                cropHeight += MScale.s80;
            }

            Bitmap cropImageMap = Bitmap.createBitmap(activityRef.get().score.innerView.getWidth(), cropHeight, Bitmap.Config.ARGB_8888);
            Canvas cropCanvas = new Canvas(cropImageMap);
            // Shifting by the old pageEnd makes drawing the whole view leave only the slice from
            // pageEnd downward in the crop bitmap; pageEnd must be updated after this line, not
            // before.
            cropCanvas.translate(0, -pageEnd);
            // Next page starts at this row's bottom. In the example, pageEnd becomes 700; the next
            // call starts at row 1, passes it at a relative bottom of 0, takes row 2 at 400 and
            // reaches the end.
            pageEnd = (int) (activityRef.get().rows.get(rowIndex).bottom * activityRef.get().score.zoomScale);

            try {
                Thread.sleep(1000);
            } catch (Exception ignored) {
            }

            activityRef.get().score.innerView.setDrawingCacheEnabled(true);
            activityRef.get().score.innerView.buildDrawingCache(true);
            activityRef.get().score.innerView.draw(cropCanvas);
            // The slice is placed with left and top margins in view units, under the page's scale.
            outputCanvas.drawBitmap(cropImageMap, MScale.s50, MScale.s70, null);

            // The preview file is deleted, rewritten as PNG and then marked "ok", so only one page
            // is rendered; doInBackground then ends at its loop check.
            if (isPreview) {
                String PREVIEW_FILE_STRING = activityRef.get().cachePreview;
                try {
                    activityRef.get().deleteFile(PREVIEW_FILE_STRING);
                } catch (Exception ignored) {
                }
                try {
                    FileOutputStream outputStream = activityRef.get().openFileOutput(PREVIEW_FILE_STRING, Context.MODE_PRIVATE);
                    outputBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.close();
                    activityRef.get().score.innerView.setDrawingCacheEnabled(false);
                } catch (Exception ignored) {
                }

                runningFlag = "ok";
                return;
            }

            // Before Android 10 the page is written straight into the app's main folder, and the
            // media scanner is told about the new file.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                String outputImagePath;
                if (activityRef.get().dConcert.isViewMyMusic()) {
                    outputImagePath = activityRef.get().io.pathMain + File.separator + activityRef.get().dMusic.filename + "_" + numberFormatter.format(pageNumber) + "." + fileFormat;
                } else {
                    outputImagePath = activityRef.get().io.pathMain + File.separator + activityRef.get().filterSystemChar(activityRef.get().dMusic.title, true, true) + "_" + numberFormatter.format(pageNumber) + "." + fileFormat;
                }

                // Spaces become underscores, so "My Song" page 2 becomes My_Song_002.png.
                outputImagePath = outputImagePath.replace(" ", "_");
                try {
                    FileOutputStream fileOut = new FileOutputStream(outputImagePath);
                    switch (fileFormat) {
                        case "jpg":
                            outputBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOut);
                            break;
                        case "png":
                            outputBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOut);
                            break;
                    }
                    fileOut.close();
                    activityRef.get().score.innerView.setDrawingCacheEnabled(false);
                } catch (Exception e) {
                    runningFlag = "other_error";
                    return;
                }
                // Success leaves runningFlag at "running", so doInBackground renders another page
                // unless the last row was reached.
                activityRef.get().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + outputImagePath)));
                return;
            }

            String filename;
            if (activityRef.get().dConcert.isViewMyMusic()) {
                // On Android 10 and later the name also carries a timestamp and the page in
                // brackets, for example name_time_(002).jpg.
                filename = activityRef.get().dMusic.filename + "_" + activityRef.get().mTime.getTimeInFileFormat() + "_(" + numberFormatter.format(pageNumber) + ")." + fileFormat;
            } else {
                filename = activityRef.get().filterSystemChar(activityRef.get().dMusic.title, true, true) + "_" + activityRef.get().mTime.getTimeInFileFormat() + "_(" + numberFormatter.format(pageNumber) + ")." + fileFormat;
            }
            filename = filename.replace(" ", "_");
            contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, fileFormat.equals("jpg") ? "image/jpeg" : "image/png");
            // IS_PENDING 1 keeps the MediaStore entry hidden from other apps until it is cleared
            // after writing.
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);

            ContentResolver resolver = activityRef.get().getContentResolver();
            try {
                imageUri = resolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), contentValues);
                if (imageUri == null) {
                    runningFlag = "other_error";
                }
                out = resolver.openOutputStream(imageUri);
                if (out == null) {
                    runningFlag = "other_error";
                }
                switch (fileFormat) {
                    case "jpg":
                        if (!outputBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                            runningFlag = "other_error";
                        }
                        break;
                    case "png":
                        if (!outputBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                            runningFlag = "other_error";
                        }
                        break;
                }
                // Clearing IS_PENDING through update publishes the finished image.
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
                resolver.update(imageUri, contentValues, null, null);
            } catch (Exception e) {
                // A failed write removes the pending entry, so no partial image is left in the
                // store.
                if (imageUri != null) {
                    resolver.delete(imageUri, null, null);
                }
                activityRef.get().myLog("doExportImage():" + e);
                runningFlag = "other_error";
            } finally {
                if (out != null) out.close();
            }
        } catch (OutOfMemoryError | IOException e) {
            runningFlag = "memory_error";
        }
    }

    /**
     * Keeps every page in one PdfDocument in memory and writes the file once, only after all rows
     * are placed.
     */
    private void doExportPDF() {
        // PdfDocument exists only from API 19, so older devices return without drawing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return;

        PdfDocument printedPdfDocument = new PdfDocument();
        OutputStream out = null;
        ContentValues contentValues = null;
        Uri fileUri = null;

        // Page slicing matches doExportImage: same row fitting, crop, pageEnd update and view
        // draw, but onto a PDF page canvas.
        while (runningFlag.equals("running")) {
            publishProgress(0, rowIndex);

            try {
                // Page numbers in PageInfo start at 1, since pageNumber is increased only after
                // the page is begun.
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder((int) paperWidth, (int) paperHeight, pageNumber + 1).create();
                PdfDocument.Page pdfPage = printedPdfDocument.startPage(pageInfo);
                Canvas pdfPageCanvas = pdfPage.getCanvas();

                pdfPageCanvas.scale(paperScale, paperScale);

                if (activityRef.get().dSetting.backgroundType == 0) {
                    pdfPageCanvas.drawColor(activityRef.get().mp.COLOR_WHITE);
                } else if (activityRef.get().dSetting.backgroundType == 1) {
                    pdfPageCanvas.drawColor(activityRef.get().mp.COLOR_PAPER);
                } else {
                    Rect backgroundTargetRect = new Rect(0, 0, (int) (pdfPageCanvas.getWidth() / paperScale), (int) (pdfPageCanvas.getHeight() / paperScale));
                    pdfPageCanvas.drawBitmap(backgroundImage, backgroundImageRect, backgroundTargetRect, activityRef.get().mp.NIGHT_PAINT);
                }

                pageNumber++;
                pdfPageCanvas.drawText(MText.PAGE + " " + pageNumber, pdfPageCanvas.getWidth() / paperScale / 2, (pdfPageCanvas.getHeight() / paperScale - MScale.s100), activityRef.get().mp.TEXT_BLACK_25_CENTER);
                pdfPageCanvas.drawText(("MAESTRO - " + MText.Download_Free_From_Google_Play), pdfPageCanvas.getWidth() / paperScale / 2, (pdfPageCanvas.getHeight() / paperScale - MScale.s50), activityRef.get().mp.TEXT_BLACK_25_CENTER);
                while (rowIndex < activityRef.get().rows.size() && ((int) (activityRef.get().rows.get(rowIndex).bottom * activityRef.get().score.zoomScale) - pageEnd < ((pdfPageCanvas.getHeight() / paperScale) - MScale.s140))) {
                    rowIndex++;
                }

                rowIndex--;

                int cropHeight = (int) (activityRef.get().rows.get(rowIndex).bottom * activityRef.get().score.zoomScale) - pageEnd;
                if (rowIndex == activityRef.get().rows.size() - 1 && cropHeight + MScale.s80 < ((pdfPageCanvas.getHeight() / paperScale) - MScale.s140)) {
                    cropHeight += MScale.s80;
                }

                Bitmap cropImageMap = Bitmap.createBitmap(activityRef.get().score.innerView.getWidth(), cropHeight, Bitmap.Config.ARGB_8888);
                Canvas cropCanvas = new Canvas(cropImageMap);
                cropCanvas.translate(0, -pageEnd);
                pageEnd = (int) (activityRef.get().rows.get(rowIndex).bottom * activityRef.get().score.zoomScale);

                try {
                    Thread.sleep(1000);
                } catch (Exception ignored) {
                }

                activityRef.get().score.innerView.setDrawingCacheEnabled(true);
                activityRef.get().score.innerView.buildDrawingCache(true);
                activityRef.get().score.innerView.draw(cropCanvas);
                pdfPageCanvas.drawBitmap(cropImageMap, MScale.s50, MScale.s70, null);

                printedPdfDocument.finishPage(pdfPage);
            } catch (OutOfMemoryError e) {
                runningFlag = "memory_error";
                break;
            }

            if (rowIndex != activityRef.get().rows.size() - 1) {
                continue;
            }

            runningFlag = "ok";
            break;
        }

        // The document is saved only when every row was placed.
        if (!runningFlag.equals("ok")) return;

        // Before Android 10 the PDF goes straight into the main folder as name.pdf, with spaces
        // replaced, then the media scanner is told.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            String outputPdfPath;
            if (activityRef.get().dConcert.isViewMyMusic()) {
                outputPdfPath = activityRef.get().io.pathMain + File.separator + activityRef.get().dMusic.filename + ".pdf";
            } else {
                outputPdfPath = activityRef.get().io.pathMain + File.separator + activityRef.get().filterSystemChar(activityRef.get().dMusic.title, true, true) + ".pdf";
            }

            outputPdfPath = outputPdfPath.replace(" ", "_");
            File targetFile = new File(outputPdfPath);
            try (FileOutputStream fileOut = new FileOutputStream(targetFile)) {
                printedPdfDocument.writeTo(fileOut);
            } catch (Exception e) {
                runningFlag = "other_error";
            }
            activityRef.get().score.innerView.setDrawingCacheEnabled(false);
            if (runningFlag.equals("ok")) {
                activityRef.get().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + outputPdfPath)));
            }
            printedPdfDocument.close();
            return;
        }

        String filename;
        if (activityRef.get().dConcert.isViewMyMusic()) {
            filename = activityRef.get().dMusic.filename + "_" + activityRef.get().mTime.getTimeInFileFormat() + ".pdf";
        } else {
            filename = activityRef.get().filterSystemChar(activityRef.get().dMusic.title, true, true) + "_" + activityRef.get().mTime.getTimeInFileFormat() + ".pdf";
        }
        filename = filename.replace(" ", "_");
        contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
        // As with images, the entry stays pending until the PDF bytes are written, then is
        // published by update.
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);

        ContentResolver resolver = activityRef.get().getContentResolver();
        try {
            fileUri = resolver.insert(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), contentValues);
            if (fileUri == null) {
                runningFlag = "other_error";
            }
            out = resolver.openOutputStream(fileUri);
            if (out == null) {
                runningFlag = "other_error";
            }
            printedPdfDocument.writeTo(out);
            printedPdfDocument.close();
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
            resolver.update(fileUri, contentValues, null, null);
        } catch (Exception e) {
            if (fileUri != null) {
                resolver.delete(fileUri, null, null);
            }
            activityRef.get().myLog("doExportImage():" + e);
            runningFlag = "other_error";
        } finally {
            if (out != null) try {
                out.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        // Only updates whose first value is 0 move the bar; the second value is the row index.
        if (progress[0] == 0) {
            progressDialog.setProgress(progress[1]);
        }
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // A destroyed activity gets no cleanup, no message and no retry.
        if (activityRef.get().isDestroyed()) return;
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception ignored) {
            progressDialog = null;
        }
        activityRef.get().selectedBottom = -1;
        activityRef.get().isExporting = false;
        // Restores the line density saved in the constructor and rebuilds zoom, coordinates and
        // views, undoing the widening made in onPreExecute.
        activityRef.get().score.notationsPerLine = savedZoomLevel;
        activityRef.get().score.scoreZoom.setZoomScale();
        activityRef.get().updateCoordinate();
        activityRef.get().invalidateToolbar();
        activityRef.get().invalidateScore();

        // Success needs both a normal return and an "ok" flag; a preview opens the preview dialog
        // with the originally requested format.
        if (result.equals("END") && runningFlag.equals("ok")) {
            if (isPreview) {
                activityRef.get().exportPreviewDialog.showDialog(formatSaved);
            } else {
                activityRef.get().showToast(MText.EXPORTING_SUCCESSFUL);
            }
        } else if (runningFlag.equals("other_error")) {
            activityRef.get().showToast(MText.ERROR_EXPORTING);
        } else {
            // Retry with a smaller page size
            if (resolutionLevel < 3) {
                ExportImageTask mExportImageTask = new ExportImageTask(activityRef.get(), formatSaved, isPreview, this.resolutionLevel + 1);
                mExportImageTask.execute();
            } else {
                activityRef.get().showToast(MText.INSUFFICIENT_DEVICE_MEMORY);
            }
        }
    }
}
