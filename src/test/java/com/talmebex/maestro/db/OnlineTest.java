/*
 * Drives MainActivity end to end under Robolectric against MaestroServer, an HTTP server on a
 * loopback port whose static accounts, concerts, mail, diagnoses and last-request records the
 * tests both seed and read. Each test seeds server state through the user and concert helpers and
 * taps the toolbar or dialog buttons as drawn. It then idles the main looper so the job's reply is
 * handled, and asserts on the app's dConcert and dMusic state as well as on the server's records.
 * The instance initializer and the @After method bracket every test, and the helpers at the end
 * locate dialogs and views by their shown text.
 */
package com.talmebex.maestro.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.talmebex.maestro.MaestroTestBase;
import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MText;
import com.talmebex.maestro.server.MaestroServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/**
 * The online jobs against the server stand-in on a loopback port. The stand-in starts before the
 * app (so the greeting at start reaches it), and DBTask's background work runs as soon as it is
 * started, so that a reply is handled at the next idle of the main looper.
 */
public class OnlineTest extends MaestroTestBase {

    /**
     * Used both as the account id and as the key of MaestroServer.accounts.
     */
    private static final String ANN = "ann@mail.example";
    /**
     * One day in milliseconds (24 × 60 × 60 × 1000 = 86,400,000), used for the server clock shift
     * and for concert open times.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    {
        // An instance initializer runs at construction, and JUnit builds a new instance for each
        // test, so this runs before every @Before and test method.
        MaestroServer.start();
        // Makes AsyncTask background work run on the calling thread instead of a pool, so only the
        // main looper's idle is left to deliver the result.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Runs after every test, including those that already stopped the server themselves.
     */
    @After
    public void stopServer() {
        MaestroServer.stop();
    }

    // ------------------------------ 1. greeting

    @Test
    public void greetingAtStartLogsInTheSavedUserAndSendsTheCrashLog() throws Exception {
        // The seeded total of 7 is what the restarted activity must show after its greeting login.
        user(ANN, "1234", "Ann", 7);
        m.dConcert.userID = ANN;
        m.dConcert.userPW = "1234";
        // Persists userID and userPW, which the next activity built below reads at start.
        m.io.ioSystem.saveSystem();
        // the password stays out of the settings file on the shared storage
        assertFalse(new String(Files.readAllBytes(new File(m.io.fileSystem).toPath())).contains("1234"));
        // The crash text must come back unchanged as the error report's "log" parameter, and the
        // cache file must be gone afterwards.
        String crash = "java.lang.IllegalStateException: boom\n\tat com.talmebex.maestro.score.Score.a(Score.java:1)\n"
                + "\tat com.talmebex.maestro.score.Score.b(Score.java:2)\n\tat android.os.Looper.loop(Looper.java:3)\n\tat android.app.ActivityThread.main(ActivityThread.java:4)\n";
        FileOutputStream out = m.openFileOutput(m.cacheError, 0);
        out.write(crash.getBytes());
        out.close();

        // setup() creates, starts and resumes a second activity, which sends the saved login and
        // the cached crash log at start.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A longer idle than the 100 the helpers use, for the start-up requests to finish.
        idle(600);

        assertTrue(restarted.dConcert.isUserLoggedIn);
        assertEquals(7, restarted.dConcert.ticketTotal);
        assertEquals(crash, MaestroServer.last("error_report_508.php").get("log"));
        assertFalse(restarted.getFileStreamPath(m.cacheError).exists());
    }

    // ------------------------------ 2. sign up, log in, guest, log out

