/*
 * Sends one form-encoded POST to a server script and routes the reply back into the main activity
 * on the UI thread. The request-kind string `what` is used twice: in the constructor to pick the
 * script and decide whether a spinner shows, and in onPostExecute to pick the reply handler, so
 * each kind must appear in both switches. doInBackground returns either the reply body or the
 * sentinel "CONNECTION_ERROR". Handlers read the first reply line as a status and the remaining
 * lines as payload. Most success paths update shared state on the activity (dConcert, concerts,
 * feedbackWriteDialog) or start a follow-up request through the activity's db object.
 */
package com.talmebex.maestro.db;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.data.DConcert;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Each instance runs one request, since an AsyncTask executes only once. It takes no parameters,
 * publishes no progress, and yields the reply text as a String that onPostExecute receives on the
 * UI thread.
 */
public class DBTask extends AsyncTask<Void,Void,String> {

    /**
     * Every use goes through get(). The constructor and onPostExecute check isDestroyed() before
     * doing any UI work with the activity.
     */
    private WeakReference<MainActivity> activityRef;
    /**
     * Created for every task but shown only by the kinds that set a message. onPostExecute
     * dismisses it if it is showing, and clears this field if dismissing throws.
     */
    private ProgressDialog progressDialog;
    /**
     * `what` is the request kind that selects both the script and the reply handler. `message` is
     * the request body, posted byte for byte, so callers must form-encode it beforehand.
     * `headerAddress` starts as a base prefix and becomes the full script address.
     */
    private String what,message,headerAddress;

