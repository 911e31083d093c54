/*
 * Exports the score shown in MainActivity as numbered PNG or JPG page images, or as one multi-page
 * PDF, on an AsyncTask. The constructor sets the paper size from the score view width and
 * orientation, saves the zoom and night-mode settings and loads the chosen background bitmap.
 * onPreExecute shows the progress dialog, switches to day colours and raises notationsPerLine
 * until the first row fits on a page. The background work cuts the score view into page-high
 * slices that end at row bottoms, tracked by rowIndex and pageEnd. onPostExecute restores the
 * saved settings and picks a toast from the result string and runningFlag.
 */
package com.talmebex.maestro.export.task;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

public class ExportTask extends AsyncTask<Void,Integer,String> {

    /**
     * Held weakly so the task does not keep the activity alive, but every step dereferences it
     * with get() and expects the activity to still be there.
     */
    private WeakReference<MainActivity> activityRef;
    private ProgressDialog progressDialog;
    private DecimalFormat numberFormatter;

    private String format;
    /**
     * Stop signal shared by the export loops: "running" while pages remain, "ok" once the last row
     * is written, "memory_error" after an OutOfMemoryError.
     */
    private String runningFlag;

    /**
     * Index into the activity's rows; after each page it points at the last row drawn on that
     * page, and the next page starts its scan from there.
     */
    private int rowIndex;
    private int pageNumber;
    /**
     * Scaled y coordinate, in score-view pixels, of the bottom of the last exported row; it is the
     * top of the next page's slice.
     */
    private int pageEnd;

    private Bitmap backgroundImage;
    /**
     * Source rectangle covering the whole background bitmap, or an empty rectangle when the
     * background is a flat colour.
     */
    private Rect backgroundImageRect;

    private double paperWidth;
    private double paperHeight;

    /**
     * Values changed for the export and put back in onPostExecute.
     */
    private int savedZoomLevel;
    private boolean savedNightMode;

