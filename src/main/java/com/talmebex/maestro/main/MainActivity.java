/*
 * Starts and hosts the whole notation editor as a single Android activity. onCreate sets startup
 * values, installs a global crash handler and requests the saved screen orientation and language,
 * which are read from small files in a "Maestro/system" folder. It then checks the storage
 * permission and calls runMaestro. runMaestro shows a Loading view and, after a short delay,
 * builds resources, helper classes, data objects, dialogs and views in a fixed order before
 * switching to the score screen. The many public fields are the state that the other classes share
 * through the activity instance passed to their constructors. isLoadingComplete keeps redraw and
 * layout calls from touching views that do not exist yet. The lifecycle and key callbacks route
 * playback, ads, recording and back-navigation state through these shared objects.
 */
package com.talmebex.maestro.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talmebex.maestro.R;
import com.talmebex.maestro.concerthalldialog.ConcertHallDialog;
import com.talmebex.maestro.concerthalldialog.FameDialog;
import com.talmebex.maestro.data.DClipboard;
import com.talmebex.maestro.data.DConcert;
import com.talmebex.maestro.data.DExtra;
import com.talmebex.maestro.data.DInstrument;
import com.talmebex.maestro.data.DMeasure;
import com.talmebex.maestro.data.DMusic;
import com.talmebex.maestro.data.DNotation;
import com.talmebex.maestro.data.DNote;
import com.talmebex.maestro.data.DSetting;
import com.talmebex.maestro.data.DStaff;
import com.talmebex.maestro.data.DTuplet;
import com.talmebex.maestro.datalist.DConcertList;
import com.talmebex.maestro.datalist.DRowList;
import com.talmebex.maestro.datalist.DStaffList;
import com.talmebex.maestro.db.DB;
import com.talmebex.maestro.edit.Edit;
import com.talmebex.maestro.export.ExportDialog;
import com.talmebex.maestro.export.ExportPreviewDialog;
import com.talmebex.maestro.externaldevice.ExternalKeyboard;
import com.talmebex.maestro.feedbackdialog.FeedbackMainDialog;
import com.talmebex.maestro.feedbackdialog.FeedbackWriteDialog;
import com.talmebex.maestro.filedialog.FileDialog;
import com.talmebex.maestro.headerdialog.HeaderDialog;
import com.talmebex.maestro.helpdialog.HelpDialog;
import com.talmebex.maestro.inapppurchase.GetTicketDialog;
import com.talmebex.maestro.inapppurchase.InAppPurchase;
import com.talmebex.maestro.inapppurchase.LicenceVerifier;
import com.talmebex.maestro.inapppurchase.RemoveAdDialog;
import com.talmebex.maestro.io.IO;
import com.talmebex.maestro.loading.Loading;
import com.talmebex.maestro.logindialog.LoginDialog;
import com.talmebex.maestro.logindialog.SignupDialog;
import com.talmebex.maestro.musicxml.MusicXMLLoad;
import com.talmebex.maestro.permission.Permission;
import com.talmebex.maestro.playback.PitchPlayer;
import com.talmebex.maestro.playback.Playback;
import com.talmebex.maestro.resource.MAd;
import com.talmebex.maestro.resource.MBattery;
import com.talmebex.maestro.resource.MImage;
import com.talmebex.maestro.resource.MInstrument;
import com.talmebex.maestro.resource.MPaint;
import com.talmebex.maestro.resource.MPath;
import com.talmebex.maestro.resource.MPrivacyPolicy;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;
import com.talmebex.maestro.resource.MTime;
import com.talmebex.maestro.resource.MTip;
import com.talmebex.maestro.score.Overlay;
import com.talmebex.maestro.score.Score;
import com.talmebex.maestro.settingdialog.SettingDialog;
import com.talmebex.maestro.soundfont.Soundfont;
import com.talmebex.maestro.status.Status;
import com.talmebex.maestro.toolbar.Toolbar;
import com.talmebex.maestro.videorecorder.VideoRecorder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Every manager, data object, dialog and view is created with this activity and reads or changes
 * these fields directly, so renaming or retyping a field affects code outside this class.
 */
public class MainActivity extends Activity {

    // ------------------------------ VERSION

    public int VERSION_CODE;
    /**
     * Set to 0 at startup; nothing in this class changes it afterwards.
     */
    public int VERSION_SERVER;

    // ------------------------------ SYSTEM

    private ExternalKeyboard externalKeyboard;
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    public int screenDirection;
    /**
     * Static usable screen width and height in pixels from Display.getSize, measured once at
     * startup; score, overlay, toolbar, edit and status views are all sized from them.
     */
    public static int DW, DH;
    /**
     * Horizontal margins, in pixels, that keep the toolbar, status bar and ad banner clear of a
     * side navigation bar; at most one of the two is non-zero.
     */
    public int navigationBarLeft, navigationBarRight;
    /**
     * Reset to 0 in initData; this class only initializes it.
     */
    public int staffSize;
    /**
     * languageDevice comes from the system locale; languageSelected is the code read from the
     * language file, falling back to the device language or to "en".
     */
    public String languageDevice, languageSelected;
    public AudioManager audioManager;
    private Toast toast;

    // ------------------------------ BOOLEAN

    public boolean isSmallText;
    public boolean isAdVisible;
    /**
     * isReOpening is set when the last stop was less than 10 minutes ago. isLoadingComplete turns
     * true only after every view and system file is loaded, and the invalidate and update methods
     * check it first.
     */
    public boolean isReOpening, isLoadingComplete;
    public boolean isScrollingAuto;
    public boolean isOverviewOn;
    public boolean isMetronomeOn;
    public boolean isPlaying, isExporting;
    public boolean isPaused;

    // ------------------------------ STATIC

    public static final String DIALOG_POPUP 	    = "DIALOG_POPUP";      	// NORMAL POPUP DIALOG
    public static final String DIALOG_FULL 	        = "DIALOG_FULL";	    // FULL FLOATING DIALOG
    public static final String DIALOG_FULL_ALPHA    = "DIALOG_FULL_ALPHA";  // FULL FLOATING DIALOG (SPECIAL TRANSPARENT)