    @Test
    public void signUpEntersTheHallAndLogOutIsOfferedAfterTheFirstDay() {
        // Top menu 0 with bottom button 1 opens the login form here.
        toolbar(0, 1);
        button(DialogInterface.BUTTON_NEGATIVE);    // SIGN UP
        text(R.id.login_email, ANN);
        text(R.id.login_password, "1234");
        text(R.id.login_password_confirm, "1234");
        text(R.id.login_nickname, "Ann Lee");
        button(DialogInterface.BUTTON_POSITIVE);

        // Besides the login, the server must hold the typed password, and the nickname is held
        // with its space turned into an underscore while the hall's user button shows the space.
        assertTrue(m.dConcert.isUserLoggedIn);
        assertTrue(m.dConcert.isViewConcertDialog());
        assertEquals("1234", MaestroServer.accounts.get(ANN).pw);
        assertEquals("Ann_Lee", m.dConcert.nickname);
        // A new account starts with 10 tickets.
        assertEquals(10, m.dConcert.ticketTotal);
        click("Ann Lee\n(" + MText.Tickets + ": 10)");
        // On the account's first day the LOG OUT button is hidden, not absent.
        assertTrue(dialog().getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility() != View.VISIBLE);   // no LOG OUT yet
        dialog().dismiss();

        // Moves the server clock two days ahead so the first day counts as past; reopening the
        // hall refreshes the user's state.
        MaestroServer.timeShift = 2 * DAY;
        click(MText.MUSIC_CLUB);
        click("Ann Lee\n(" + MText.Tickets + ": 10)");
        button(DialogInterface.BUTTON_NEGATIVE);    // LOG OUT
        // Logging out clears userID to an empty string and returns to the My Music view.
        assertFalse(m.dConcert.isUserLoggedIn);
        assertEquals("", m.dConcert.userID);
        assertTrue(m.dConcert.isViewMyMusic());
    }

    @Test
    public void thirdWrongPasswordOffersAResetAndTheMailedPasswordLogsIn() {
        user(ANN, "1234", "Ann", 0);
        toolbar(0, 1);
        // Each round refills the same login form, which stays open after a refused password.
        for (int i = 0; i < 3; i++) {
            text(R.id.login_email, ANN);
            text(R.id.login_password, "9999");
            button(DialogInterface.BUTTON_POSITIVE);
            assertFalse(m.dConcert.isUserLoggedIn);
        }
        // After the third refusal the dialog on top is the password reset prompt, its title in
        // upper case.
        assertEquals(MText.PASSWORD_RESET.toUpperCase(), title());
        button(DialogInterface.BUTTON_POSITIVE);
        assertEquals(MText.PLEASE_CHECK_YOUR_EMAIL, ShadowToast.getTextOfLatestToast());

        // With userPW already set, the log-in button below logs in without a form, as the next
        // assertion shows.
        m.dConcert.userPW = MaestroServer.mail.get(ANN);    // as the user types it from the e-mail
        toolbar(0, 1);
        assertTrue(m.dConcert.isUserLoggedIn);
        // 0 seeded plus the daily bonus of 10.
        assertEquals(10, m.dConcert.ticketTotal);           // the first login of the day
    }

    @Test
    public void guestLoginListsTheHallWithThePhonesTickets() {
        // Bottom button 2 opens the hall; NEUTRAL picks guest login and POSITIVE confirms it.
        toolbar(0, 2);
        button(DialogInterface.BUTTON_NEUTRAL);     // GUEST LOGIN
        button(DialogInterface.BUTTON_POSITIVE);    // CONTINUE AS GUEST
        assertFalse(m.dConcert.isUserLoggedIn);
        assertTrue(m.dConcert.isViewConcertDialog());
        // The last hall list request names the first hall as "HALL_1".
        assertEquals("HALL_1", MaestroServer.last("concert_get_list_494.php").get("hall"));
        assertEquals(m.dConcert.ticketGuest, m.dConcert.ticketTotal);
    }

    // ------------------------------ 3. concert hall