    public ExportTask(MainActivity activity, String format) {
        this.activityRef = new WeakReference<>(activity);

        progressDialog = new ProgressDialog(activityRef.get());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("WRITING MASTERPIECE...");
        progressDialog.setCancelable(false);

        numberFormatter = new DecimalFormat("000");
        runningFlag = "running";
        this.format = format;
        rowIndex = 0;
        pageNumber = 0;
        pageEnd = 0;

        // Paper is as wide as the score view, and its height follows the orientation: a 1000 px
        // view gives 1400 px in portrait and 700 px in landscape.
        paperWidth = activityRef.get().score.innerView.getWidth();
        if(activityRef.get().dSetting.isPaperPortrait) {
            paperHeight = paperWidth * 1.4;
        } else {
            paperHeight = paperWidth * 0.7;
        }

        savedZoomLevel = activityRef.get().score.notationsPerLine;
        savedNightMode = activityRef.get().dSetting.isNightMode;

        // Types 0 and 1 are flat colours (white and paper) painted by the export methods; types 2
        // to 14 each load one background drawable.
        switch (activityRef.get().dSetting.backgroundType) {
            case 0: backgroundImage = null; break;
            case 1: backgroundImage = null; break;
            case 2: backgroundImage = activityRef.get().mImage.decodeResource(R.drawable.bg01,-1,-1); break;
            case 3: backgroundImage = activityRef.get().mImage.decodeResource(R.drawable.bg02,-1,-1); break;
            case 4: backgroundImage = activityRef.get().mImage.decodeResource(R.drawable.bg03,-1,-1); break;
            case 5: backgroundImage = activityRef.get().mImage.decodeResource(R.drawable.bg04,-1,-1); break;
            case 6: backgroundImage = activityRef.get().mImage.decodeResource(R.drawable.bg05,-1,-1); break;
            case 7: backgroundImage = activityRef.get().mImage.decodeResource(R.drawable.bg06,-1,-1); break;
            case 8: backgroundImage = activityRef.get().mImage.decodeResource(R.drawable.bg07,-1,-1); break;
            case 9: backgroundImage = activityRef.get().mImage.decodeResource(R.drawable.bg08,-1,-1); break;
            case 10: backgroundImage = activityRef.get().mImage.decodeResource(R.drawable.bg09,-1,-1); break;
            case 11: backgroundImage = activityRef.get().mImage.decodeResource(R.drawable.bg10,-1,-1); break;
            case 12: backgroundImage = activityRef.get().mImage.decodeResource(R.drawable.bg11,-1,-1); break;
            case 13: backgroundImage = activityRef.get().mImage.decodeResource(R.drawable.bg12,-1,-1); break;
            case 14: backgroundImage = activityRef.get().mImage.decodeResource(R.drawable.bg13,-1,-1); break;
        }

        if (activityRef.get().dSetting.backgroundType == 0 || activityRef.get().dSetting.backgroundType == 1) {
            backgroundImageRect = new Rect(0, 0, 0, 0);
        } else {
            backgroundImageRect = new Rect(0, 0, backgroundImage.getWidth(), backgroundImage.getHeight());
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // The maximum is the row count, because progress is reported as the current rowIndex.
        progressDialog.setMax(activityRef.get().rows.size());
        progressDialog.setProgress(0);
        progressDialog.show();

        activityRef.get().isExporting = true;

        // Forces day colours for the export; savedNightMode brings the user's choice back
        // afterwards.
        if(activityRef.get().dSetting.isNightMode) {
            activityRef.get().dSetting.isNightMode = false;
            activityRef.get().mp.setColor();
        }

        // Shrink the score until the first row fits on one page
        while(activityRef.get().rows.get(0).bottom * activityRef.get().score.zoomScale >= paperHeight) {
            // Each step adds 5 notations per line, recomputes the zoom scale and refreshes
            // coordinates, so the loop condition re-reads the new scaled bottom of the first row.
            // This needs at least one row, because rows.get(0) is read first.
            activityRef.get().score.notationsPerLine = activityRef.get().score.notationsPerLine + 5;
            activityRef.get().score.scoreZoom.setZoomScale();
            activityRef.get().updateCoordinate();
        }
        // Refreshes coordinates once more so they are current even when the loop body never ran.
        activityRef.get().updateCoordinate();

        activityRef.get().invalidateToolbar();
        activityRef.get().invalidateScore();
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            // The PDF exporter runs its own page loop; for images each doExportImage call writes
            // one page file.
            if (format.equals("PDF")) {
                doExportPDF();
            } else {
                do {
                    if (runningFlag.equals("running")) {
                        // The first value 0 is the only code onProgressUpdate acts on; the second
                        // is the row reached so far.
                        publishProgress(0, rowIndex);
                        switch (format) {
                            case "PNG": doExportImage("png"); break;
                            case "JPG": doExportImage("jpg"); break;
                        }
                    } else {
                        // Reached when a page hit OutOfMemoryError and set runningFlag to
                        // "memory_error".
                        return "END";
                    }
                    // Stops once the page just written ended on the last row.
                    if (rowIndex == activityRef.get().rows.size() - 1) {
                        runningFlag = "ok";
                        return "END";
                    }
                } while (true);
            }
        } catch (Exception e) {
            // Any exception, including an I/O error wrapped by doExportImage, becomes an "ERROR:"
            // result, which onPostExecute reports as a failure.
            return "ERROR:" + e;
        } catch (OutOfMemoryError e) {
            // An out-of-memory error from the PDF path lands here and falls through to "END"; the
            // flag then selects the memory toast.
            runningFlag = "memory_error";
        }
        return "END";
    }

