/*
 * Each public method picks one request code and lists its own fields as alternating names and
 * values. It reads those values from the shared MainActivity, mostly its dConcert and dMusic data,
 * at the moment of the call. send then puts the same identity, version and language pairs in
 * front, and field URL-encodes every pair. getMusic supplies the saved text of the current music
 * to the requests that carry it: diagnosis, hosting and cloud upload.
 */
package com.talmebex.maestro.db;

import com.talmebex.maestro.datalist.DConcertList;
import com.talmebex.maestro.main.MainActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;

/**
 * Builds the form body of each server request and starts a DBTask with it; DBTask picks the
 * address from the what code and handles the reply.
 */
public class DB {

    /** The server's address; DBTask puts it in place of DEFAULT_SERVER in every address. */
    public static final String SERVER_PROPERTY = "maestro.server";
    /**
     * getServer falls back to this when the maestro.server property is unset, so the addresses
     * then stay as written.
     */
    public static final String DEFAULT_SERVER = "https://server.example";

    /**
     * Every request reads its values from this activity when it is sent, not when this object is
     * made, so each body reflects the state at that moment.
     */
    private MainActivity m;

    public DB(MainActivity m) {
        this.m = m;
    }

    public static String getServer() {
        return System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
    }

    // ------------------------------ SYSTEM

    public void greeting() {
        send("GREETING");
    }

    public void sendError(String subject, String log) {
        send("ERROR_REPORT", "subject", subject, "log", log);
    }

    public void sendLog(String log) {
        send("LOG_ONLY", "log", log);
    }

    public void sendFeedback(String subject, String message, String name, String email) {
        send("FEEDBACK", "subject", subject, "message", message, "name", name, "email", email);
    }

    public void diagnosisSendMusic() {
        // If the music file can't be read, getMusic gives an empty string and the request still
        // goes out with an empty music field.
        send("DIAGNOSIS_SEND", "filename", m.dMusic.filename, "music", getMusic());
    }

    public void diagnosisGetMusic(String diagnosisID) {
        send("DIAGNOSIS_GET", "diagnosis", diagnosisID);
    }

    public void translationContribute(String english, String translation) {
        send("TRANSLATION_CONTRIBUTE", "english", english, "translation", translation);
    }

    // ------------------------------ USER

    public void login() {
        // Nothing to log in with yet: the login dialog asks for it and calls login again
        if (m.dConcert.userID == null || m.dConcert.userID.trim().equals("")) {
            m.loginDialog.showDialog();
            return;
        }
        // The credentials travel in the pairs that send puts in front of every body, so LOGIN adds
        // none of its own.
        send("LOGIN");
    }

    public void signup(String email, String pw, String nickname) {
        send("SIGNUP", "email", email, "password", pw, "nickname", nickname);
    }

    public void resetPassword() {
        send("PASSWORD_RESET");
    }

    /** A watched reward ad earns ten tickets. */
    public void rewardTicket() {
        send("REWARD_TICKET");
    }

    // ------------------------------ CONCERT HALL

    public void fameList() {
        send("GET_MAESTROS");
    }

    public void concertList(String hallName, String sortBy, int pageNumber) {
        // The page number goes as decimal text. A null filter in dConcert is sent as an empty
        // value, because field turns null into "".
        send("GET_CONCERTS", "hall", hallName, "sort", sortBy, "page", String.valueOf(pageNumber),
                "show", m.dConcert.showWhat, "author", m.dConcert.searchAuthor, "title", m.dConcert.searchTitle);
    }

    public void concertPurchase(int type) {
        // The concert the user opened, looked up in m.concerts by concertEntered. Its filename
        // together with its open time is what each concert request sends to name one concert.
        DConcertList c = m.concerts.get(m.dConcert.concertEntered);
        send("PURCHASE_CONCERT", "filename", c.filename, "open", c.timeOpen, "type", String.valueOf(type));
    }

    public void concertPlay() {
        DConcertList c = m.concerts.get(m.dConcert.concertEntered);
        send("PLAY_CONCERT", "filename", c.filename, "open", c.timeOpen);
    }

    public void concertLike(String filename, String timeOpen) {
        send("LIKE_CONCERT", "filename", filename, "open", timeOpen);
    }

    public void concertRecommend(String filename, String timeOpen, int tickets) {
        send("RECOMMEND_CONCERT", "filename", filename, "open", timeOpen, "tickets", String.valueOf(tickets));
    }

    public void concertDownVote(String filename, String timeOpen, int tickets) {
        send("DOWN_VOTE_CONCERT", "filename", filename, "open", timeOpen, "tickets", String.valueOf(tickets));
    }

    public void concertFavourite(String filename, String timeOpen) {
        send("FAVOURITE_CONCERT", "filename", filename, "open", timeOpen);
    }