    // ------------------------------ TEMP CACHE FILES

    public String cacheNotAllowed, cacheError, cachePref, cachePreview, cacheFeedback, cacheConcert, cachePlayback, cachePassword;
    /**
     * Filled by onResume from cachePref: the first line is the stop time and the second the score
     * scroll offset. runMaestro compares the time with now to decide isReOpening.
     */
    public String savedTime, savedScroll;
    public String adRemovedUntil;

    // ------------------------------ TOP MENU

    public int selectedTop;

    // ------------------------------ BOTTOM MENU

    public int selectedBottom;
    public boolean isBottomMenuFirstPage;

    // ------------------------------ PRIMARY VARIABLES

    public int DIALOG_TEXT_SIZE;

    // ------------------------------ RESOURCE OBJECTS

    private MText mText;
    public MTime mTime;
    public MInstrument mInstrument;
    public MTip mTip;
    public MPaint mp;
    public MScale ms;
    public MPrivacyPolicy mPrivacyPolicy;
    public MImage mImage;
    public MPath mPath;
    public MAd mAd;
    public MBattery mBattery;

    // ------------------------------ CLASS OBJECTS

    public DB db;
    public IO io;
    public Soundfont soundfont;
    public PitchPlayer pitchPlayer;
    public MusicXMLLoad xmlLoad;
    public Playback playback;
    public LicenceVerifier licenceVerifier;
    public InAppPurchase inAppPurchase;
    public VideoRecorder videoRecorder;

    // ------------------------------ DATA OBJECTS

    public DMusic dMusic;
    public DInstrument dInstrument;
    public DStaff dStaff;
    public DNotation dNotation;
    public DNote dNote;
    public DMeasure dMeasure;
    public DTuplet dTuplet;
    public DExtra dExtra;
    public DConcert dConcert;
    public DClipboard dClipboard;
    public DSetting dSetting;

    // ------------------------------ MORE OBJECTS

    public ArrayList<DRowList> rows;
    public ArrayList<DStaffList> staffs;
    public DStaffList clipboards;
    public ArrayList<DConcertList> concerts;

    // ------------------------------ DIALOGS

    public FileDialog fileDialog; public GetTicketDialog getTicketDialog; public RemoveAdDialog removeAdDialog; public ExportDialog exportDialog; public ExportPreviewDialog exportPreviewDialog;
    public HelpDialog helpDialog; public SettingDialog settingDialog; public FeedbackMainDialog feedbackMainDialog; public FeedbackWriteDialog feedbackWriteDialog;
    public HeaderDialog headerDialog;
    public SignupDialog signupDialog; public LoginDialog loginDialog;
    public ConcertHallDialog concertHallDialog; public FameDialog fameDialog;

    // ------------------------------ VIEWS

    public Score score;
    public Overlay overlay;
    public Toolbar toolbar;
    public Edit edit;
    public Status status;

    // ------------------------------
    // - ON CREATE
    // ------------------------------

    @Override
    protected void onCreate(Bundle $savedInstanceState) {
        super.onCreate($savedInstanceState);

        // The order matters: mTime must exist before the re-open check, and the cache names must
        // be set before anything reads or writes preferences. initRun comes last because it may
        // replace the content view or start loading.
        initStartUpRes();
        initTime();
        initCacheFiles();
        initExceptionCatcher();
        initActivityBehavior();

        initInAppPurchase();

        initRun();
    }

    // ------------------------------
    // - INITIALIZATIONS
    // ------------------------------