    /**
     * Must be called on the UI thread, because it builds the ProgressDialog and may show it
     * immediately. Showing the spinner here, rather than in onPreExecute, means it appears as soon
     * as the task object is created.
     */
    public DBTask(MainActivity activity, String src, String msg){

        activityRef=new WeakReference<>(activity);

        // The dialog is built before the switch so that any case can set a message and show it.
        // Cases that never call show() leave it hidden.
        progressDialog=new ProgressDialog(activityRef.get(),R.style.DialogPopupBlack);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so the back key cannot close the spinner. It stays up until
        // onPostExecute dismisses it.
        progressDialog.setCancelable(false);

        this.what=src;
        this.message=msg;
        // Cases that use += append a script name to this prefix, while the others replace the
        // whole address. Either form is rewritten later in doInBackground, where DB.DEFAULT_SERVER
        // is swapped for DB.getServer().
        headerAddress="https://server.example/maestro/res/db/";

        // If the activity is already destroyed, no case runs. The address then stays at the bare
        // prefix and no spinner is shown.
        if(!activityRef.get().isDestroyed()){

            // The cases IN_APP_PURCHASE_*, GREETING, ERROR_REPORT, FEEDBACK, DIAGNOSIS_*,
            // LOG_ONLY, REWARD_TICKET, PASSWORD_RESET and GET_UPLOAD_APPROVAL never show the
            // spinner. Every other listed case sets a message and shows it.
            switch (what){

                case "IN_APP_PURCHASE_ADD_PENDING":
                    headerAddress += "in_app_purchase_add_pending_508.php";
                    break;

                case "IN_APP_PURCHASE_PROCESS_PENDING":
                    headerAddress += "in_app_purchase_process_pending_508.php";
                    break;

                case "GREETING":
                    headerAddress += "greeting_508.php";
                    break;

                case "ERROR_REPORT":
                    headerAddress += "error_report_508.php";
                    break;

                case "FEEDBACK":
                    headerAddress += "feedback_508.php";
                    break;

                case "DIAGNOSIS_SEND":
                    // This address replaces the whole base prefix rather than appending to it,
                    // because the script lives under a different path. The same applies to every
                    // case that uses plain assignment.
                    headerAddress = "https://server.example/res/maestro/diagnosis_240.php";
                    break;

                case "DIAGNOSIS_GET":
                    headerAddress = "https://server.example/res/maestro/diagnosis_get_music_246.php";
                    break;

                case "LOG_ONLY":
                    headerAddress += "log_only_508.php";
                    break;

                case "REWARD_TICKET":
                    headerAddress = "https://server.example/res/maestro/reward_ticket_426.php";
                    break;

                case "SIGNUP":
                    headerAddress = "https://server.example/res/maestro/signup_224.php";
                    // SIGNUP and LOGIN show the same spinner message, so from the user's side both
                    // look like entering the hall.
                    progressDialog.setMessage(MText.ENTERING_THE_CONCERT_HALL);
                    progressDialog.show();
                    break;

                case "LOGIN":
                    headerAddress = "https://server.example/res/maestro/concert_login_224.php";
                    progressDialog.setMessage(MText.ENTERING_THE_CONCERT_HALL);
                    progressDialog.show();
                    break;

                case "PASSWORD_RESET":
                    headerAddress = "https://server.example/res/maestro/password_reset_224.php";
                    break;

                case "GET_MAESTROS":
                    headerAddress = "https://server.example/res/maestro/maestro_get_list_338.php";
                    progressDialog.setMessage(MText.BE_THE_MOST_FAMOUS_MAESTRO);
                    progressDialog.show();
                    break;

                case "GET_CONCERTS":
                    headerAddress = "https://server.example/res/maestro/concert_get_list_494.php";
                    progressDialog.setMessage(MText.CHECKING_WHATS_ON);
                    progressDialog.show();
                    break;

                case "PURCHASE_CONCERT":
                    headerAddress = "https://server.example/res/maestro/concert_purchase_494.php";
                    progressDialog.setMessage(MText.PURCHASING_CONCERT_TICKET);
                    progressDialog.show();
                    break;

                case "PLAY_CONCERT":
                    headerAddress = "https://server.example/res/maestro/concert_play_338.php";
                    progressDialog.setMessage(MText.ENTERING_CONCERT);
                    progressDialog.show();
                    break;

                case "LIKE_CONCERT":
                    headerAddress += "concert_like_508.php";
                    // The spinner text reuses the toast text that the LIKE_CONCERT_OK handler
                    // later shows, with an ellipsis added.
                    progressDialog.setMessage(MText.LIKE_PLUS_1 + "...");
                    progressDialog.show();
                    break;

                case "HOST_CONCERT":
                    headerAddress = "https://server.example/res/maestro/concert_host_504.php";
                    progressDialog.setMessage(MText.HOSTING_MY_CONCERT);
                    progressDialog.show();
                    break;

                case "RE_HOST_CONCERT":
                    headerAddress = "https://server.example/res/maestro/concert_re_host_504.php";
                    progressDialog.setMessage(MText.RE_HOSTING_THE_CONCERT);
                    progressDialog.show();
                    break;

                case "RECOMMEND_CONCERT":
                    headerAddress = "https://server.example/res/maestro/concert_recommend_494.php";
                    progressDialog.setMessage(MText.RECOMMENDING_THE_CONCERT);
                    progressDialog.show();
                    break;

                case "DOWN_VOTE_CONCERT":
                    headerAddress = "https://server.example/res/maestro/concert_down_vote_404.php";
                    progressDialog.setMessage("\uD83D\uDC4E" + "...");
                    progressDialog.show();
                    break;

                case "FAVOURITE_CONCERT":
                    headerAddress = "https://server.example/res/maestro/concert_favourite_442.php";
                    progressDialog.setMessage("\uD83D\uDC4D" + "...");
                    progressDialog.show();
                    break;

                case "FAVOURITE_CONCERT_CANCEL":
                    headerAddress = "https://server.example/res/maestro/concert_favourite_cancel_442.php";
                    progressDialog.setMessage("\uD83D\uDC4D \uD83D\uDC4E" + "...");
                    progressDialog.show();
                    break;

                case "COMPOSER_FOLLOW":
                    headerAddress = "https://server.example/res/maestro/composer_follow_442.php";
                    progressDialog.setMessage("\uD83D\uDC4D" + "...");
                    progressDialog.show();
                    break;

                case "COMPOSER_FOLLOW_CANCEL":
                    headerAddress = "https://server.example/res/maestro/composer_follow_cancel_442.php";
                    progressDialog.setMessage("\uD83D\uDC4D \uD83D\uDC4E" + "...");
                    progressDialog.show();
                    break;

                case "REMOVE_CONCERT":
                    headerAddress = "https://server.example/res/maestro/concert_remove_338.php";
                    progressDialog.setMessage(MText.CLOSING_THE_CONCERT);
                    progressDialog.show();
                    break;

                case "GET_UPLOAD_APPROVAL":
                    headerAddress = "https://server.example/res/maestro/concert_upload_approval_get_478.php";
                    break;

                case "SEND_UPLOAD_APPROVAL":
                    headerAddress = "https://server.example/res/maestro/concert_upload_approval_send_484.php";
                    // The cloud cases and SEND_UPLOAD_APPROVAL show a spinner whose text is only
                    // "...".
                    progressDialog.setMessage("...");
                    progressDialog.show();
                    break;

                case "CLOUD_CHECK_AND_UPLOAD":
                    headerAddress += "cloud_check_508.php";
                    progressDialog.setMessage("...");
                    progressDialog.show();
                    break;

                case "CLOUD_UPLOAD":
                    headerAddress += "cloud_upload_508.php";
                    progressDialog.setMessage("...");
                    progressDialog.show();
                    break;

                case "CLOUD_GET_LIST":
                    headerAddress += "cloud_get_list_508.php";
                    progressDialog.setMessage("...");
                    progressDialog.show();
                    break;

                case "CLOUD_GET_MUSIC":
                    headerAddress += "cloud_get_music_508.php";
                    progressDialog.setMessage("...");
                    progressDialog.show();
                    break;

                // An unlisted kind leaves the address at the base prefix and shows no spinner.
                // onPostExecute's default case also ignores its reply.
                default:
                    break;
            }

            // Sizing and styling must come after the switch, because the window and the message
            // view are only set up once show() has run. Tasks with a hidden spinner skip this
            // block.
            if (progressDialog.isShowing()) {

                if (activityRef.get().isLandscape()) {
                    // Width is MainActivity.DW times 0.6 in landscape and 0.8 in portrait,
                    // truncated to int. For example, DW 1000 gives 600 or 800 pixels. Height wraps
                    // the content.
                    progressDialog.getWindow().setLayout((int) (MainActivity.DW * 0.6), WindowManager.LayoutParams.WRAP_CONTENT);
                } else {
                    progressDialog.getWindow().setLayout((int) (MainActivity.DW * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
                }

                // android.R.id.message is the ProgressDialog's message view. It can be absent,
                // hence the null check.
                TextView textView = progressDialog.findViewById(android.R.id.message);
                if (textView != null) {
                    // COMPLEX_UNIT_PX applies DIALOG_TEXT_SIZE as raw pixels, with no density
                    // scaling.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activityRef.get().DIALOG_TEXT_SIZE);
                    textView.setTypeface(activityRef.get().mp.FONT_REGULAR, Typeface.NORMAL);
                }
            }
        }
    }

    /**
     * Only calls super. All dialog setup has already been done in the constructor.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Runs on a worker thread and must not touch any view. Every failure path yields the one
     * sentinel "CONNECTION_ERROR": a thrown exception, a status other than 200, or an empty body.
     * Handlers therefore cannot tell these failures apart.
     */
    @Override
    protected String doInBackground(Void... params) {

        HttpURLConnection connection=null;

        try {

            // The server part is resolved here, at send time, rather than in the constructor. An
            // address that lacks DB.DEFAULT_SERVER passes through unchanged.
            headerAddress = headerAddress.replace(DB.DEFAULT_SERVER, DB.getServer());
            connection = (HttpURLConnection) new URL(headerAddress).openConnection();

            // Both branches set 30000 ms connect and read limits, so every kind currently gets the
            // same timeouts. A timeout throws, and the catch turns it into CONNECTION_ERROR.
            if(what.equals("GREETING") || what.equals("HOST_CONCERT")){
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);
            }else{
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);
            }

            // setDoOutput(true) is what lets getOutputStream() be used for the POST body. The
            // Content-Type header tells the server to parse the body as form fields.
            connection.setUseCaches(false);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
            connection.connect();

            OutputStream outputStream=connection.getOutputStream();
            // The body is sent as UTF-8 bytes, so non-ASCII characters in `message` arrive as
            // multi-byte sequences.
            outputStream.write(message.getBytes("UTF-8"));
            outputStream.flush();
            outputStream.close();

            // Only exactly 200 counts as success; any other code, including other 2xx codes, maps
            // to the sentinel. The body of an error response is not read.
            if(connection.getResponseCode()==200){   // Response OK

                // InputStreamReader is built without a charset, so it uses the platform default
                // when decoding the reply.
                BufferedReader bufferedReader=new BufferedReader(new InputStreamReader(connection.getInputStream()));

                StringBuilder stringBuilder=new StringBuilder();
                String line;

                // readLine() strips each line terminator, and the loop re-adds "\n". Every
                // non-empty result therefore ends in "\n", even when the server sent none. For
                // example, the body "LOGIN_OK" becomes "LOGIN_OK\n". This guarantees that
                // result.indexOf("\n") is at least 0 when onPostExecute cuts out the first line.
                while((line=bufferedReader.readLine())!=null){
                    stringBuilder.append(line).append("\n");
                }

                bufferedReader.close();
                // An empty body maps to the sentinel. A server body that is literally
                // "CONNECTION_ERROR" becomes "CONNECTION_ERROR\n", which does not match the
                // sentinel case and falls to each handler's default.
                return stringBuilder.length()==0 ? "CONNECTION_ERROR" : stringBuilder.toString();

            }else{   // Bad response

                return "CONNECTION_ERROR";
            }

        }catch (Exception e){
            // Any exception maps to the sentinel: a malformed address, an I/O failure, a timeout
            // or an encoding problem. No detail is kept.
            return "CONNECTION_ERROR";

        }finally {

            // Runs on every path, including the early returns and the catch, so the connection is
            // always released.
            if(connection!=null){
                connection.disconnect();
            }
        }
    }