    @Test
    public void hallsSortPagesSearchFiltersAndTheHallOfFame() throws Exception {
        // The saved text of the current music becomes the body of every seeded concert.
        String music = music("Etude");
        // 23 concerts in hall 1, opened minute i, so the last one, Etude_22, is the newest.
        for (int i = 0; i < 23; i++) concert("bob@mail.example", "Bob", "Etude_" + i, music, 1, i);
        // Hall 2, the newest concert of all, opened at minute 30.
        MaestroServer.Concert moonlight = concert("cleo@mail.example", "Cleo", "Moonlight", music, 2, 30);
        moonlight.likes = 6;
        user("cleo@mail.example", "1", "Cleo", 0);
        user("bob@mail.example", "1", "Bob", 0);
        guest();

        // The page holds 20 of the 23: page one shows 20, page two the remaining 3, and pageNumber
        // counts from 0, so the "2" button gives 1.
        assertEquals(20, m.concerts.size());
        assertEquals(23, m.dConcert.concertTotal);
        assertEquals("Etude_22", m.concerts.get(0).filename);    // newest first
        click("2");
        assertEquals(1, m.dConcert.pageNumber);
        assertEquals(3, m.concerts.size());

        // Hall number 2 is reached through the LOCAL_THEATRE tab and is named "HALL_2".
        click(MText.LOCAL_THEATRE);
        assertEquals("HALL_2", m.dConcert.hallName);
        assertEquals("Moonlight", m.concerts.get(0).title);
        assertEquals("Cleo", m.dConcert.maestro);

        click(MText.MUSIC_CLUB);
        // Index 5 is Etude_5, the sixth added; its 3 likes are the only ones in hall 1, so the
        // popular order puts it first.
        MaestroServer.concerts.get(5).likes = 3;
        button(DialogInterface.BUTTON_NEUTRAL);      // SORTED BY NEWEST -> POPULAR
        assertEquals("Etude_5", m.concerts.get(0).filename);

        // Author-only search in hall 1, where that author has no concert.
        search("Cleo", "");
        assertEquals(0, m.concerts.size());          // Cleo is in the other hall
        click(MText.LOCAL_THEATRE);
        // A lower-case part of the title is enough to find the one concert in hall 2.
        search("", "moon");
        assertEquals(1, m.concerts.size());

        // Marked before the filter is changed, since changing it fetches the list again.
        moonlight.favourited.add(m.dConcert.uniqueID);
        // The filter button shows the current mode; clicking it offers the other modes, and
        // showWhat stores the chosen one with an underscore.
        click("SHOW ALL");
        click("SHOW FAVORITE");
        assertEquals("SHOW_FAVORITE", m.dConcert.showWhat);
        assertEquals(1, m.concerts.size());
        click("SHOW FAVORITE");
        click("SHOW I LIKED");
        // The guest has liked nothing, so that filter leaves the list empty.
        assertEquals(0, m.concerts.size());

        click(MText.HALL_OF_FAME);
        assertTrue(hasText(dialog().getWindow().getDecorView(), "Cleo"));
        // The guest's own fame is shown as 0 beside the list of composers.
        assertTrue(hasText(dialog().getWindow().getDecorView(), MText.MY_FAME + ": 0"));
    }

    // ------------------------------ 4. host, enter, buy, play, react, re-host, remove, approval

    @Test
    public void hostTheCurrentMusicThenReHostAndRemoveIt() throws Exception {
        // 30 tickets, plus the daily bonus of 10 at login.
        user(ANN, "1234", "Ann", 30);
        // Twelve notations meet the hosting rule that the last test shows refusing a shorter
        // music.
        String text = longMusic("Sonata & Fugue");
        logIn(ANN, "1234");    // the hall opens on a new music; hosting reopens the working one

        button(DialogInterface.BUTTON_POSITIVE);     // MY CONCERTS
        assertEquals("MY_CONCERTS", m.dConcert.hallName);
        button(DialogInterface.BUTTON_POSITIVE);     // HOST A CONCERT
        button(DialogInterface.BUTTON_POSITIVE);     // YES

        // The server had no concerts, so the hosted one is at index 0.
        MaestroServer.Concert hosted = MaestroServer.concerts.get(0);
        assertEquals(text, hosted.music);
        assertEquals("HALL_1", m.dConcert.hallName);
        assertEquals("Sonata & Fugue", m.concerts.get(0).title);
        // 30 + 10 bonus − 3 for hosting = 37.
        assertEquals(40 - 3, m.dConcert.ticketTotal);   // with the daily bonus

        button(DialogInterface.BUTTON_POSITIVE);     // MY CONCERTS
        click(MText.MY_CONCERT);                     // the row's button
        // Re-hosting takes the total from 37 to 27, a cost of 10.
        button(DialogInterface.BUTTON_NEUTRAL);      // RE-HOST
        assertEquals("HALL_1", m.dConcert.hallName);
        assertEquals(27, m.dConcert.ticketTotal);

        button(DialogInterface.BUTTON_POSITIVE);
        click(MText.MY_CONCERT);
        // NEGATIVE opens the delete question and the POSITIVE button below confirms it.
        button(DialogInterface.BUTTON_NEGATIVE);     // DELETE
        button(DialogInterface.BUTTON_POSITIVE);     // DELETE, sure
        assertEquals(MText.CONCERT_REMOVED, ShadowToast.getTextOfLatestToast());
        assertTrue(MaestroServer.concerts.isEmpty());
        assertEquals(0, m.concerts.size());
        // Removing it takes another 10: 27 → 17.
        assertEquals(17, m.dConcert.ticketTotal);
    }