    public void concertFavouriteCancel(String filename, String timeOpen) {
        send("FAVOURITE_CONCERT_CANCEL", "filename", filename, "open", timeOpen);
    }

    public void composerFollow(String author) {
        send("COMPOSER_FOLLOW", "composer", author);
    }

    public void composerFollowCancel(String author) {
        send("COMPOSER_FOLLOW_CANCEL", "composer", author);
    }

    public void concertHost() {
        // The music is read from the saved .ay file, so changes not yet written to it are not
        // sent. cloudUpload sends the same three fields under another code.
        send("HOST_CONCERT", "filename", m.dMusic.filename, "title", m.dMusic.title, "music", getMusic());
    }

    public void concertReHost(String filename, String timeOpen) {
        send("RE_HOST_CONCERT", "filename", filename, "open", timeOpen);
    }

    public void concertRemove(String filename, String timeOpen) {
        send("REMOVE_CONCERT", "filename", filename, "open", timeOpen);
    }

    public void concertGetUploadApproval() {
        send("GET_UPLOAD_APPROVAL");
    }

    public void concertSendUploadApproval(String filename, String title, String timeOpen, String status) {
        send("SEND_UPLOAD_APPROVAL", "filename", filename, "title", title, "open", timeOpen, "status", status);
    }

    // ------------------------------ CLOUD

    public void cloudCheckAndUpload() {
        send("CLOUD_CHECK_AND_UPLOAD", "filename", m.dMusic.filename);
    }

    public void cloudUpload() {
        send("CLOUD_UPLOAD", "filename", m.dMusic.filename, "title", m.dMusic.title, "music", getMusic());
    }

    public void cloudGetList() {
        send("CLOUD_GET_LIST");
    }

    /** The reply names localFilename again, as IODB.getCloudMusic saves the music under it. */
    public void cloudGetMusic(String localFilename, String cloudFilename, String title) {
        send("CLOUD_GET_MUSIC", "local", localFilename, "filename", cloudFilename, "title", title);
    }

    // ------------------------------ IN APP PURCHASE

    public void inAppPurchaseAddPending(String purchase) {
        send("IN_APP_PURCHASE_ADD_PENDING", "purchase", purchase);
    }

    public void inAppPurchaseProcessPending() {
        send("IN_APP_PURCHASE_PROCESS_PENDING");
    }

    // ------------------------------ PRIVATE

    /**
     * Every body starts with who is asking (the user's ID and password, or the guest's unique ID
     * and "GUEST"), the app's version and language; fields are name and value pairs after it.
     */
    private void send(final String what, String... fields) {
        StringBuilder body = new StringBuilder();
        // id, pw, uid, ver and lang come first in every body, before the request's own pairs. ver
        // is VERSION_CODE written as decimal text.
        body.append(field("id", m.dConcert.getID())).append('&').append(field("pw", m.dConcert.getPW()))
                .append('&').append(field("uid", m.dConcert.uniqueID))
                .append('&').append(field("ver", String.valueOf(m.VERSION_CODE)))
                .append('&').append(field("lang", m.languageSelected));
        // Reads the varargs as name, value, name, value. With an odd count the last name has no
        // partner and is dropped, so ("a", "1", "b") adds only &a=1.
        for (int i = 0; i + 1 < fields.length; i += 2) {
            body.append('&').append(field(fields[i], fields[i + 1]));
        }
        // Built on the caller's thread; it has to be final to be used inside the Runnable below.
        final String message = body.toString();

        // DBTask's constructor shows its progress dialog, so it is made on the UI thread
        m.runOnUiThread(new Runnable() {
            public void run() {
                // Every call makes a new task, so two requests in a row run as two separate tasks.
                new DBTask(m, what, message).execute();
            }
        });
    }

    private String field(String name, String value) {
        try {
            // Encoding keeps a value's own & and = from splitting the pairs: "Rock & Roll" becomes
            // Rock+%26+Roll. A null value is sent as an empty one.
            return name + "=" + URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            // Java always supports UTF-8, so this branch only satisfies the checked exception; the
            // pair would then carry an empty value.
            return name + "=";
        }
    }

    /** The current music as it is saved (its .ay text); empty when it can't be read. */
    private String getMusic() {
        StringBuilder music = new StringBuilder();
        try {
            // The file is the current music's filename plus .ay inside io.pathData, the folder the
            // music is saved in.
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(
                    m.io.pathData + File.separator + m.dMusic.filename + ".ay")));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips each line ending, so "\n" is added back. Endings of "\r\n"
                // therefore come out as "\n", and any non-empty text ends with a newline.
                music.append(line).append("\n");
            }
            reader.close();
        } catch (Exception e) {
            // Any failure, such as no file under that name, yields an empty music field rather
            // than stopping the request.
            return "";
        }
        return music.toString();
    }
}