    /**
     * Runs on the UI thread in a fixed order: the destroyed check, then dismissing the spinner,
     * then dispatching on `what`. Most inner defaults read result.substring(0,
     * result.indexOf("\n")) as the status line, and the text after the first "\n" as the payload.
     */
    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // Returns before dismissing the spinner, so nothing here touches a destroyed activity's
        // windows.
        if(activityRef.get().isDestroyed()){
            return;
        }

        // dismiss() can throw if the dialog's window is no longer attached. Catching it lets the
        // reply still be handled, and the field is cleared.
        try{
            if(progressDialog!=null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }catch (Exception e){
            progressDialog=null;
        }

        switch (what){

            // On a connection error nothing happens, so a pending purchase is neither consumed nor
            // reported.
            case "IN_APP_PURCHASE_ADD_PENDING" :
                switch (result){

                    case "CONNECTION_ERROR" :
                        // No action
                        break;

                    default:
                        // The payload's first line must hold "purchaseToken:<token>". The token is
                        // cut from that marker to the first newline, and the marker is then
                        // removed. For example, "id:9 purchaseToken:abc\n" yields "abc". The
                        // purchase is consumed first, and then the pending-processing request is
                        // sent.
                        if(result.substring(0,result.indexOf("\n")).equals("IN_APP_PURCHASE_ADD_PENDING_OK")){

                            String purchaseInfoStr=result.substring(result.indexOf("\n")+1,result.length());
                            String purchaseToken=purchaseInfoStr.substring(purchaseInfoStr.indexOf("purchaseToken:"),purchaseInfoStr.indexOf("\n")).replace("purchaseToken:","");
                            activityRef.get().inAppPurchase.iapConsume(purchaseToken);
                            activityRef.get().db.inAppPurchaseProcessPending();

                        }else{
                            // Any status other than the OK string shows an ad instead.
                            activityRef.get().showAd();
                        }

                        break;
                }

                break;

            case "IN_APP_PURCHASE_PROCESS_PENDING":
                switch (result){

                    case "CONNECTION_ERROR" :
                        // No action
                        break;

                    default:
                        // The whole payload, including its trailing newline, goes unparsed to
                        // calculateLicenceExpiry.
                        if(result.substring(0,result.indexOf("\n")).equals("IN_APP_PURCHASE_PROCESS_PENDING_OK")){

                            String earnedTicketStr=result.substring(result.indexOf("\n")+1,result.length());
                            activityRef.get().licenceVerifier.calculateLicenceExpiry(earnedTicketStr);

                        }else{
                            activityRef.get().showAd();
                        }

                        break;
                }

                break;

            case "GREETING" :
                switch(result){

                    case "CONNECTION_ERROR" :

                        // An ad is shown only when dSetting.isPurchaseHistoryExist is false. The
                        // same rule applies in the catch below.
                        if(!activityRef.get().dSetting.isPurchaseHistoryExist){
                            activityRef.get().showAd();
                        }

                        break;

                    default :
                        // Any parse error in the greeting reply, such as a missing second line or
                        // a non-numeric version, jumps to the catch. That skips the version check,
                        // the error-log upload and the inventory check.
                        try{
                            // NOT_ALLOWED marks the copy as illegal, shows a toast and closes the
                            // activity. The break leaves the inner switch, so none of the steps
                            // below run.
                            if (result.substring(0, result.indexOf("\n")).equals("NOT_ALLOWED")) {

                                activityRef.get().io.ioError.setIllegalCopy();
                                activityRef.get().showToast("THIS VERSION IS NOT ALLOWED");
                                activityRef.get().finish();
                                break;
                            }

                            // A first line such as "GREETING_USER42" sets the login flag and
                            // ticketTotal to 42. If the suffix does not parse as an int, the flag
                            // is still set and ticketTotal keeps its old value.
                            if (result.substring(0, result.indexOf("\n")).startsWith("GREETING_USER")) {
                                activityRef.get().dConcert.isUserLoggedIn = true;
                                try {
                                    activityRef.get().dConcert.ticketTotal = Integer.parseInt(result.substring(0, result.indexOf("\n")).replace("GREETING_USER",""));
                                } catch (Exception e) {/*Do nothing*/}
                            }

                            // The first line is dropped, whatever it was. The next line must be
                            // the server's version number. For example, "HELLO\n512\n" gives 512.
                            result = result.substring(result.indexOf("\n") + 1, result.length());
                            final int newVersionAvailable = Integer.parseInt(result.substring(0, result.indexOf("\n")));

                            // VERSION_SERVER is stored even when it is not newer than
                            // VERSION_CODE.
                            activityRef.get().VERSION_SERVER = newVersionAvailable;

                            // The update dialog appears only when the local code is strictly
                            // lower. An equal or lower server version shows nothing.
                            if (activityRef.get().VERSION_CODE < newVersionAvailable) {

                                final AlertDialog.Builder builder = new AlertDialog.Builder(activityRef.get(),activityRef.get().getDialogStyle("DIALOG_POPUP"));
                                builder.setPositiveButton(MText.YES + "\n" + MText.UPDATE_NOW, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        activityRef.get().touchEffect();
                                        dialog.dismiss();
                                        // Opens the app's store page through an ACTION_VIEW
                                        // intent. Declining only closes the dialog, and the
                                        // greeting flow continues either way.
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.talmebex.maestro"));
                                        activityRef.get().startActivity(intent);
                                    }
                                });
                                builder.setNegativeButton(MText.NO + "\n" + MText.UPDATE_LATER, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        activityRef.get().touchEffect();
                                        dialog.dismiss();
                                    }
                                });

                                AlertDialog dialog = builder.create();
                                activityRef.get().showDialog(dialog, null, true, MScale.s800, MScale.s400, MScale.s1200, MScale.s800,
                                        MText.UPDATE_AVAILABLE, "", true,
                                        activityRef.get().mp.FONT_BOLD, activityRef.get().mp.COLOR_PURPLE, true,
                                        activityRef.get().mp.FONT_REGULAR, activityRef.get().mp.COLOR_BLACK, false,
                                        activityRef.get().mp.FONT_REGULAR, activityRef.get().mp.COLOR_BLACK, false);
                            }