    @Test
    public void enterBuyEntryPlayAndReactToAnotherComposersConcert() throws Exception {
        // Hall 4 is the one behind the CARNEGIE_HALL tab.
        MaestroServer.Concert c = concert("bob@mail.example", "Bob", "Nocturne", music("Nocturne"), 4, 0);
        // 20 + 10 bonus = 30, the start of the sum checked at the end.
        user(ANN, "1234", "Ann", 20);
        logIn(ANN, "1234");

        click(MText.CARNEGIE_HALL);
        // The enter button's label joins the two texts with a newline, so click() must match it
        // whole.
        click(MText.ENTER_CONCERT + "\n" + MText.ONE_TICKET);
        button(DialogInterface.BUTTON_POSITIVE);     // ENTRY AND SHEET (3)
        // Only the first play asks for the sound source; NEUTRAL answers it so playback starts.
        button(DialogInterface.BUTTON_NEUTRAL);      // the first play asks for the sound source
        assertTrue(m.dConcert.isViewConcertMusic());
        assertEquals("Nocturne", m.dMusic.title);
        assertEquals(1, c.ticketSold);
        assertEquals(1, c.sheetSold);
        assertTrue(c.entered.contains(ANN));

        // Top index −1 keeps the open top menu; bottom 2 likes, 3 recommends, 4 down-votes and 5
        // opens the favourite and follow choices.
        toolbar(-1, 2);                              // like
        assertEquals(1, c.likes);
        assertTrue(m.concerts.get(0).isLikedByUser);
        toolbar(-1, 3);
        button(DialogInterface.BUTTON_POSITIVE);     // recommend (5)
        assertEquals(MText.CONCERT_RECOMMENDED, ShadowToast.getTextOfLatestToast());
        toolbar(-1, 5);
        button(DialogInterface.BUTTON_POSITIVE);     // favourite
        toolbar(-1, 5);
        button(DialogInterface.BUTTON_NEGATIVE);     // follow the composer
        toolbar(-1, 4);
        button(DialogInterface.BUTTON_POSITIVE);     // down vote (3)
        assertTrue(c.favourited.contains(ANN));
        assertTrue(m.concerts.get(0).isFavouritedByUser);
        assertTrue(m.dConcert.isFollowingComposerExist("Bob"));
        assertTrue(m.concerts.get(0).isDownVotedByUser);
        // 30 − 3 entry − 5 recommend − 3 down vote = 19, so liking, favouriting and following add
        // no cost here.
        assertEquals(30 - 3 - 5 - 3, MaestroServer.accounts.get(ANN).tickets);
    }

    @Test
    public void loginAsksToApproveARequestedUploadAndEarnsThirtyTickets() throws Exception {
        user(ANN, "1234", "Ann", 0);
        // An upload of this user marked "requested" makes login open the approval question.
        concert(ANN, "Ann", "Waltz", music("Waltz"), 1, 0).approval = "requested";
        logIn(ANN, "1234");

        assertEquals(MText.Editors_Choice.toUpperCase(), title());
        button(DialogInterface.BUTTON_POSITIVE);
        assertEquals("approved", MaestroServer.concerts.get(0).approval);
        // 0 seeded + 10 bonus + 30 for the approval = 40, on both the server and the app.
        assertEquals(40, MaestroServer.accounts.get(ANN).tickets);
        assertEquals(40, m.dConcert.ticketTotal);
    }