    private void doExportImage(String format) {
        Rect b;
        try {
            // BITMAP
            Bitmap bmp = Bitmap.createBitmap((int) paperWidth + activityRef.get().ms.s100, (int) paperHeight + activityRef.get().ms.s140, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);

            // BACKGROUND
            if (activityRef.get().dSetting.backgroundType == 0) {
                canvas.drawColor(activityRef.get().mp.COLOR_WHITE);
            } else if (activityRef.get().dSetting.backgroundType == 1) {
                canvas.drawColor(activityRef.get().mp.COLOR_PAPER);
            } else {
                b = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
                // Stretches the whole background image over the full page.
                canvas.drawBitmap(backgroundImage, backgroundImageRect, b, null);
            }

            // PAGE NUMBER AND FOOTER
            pageNumber++;
            canvas.drawText("PAGE " + pageNumber, canvas.getWidth() / 2, canvas.getHeight() - activityRef.get().ms.s100, activityRef.get().mp.TEXT_BLACK_25_CENTER);
            canvas.drawText("MAESTRO - Download Free From Google Play", canvas.getWidth() / 2, canvas.getHeight() - activityRef.get().ms.s50, activityRef.get().mp.TEXT_BLACK_25_CENTER);

            // Advances while a row's scaled bottom, measured from pageEnd, fits above the footer
            // area; step 180 then steps back to the last row that fits. Example: limit 1400,
            // pageEnd 0, bottoms 600, 1200, 1800: rowIndex stops at 2 and drops to 1, so this
            // slice is 1200 high. On the next page row 1 gives 0, row 2 gives 600, the loop runs
            // past the end, and rowIndex drops back to 2.
            while(rowIndex <= activityRef.get().rows.size() - 1) {
                if((int)(activityRef.get().rows.get(rowIndex).bottom * activityRef.get().score.zoomScale) - pageEnd < canvas.getHeight() - activityRef.get().ms.s140) {
                    rowIndex++;
                } else {
                    break;
                }
            }
            rowIndex--;

            int tempHeight = (int)(activityRef.get().rows.get(rowIndex).bottom * activityRef.get().score.zoomScale) - pageEnd;
            // On the last page, adds s80 of space below the final row when it still fits above the
            // footer.
            if(rowIndex == activityRef.get().rows.size() - 1 && tempHeight + activityRef.get().ms.s80 < canvas.getHeight() - activityRef.get().ms.s140) {
                tempHeight += activityRef.get().ms.s80;
            }

            Bitmap aBmp = Bitmap.createBitmap(activityRef.get().score.innerView.getWidth(), tempHeight, Bitmap.Config.ARGB_8888);
            Canvas aCanvas = new Canvas(aBmp);
            // Shifts drawing up by the old pageEnd, so drawing the whole score view into aBmp
            // keeps only the slice that starts where the previous page ended.
            aCanvas.translate(0, -pageEnd);

            // Must follow the translate, which needs the previous value; it now marks the bottom
            // of this page's last row.
            pageEnd = (int)(activityRef.get().rows.get(rowIndex).bottom * activityRef.get().score.zoomScale);
            try { Thread.sleep(1000);} catch (Exception ignored) {}
            activityRef.get().score.innerView.setDrawingCacheEnabled(true);
            activityRef.get().score.innerView.buildDrawingCache(true);
            activityRef.get().score.innerView.draw(aCanvas);

            canvas.drawBitmap(aBmp, activityRef.get().ms.s50, activityRef.get().ms.s70, null);

            // The "000" pattern pads the page number, so page 3 is written as
            // <filename>_003.<ext>.
            String path = activityRef.get().io.pathMain + File.separator + activityRef.get().dMusic.filename + "_" + numberFormatter.format(pageNumber) + "." + format;
            try {
                FileOutputStream out = new FileOutputStream(path);
                switch (format) {
                    case "jpg": bmp.compress(Bitmap.CompressFormat.JPEG, 100, out); break;
                    case "png": bmp.compress(Bitmap.CompressFormat.PNG, 100, out); break;
                }
                out.close();
                activityRef.get().score.innerView.setDrawingCacheEnabled(false);
            } catch (Exception e) {
                // Rethrown unchecked so that doInBackground's Exception handler turns it into an
                // error result.
                throw new RuntimeException(e);
            }
            activityRef.get().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
        } catch (OutOfMemoryError ignored) {
            // Returns normally after setting the flag; the caller's loop then sees that it is no
            // longer "running" and ends.
            runningFlag = "memory_error";
        }
    }