                            // Report error log
                            if(!activityRef.get().io.ioError.getErrorLog().equals("NO_ERROR")){
                                // The log is sent unless it equals "NO_ERROR". The ERROR_REPORT
                                // handler then removes it once that request returns.
                                activityRef.get().db.sendError("Ver " + activityRef.get().VERSION_CODE,activityRef.get().io.ioError.getErrorLog());
                            }

                            // Check In App Purchase
                            activityRef.get().inAppPurchase.iapCheckInventory();

                        } catch (Exception e) {

                            if(!activityRef.get().dSetting.isPurchaseHistoryExist){
                                activityRef.get().showAd();
                            }

                        }

                        break;

                }

                break;

            case "ERROR_REPORT" :
                // The log is removed whatever the reply is, including CONNECTION_ERROR.
                activityRef.get().io.ioError.removeErrorLog();
                break;

            case "FEEDBACK" :
                switch (result){

                    case "CONNECTION_ERROR" :
                        activityRef.get().showToast(MText.CANNOT_CONNECT_TO_THE_SERVER + "\n" + MText.PLEASE_TRY_AGAIN_LATER);
                        break;

                    default :
                        // On success, subject and message are cleared. Name and email are cleared
                        // only when they still hold their fixed placeholder values, so values the
                        // user typed are kept for the next feedback. The result is then saved. Any
                        // other status shows nothing.
                        if(result.substring(0,result.indexOf("\n")).equals("FEEDBACK_OK")){
                            activityRef.get().showToast(MText.THANK_YOU_FOR_YOUR_FEEDBACK);
                            activityRef.get().feedbackWriteDialog.feedbackSubject ="";
                            activityRef.get().feedbackWriteDialog.feedbackMessage="";

                            if(activityRef.get().feedbackWriteDialog.feedbackName.equals("Feedback")){
                                activityRef.get().feedbackWriteDialog.feedbackName ="";
                            }

                            if(activityRef.get().feedbackWriteDialog.feedbackEmail.equals("noreply@mailer.example")){
                                activityRef.get().feedbackWriteDialog.feedbackEmail="";
                            }

                            activityRef.get().io.ioFeedback.saveFeedback();
                        }

                        break;
                }

                break;

            case "DIAGNOSIS_SEND" :
                switch (result){

                    case "CONNECTION_ERROR" :
                        activityRef.get().showToast(MText.CANNOT_CONNECT_TO_THE_SERVER + "\n" + MText.PLEASE_TRY_AGAIN_LATER);
                        break;

                    default :
                        // Only the OK status gives feedback to the user. Any other status is
                        // ignored without a toast.
                        if(result.substring(0,result.indexOf("\n")).equals("DIAGNOSIS_OK")){
                            activityRef.get().showToast(MText.MUSIC_SENT_SUCCESSFULLY);
                        }

                        break;
                }

                break;

            case "DIAGNOSIS_GET" :
                switch (result){

                    case "CONNECTION_ERROR" :
                        activityRef.get().showToast(MText.CANNOT_CONNECT_TO_THE_SERVER + "\n" + MText.PLEASE_TRY_AGAIN_LATER);
                        break;

                    default :
                        if(result.substring(0,result.indexOf("\n")).equals("DIAGNOSIS_OK")){

                            // The payload is handed to ioDB before the feedback subject and
                            // message are cleared and saved, in the same way as a successful
                            // FEEDBACK.
                            activityRef.get().io.ioDB.getDiagnosisMusic(result.substring(result.indexOf("\n")+1,result.length()));
                            activityRef.get().feedbackWriteDialog.feedbackSubject ="";
                            activityRef.get().feedbackWriteDialog.feedbackMessage="";
                            activityRef.get().io.ioFeedback.saveFeedback();

                        }

                        break;
                }

                break;

            // The reply is ignored. The request exists only for its effect on the server.
            case "LOG_ONLY":
                break;

            case "REWARD_TICKET" :
                switch (result){

                    case "CONNECTION_ERROR" :
                        activityRef.get().showToast(MText.CANNOT_CONNECT_TO_THE_SERVER + "\n" + MText.PLEASE_TRY_AGAIN_LATER);
                        break;

                    default :
                        // Only REWARD_TICKET_OK marks the reward through mAd.setRewarded(). Any
                        // other status is silently ignored.
                        String status=result.substring(0,result.indexOf("\n"));

                        if(status.equals("REWARD_TICKET_OK")) {
                            activityRef.get().mAd.setRewarded();
                        }else {
                            // No action
                        }

                        break;
                }
                break;

            case "SIGNUP":
                switch (result){

                    case "CONNECTION_ERROR" :
                        activityRef.get().showToast(MText.CANNOT_CONNECT_TO_THE_SERVER + "\n" + MText.PLEASE_TRY_AGAIN_LATER);
                        break;

                    default :
                        String status=result.substring(0,result.indexOf("\n"));

                        // A status outside these three cases falls through without any action. The
                        // spinner has already been dismissed.
                        switch (status){

                            case "SIGNUP_OK" :
                                // Success sets the login flag, resets sortIndex to 0, and requests
                                // the HALL_1 list with DConcert.sortBy[0] and 0 as the last
                                // argument.
                                activityRef.get().dConcert.isUserLoggedIn = true;
                                activityRef.get().dConcert.sortIndex=0;
                                activityRef.get().db.concertList("HALL_1", DConcert.sortBy[activityRef.get().dConcert.sortIndex],0);
                                break;

                            case "SIGNUP_FAIL_USER_EMAIL_EXIST" :
                                activityRef.get().showToast(MText.USER_EXISTS_WITH_THE_SAME_EMAIL_ADDRESS);
                                activityRef.get().dConcert.isUserLoggedIn = false;
                                // Each sign-up failure clears the login flag and reopens the
                                // sign-up dialog after the toast, so the user can change the
                                // conflicting field.
                                activityRef.get().signupDialog.showDialog();
                                break;

                            case "SIGNUP_FAIL_NICKNAME_EXIST" :
                                activityRef.get().showToast(MText.THIS_NICKNAME_IS_ALREADY_TAKEN);
                                activityRef.get().dConcert.isUserLoggedIn = false;
                                activityRef.get().signupDialog.showDialog();
                                break;

                        }

                        break;

                }

                break;

            case "LOGIN":
                switch (result){

                    case "CONNECTION_ERROR" :
                        activityRef.get().showToast(MText.CANNOT_CONNECT_TO_THE_SERVER + "\n" +  MText.PLEASE_TRY_AGAIN_LATER);
                        break;

                    default :
                        String status=result.substring(0,result.indexOf("\n"));

                        switch (status){

                            // LOGIN_OK and LOGIN_DAILY_BONUS_OK differ only in the bonus toast.
                            // Both load HALL_1 at sortIndex 0 and then ask the server for any
                            // pending upload approval.
                            case "LOGIN_OK" :
                                activityRef.get().dConcert.isUserLoggedIn = true;
                                activityRef.get().dConcert.sortIndex=0;
                                activityRef.get().db.concertList("HALL_1", DConcert.sortBy[activityRef.get().dConcert.sortIndex],0);
                                activityRef.get().db.concertGetUploadApproval();

                                break;

                            case "LOGIN_DAILY_BONUS_OK" :
                                activityRef.get().showToast(MText.GOOD_DAY_MAESTRO + "\n" + "\n" +  MText.You_Earned_Daily_Login_Bonus);
                                activityRef.get().dConcert.isUserLoggedIn = true;
                                activityRef.get().dConcert.sortIndex=0;
                                activityRef.get().db.concertList("HALL_1", DConcert.sortBy[activityRef.get().dConcert.sortIndex],0);
                                activityRef.get().db.concertGetUploadApproval();

                                break;

                            case "LOGIN_FAIL_USER_DOESNT_EXIST" :
                                activityRef.get().showToast(MText.USER_DOES_NOT_EXIST);
                                activityRef.get().dConcert.isUserLoggedIn = false;
                                // An unknown user clears the login flag and reopens the login
                                // dialog.
                                activityRef.get().loginDialog.showDialog();
                                break;

                            // dConcert.passwordRetry counts consecutive wrong passwords. Failures
                            // one and two reopen login with a toast. On the third, the counter
                            // resets to 0 and a reset offer appears instead. For example, retry
                            // goes 0→1 (toast), 1→2 (toast), then 2→3, which opens the dialog and
                            // resets it to 0.
                            case "LOGIN_FAIL_WRONG_PW" :
                                activityRef.get().dConcert.isUserLoggedIn = false;
                                activityRef.get().dConcert.passwordRetry ++;

                                if(activityRef.get().dConcert.passwordRetry < 3){
                                    activityRef.get().showToast(MText.INCORRECT_PASSWORD);
                                    activityRef.get().loginDialog.showDialog();

                                }else{
                                    activityRef.get().dConcert.passwordRetry =0;

                                    AlertDialog.Builder builder=new AlertDialog.Builder(activityRef.get(),activityRef.get().getDialogStyle("DIALOG_POPUP"));
                                    builder.setPositiveButton(MText.YES + "\n" + MText.RESET_PASSWORD, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            activityRef.get().touchEffect();
                                            dialog.dismiss();
                                            // Yes starts the PASSWORD_RESET request, and No
                                            // reopens the login dialog. Either way the counter is
                                            // already back at 0.
                                            activityRef.get().db.resetPassword();
                                        }
                                    });
                                    builder.setNegativeButton(MText.NO + "\n" + MText.I_WILL_TRY_AGAIN, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            activityRef.get().touchEffect();
                                            dialog.dismiss();
                                            activityRef.get().loginDialog.showDialog();
                                        }
                                    });

                                    AlertDialog dialog=builder.create();
                                    // The dialog body shows dConcert.userID so the user can see
                                    // where the temporary password will be sent.
                                    activityRef.get().showDialog(dialog,null,true,MScale.s800,MScale.s400,MScale.s1200,MScale.s800,
                                            MText.PASSWORD_RESET,MText.Email_Temporary_Password + "\n" + activityRef.get().dConcert.userID + " ?",true,
                                            activityRef.get().mp.FONT_REGULAR,activityRef.get().mp.COLOR_BLACK,true,
                                            activityRef.get().mp.FONT_REGULAR,activityRef.get().mp.COLOR_BLACK,false,
                                            activityRef.get().mp.FONT_REGULAR,activityRef.get().mp.COLOR_BLACK,false);

                                }

                                break;

                        }

                        break;

                }

                break;

            case "PASSWORD_RESET":
                switch (result){

                    case "CONNECTION_ERROR" :
                        activityRef.get().showToast(MText.CANNOT_CONNECT_TO_THE_SERVER + "\n" + MText.PLEASE_TRY_AGAIN_LATER);
                        break;

                    default :
                        // Only the OK status triggers a toast. Any other status is silently
                        // ignored.
                        if(result.substring(0,result.indexOf("\n")).equals("PASSWORD_RESET_OK")){
                            activityRef.get().showToast(MText.PLEASE_CHECK_YOUR_EMAIL);
                        }

                        break;
                }

                break;

            case "GET_MAESTROS":
                switch (result){

                    case "CONNECTION_ERROR" :
                        // Across the concert-hall kinds, errorConcertHallConnection gets false for
                        // a transport failure and true for a reply whose status is not the
                        // expected OK string.
                        activityRef.get().dConcert.errorConcertHallConnection(false);
                        break;

                    default :
                        if(result.substring(0,result.indexOf("\n")).equals("GET_MAESTROS_OK")){
                            String rawContext=result.substring(result.indexOf("\n")+1,result.length());
                            // The raw payload after the status line goes unparsed to fameDialog.
                            activityRef.get().fameDialog.showDialog(rawContext);

                        }else{
                            activityRef.get().dConcert.errorConcertHallConnection(true);
                        }

                        break;
                }

                break;

            case "GET_CONCERTS":
                switch (result){

                    case "CONNECTION_ERROR" :
                        activityRef.get().dConcert.errorConcertHallConnection(false);
                        break;

                    default :
                        if(result.substring(0,result.indexOf("\n")).equals("GET_CONCERTS_OK")) {
                            String rawContext = result.substring(result.indexOf("\n") + 1, result.length());
                            // The payload is split into lines for addConcert before the main
                            // dialog opens. The trailing "\n" adds no empty element, because
                            // String.split drops trailing empty strings.
                            activityRef.get().dConcert.addConcert(rawContext.split("\n"));
                            activityRef.get().concertHallDialog.showMainDialog();
                        }else{
                            activityRef.get().dConcert.errorConcertHallConnection(true);
                        }

                        break;

                }

                break;

            case "PURCHASE_CONCERT":
                switch (result){

                    case "CONNECTION_ERROR" :
                        activityRef.get().dConcert.errorConcertHallConnection(false);
                        break;

                    default :
                        if(result.substring(0,result.indexOf("\n")).equals("PURCHASE_CONCERT_OK")) {
                            String rawContext = result.substring(result.indexOf("\n") + 1, result.length());

                            // The payload's first line is a sub-status. TICKET sets
                            // isTicketPurchased, SHEET sets isSheetPurchased and ALL sets both on
                            // concerts.get(dConcert.concertEntered). Each then starts concertPlay.
                            // An unknown sub-status does nothing. This relies on concertEntered
                            // still pointing at the concert the purchase was made for.
                            if(rawContext.substring(0,rawContext.indexOf("\n")).equals("PURCHASE_TICKET_OK")){
                                activityRef.get().concerts.get(activityRef.get().dConcert.concertEntered).isTicketPurchased=true;
                                activityRef.get().db.concertPlay();

                            }else if(rawContext.substring(0,rawContext.indexOf("\n")).equals("PURCHASE_SHEET_OK")){
                                activityRef.get().concerts.get(activityRef.get().dConcert.concertEntered).isSheetPurchased=true;
                                activityRef.get().db.concertPlay();

                            }else if(rawContext.substring(0,rawContext.indexOf("\n")).equals("PURCHASE_ALL_OK")){
                                activityRef.get().concerts.get(activityRef.get().dConcert.concertEntered).isTicketPurchased=true;
                                activityRef.get().concerts.get(activityRef.get().dConcert.concertEntered).isSheetPurchased=true;
                                activityRef.get().db.concertPlay();
                            }

                        }else{
                            activityRef.get().dConcert.errorConcertHallConnection(true);
                        }

                        break;
                }

                break;

            case "PLAY_CONCERT":
                switch (result) {

                    case "CONNECTION_ERROR":
                        activityRef.get().dConcert.errorConcertHallConnection(false);
                        break;

                    default:
                        if (result.substring(0, result.indexOf("\n")).equals("PLAY_CONCERT_OK")) {
                            String rawContext = result.substring(result.indexOf("\n") + 1, result.length());
                            // The payload is handed to ioDB before playConcert runs, so the
                            // concert's music is taken in first.
                            activityRef.get().io.ioDB.getConcertMusic(rawContext);
                            activityRef.get().dConcert.playConcert();

                        } else {
                            activityRef.get().dConcert.errorConcertHallConnection(true);
                        }

                        break;
                }

                break;

            case "LIKE_CONCERT" :
                switch (result){

                    case "CONNECTION_ERROR" :
                        activityRef.get().showToast(MText.CANNOT_CONNECT_TO_THE_SERVER + "\n" + MText.PLEASE_TRY_AGAIN_LATER);
                        break;

                    default:
                        // On success likedCounter always goes up. The flags advance one step per
                        // success: liked, then loved, then bested, with the bested step skipped
                        // while dConcert.isFirstDay is true. For example, three successful likes
                        // on a fresh concert set liked, then loved, then bested, and a fourth only
                        // raises the counter. The toolbar is redrawn only when a flag changes.
                        if(result.substring(0,result.indexOf("\n")).equals("LIKE_CONCERT_OK")) {
                            activityRef.get().showToast(MText.LIKE_PLUS_1);
                            activityRef.get().concerts.get(activityRef.get().dConcert.concertEntered).likedCounter++;

                            if(!activityRef.get().concerts.get(activityRef.get().dConcert.concertEntered).isLikedByUser) {
                                activityRef.get().concerts.get(activityRef.get().dConcert.concertEntered).isLikedByUser = true;
                                activityRef.get().invalidateToolbar();

                            }else if(activityRef.get().concerts.get(activityRef.get().dConcert.concertEntered).isLikedByUser
                                    && !activityRef.get().concerts.get(activityRef.get().dConcert.concertEntered).isLovedByUser){
                                activityRef.get().concerts.get(activityRef.get().dConcert.concertEntered).isLovedByUser = true;
                                activityRef.get().invalidateToolbar();

                            }else if(activityRef.get().concerts.get(activityRef.get().dConcert.concertEntered).isLikedByUser
                                    && activityRef.get().concerts.get(activityRef.get().dConcert.concertEntered).isLovedByUser
                                    && !activityRef.get().concerts.get(activityRef.get().dConcert.concertEntered).isBestedByUser
                                    && !activityRef.get().dConcert.isFirstDay) {
                                activityRef.get().concerts.get(activityRef.get().dConcert.concertEntered).isBestedByUser = true;
                                activityRef.get().invalidateToolbar();
                            }

                        }else{
                            activityRef.get().dConcert.errorConcertHallConnection(true);
                        }

                        break;
                }

                break;

            case "HOST_CONCERT":
                switch (result){

                    case "CONNECTION_ERROR" :
                        activityRef.get().dConcert.errorConcertHallConnection(false);
                        break;

                    default:
                        if(result.substring(0,result.indexOf("\n")).equals("HOST_CONCERT_OK")) {
                            activityRef.get().showToast(MText.CONGRATULATIONS_0_YOUR_CONCERT_IS_NOW_LIVE);
                            activityRef.get().dConcert.sortIndex=0;
                            // A newly hosted concert reloads HALL_1 at sortIndex 0.
                            activityRef.get().db.concertList("HALL_1", DConcert.sortBy[activityRef.get().dConcert.sortIndex],0);

                        }else{
                            activityRef.get().dConcert.errorConcertHallConnection(true);
                        }
                        break;
                }

                break;

            case "RE_HOST_CONCERT":
                switch (result){

                    case "CONNECTION_ERROR" :
                        activityRef.get().dConcert.errorConcertHallConnection(false);
                        break;

                    default:

                        // The status suffix 1 to 4 picks which hall list to reload after
                        // re-hosting. For example, "RE_HOST_CONCERT_OK_3" reloads HALL_3. Any
                        // other status counts as a server error.
                        if(result.substring(0,result.indexOf("\n")).equals("RE_HOST_CONCERT_OK_1")){
                            activityRef.get().showToast(MText.CONCERT_RE_HOSTED);
                            activityRef.get().dConcert.sortIndex=0;
                            activityRef.get().db.concertList("HALL_1", DConcert.sortBy[activityRef.get().dConcert.sortIndex],0);

                        }else if(result.substring(0,result.indexOf("\n")).equals("RE_HOST_CONCERT_OK_2")){
                            activityRef.get().showToast(MText.CONCERT_RE_HOSTED);
                            activityRef.get().dConcert.sortIndex=0;
                            activityRef.get().db.concertList("HALL_2", DConcert.sortBy[activityRef.get().dConcert.sortIndex],0);

                        }else if(result.substring(0,result.indexOf("\n")).equals("RE_HOST_CONCERT_OK_3")){
                            activityRef.get().showToast(MText.CONCERT_RE_HOSTED);
                            activityRef.get().dConcert.sortIndex=0;
                            activityRef.get().db.concertList("HALL_3", DConcert.sortBy[activityRef.get().dConcert.sortIndex],0);

                        }else if(result.substring(0,result.indexOf("\n")).equals("RE_HOST_CONCERT_OK_4")){
                            activityRef.get().showToast(MText.CONCERT_RE_HOSTED);
                            activityRef.get().dConcert.sortIndex=0;
                            activityRef.get().db.concertList("HALL_4", DConcert.sortBy[activityRef.get().dConcert.sortIndex],0);

                        }else{
                            activityRef.get().dConcert.errorConcertHallConnection(true);
                        }

                        break;
                }

                break;

            case "RECOMMEND_CONCERT":
                switch (result){

                    case "CONNECTION_ERROR" :
                        activityRef.get().dConcert.errorConcertHallConnection(false);
                        break;

                    default:
                        // Success only shows a toast. No local concert state changes.
                        if(result.substring(0,result.indexOf("\n")).equals("RECOMMEND_CONCERT_OK")){
                            activityRef.get().showToast(MText.CONCERT_RECOMMENDED);

                        }else{
                            activityRef.get().dConcert.errorConcertHallConnection(true);
                        }

                        break;
                }

                break;

            case "DOWN_VOTE_CONCERT":
                switch (result){

                    case "CONNECTION_ERROR" :
                        activityRef.get().dConcert.errorConcertHallConnection(false);
                        break;

                    default:
                        if(result.substring(0,result.indexOf("\n")).equals("DOWN_VOTE_CONCERT_OK")){
                            activityRef.get().showToast(MText.CONCERT + " \uD83D\uDC4E");
                            // The downvote flag is set on the entered concert, and the toolbar is
                            // redrawn to show it.
                            activityRef.get().concerts.get(activityRef.get().dConcert.concertEntered).isDownVotedByUser=true;
                            activityRef.get().invalidateToolbar();

                        }else{
                            activityRef.get().dConcert.errorConcertHallConnection(true);
                        }

                        break;
                }

                break;

            case "FAVOURITE_CONCERT":
                switch (result){

                    case "CONNECTION_ERROR" :
                        activityRef.get().dConcert.errorConcertHallConnection(false);
                        break;

                    default:
                        // The expected status string, "CONCERT_FAVOURITED_OK", differs from the
                        // request kind's name. Success only sets the local flag, with no toast.
                        if(result.substring(0,result.indexOf("\n")).equals("CONCERT_FAVOURITED_OK")){
                            activityRef.get().concerts.get(activityRef.get().dConcert.concertEntered).isFavouritedByUser=true;

                        }else{
                            activityRef.get().dConcert.errorConcertHallConnection(true);
                        }

                        break;
                }

                break;

            case "FAVOURITE_CONCERT_CANCEL":
                switch (result){

                    case "CONNECTION_ERROR" :
                        activityRef.get().dConcert.errorConcertHallConnection(false);
                        break;

                    default:
                        // Cancelling expects "CONCERT_FAVOURITE_CANCELLED_OK" and clears the same
                        // flag that FAVOURITE_CONCERT sets.
                        if(result.substring(0,result.indexOf("\n")).equals("CONCERT_FAVOURITE_CANCELLED_OK")){
                            activityRef.get().concerts.get(activityRef.get().dConcert.concertEntered).isFavouritedByUser=false;

                        }else{
                            activityRef.get().dConcert.errorConcertHallConnection(true);
                        }

                        break;
                }

                break;

            case "COMPOSER_FOLLOW":
                switch (result){

                    case "CONNECTION_ERROR" :
                        activityRef.get().dConcert.errorConcertHallConnection(false);
                        break;

                    default:
                        if(result.substring(0,result.indexOf("\n")).equals("COMPOSER_FOLLOWING_OK")){
                            // The followed composer is the author of the concert at
                            // dConcert.concertEntered, read when the reply arrives.
                            activityRef.get().dConcert.addFollowingComposer(activityRef.get().concerts.get(activityRef.get().dConcert.concertEntered).author);

                        }else{
                            activityRef.get().dConcert.errorConcertHallConnection(true);
                        }

                        break;
                }

                break;

            case "COMPOSER_FOLLOW_CANCEL":
                switch (result){

                    case "CONNECTION_ERROR" :
                        activityRef.get().dConcert.errorConcertHallConnection(false);
                        break;

                    default:
                        if(result.substring(0,result.indexOf("\n")).equals("COMPOSER_FOLLOWING_CANCEL_OK")){
                            // The removal uses the same author lookup as COMPOSER_FOLLOW, so
                            // concertEntered must still point at the same concert.
                            activityRef.get().dConcert.removeFollowingComposer(activityRef.get().concerts.get(activityRef.get().dConcert.concertEntered).author);

                        }else{
                            activityRef.get().dConcert.errorConcertHallConnection(true);
                        }

                        break;
                }

                break;

            case "REMOVE_CONCERT":
                switch (result){

                    case "CONNECTION_ERROR" :
                        activityRef.get().dConcert.errorConcertHallConnection(false);
                        break;

                    default:
                        if(result.substring(0,result.indexOf("\n")).equals("REMOVE_CONCERT_OK")){
                            activityRef.get().showToast(MText.CONCERT_REMOVED);
                            // Unlike the other reloads, this keeps the current sortIndex instead
                            // of resetting it to 0, and reloads MY_CONCERTS.
                            activityRef.get().db.concertList("MY_CONCERTS", DConcert.sortBy[activityRef.get().dConcert.sortIndex],0);

                        }else{
                            activityRef.get().dConcert.errorConcertHallConnection(true);
                        }

                        break;
                }

                break;

            case "GET_UPLOAD_APPROVAL":
                switch (result){

                    // Failures are ignored, because this request is sent unprompted right after a
                    // successful login.
                    case "CONNECTION_ERROR" :
                        // No action
                        break;

                    default:
                        if(result.substring(0,result.indexOf("\n")).equals("GET_UPLOAD_APPROVAL_OK")){

                            // After the status line, the payload holds
                            // filename`title`timeOpen`status followed by a newline, cut apart one
                            // backtick at a time. For example, "song`My_Song`1200`requested\n"
                            // gives filename "song", title "My_Song", timeOpen "1200" and status
                            // "requested".
                            result=result.substring(result.indexOf("\n")+1,result.length());
                            final String filename=result.substring(0,result.indexOf("`"));
                            result=result.substring(result.indexOf("`")+1,result.length());
                            final String title=result.substring(0,result.indexOf("`"));
                            result=result.substring(result.indexOf("`")+1,result.length());
                            final String timeOpen=result.substring(0,result.indexOf("`"));
                            result=result.substring(result.indexOf("`")+1,result.length());
                            String status=result.substring(0,result.indexOf("\n"));

                            if(status!=null){

                                // Only the "requested" status opens the prompt. The three fields
                                // are final so the button listeners can capture them.
                                if(status.equals("requested")){
                                    AlertDialog.Builder builder=new AlertDialog.Builder(activityRef.get(),activityRef.get().getDialogStyle("DIALOG_POPUP"));
                                    builder.setNegativeButton(MText.NO  + "\n" + MText.I_dont_want_it_to_be_uploaded, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            activityRef.get().touchEffect();
                                            dialog.dismiss();
                                            // Denying sends the SEND_UPLOAD_APPROVAL request with
                                            // "denied". The thank-you toast is shown immediately,
                                            // before the server replies.
                                            activityRef.get().db.concertSendUploadApproval(filename,title,timeOpen,"denied");
                                            activityRef.get().showToast("OK\n" + MText.THANK_YOU);
                                        }
                                    });
                                    builder.setPositiveButton(MText.YES + " (" + MText.GET_THIRTY_TICKETS + ")\n" + MText.Upload_it_on_YouTube, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            activityRef.get().touchEffect();
                                            dialog.dismiss();
                                            activityRef.get().db.concertSendUploadApproval(filename,title,timeOpen,"approved");
                                            activityRef.get().showToast(MText.THANK_YOU);
                                            // Approving sends "approved" and adds 30 to
                                            // dConcert.ticketTotal at once, without waiting for
                                            // the SEND_UPLOAD_APPROVAL reply.
                                            activityRef.get().dConcert.ticketTotal += 30;
                                        }
                                    });


                                    AlertDialog dialog=builder.create();
                                    activityRef.get().showDialog(dialog,null,true,MScale.s800,MScale.s400,MScale.s1200,MScale.s800,
                                            MText.Editors_Choice,"\"" + title.replace("_"," ").replace("\u00b4","'").trim() + "\"\n\n" + MText.This_music_is_such_a_masterpiece + "\n\n" + MText.We_would_like_to_upload_it_on_our_YouTube_channel + "\n" + MText.What_do_you_think,true,
                                            activityRef.get().mp.FONT_BOLD,activityRef.get().mp.COLOR_PURPLE,true,
                                            activityRef.get().mp.FONT_REGULAR,activityRef.get().mp.COLOR_BLACK,false,
                                            activityRef.get().mp.FONT_REGULAR,activityRef.get().mp.COLOR_BLACK,false);

                                }

                                else{
                                    // No action
                                }
                            }
                        }

                        break;
                }

                break;

            case "SEND_UPLOAD_APPROVAL":
                switch (result){

                    case "CONNECTION_ERROR" :
                        activityRef.get().showToast(MText.CANNOT_CONNECT_TO_THE_SERVER);
                        break;

                    default :
                        // Only a non-OK status is reported. Success stays silent, because the
                        // approving button already thanked the user.
                        if(!result.substring(0,result.indexOf("\n")).equals("SEND_UPLOAD_APPROVAL_OK")){
                            activityRef.get().showToast(MText.PROBLEM_COMMUNICATING_WITH_THE_SERVER);
                        }

                        break;
                }

                break;

            case "CLOUD_CHECK_AND_UPLOAD" :
                switch (result){

                    case "CONNECTION_ERROR" :
                        activityRef.get().showToast(MText.CANNOT_CONNECT_TO_THE_SERVER);
                        break;

                    default:
                        // UPLOAD_OK moves straight to the CLOUD_UPLOAD request. Any other status
                        // asks whether to overwrite, and OVERWRITE sends the same CLOUD_UPLOAD
                        // request. Cancel ends the flow.
                        if(result.substring(0,result.indexOf("\n")).equals("UPLOAD_OK")){
                            activityRef.get().db.cloudUpload();

                        }else{

                            AlertDialog.Builder builder=new AlertDialog.Builder(activityRef.get(),activityRef.get().getDialogStyle("DIALOG_POPUP"));
                            builder.setPositiveButton("OVERWRITE", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    activityRef.get().touchEffect();
                                    dialog.dismiss();
                                    activityRef.get().db.cloudUpload();
                                }
                            });
                            builder.setNegativeButton(MText.CANCEL, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    activityRef.get().touchEffect();
                                    dialog.dismiss();
                                }
                            });

                            AlertDialog dialog=builder.create();
                            // The third argument is false here, unlike the other calls to
                            // showDialog in this class.
                            activityRef.get().showDialog(dialog,null,false,MScale.s800,MScale.s400,MScale.s1200,MScale.s800,
                                    MText.FILE_EXISTS,"Music exists in the cloud\nOverwrite?",true,
                                    activityRef.get().mp.FONT_REGULAR,activityRef.get().mp.COLOR_RED,true,
                                    activityRef.get().mp.FONT_REGULAR,activityRef.get().mp.COLOR_BLACK,false,
                                    activityRef.get().mp.FONT_REGULAR,activityRef.get().mp.COLOR_BLACK,false);

                        }

                        break;
                }

                break;

            case "CLOUD_UPLOAD" :
                switch (result){

                    case "CONNECTION_ERROR" :
                        activityRef.get().showToast(MText.CANNOT_CONNECT_TO_THE_SERVER);
                        break;

                    default :
                        if(result.substring(0,result.indexOf("\n")).equals("CLOUD_SAVE_OK")){
                            activityRef.get().showToast(MText.MUSIC_SENT_SUCCESSFULLY);
                            // A confirmed save deducts 2 tickets locally. For example, 10 becomes
                            // 8. No lower bound is checked here.
                            activityRef.get().dConcert.ticketTotal =  activityRef.get().dConcert.ticketTotal - 2;

                        }else{
                            // No action
                        }

                        break;
                }

                break;

            case "CLOUD_GET_LIST" :
                switch (result){

                    case "CONNECTION_ERROR" :
                        activityRef.get().showToast(MText.CANNOT_CONNECT_TO_THE_SERVER);
                        break;

                    default :
                        if(result.substring(0,result.indexOf("\n")).equals("CLOUD_GET_LIST_OK")){

                            String cloudList=result.substring(result.indexOf("\n")+1,result.length());
                            // Each payload line is one cloud file name. The trailing newline adds
                            // no empty entry, because split drops trailing empty strings.
                            String[] filename=cloudList.split("\n");

                            activityRef.get().fileDialog.readFile.readFilesCloud(filename);

                        }else{
                            // No action
                        }

                        break;
                }

                break;

            case "CLOUD_GET_MUSIC" :
                switch (result){

                    case "CONNECTION_ERROR" :
                        activityRef.get().showToast(MText.CANNOT_CONNECT_TO_THE_SERVER);
                        break;

                    default :
                        if(result.substring(0,result.indexOf("\n")).equals("GET_MUSIC_OK")){

                            // The payload's first line is the file name, and everything after it
                            // is the music data. For example, "a.mid\nDATA\n" gives "a.mid" and
                            // "DATA\n", which are passed to ioDB.getCloudMusic.
                            String music=result.substring(result.indexOf("\n")+1,result.length());

                            String filename=music.substring(0,music.indexOf("\n"));
                            String rawData=music.substring(music.indexOf("\n")+1,music.length());

                            activityRef.get().io.ioDB.getCloudMusic(filename, rawData);

                        }else{
                            // Any status other than GET_MUSIC_OK shows a generic error toast.
                            activityRef.get().showToast(MText.OOPS_0_0_SOMETHING_WENT_WRONG);
                        }

                        break;
                }

                break;

            // Kinds not listed here ignore the reply. Their spinner, if any, has already been
            // dismissed above.
            default:
                break;

        }
    }

}