    // ------------------------------ 5. feedback and diagnosis

    @Test
    public void feedbackReachesTheServerAndClearsTheDraft() throws Exception {
        // The current music, saved here, must be stored on the server as the sender's diagnosis
        // under its uniqueID.
        String music = music("Broken");
        toolbar(0, 8);
        click(MText.SEND_FEEDBACK);
        text(R.id.feedback_subject, "Diagnosis please");
        text(R.id.feedback_message, "Notes & rests vanish");
        text(R.id.feedback_name, "Ann");
        // An empty e-mail is sent as the app's default sender address, checked below.
        text(R.id.feedback_email, "");
        button(DialogInterface.BUTTON_POSITIVE);

        Map<String, String> sent = MaestroServer.last("feedback_508.php");
        assertEquals("Diagnosis please", sent.get("subject"));
        assertEquals("Notes & rests vanish", sent.get("message"));
        assertEquals("Ann", sent.get("name"));
        assertEquals("noreply@mailer.example", sent.get("email"));
        // After a successful send the draft fields are cleared.
        assertEquals("", m.feedbackWriteDialog.feedbackSubject);
        assertEquals("", m.feedbackWriteDialog.feedbackEmail);
        assertEquals(music, MaestroServer.diagnoses.get(m.dConcert.uniqueID));
    }