    private void doExportPDF() {
        // Below KitKat nothing is written and runningFlag stays "running", so onPostExecute gets
        // "END" but no case of its flag switch matches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            PdfDocument document = new PdfDocument();
            Rect b;
            while (true) {
                if (runningFlag.equals("running")) {
                    publishProgress(0, rowIndex);
                } else {
                    break;
                }

                // Pages have the same size as the image export; the page number passed is the one
                // the footer will show.
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder((int) paperWidth + activityRef.get().ms.s100, (int) paperHeight + activityRef.get().ms.s140, pageNumber + 1).create();
                PdfDocument.Page page = document.startPage(pageInfo);
                Canvas canvas = page.getCanvas();

                // BACKGROUND
                if (activityRef.get().dSetting.backgroundType == 0) {
                    canvas.drawColor(activityRef.get().mp.COLOR_WHITE);
                } else if (activityRef.get().dSetting.backgroundType == 1) {
                    canvas.drawColor(activityRef.get().mp.COLOR_PAPER);
                } else {
                    b = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
                    canvas.drawBitmap(backgroundImage, backgroundImageRect, b, null);
                }

                // PAGE NUMBER AND FOOTER
                pageNumber++;
                canvas.drawText("PAGE " + pageNumber, canvas.getWidth() / 2, canvas.getHeight() - activityRef.get().ms.s100, activityRef.get().mp.TEXT_BLACK_25_CENTER);
                canvas.drawText("MAESTRO - Download Free From Google Play", canvas.getWidth() / 2, canvas.getHeight() - activityRef.get().ms.s50, activityRef.get().mp.TEXT_BLACK_25_CENTER);

                while(rowIndex <= activityRef.get().rows.size() - 1) {
                    if((int)(activityRef.get().rows.get(rowIndex).bottom * activityRef.get().score.zoomScale) - pageEnd < canvas.getHeight() - activityRef.get().ms.s140) {
                        rowIndex++;
                    } else {
                        break;
                    }
                }
                rowIndex--;

                int tempHeight = (int)(activityRef.get().rows.get(rowIndex).bottom * activityRef.get().score.zoomScale) - pageEnd;
                if(rowIndex == activityRef.get().rows.size() - 1 && tempHeight + activityRef.get().ms.s80 < canvas.getHeight() - activityRef.get().ms.s140) {
                    tempHeight += activityRef.get().ms.s80;
                }

                Bitmap aBmp = Bitmap.createBitmap(activityRef.get().score.innerView.getWidth(), tempHeight, Bitmap.Config.ARGB_8888);
                Canvas aCanvas = new Canvas(aBmp);
                aCanvas.translate(0, -pageEnd);
                pageEnd = (int)(activityRef.get().rows.get(rowIndex).bottom * activityRef.get().score.zoomScale);
                try { Thread.sleep(1000);} catch (Exception ignored) {}
                activityRef.get().score.innerView.setDrawingCacheEnabled(true);
                activityRef.get().score.innerView.buildDrawingCache(true);
                activityRef.get().score.innerView.draw(aCanvas);

                canvas.drawBitmap(aBmp, activityRef.get().ms.s50, activityRef.get().ms.s70, null);

                // Each page must be finished before the next startPage.
                document.finishPage(page);
                if (rowIndex == activityRef.get().rows.size() - 1) {
                    runningFlag = "ok";
                    break;
                }
            }
            // The document is written only when the loop ended by reaching the last row.
            if(runningFlag.equals("ok")) {
                String path = activityRef.get().io.pathMain + File.separator + activityRef.get().dMusic.filename + ".pdf";
                try {
                    File pdfFile = new File(path);
                    FileOutputStream out = new FileOutputStream(pdfFile);
                    document.writeTo(out);
                } catch (Exception e) {
                    // Closes the document before the failure goes to doInBackground as an error
                    // result.
                    document.close();
                    throw new RuntimeException(e);
                }

                activityRef.get().score.innerView.setDrawingCacheEnabled(false);
                activityRef.get().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
                document.close();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // Ignores any progress message whose first value is not 0.
        if(values[0] == 0) {
            progressDialog.setProgress(values[1]);
        }
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        try {
            // A failure while dismissing sets the dialog to null instead of stopping the restore
            // steps below.
            if (progressDialog != null) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
            }
        } catch (Exception ignored) {progressDialog = null;}

        // Runs for every result and puts back the zoom and night-mode settings changed for the
        // export, then redraws with them.
        activityRef.get().selectedBottom = -1;
        activityRef.get().isExporting = false;
        activityRef.get().score.notationsPerLine = savedZoomLevel;
        activityRef.get().score.scoreZoom.setZoomScale();
        activityRef.get().dSetting.isNightMode = savedNightMode;
        activityRef.get().mp.setColor();
        activityRef.get().updateCoordinate();
        activityRef.get().invalidateToolbar();
        activityRef.get().invalidateScore();

        // "END" with "ok" reports success and "END" with "memory_error" reports low memory; any
        // other flag gives no toast. Any other result, which is the "ERROR:" string, shows a toast
        // and is logged.
        switch (result) {
            case "END": {
                switch (runningFlag) {
                    case "ok":
                        activityRef.get().showToast("EXPORTING SUCCESSFUL !");
                        break;
                    case "memory_error":
                        activityRef.get().showToast("INSUFFICIENT DEVICE MEMORY");
                        break;
                }
            }break;
            default: {
                activityRef.get().showToast("ERROR EXPORTING");
                activityRef.get().myLog("ExportTask:" + result);
            }
        }
    }

}