    private void initStartUpRes() {
        savedTime = ""; savedScroll = "";
        isReOpening = false;

        isLoadingComplete = false;
        isAdVisible = false;
        adRemovedUntil = "";

        // The version code falls back to 0 if the package lookup throws.
        try { VERSION_CODE = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_META_DATA).versionCode; }
        catch (Exception e) { VERSION_CODE = 0; }
        VERSION_SERVER = 0;
    }

    private void initTime() {
        mTime = new MTime();
    }

    private void initCacheFiles() {
        cacheNotAllowed = "na.ay";
        cacheError = "err.ay";
        cachePref = "pref.ay";
        cachePreview = "preview.png";
        cacheFeedback = "fbk.ay";
        cacheConcert = "crt.ay";
        cachePlayback = "pbk.ay";
        cachePassword = "pw.ay";
    }

    private void initExceptionCatcher() {
        // Replaces the process-wide default handler, so an uncaught exception on any thread is
        // passed to MainExceptionHandler with this activity.
        Thread.setDefaultUncaughtExceptionHandler(new MainExceptionHandler(this));
    }

    private void initActivityBehavior() {
        // Hides the navigation bar on Android O and later. Android P and later also let the layout
        // extend into a short-edge display cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        getWindow().getDecorView().setBackgroundColor(Color.rgb(240, 240, 240));
        // Hardware volume keys then control the music stream that playback uses, not the ringer.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    private void initInAppPurchase() {
        inAppPurchase = new InAppPurchase(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 1000 is passed straight to the framework. Code 2000 is the screen-capture
        // result for the video recorder, which starts recording only when the user accepted. Any
        // other code is offered to the in-app purchase helper first and reaches the framework only
        // if the helper does not consume it; when the helper is null, the result is dropped.
        if (requestCode == 1000) {
            super.onActivityResult(requestCode, resultCode, intent);
        } else if (requestCode == 2000) {
            if (resultCode == RESULT_OK) { videoRecorder.startRecording(resultCode, intent); }
            else {
                showToast(MText.RECORDING_CANCELLED);
                videoRecorder.stopRecording(true, false);
                super.onActivityResult(requestCode, resultCode, intent);
            }
        } else {
            if (inAppPurchase.iapHelper == null) return;
            if (!inAppPurchase.iapHelper.handleActivityResult(requestCode, resultCode, intent)) { super.onActivityResult(requestCode, resultCode, intent); }
        }
    }

    private void initRun() {
        // The order is required: screen size and direction must be known before the navigation bar
        // margins are computed, and isLandscape, which initPrimaryClass uses, depends on
        // screenDirection.
        initScreenSize();
        initScreenDirection();
        initNavigationBar();
        initLanguage();
        initPrimaryClass();
        initAudioManager();

        checkPermission();
    }

    private void initScreenSize() {
        // getSize gives the area available to the app, which can be smaller than the physical
        // display when a system bar takes space; initNavigationBar relies on that gap.
        Point $size = new Point(); getWindowManager().getDefaultDisplay().getSize($size);
        DW = $size.x; DH = $size.y;
    }

    private void initScreenDirection() {
        // read current screen direction from the file system
        screenDirection = 0;
        try {
            // From Android Q the file lives in the app-specific external directory, and below Q in
            // the shared external storage root. Both share the same "Maestro/system/scr.ay" tail.
            String $scrCache = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    ? getApplicationContext().getExternalFilesDir(null).getAbsolutePath() + File.separator + "Maestro" + File.separator + "system" + File.separator + "scr.ay"
                    : Environment.getExternalStorageDirectory().toString() + File.separator + "Maestro" + File.separator + "system" + File.separator + "scr.ay";
            BufferedReader $br = new BufferedReader(new InputStreamReader(new FileInputStream($scrCache)));
            try {
                // "true" is accepted as well as the digits and maps to 1. An empty file makes
                // readLine return null, so the switch throws, and the inner catch then falls back
                // to 0, the same as a missing file or an unknown value.
                switch ($br.readLine()) {
                    case "true": screenDirection = 1; break;
                    case "0": screenDirection = 0; break;
                    case "1": screenDirection = 1; break;
                    case "2": screenDirection = 2; break;
                    default: screenDirection = 0; break;
                }
            } catch (Exception $e) { screenDirection = 0; }
            $br.close();
        } catch (Exception $e) { screenDirection = 0; }

        // now set the read screen direction
        setScreenDirection();
    }

    /**
     * Directions 0 and 1 count as landscape, and 2 or any other value as portrait. For example,
     * screenDirection 1 gives true, and 2 gives false.
     */
    public boolean isLandscape() {
        boolean $b = false;
        if (screenDirection == 0) { $b = true; }
        else if (screenDirection == 1) { $b = true; }
        return $b;
    }

    /**
     * 0 requests normal landscape, 1 reverse landscape and 2 portrait. Any other value leaves the
     * current orientation request unchanged.
     */
    public void setScreenDirection() {
        switch (screenDirection) {
            case 0: setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); break;
            case 1: setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE); break;
            case 2: setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); break;
        }
    }

    public void initNavigationBar() {
        // start setting the navigation bar stuff
        boolean $hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        boolean $hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);

        // A device with hardware back and home keys has no on-screen bar, so both margins stay 0.
        if ($hasBackKey && $hasHomeKey) {
            // nothing to do here
            navigationBarLeft = 0;
            navigationBarRight = 0;
        } else {
            Point $realSize = new Point();
            getWindowManager().getDefaultDisplay().getRealSize($realSize);

            // if the current screen width is smaller then the real screen width, it means that the navigationbar is shown on right or left or down side of the screen

            // 1. get the height of the navigation bar by getting its identifier.
            int $navResId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            int $navSize = 0;
            // A margin is used only in landscape and only when the usable width is narrower than
            // the real width. For example, DW 1920 against a real width of 2040 means a side bar
            // is present, and its height resource gives the margin. In portrait $navSize stays 0.
            if (isLandscape() && DW < $realSize.x && $navResId > 0) { $navSize = getResources().getDimensionPixelSize($navResId); }

            // check which side of the screen the navigation bar is on.
            navigationBarLeft = 0;
            navigationBarRight = 0;

            // In reverse landscape (1) the bar sits on the left; in normal landscape (0) it sits
            // on the right.
            if (screenDirection == 1) { navigationBarLeft = $navSize; }
            else if (screenDirection == 0) { navigationBarRight = $navSize; }
        }
    }

    private void initLanguage() {
        // 1. read default system language
        languageDevice = Locale.getDefault().getLanguage();
        // For Chinese and Indonesian the full locale string, such as "zh_CN", is kept instead of
        // the bare language code.
        if (languageDevice.equals("zh") || languageDevice.equals("in") || languageDevice.equals("id")) {
            languageDevice = Locale.getDefault().toString();
        }
        languageSelected = languageDevice;

        // 2. read selected language from the file system
        try {
            String $langCache = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    ? getApplicationContext().getExternalFilesDir(null).getAbsolutePath() + File.separator + "Maestro" + File.separator + "system" + File.separator + "lang.ay"
                    : Environment.getExternalStorageDirectory().toString() + File.separator + "Maestro" + File.separator + "system" + File.separator + "lang.ay";
            BufferedReader $br = new BufferedReader(new InputStreamReader(new FileInputStream($langCache)));
            try { languageSelected = $br.readLine(); }
            catch (Exception $e) { languageSelected = languageDevice; }
            $br.close();
        } catch (Exception $e) { languageSelected = languageDevice; }
        // readLine returns null on an empty file; that case falls back to "en", not to the device
        // language.
        if (languageSelected == null) { languageSelected = "en"; }

        // 3. init texts and check if it has small text size
        mText = new MText();
        setLanguage();
    }

    public void setLanguage() {
        // setting language
        switch (languageSelected) {
            // The default label shares the English branch, so any code not listed here, including
            // full locale strings such as "zh_CN", loads English texts. isSmallText marks the
            // languages whose texts are flagged as smaller.
            default: case "en": mText.setEnglish(); isSmallText = false; break;
            case "ru": mText.setRussian(); isSmallText = true; break;
            case "ko": mText.setKorean(); isSmallText = false; break;
            case "ja": mText.setJapanese(); isSmallText = false; break;
            case "pt": mText.setPortuguese(); isSmallText = false; break;
            case "fr": mText.setFrench(); isSmallText = true; break;
            case "de": mText.setGerman(); isSmallText = true; break;
            case "ro": mText.setRomanian(); isSmallText = false; break;
        }
    }

    private void initPrimaryClass() {
        // MScale must exist before DIALOG_TEXT_SIZE is chosen. DSetting comes before MPaint, which
        // receives this activity and sets its colors right after.
        MScale $scale = new MScale();
        ms = $scale;

        if (isLandscape()) DIALOG_TEXT_SIZE = $scale.s25;
        else DIALOG_TEXT_SIZE = $scale.s35;

        dSetting = new DSetting(this);

        mp = new MPaint(this);
        mp.setColor();
    }

    private void initAudioManager() {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    private void checkPermission() {
        // below 23 the permission is granted at install time
        // from 23 to 29, we need to manually check the permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                runMaestro(); // run the main program
            } else {
                initPermissionView();
            }
        } else {
            runMaestro(); // run the main program
        }
    }

    private void initPermissionView() {
        Permission $permission = new Permission(this, this);
        FrameLayout.LayoutParams $params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The Permission view replaces the content until the user responds;
        // onRequestPermissionsResult with code 1000 then continues loading.
        setContentView($permission, $params);
    }

    @Override
    public void onRequestPermissionsResult(int $requestCode, String[] $permissions, int[] $grantResults) {
        // A denied or empty storage grant result does nothing, so the Permission view stays on
        // screen. Code 2000 belongs to the recorder: a grant prepares recording, and anything else
        // cancels it with a toast.
        if ($requestCode == 1000) {
            if ($grantResults.length > 0 && $grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                runMaestro();
            }
        } else if ($requestCode == 2000) {
            if ($grantResults.length > 0 && $grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                videoRecorder.prepareRecording(RESULT_OK);
            } else {
                showToast(MText.RECORDING_CANCELLED);
                videoRecorder.stopRecording(true, false);
            }
        }
    }

    private void runMaestro() {
        Loading $loading = new Loading(this, this);
        FrameLayout.LayoutParams $params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        setContentView($loading, $params);

        // Posting the work delayed returns control to the main looper, so the Loading content view
        // can be drawn before the heavy setup runs. All of it still runs on the main thread, in
        // the numbered order, because each step uses objects built by the earlier ones.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // 1. init resources
                initResource();
                // 2. init classes
                initClass();
                // 3. init data
                initData();
                // 4. init dialogs
                initDialog();
                // 5. init variables
                initVariable();
                // 6. init view behavior
                initViewBehavior();
                // 7. init views
                initView();
                // 8. start a new music
                dMusic.newMusic();
                // 9. perform migration of the legacy file
                io.ioMigration.migrateLegacyFile();
                // 10. load system files, feedback and toolbar items
                io.ioSystem.loadSystemFiles();
                // The toolbar buttons are set only after the system files are loaded, and setViews
                // follows so that the layout reflects those loaded values.
                io.ioFeedback.loadFeedback();
                toolbar.setToolbarButtons();
                // 11. set view layout after all system files are loaded
                setViews();
                // 12. update layout related stuff
                isLoadingComplete = true;

                // start estimating if re-open state has to set or not
                if (savedTime != null && !savedTime.equals("")) {
                    // The elapsed time is converted to whole minutes. For example, a difference of
                    // 540000 gives 540 seconds and 9 minutes, which is under 10, so isReOpening
                    // becomes true. A difference of 600000 gives exactly 10 minutes and leaves it
                    // false.
                    long $diff = mTime.getTimeDifference(savedTime, mTime.getTimeInDBFormat());
                    long $min = ($diff / 1000) / 60;
                    if ($min < 10) { isReOpening = true; }
                }

                // update background, coordinates, status, toolbar and score
                setBackground();
                // These calls return early until isLoadingComplete is true, which is why the flag
                // is set just above them.
                updateCoordinate();
                invalidateStatus();
                invalidateToolbar();
                invalidateScore();

                // 13. load sounds
                soundfont.initSoundfont();

                // close if illegal copy
                if (io.ioError.isIllegalCopy()) { showToast("THIS VERSION IS NOT ALLOWED"); finish(); }

                // 14. run greeting after every loading is done
                db.greeting();
            }
        }, 500);
    }

    private void initResource() {
        mTip = new MTip();
        mInstrument = new MInstrument();
        mPrivacyPolicy = new MPrivacyPolicy(this);
        mImage = new MImage(this);
        mPath = new MPath(this);
        // MAd must exist before setViews, which adds its banner view to the layout.
        mAd = new MAd(this);
        mBattery = new MBattery(this);
    }

    private void initClass() {
        db = new DB(this);
        io = new IO(this);
        xmlLoad = new MusicXMLLoad(this);
        playback = new Playback(this);
        pitchPlayer = new PitchPlayer(this);
        soundfont = new Soundfont(this);
        licenceVerifier = new LicenceVerifier(this);
        videoRecorder = new VideoRecorder(this);
        // ExternalKeyboard is the object that onKeyDown forwards shortcut keys to.
        externalKeyboard = new ExternalKeyboard(this);
    }

    private void initData() {
        dMusic = new DMusic(this);
        dInstrument = new DInstrument(this);
        dStaff = new DStaff(this);
        dNotation = new DNotation(this);
        dNote = new DNote(this);
        dMeasure = new DMeasure(this);
        dTuplet = new DTuplet(this);
        dExtra = new DExtra(this);
        dConcert = new DConcert(this);
        dClipboard = new DClipboard(this);

        // The row and staff lists start empty. They are created here, before the views, because
        // the scroll listener and the score read them.
        clipboards = new DStaffList();
        concerts = new ArrayList<>();

        rows = new ArrayList<>();
        staffs = new ArrayList<>();
        staffSize = 0;
    }

    private void initDialog() {
        fileDialog = new FileDialog(this);
        getTicketDialog = new GetTicketDialog(this);
        removeAdDialog = new RemoveAdDialog(this);
        exportDialog = new ExportDialog(this);
        exportPreviewDialog = new ExportPreviewDialog(this);
        helpDialog = new HelpDialog(this);
        settingDialog = new SettingDialog(this);
        feedbackMainDialog = new FeedbackMainDialog(this);
        feedbackWriteDialog = new FeedbackWriteDialog(this);

        headerDialog = new HeaderDialog(this);

        signupDialog = new SignupDialog(this);
        loginDialog = new LoginDialog(this);

        concertHallDialog = new ConcertHallDialog(this);
        fameDialog = new FameDialog(this);
    }

    private void initVariable() {
        isMetronomeOn = false;
        isScrollingAuto = true;
        isOverviewOn = true;

        isPlaying = false;
        isPaused = false;
        isExporting = false;

        // -1 for both menus means nothing is selected. The back-key handling and the reset in
        // onKeyDown rely on this value.
        selectedTop = -1;
        selectedBottom = -1;
        isBottomMenuFirstPage = true;
    }

    @SuppressLint("InlinedApi")
    private void initViewBehavior() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android O and later get a light navigation bar style, while Lollipop and later in
            // landscape mode get a translucent navigation bar. Full screen and keep-screen-on
            // apply to every version.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isLandscape()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, 2000);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void initView() {
        // Score and overlay share the same size, the screen minus MScale.s240 in height. The
        // overlay is made non-focusable and non-clickable so touches reach the score beneath it.
        score = new Score(this, this, DW, DH - MScale.s240);
        score.initContent();
        overlay = new Overlay(this, this, DW, DH - MScale.s240);
        overlay.setFocusable(false);
        overlay.setClickable(false);
        overlay.initContent();

        // add scroll listener for invalidating only some rows
        score.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            public void onScrollChanged() {
                // make sure   1. not scrolled by music playback    2. not smooth scrolling   3. scroll launched by user
                if (!score.isScrolling || isPlaying || dSetting.isScrollSmooth) { invalidateOverlay(); return; }

                boolean $needInvalidation = false;
                for (int $l = 0; $l < rows.size(); $l++) {
                    // Visibility is tested in unzoomed content coordinates. For example, with zoom
                    // 2, scrollY 1000, DH 1080 and top padding 80, the visible band is 500 to
                    // 1000, so a row spanning 900 to 1100 counts as visible. Only rows that newly
                    // become visible trigger a score redraw, and rows that leave the band are
                    // marked undrawn so they redraw when they return.
                    if (rows.get($l).bottom > score.getScrollY() / score.zoomScale && rows.get($l).top < ((DH - score.getPaddingTop()) / score.zoomScale) + (score.getScrollY() / score.zoomScale)) {
                        if (!rows.get($l).isDrawn) {
                            rows.get($l).isDrawn = true;
                            $needInvalidation = true;
                        }
                    } else {
                        rows.get($l).isDrawn = false;
                    }
                }
                if ($needInvalidation) invalidateScore();

                invalidateOverlay();
            }
        });

        // Toolbar, edit panel and status bar all span the full width, with heights s190, s250 and
        // s45.
        toolbar = new Toolbar(this, this, DW, MScale.s190);
        toolbar.initContent();
        edit = new Edit(this, this, DW, MScale.s250);
        edit.initContent();
        status = new Status(this, this, DW, MScale.s45);
        status.initContent();
    }

    public void setViews() {
        score.setViewParams();
        // setContentView makes the score the root and discards the Loading view. The other views
        // are layered on top with addContentView, so the ones added later draw above the earlier
        // ones.
        setContentView(score);
        overlay.setOverlayParams(overlay.overlayParams.topMargin, overlay.overlayParams.bottomMargin);
        addContentView(overlay, overlay.overlayParams);
        FrameLayout.LayoutParams $params;
        $params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        // Toolbar and edit panel share the same top-aligned params, so the edit panel covers the
        // toolbar when shown. It starts invisible.
        $params.setMargins(navigationBarLeft, 0, navigationBarRight, 0);
        addContentView(toolbar, $params);
        addContentView(edit, $params);
        edit.setVisibility(View.INVISIBLE);
        $params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        $params.setMargins(navigationBarLeft, 0, navigationBarRight, 0);
        addContentView(status, $params);
        // In landscape the banner sits at the bottom right; in portrait it sits centred at the
        // bottom. In both cases it keeps clear of a right-side navigation bar only.
        $params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, isLandscape() ? Gravity.RIGHT | Gravity.BOTTOM : Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        $params.setMargins(0, 0, navigationBarRight, 0);
        addContentView(mAd.adBanner, $params);
    }

    /**
     * Loads all three ad kinds, but only the banner is shown here. It then recalculates
     * coordinates and redraws the score to fit the banner.
     */
    public void showAd() {
        isAdVisible = true;
        mAd.loadBannerAd();
        mAd.loadInterstitialAd();
        mAd.loadRewardAd();
        mAd.showBanner();

        updateCoordinate();
        invalidateScore();
    }

    public void removeAd() {
        isAdVisible = false;
        mAd.hideBanner();
        
        // resize status, overlay, score to remove the ad banner space
        status.setSystemField(0, 0);
        overlay.setViewHeight(0);
        score.setPadding(0, score.getPaddingTop(), 0, MScale.s50);
        updateCoordinate();
        invalidateScore();
    }

    public void touchEffect() {
        // buttonEffect 0 gives both click sound and vibration, 1 only sound, 2 only vibration, and
        // any other value neither. The haptic flag makes the vibration ignore the system
        // touch-feedback setting.
        if (dSetting.buttonEffect == 0 || dSetting.buttonEffect == 1) {
            audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, 1f);
        }
        if (dSetting.buttonEffect == 0 || dSetting.buttonEffect == 2) {
            getWindow().getDecorView().performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    public void setBackground() {
        // It returns early before loading completes, because dSetting and mp exist only once
        // loading has begun.
        if (!isLoadingComplete) return;

        View $v = getWindow().getDecorView();
        try {
            switch (dSetting.backgroundType) {
                case 0: $v.setBackgroundColor(mp.COLOR_WHITE); break;
                case 1: $v.setBackgroundColor(mp.COLOR_PAPER); break;
                case 2: $v.setBackgroundResource(R.drawable.bg01); break;
                case 3: $v.setBackgroundResource(R.drawable.bg02); break;
                case 4: $v.setBackgroundResource(R.drawable.bg03); break;
                case 5: $v.setBackgroundResource(R.drawable.bg04); break;
                case 6: $v.setBackgroundResource(R.drawable.bg05); break;
                case 7: $v.setBackgroundResource(R.drawable.bg06); break;
                case 8: $v.setBackgroundResource(R.drawable.bg07); break;
                case 9: $v.setBackgroundResource(R.drawable.bg08); break;
                case 10: $v.setBackgroundResource(R.drawable.bg09); break;
                case 11: $v.setBackgroundResource(R.drawable.bg10); break;
                case 12: $v.setBackgroundResource(R.drawable.bg11); break;
                case 13: $v.setBackgroundResource(R.drawable.bg12); break;
                case 14: $v.setBackgroundResource(R.drawable.bg13); break;
            }
            // Every type above 1 gets mp.COLOR_FILTER on the current background; types 0 and 1 are
            // plain colors.
            if (dSetting.backgroundType >= 2) {
                $v.getBackground().setColorFilter(mp.COLOR_FILTER);
            }
        } catch (OutOfMemoryError e) {
            showToast(MText.NOT_ENOUGH_MEMORY_TO_DRAW_BACKGROUND_IMAGE);
            $v.setBackgroundColor(mp.COLOR_WHITE);
            dSetting.backgroundType = 0;
        }
    }

    /**
     * An unknown style key returns the plain app theme, whatever the night mode setting.
     */
    public int getDialogStyle(String $DIALOG_STYLE) {
        switch ($DIALOG_STYLE) {
            case DIALOG_POPUP: return dSetting.isNightMode ? R.style.DialogPopupBlack : R.style.DialogPopupWhite;
            case DIALOG_FULL: return dSetting.isNightMode ? R.style.DialogFullBlack : R.style.DialogFullWhite;
            case DIALOG_FULL_ALPHA: return dSetting.isNightMode ? R.style.DialogFullBlackAlpha : R.style.DialogFullWhiteAlpha;
            default: return R.style.AppTheme;
        }
    }

    /**
     * All update and invalidate helpers share this guard, because the objects they call are
     * created only inside runMaestro.
     */
    public void updateCoordinate() {
        if (!isLoadingComplete) return;

        dMusic.updateCoordinate();
    }

    public void invalidateStatus() {
        if (!isLoadingComplete) return;

        status.invalidate();
    }

    public void invalidateToolbar() {
        if (!isLoadingComplete) return;

        toolbar.invalidate();
    }

    public void invalidateScore() {
        if (!isLoadingComplete) return;

        // The score is redrawn through its inner view, not through the Score view itself.
        score.innerView.invalidate();
    }

    public void invalidateOverlay() {
        if (!isLoadingComplete) return;

        overlay.invalidate();
    }

    /**
     * Replaces characters that other code treats as special. Backticks and commas become spaces
     * only when their flags are true, an apostrophe becomes an acute accent, and * & $ " \ always
     * become spaces. For example, "a,b'c" with the comma flag set becomes "a b´c".
     */
    public String filterSystemChar(String $s, boolean $space, boolean $comma) {
        if ($space) $s = $s.replace("`", " ");
        if ($comma) $s = $s.replace(",", " ");
        $s = $s.replace("'", "´");
        $s = $s.replace("*", " ");
        $s = $s.replace("&", " ");
        $s = $s.replace("$", " ");
        $s = $s.replace("\"", " ");
        $s = $s.replace("\\", " ");
        return $s;
    }

    public void showToast(String $s) {
        // Calls after the activity is destroyed are ignored. Cancelling the previous toast makes
        // each new message replace the old one at once, and any exception while showing it is
        // swallowed.
        if (isDestroyed()) return;

        try {
            if (toast != null) toast.cancel();
            toast = Toast.makeText(MainActivity.this, $s, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, Gravity.NO_GRAVITY, Gravity.NO_GRAVITY);
            toast.show();
            // This only centres the text inside the toast when its view exposes the standard
            // message TextView; otherwise the default alignment stays.
            TextView $tv = toast.getView().findViewById(android.R.id.message);
            if ($tv != null) $tv.setGravity(Gravity.CENTER);
        } catch (Exception e) {
            // make sure it does not crash even though a user repeatedly presses many toasts
        }
    }

    /**
     * The message is always written to the error log with tag "ml". It appears as a toast only in
     * dev mode while a concert score is being viewed, and the toast is posted to the UI thread so
     * callers may be on any thread.
     */
    public void myLog(final String $s) {
        if (dConcert != null && dConcert.isDev()) {
            runOnUiThread(new Runnable() {
                public void run() {
                    if (dConcert.isViewConcertMusic()) showToast($s);
                }
            });
        }
        Log.e("ml", $s);
    }

    public void showDialog(AlertDialog $dlg, View $v,
                           boolean $outsideCancelable,
                           int $dialogWidthLandscape, int $dialogHeightLandscape, int $dialogWidthRegular, int $dialogHeightRegular,
                           String $title, String $msg,
                           boolean $hasPositive, Typeface $positiveFont, int $positiveColor,
                           boolean $hasNegative, Typeface $negativeFont, int $negativeColor,
                           boolean $hasNeutral, Typeface $neutralFont, int $neutralColor, boolean $adjustSoftInput) {
        // One outside-cancel flag controls both back-key cancel and touch-outside cancel.
        if ($v != null) $dlg.setView($v);
        $dlg.setCancelable($outsideCancelable);
        $dlg.setCanceledOnTouchOutside($outsideCancelable);

        // A non-empty title is shown upper-cased in a custom bold TextView. Its padding depends on
        // orientation, and its text size is DIALOG_TEXT_SIZE.
        if ($title != null && !$title.equals("")) {
            TextView $titleView = new TextView(MainActivity.this);
            $titleView.setText($title.toUpperCase());
            $titleView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            if (isLandscape()) $titleView.setPadding(MScale.s25, MScale.s40, MScale.s25, MScale.s40);
            else $titleView.setPadding(MScale.s45, MScale.s60, MScale.s45, MScale.s60);
            $titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DIALOG_TEXT_SIZE); $titleView.setTypeface(mp.FONT_BOLD, Typeface.NORMAL);
            $titleView.setTextColor(mp.COLOR_BLACK);
            $dlg.setCustomTitle($titleView);
        }
        // The message is wrapped in blank lines above and below.
        if ($msg != null && !$msg.equals("")) $dlg.setMessage("\n" + $msg + "\n");
        // show() must come before the styling below, because an AlertDialog builds its buttons and
        // message view only when shown, and getButton returns null before then.
        $dlg.show();

        $dlg.getWindow().setGravity(Gravity.CENTER);
        if (isLandscape()) {
            // The layout is set only when both sizes for the current orientation are non-zero; a 0
            // keeps the dialog's default size.
            if ($dialogWidthLandscape != 0 && $dialogHeightLandscape != 0) {
                $dlg.getWindow().setLayout($dialogWidthLandscape, $dialogHeightLandscape);
            }
        } else {
            if ($dialogWidthRegular != 0 && $dialogHeightRegular != 0) {
                $dlg.getWindow().setLayout($dialogWidthRegular, $dialogHeightRegular);
            }
        }

        TextView $msgView = $dlg.findViewById(android.R.id.message);
        if ($msgView != null) {
            $msgView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DIALOG_TEXT_SIZE); $msgView.setTypeface(mp.FONT_REGULAR, Typeface.NORMAL);
        }

        // Buttons are styled only when their flag is set. Setting a flag for a button the builder
        // never added would make getButton return null.
        if ($hasPositive) {
            $dlg.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_PX, DIALOG_TEXT_SIZE); $dlg.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface($positiveFont, Typeface.NORMAL);
            $dlg.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor($positiveColor);
        }
        if ($hasNegative) {
            $dlg.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_PX, DIALOG_TEXT_SIZE); $dlg.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface($negativeFont, Typeface.NORMAL);
            $dlg.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor($negativeColor);
        }
        if ($hasNeutral) {
            $dlg.getButton(DialogInterface.BUTTON_NEUTRAL).setTextSize(TypedValue.COMPLEX_UNIT_PX, DIALOG_TEXT_SIZE); $dlg.getButton(DialogInterface.BUTTON_NEUTRAL).setTypeface($neutralFont, Typeface.NORMAL);
            $dlg.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor($neutralColor);
        }

        $dlg.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // When requested, the soft keyboard is kept hidden while the dialog is open.
        if ($adjustSoftInput) $dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public boolean onKeyDown(int $keyCode, KeyEvent $keyEvent) {
        // Before loading completes, Back just closes the activity; every other key goes to the
        // framework.
        if (!isLoadingComplete) {
            if ($keyCode == KeyEvent.KEYCODE_BACK) { finish(); return true; }
        } else {
            if ($keyCode == KeyEvent.KEYCODE_BACK) {
                // Back undoes the current state in priority order: stop playback, close the edit
                // panel, clear the menu selection in my-music view, leave concert view, stop a
                // running recording. Only after all of these does it ask whether to exit.
                // Whichever branch runs, the key is consumed.
                if (isPlaying) { playback.stop(); return true; }
                else if (edit.isOpen()) { edit.hideEdit(); return true; }
                else if (selectedTop != -1 && dConcert.isViewMyMusic()) {
                    selectedTop = -1; selectedBottom = -1; isBottomMenuFirstPage = true;
                    overlay.clearHighlight(); invalidateToolbar(); invalidateOverlay();
                    return true;
                } else if (dConcert.isViewConcertMusic()) { dConcert.exitConcert(); return true; }
                else if (selectedTop == -1 && videoRecorder.isRecording()) {
                    showToast(MText.RECORDING_ENDED);
                    videoRecorder.stopRecording(true, true);
                    return true;
                } else if (selectedTop == -1 && !videoRecorder.isRecording()) {
                    AlertDialog.Builder $dlgBuilder = new AlertDialog.Builder(MainActivity.this, getDialogStyle(DIALOG_POPUP));
                    $dlgBuilder.setPositiveButton(MText.YES, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            touchEffect();
                            dialogInterface.dismiss();
                            // The app does not exit while a save task runs. Otherwise the undo
                            // history is cleared and a backup of the current file is made before
                            // finish.
                            if (io.isSaveTaskRunning) { showToast(MText.SAVING_IN_PROGRESS + "\n\n" + MText.PLEASE_TRY_AGAIN); }
                            else {
                                io.ioUndo.clearUndo();
                                io.ioBackup.backupCopy(dMusic.filename);
                                finish();
                            }
                        }
                    });
                    $dlgBuilder.setNegativeButton(MText.NO, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            touchEffect();
                            dialogInterface.dismiss();
                        }
                    });
                    showDialog($dlgBuilder.create(), null, true,
                            MScale.s800, MScale.s400, MScale.s1200, MScale.s800,
                            MText.EXIT_MAESTRO, "SEE YA !",
                            true, mp.FONT_REGULAR, mp.COLOR_BLACK,
                            true, mp.FONT_REGULAR, mp.COLOR_BLACK,
                            false, mp.FONT_REGULAR, mp.COLOR_BLACK,
                            false);
                    return true;
                } else {
                    return true;
                }
            } else {
                // Letter, digit and symbol shortcuts from a hardware keyboard are forwarded to
                // ExternalKeyboard grouped by role. Handled keys return true, while unlisted keys
                // go to the framework.
                boolean $handled = false;
                switch ($keyCode) {
                    // top
                    case KeyEvent.KEYCODE_1:
                    case KeyEvent.KEYCODE_2:
                    case KeyEvent.KEYCODE_3:
                    case KeyEvent.KEYCODE_4:
                    case KeyEvent.KEYCODE_5:
                    case KeyEvent.KEYCODE_6:
                    case KeyEvent.KEYCODE_7:
                    case KeyEvent.KEYCODE_8:
                    case KeyEvent.KEYCODE_GRAVE:
                        externalKeyboard.toolbarTop($keyCode);
                        $handled = true;
                        break;
                    // note/chord
                    case KeyEvent.KEYCODE_E:
                    case KeyEvent.KEYCODE_I:
                    case KeyEvent.KEYCODE_Q:
                    case KeyEvent.KEYCODE_R:
                    case KeyEvent.KEYCODE_T:
                    case KeyEvent.KEYCODE_U:
                    case KeyEvent.KEYCODE_W:
                    case KeyEvent.KEYCODE_Y:
                        externalKeyboard.toolbarNote($keyCode);
                        $handled = true;
                        break;
                    // rest
                    case KeyEvent.KEYCODE_A:
                    case KeyEvent.KEYCODE_D:
                    case KeyEvent.KEYCODE_F:
                    case KeyEvent.KEYCODE_G:
                    case KeyEvent.KEYCODE_H:
                    case KeyEvent.KEYCODE_J:
                    case KeyEvent.KEYCODE_K:
                    case KeyEvent.KEYCODE_S:
                        externalKeyboard.toolbarRest($keyCode);
                        $handled = true;
                        break;
                    // play
                    case KeyEvent.KEYCODE_SPACE:
                        externalKeyboard.toolbarPlay();
                        $handled = true;
                        break;
                    // bar
                    case KeyEvent.KEYCODE_Z:
                        externalKeyboard.toolbarBar($keyCode);
                        $handled = true;
                        break;
                    // zoom
                    case KeyEvent.KEYCODE_MINUS:
                    case KeyEvent.KEYCODE_EQUALS:
                        externalKeyboard.toolbarZoom($keyCode);
                        $handled = true;
                        break;
                    // undo
                    case KeyEvent.KEYCODE_FORWARD_DEL:
                        externalKeyboard.toolbarUndo();
                        $handled = true;
                        break;
                    case KeyEvent.KEYCODE_MENU:
                    case KeyEvent.KEYCODE_SEARCH:
                        // Menu and search keys are reported as unhandled without reaching the
                        // framework's own handling.
                        return false;
                    default:
                        break;
                }

                if ($handled) {
                    return true;
                } else {
                    return super.onKeyDown($keyCode, $keyEvent);
                }
            }
        }

        return super.onKeyDown($keyCode, $keyEvent);
    }

    @Override
    protected void onResume() {
        // Every step checks for null, because onResume can run before runMaestro has created these
        // objects, for example while the permission view is shown.
        try { if (mAd != null && mAd.adBanner != null) mAd.adBanner.resume(); }
        catch (Exception e) { }

        try {
            // Sound engines are recreated on resume only when background playback is off, matching
            // onPause, which releases them in that same case.
            if (dSetting != null && !dSetting.isPlayAtBackground) {
                try { if (soundfont != null) soundfont.initSoundfont(); } catch (Exception e) { }
                if (pitchPlayer != null) pitchPlayer.initPitchPlayer();
            }
        } catch (Exception e) { }

        try {
            File cacheFile = getFileStreamPath(cachePref);
            if (cacheFile != null && cacheFile.exists()) {
                BufferedReader br = new BufferedReader(new InputStreamReader(openFileInput(cachePref)));
                // Two lines are read: the stop time, then the scroll offset. A missing file leaves
                // the current values as they are.
                savedTime = br.readLine(); savedScroll = br.readLine();
                br.close();
            }
        } catch (Exception e) { }
        super.onResume();
    }

    @Override
    protected void onPause() {
        try { if (mAd != null && mAd.adBanner != null) mAd.adBanner.pause(); }
        catch (Exception e) { }

        try {
            // Unless background playback is allowed, leaving the screen stops playback and
            // releases the soundfont, media player and pitch player.
            if (dSetting != null && playback != null && !dSetting.isPlayAtBackground) {
                if (isPlaying) playback.stop();
                try { if (soundfont != null) soundfont.releaseSoundfont(); } catch (Exception e) { }
                try {
                    if (playback != null) playback.releaseMediaPlayer();
                } catch (Exception e) { }
                if (pitchPlayer != null) pitchPlayer.releasePitchPlayer();
            }
        } catch (Exception e) { }
        super.onPause();
    }

    @Override
    protected void onStop() {
        // State is saved only after a full load, because score and io do not exist earlier.
        if (isLoadingComplete) {
            try {
                if (mTime != null && score != null) {
                    OutputStreamWriter out = new OutputStreamWriter(openFileOutput(cachePref, Context.MODE_PRIVATE));
                    // Writes the two-line format that onResume reads back: the current time in the
                    // DB format, then the score's vertical scroll offset.
                    out.write(mTime.getTimeInDBFormat() + "\n" + String.valueOf(score.getScrollY()) + "\n");
                    out.close();
                }
            } catch (Exception e) { }

            try {
                if (io != null && io.ioFeedback != null) io.ioFeedback.saveFeedback();
            } catch (Exception e) { }
            try {
                if (videoRecorder != null && videoRecorder.isRecording()) {
                    showToast(MText.RECORDING_ENDED);
                    // A recording still running when the activity stops is ended here.
                    videoRecorder.stopRecording(false, true);
                }
            } catch (Exception e) { }
        }

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Each release runs in its own try block, so a failure in one step does not skip the ones
        // after it.
        try { if (inAppPurchase != null && inAppPurchase.iapService != null) unbindService(inAppPurchase.iapServiceConn); }
        catch (Exception e) { }
        try { if (mAd != null && mAd.adBanner != null) mAd.adBanner.destroy(); }
        catch (Exception e) { }
        try { if (soundfont != null) soundfont.releaseSoundfont(); } catch (Exception e) { }
        try {
            if (playback != null) playback.releaseMediaPlayer();
        } catch (Exception e) { }
        try {
            if (pitchPlayer != null) pitchPlayer.releasePitchPlayer();
        } catch (Exception e) { }
        try { if (videoRecorder != null) videoRecorder.stopRecording(false, false); } catch (Exception e) { }
        super.onDestroy();
    }
}