    @Test
    public void developerGetsADiagnosisMusicByTheSendersID() throws Exception {
        // A diagnosis seeded under a sender ID, which the developer account asks for below.
        MaestroServer.diagnoses.put("sender-1", music("Broken"));
        // Makes the current music differ, so loading the diagnosis shows by its title.
        music("Mine");
        user("dev@studio.example", "1234", "Dev", 0);
        logIn("dev@studio.example", "1234");
        // Closes the hall that login opened, so the toolbar is reachable.
        back();
        toolbar(0, 8);
        click(MText.SEND_FEEDBACK);
        text(R.id.feedback_subject, "");
        // An empty subject with a sender ID as the message asks for that sender's diagnosis
        // instead of sending feedback.
        text(R.id.feedback_message, "sender-1");
        button(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Broken", m.dMusic.title);
        // The loaded music is also written as a local .ay file under its filename.
        assertTrue(new File(m.io.pathData, m.dMusic.filename + ".ay").exists());
    }

    // ------------------------------ 6. cloud

    @Test
    public void cloudSaveAsksBeforeOverwritingAndTheCloudTabOpensTheFile() throws Exception {
        user(ANN, "1234", "Ann", 0);
        logIn(ANN, "1234");
        // Closes the hall that login opened.
        back();
        String text = music("Cloud Song");

        toolbar(0, 5);
        // The button's label carries the cost of 2 tickets.
        click("CLOUD SAVE\n(2 " + MText.Tickets + ")");
        assertEquals(MText.MUSIC_SENT_SUCCESSFULLY, ShadowToast.getTextOfLatestToast());
        // Element 2 of the account's cloud entry holds the music text.
        assertEquals(text, MaestroServer.accounts.get(ANN).cloud.get(m.dMusic.filename)[2]);
        click("CLOUD SAVE\n(2 " + MText.Tickets + ")");
        assertEquals(MText.FILE_EXISTS.toUpperCase(), title());
        button(DialogInterface.BUTTON_POSITIVE);     // OVERWRITE
        // 0 + 10 bonus − 2 − 2 for two saves = 6.
        assertEquals(6, MaestroServer.accounts.get(ANN).tickets);
        // Closes the remaining dialog so that click() below reaches the file dialog.
        dialog().dismiss();

        String cloudName = m.dMusic.filename;
        toolbar(0, 0);
        click("CLOUD");
        assertEquals(1, m.fileDialog.filesCloud.size());
        click("Cloud Song");
        assertEquals("Cloud Song", m.dMusic.title);
        // The local name is already taken by the current music, so the opened copy gets a suffix
        // after an underscore.
        assertTrue(m.dMusic.filename.startsWith(cloudName + "_"));   // the local name was taken
        assertTrue(musicFile().exists());
    }

    // ------------------------------ 7. no server

    @Test
    public void withNoServerEachJobEndsInTheConnectionErrorPath() {
        user(ANN, "1234", "Ann", 10);
        logIn(ANN, "1234");
        // Stopped after login, so only the later jobs meet a dead server.
        MaestroServer.stop();
        String error = MText.CANNOT_CONNECT_TO_THE_SERVER + "\n" + MText.PLEASE_TRY_AGAIN_LATER;

        click(MText.LOCAL_THEATRE);                  // the hall list
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        // A failed hall list leaves the user in the My Music view.
        assertTrue(m.dConcert.isViewMyMusic());

        ShadowToast.reset();
        toolbar(0, 1);                               // log in
        assertEquals(error, ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        toolbar(0, 8);
        click(MText.SEND_FEEDBACK);
        text(R.id.feedback_subject, "Hello");
        button(DialogInterface.BUTTON_POSITIVE);
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        // A failed send keeps the draft, unlike the successful one above.
        assertEquals("Hello", m.feedbackWriteDialog.feedbackSubject);   // the draft is kept

        ShadowToast.reset();
        toolbar(0, 5);
        click("CLOUD SAVE\n(2 " + MText.Tickets + ")");
        // The cloud jobs show only the first line of the connection error.
        assertEquals(MText.CANNOT_CONNECT_TO_THE_SERVER, ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        toolbar(0, 0);
        click("CLOUD");
        assertEquals(MText.CANNOT_CONNECT_TO_THE_SERVER, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyReplyEndsInTheConnectionErrorPath() throws Exception {
        // a server that answers every request with an empty page
        MaestroServer.stop();
        // Port 0 lets the system pick a free port on the loopback address.
        HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        empty.createContext("/", exchange -> {
            // Status 200 with length −1 sends headers and no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        empty.start();
        // Points DB.SERVER_PROPERTY at the empty server's URL and port.
        System.setProperty(DB.SERVER_PROPERTY, "http://127.0.0.1:" + empty.getAddress().getPort());
        try {
            toolbar(0, 8);
            click(MText.SEND_FEEDBACK);
            text(R.id.feedback_subject, "Hello");
            button(DialogInterface.BUTTON_POSITIVE);
            assertEquals(MText.CANNOT_CONNECT_TO_THE_SERVER + "\n" + MText.PLEASE_TRY_AGAIN_LATER, ShadowToast.getTextOfLatestToast());
            assertEquals("Hello", m.feedbackWriteDialog.feedbackSubject);
        } finally {
            // Stops at once, with no delay, in finally so a failed assertion still frees the port.
            empty.stop(0);
        }
    }

    // ------------------------------ the rules the jobs rest on

    @Test
    public void signUpRefusesATakenEmailOrNicknameAndOpensTheFormAgain() {
        // The seeded nickname, in lower case, must count as taken.
        user(ANN, "1234", "Ann", 0);
        toolbar(0, 1);
        button(DialogInterface.BUTTON_NEGATIVE);
        text(R.id.login_email, "ann2@mail.example");
        text(R.id.login_password, "1234");
        text(R.id.login_password_confirm, "1234");
        text(R.id.login_nickname, "ann");
        button(DialogInterface.BUTTON_POSITIVE);
        assertEquals(MText.THIS_NICKNAME_IS_ALREADY_TAKEN, ShadowToast.getTextOfLatestToast());
        assertFalse(m.dConcert.isUserLoggedIn);

        // The seeded e-mail with different case must count as taken.
        text(R.id.login_email, "ANN@mail.example");
        text(R.id.login_password, "1234");
        text(R.id.login_password_confirm, "1234");
        text(R.id.login_nickname, "Annie");
        button(DialogInterface.BUTTON_POSITIVE);
        assertEquals(MText.USER_EXISTS_WITH_THE_SAME_EMAIL_ADDRESS, ShadowToast.getTextOfLatestToast());
        // After the refusal the sign-up form is open again.
        assertNotNull(dialog().findViewById(R.id.login_nickname));
        // Guest accounts have no password and are left out, so exactly one real account exists.
        assertEquals(1, MaestroServer.accounts.size() - guests());
    }

    @Test
    public void hostingNeedsThreeTicketsAndTenNotations() throws Exception {
        // −8 + 10 bonus = 2, short of the 3 that hosting costs.
        user(ANN, "1234", "Ann", -8);    // 2 after the daily bonus of 10
        logIn(ANN, "1234");
        // The first POSITIVE opens MY CONCERTS, the second tries to host.
        button(DialogInterface.BUTTON_POSITIVE);
        button(DialogInterface.BUTTON_POSITIVE);
        assertEquals(MText.NOT_ENOUGH_TICKET, ShadowToast.getTextOfLatestToast());

        // Raises the server's count to 5; reopening the hall refreshes it.
        MaestroServer.accounts.get(ANN).tickets = 5;
        click(MText.MUSIC_CLUB);
        button(DialogInterface.BUTTON_POSITIVE);
        button(DialogInterface.BUTTON_POSITIVE);
        button(DialogInterface.BUTTON_POSITIVE);
        // Enough tickets, but the current music has fewer than ten notations, so hosting is
        // refused and no ticket is spent.
        assertEquals(MText.THIS_MUSIC_IS_TOO_SHORT_TO_HOST_A_CONCERT, ShadowToast.getTextOfLatestToast());
        assertTrue(MaestroServer.concerts.isEmpty());
        assertEquals(5, MaestroServer.accounts.get(ANN).tickets);
    }

    // ------------------------------ helpers

    /** An account that the server already has, with its first day long past. */
    private MaestroServer.Account user(String email, String pw, String nickname, int tickets) {
        // firstDay is set well in the past, so the account is never on its first day.
        MaestroServer.Account a = new MaestroServer.Account();
        a.id = email; a.pw = pw; a.nickname = nickname; a.tickets = tickets;
        a.firstDay = "2020-01-01 00:00:00";
        MaestroServer.accounts.put(email, a);
        return a;
    }

    /** A concert that the server already has, opened minutes ago (the later, the newer). */
    private MaestroServer.Concert concert(String owner, String author, String title, String music, int hall, int minute) {
        MaestroServer.Concert c = new MaestroServer.Concert();
        c.owner = owner; c.author = author; c.filename = title; c.title = title; c.music = music; c.hall = hall;
        // Opened one day ago plus minute minutes: minute 30 gives 23.5 hours ago, and a larger
        // minute sorts newer.
        c.openTime = c.sortTime = System.currentTimeMillis() - DAY + minute * 60000L;
        // The open time as text, formatted in the default time zone.
        c.open = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(c.openTime));
        MaestroServer.concerts.add(c);
        return c;
    }

    /**
     * Counts accounts with a null password, as guest accounts are.
     */
    private int guests() {
        int n = 0;
        for (MaestroServer.Account a : MaestroServer.accounts.values()) if (a.pw == null) n++;
        return n;
    }

    /**
     * Asserts success, so a refused login fails the test at this step.
     */
    private void logIn(String email, String pw) {
        toolbar(0, 1);
        text(R.id.login_email, email);
        text(R.id.login_password, pw);
        button(DialogInterface.BUTTON_POSITIVE);
        assertTrue(m.dConcert.isUserLoggedIn);
    }

    private void guest() {
        toolbar(0, 2);
        button(DialogInterface.BUTTON_NEUTRAL);
        button(DialogInterface.BUTTON_POSITIVE);
    }

    /** The back key on the concert hall: from the first hall it closes the hall. */
    private void back() {
        // Sends only the key-down event of the back key.
        dialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(100);
    }

    private void search(String author, String title) {
        // The search fields are found by their hint text, not by id.
        View root = dialog().getWindow().getDecorView();
        ((EditText) find(root, MText.AUTHOR, true)).setText(author);
        ((EditText) find(root, MText.TITLE, true)).setText(title);
        click(MText.SEARCH);
    }

    private File musicFile() {
        return new File(m.io.pathData, m.dMusic.filename + ".ay");
    }

    /** The current music under that title as its file holds it, once the save is done. */
    private String music(String title) throws Exception {
        m.dMusic.title = title;
        // Deleting first lets the wait below tell the new file from an old one.
        musicFile().delete();
        m.io.ioMusicSave.saveMusic(false);
        // Polls every 10 ms up to 500 times, about 5 seconds, until the save task ends and the
        // file exists.
        for (int i = 0; i < 500 && (m.io.isSaveTaskRunning || !musicFile().exists()); i++) Thread.sleep(10);
        m.updateCoordinate();
        return new String(Files.readAllBytes(musicFile().toPath()));
    }

    /** A music of twelve quarter notes, saved. */
    private String longMusic(String title) throws Exception {
        for (int i = 0; i < 12; i++) {
            // Notation and note i go to position i, with note values 60 to 71.
            m.dNotation.addNotation(0, i, 0, 2);
            m.dNote.addNote(0, i, 60 + i, 2);
        }
        return music(title);
    }

    /** Taps a toolbar button as it is drawn: top menu (or -1 for the open one), then a bottom button. */
    private void toolbar(int top, int bottom) {
        // The top menu is tapped only when it differs from m.selectedTop.
        if (top >= 0 && m.selectedTop != top) tapRect(m.toolbar.toolbarMenuTop.buttonTop[top]);
        tapRect(m.toolbar.toolbarMenuBottom.buttonBottom[bottom]);
        idle(100);
    }

    private void tapRect(RectF r) {
        // Drawing into a bitmap of the toolbar's size lays out the button rectangles before the
        // tap at their centre.
        m.toolbar.draw(new Canvas(Bitmap.createBitmap(m.toolbar.getWidth(), m.toolbar.getHeight(), Bitmap.Config.ARGB_8888)));
        tap(m.toolbar, r.centerX(), r.centerY());
    }

    /** The dialog on top: the latest one that is still showing. */
    private AlertDialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches from the newest shown dialog; null when none is showing.
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing()) return (AlertDialog) shown.get(i);
        return null;
    }

    private String title() {
        // With no text, find returns the first TextView of the dialog, read here as its title; an
        // empty string when there is none.
        TextView title = (TextView) find(dialog().getWindow().getDecorView(), null, false);
        return title == null ? "" : title.getText().toString();
    }

    private void button(int which) {
        AlertDialog d = dialog();
        // Fails when the latest shown dialog has been closed.
        assertTrue(d.isShowing());
        d.getButton(which).performClick();
        idle(100);
    }

    private void text(int id, String text) {
        ((EditText) dialog().findViewById(id)).setText(text);
    }

    /** Clicks the view that shows this text in the latest dialog (or what holds it and takes clicks). */
    private void click(String text) {
        // Searches the showing dialogs from the newest, so text in a dialog underneath is still
        // found.
        View v = null;
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0 && v == null; i--) {
            if (shown.get(i).isShowing()) v = find(shown.get(i).getWindow().getDecorView(), text, false);
        }
        // The searched text is the failure message.
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // A label inside a row is walked up to the first ancestor with a click listener, such as
        // the row's button.
        v.performClick();
        idle(100);
    }

    private boolean hasText(View root, String text) {
        return find(root, text, false) != null;
    }

    /** The first TextView with this text (or hint), depth first; with text null, the first TextView. */
    private View find(View v, String text, boolean hint) {
        // Compares the hint when hint is true, the text otherwise; a null text matches any
        // TextView.
        if (v instanceof TextView) {
            CharSequence s = hint ? ((TextView) v).getHint() : ((TextView) v).getText();
            if (text == null || (s != null && s.toString().equals(text))) return v;
        }
        // Depth first: a child subtree is searched fully before the next child.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text, hint);
                if (found != null) return found;
            }
        }
        return null;
    }
}
