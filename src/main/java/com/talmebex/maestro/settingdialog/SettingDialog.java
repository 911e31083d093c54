/*
 * Builds and shows the app's settings dialog, which has a row of ten tabs, a thin separator and a
 * page of setting controls for whichever tab is selected. The constructor creates one helper
 * object per setting, and each helper returns a ready-made control view when a page is built.
 * showDialog inflates the layouts and calls setAllView to create the tabs and the first page; a
 * tab click calls addSettingView again to swap in that tab's page. The selected tab is held in
 * selectedTab, which both the tab styling and the page switch read. When the dialog is dismissed,
 * by closeDialog or by the user, it reapplies colors, saves system settings and the music, then
 * recomputes layout and redraws the main screen.
 */
package com.talmebex.maestro.settingdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;
import com.talmebex.maestro.settingdialog.view.SDAuthorColor;
import com.talmebex.maestro.settingdialog.view.SDAuthorFont;
import com.talmebex.maestro.settingdialog.view.SDBackground;
import com.talmebex.maestro.settingdialog.view.SDBackgroundPlay;
import com.talmebex.maestro.settingdialog.view.SDBarLineAutoDrawing;
import com.talmebex.maestro.settingdialog.view.SDBarLineShape;
import com.talmebex.maestro.settingdialog.view.SDButtonEffect;
import com.talmebex.maestro.settingdialog.view.SDColorMode;
import com.talmebex.maestro.settingdialog.view.SDDynamicPosition;
import com.talmebex.maestro.settingdialog.view.SDFingeringSize;
import com.talmebex.maestro.settingdialog.view.SDInstrumentPrecheck;
import com.talmebex.maestro.settingdialog.view.SDInstrumentText;
import com.talmebex.maestro.settingdialog.view.SDKeyboardKey;
import com.talmebex.maestro.settingdialog.view.SDLanguage;
import com.talmebex.maestro.settingdialog.view.SDLyricAlignment;
import com.talmebex.maestro.settingdialog.view.SDLyricChordSize;
import com.talmebex.maestro.settingdialog.view.SDLyricColor;
import com.talmebex.maestro.settingdialog.view.SDLyricFont;
import com.talmebex.maestro.settingdialog.view.SDLyricPosition;
import com.talmebex.maestro.settingdialog.view.SDMeasureNumber;
import com.talmebex.maestro.settingdialog.view.SDMetronomeSound;
import com.talmebex.maestro.settingdialog.view.SDMetronomeVolume;
import com.talmebex.maestro.settingdialog.view.SDPartLooping;
import com.talmebex.maestro.settingdialog.view.SDPitchSound;
import com.talmebex.maestro.settingdialog.view.SDPlaybackCursor;
import com.talmebex.maestro.settingdialog.view.SDRehearsalOrder;
import com.talmebex.maestro.settingdialog.view.SDRehearsalPosition;
import com.talmebex.maestro.settingdialog.view.SDScreenDirection;
import com.talmebex.maestro.settingdialog.view.SDScrollMode;
import com.talmebex.maestro.settingdialog.view.SDSoundSource;
import com.talmebex.maestro.settingdialog.view.SDSpacing;
import com.talmebex.maestro.settingdialog.view.SDStaffGap;
import com.talmebex.maestro.settingdialog.view.SDSubtitleColor;
import com.talmebex.maestro.settingdialog.view.SDSubtitleFont;
import com.talmebex.maestro.settingdialog.view.SDSuggestion;
import com.talmebex.maestro.settingdialog.view.SDSymbolSize;
import com.talmebex.maestro.settingdialog.view.SDTempoMarking;
import com.talmebex.maestro.settingdialog.view.SDTitleColor;
import com.talmebex.maestro.settingdialog.view.SDTitleFont;
import com.talmebex.maestro.settingdialog.view.SDToolbar;

public class SettingDialog {

    /**
     * Shared with every settings helper. It supplies the color and font palette (mp), the save
     * routines (io), the dialog style and the redraw calls used when the dialog closes.
     */
    private MainActivity mainActivity;

    /**
     * Index of the visible tab, from 0 to 9. It matches both a position in the tab array built in
     * setAllView and a case in addSettingView's switch. showDialog resets it to 0, and each tab
     * click sets it before the page is rebuilt.
     */
    private int selectedTab;
    /**
     * Non-null only between showDialog and closeDialog; closeDialog sets it back to null so a
     * second call does nothing.
     */
    private AlertDialog mainDialog;

    /**
     * Controls for the System tab (index 0). Like every helper below, it is created once in the
     * constructor and its add method is called again each time its page is rebuilt.
     */
    private SDButtonEffect sdButtonEffect;
    private SDSuggestion sdSuggestion;
    private SDPartLooping sdPartLooping;
    private SDBarLineAutoDrawing sdBarLineAutoDrawing;
    private SDPlaybackCursor sdPlaybackCursor;
    private SDToolbar sdToolbar;
    private SDKeyboardKey sdKeyboardKey;
    private SDScrollMode sdScrollMode;
    private SDColorMode sdColorMode;
    private SDScreenDirection sdScreenDirection;
    private SDLanguage sdLanguage;

    /**
     * Controls for the Sound tab (index 1).
     */
    private SDSoundSource sdSoundSource;
    private SDPitchSound sdPitchSound;
    private SDInstrumentPrecheck sdInstrumentPrecheck;
    private SDBackgroundPlay sdBackgroundPlay;

    /**
     * Controls for the Metronome tab (index 2).
     */
    private SDMetronomeSound sdMetronomeSound;
    private SDMetronomeVolume sdMetronomeVolume;

    /**
     * Controls for the General tab (index 3).
     */
    private SDSpacing sdSpacing;
    private SDStaffGap sdStaffGap;
    private SDMeasureNumber sdMeasureNumber;
    private SDBarLineShape sdBarLineShape;

    /**
     * Controls for the Symbol tab (index 4).
     */
    private SDTempoMarking sdTempoMarking;
    private SDInstrumentText sdInstrumentText;
    private SDSymbolSize sdSymbolSize;
    private SDDynamicPosition sdDynamicPosition;
    private SDRehearsalOrder sdRehearsalOrder;
    private SDRehearsalPosition sdRehearsalPosition;

    /**
     * Controls for the Title tab (index 5).
     */
    private SDTitleFont sdTitleFont;
    private SDTitleColor sdTitleColor;

    /**
     * Controls for the Subtitle tab (index 6).
     */
    private SDSubtitleFont sdSubtitleFont;
    private SDSubtitleColor sdSubtitleColor;

    /**
     * Controls for the Author tab (index 7).
     */
    private SDAuthorFont sdAuthorFont;
    private SDAuthorColor sdAuthorColor;

    /**
     * Controls for the Lyrics tab (index 8). The fingering size control is also placed on this
     * tab.
     */
    private SDLyricChordSize sdLyricChordSize;
    private SDLyricPosition sdLyricPosition;
    private SDLyricAlignment sdLyricAlignment;
    private SDLyricFont sdLyricFont;
    private SDLyricColor sdLyricColor;
    private SDFingeringSize sdFingeringSize;

    /**
     * The single control for the Background tab (index 9).
     */
    private SDBackground sdBackground;

    /**
     * Creates every helper up front, each given the activity. No view is built here; the pages are
     * built only when showDialog runs or a tab is clicked.
     */
    public SettingDialog(MainActivity mainActivity) {
        this.mainActivity = mainActivity;

        sdButtonEffect = new SDButtonEffect(this.mainActivity);
        sdSuggestion = new SDSuggestion(this.mainActivity);
        sdPartLooping = new SDPartLooping(this.mainActivity);
        sdBarLineAutoDrawing = new SDBarLineAutoDrawing(this.mainActivity);
        sdPlaybackCursor = new SDPlaybackCursor(this.mainActivity);
        sdToolbar = new SDToolbar(this.mainActivity);
        sdKeyboardKey = new SDKeyboardKey(this.mainActivity);
        sdScrollMode = new SDScrollMode(this.mainActivity);
        sdColorMode = new SDColorMode(this.mainActivity);
        sdScreenDirection = new SDScreenDirection(this.mainActivity);
        sdLanguage = new SDLanguage(this.mainActivity);

        sdSoundSource = new SDSoundSource(this.mainActivity);
        sdPitchSound = new SDPitchSound(this.mainActivity);
        sdInstrumentPrecheck = new SDInstrumentPrecheck(this.mainActivity);
        sdBackgroundPlay = new SDBackgroundPlay(this.mainActivity);

        sdMetronomeSound = new SDMetronomeSound(this.mainActivity);
        sdMetronomeVolume = new SDMetronomeVolume(this.mainActivity);

        sdSpacing = new SDSpacing(this.mainActivity);
        sdStaffGap = new SDStaffGap(this.mainActivity);
        sdMeasureNumber = new SDMeasureNumber(this.mainActivity);
        sdBarLineShape = new SDBarLineShape(this.mainActivity);

        sdTempoMarking = new SDTempoMarking(this.mainActivity);
        sdInstrumentText = new SDInstrumentText(this.mainActivity);
        sdSymbolSize = new SDSymbolSize(this.mainActivity);
        sdDynamicPosition = new SDDynamicPosition(this.mainActivity);
        sdRehearsalOrder = new SDRehearsalOrder(this.mainActivity);
        sdRehearsalPosition = new SDRehearsalPosition(this.mainActivity);

        sdTitleFont = new SDTitleFont(this.mainActivity);
        sdTitleColor = new SDTitleColor(this.mainActivity);

        sdSubtitleFont = new SDSubtitleFont(this.mainActivity);
        sdSubtitleColor = new SDSubtitleColor(this.mainActivity);

        sdAuthorFont = new SDAuthorFont(this.mainActivity);
        sdAuthorColor = new SDAuthorColor(this.mainActivity);

        sdLyricChordSize = new SDLyricChordSize(this.mainActivity);
        sdLyricPosition = new SDLyricPosition(this.mainActivity);
        sdLyricAlignment = new SDLyricAlignment(this.mainActivity);
        sdLyricFont = new SDLyricFont(this.mainActivity);
        sdLyricColor = new SDLyricColor(this.mainActivity);
        sdFingeringSize = new SDFingeringSize(this.mainActivity);

        sdBackground = new SDBackground(this.mainActivity);

    }

    /*=======================================================================================*
     *              Show Dialog
     *=======================================================================================*/
    public void showDialog() {

        // Each opening starts on the System tab. This must happen before setAllView, which reads
        // selectedTab both to highlight the starting tab and to choose the first page.
        selectedTab = 0;

        // Setting dialog layout
        LayoutInflater inflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent. This root view is handed to mainActivity.showDialog at the end,
        // and the tab row, separator and settings page are all added to the setting_layout inside
        // it.
        View view = inflater.inflate(R.layout.dialog_setting, null);

        // Setting dialog main layout
        LinearLayout mainLayout = (LinearLayout) view.findViewById(R.id.setting_layout);
        // Colors come from mp at open time. When the dialog closes, the dismiss listener calls
        // mp.setColor again so a changed color mode takes effect.
        mainLayout.setBackgroundColor(mainActivity.mp.COLOR_WHITE);

        // Setting dialog wrapper layout
        View viewTab = inflater.inflate(R.layout.dialog_wrapper, null);
        // tabLayout receives the ten tab TextViews. Its enclosing viewTab is what gets added to
        // mainLayout.
        LinearLayout tabLayout = (LinearLayout) viewTab.findViewById(R.id.wrapper_layout);
        tabLayout.setBackgroundColor(mainActivity.mp.COLOR_WHITE);

        // Setting dialog line layout
        LinearLayout lineLayout = new LinearLayout(mainActivity);
        // Created in code only to hold the thin colored separator between the tabs and the
        // settings page.
        lineLayout.setBackgroundColor(mainActivity.mp.COLOR_WHITE);

        // Setting dialog wrapper layout
        final View viewSetting = inflater.inflate(R.layout.dialog_wrapper, null);
        // The same wrapper layout is inflated a second time, to hold the settings page.
        // settingLayout is emptied and refilled on every tab change, and viewSetting is detached
        // and re-attached to mainLayout each time.
        final LinearLayout settingLayout = (LinearLayout) viewSetting.findViewById(R.id.wrapper_layout);
        settingLayout.setBackgroundColor(mainActivity.mp.COLOR_WHITE);

        // Set Dialog View
        setAllView(mainLayout, viewTab, tabLayout, lineLayout, viewSetting, settingLayout);

        // Create dialog
        mainDialog = new AlertDialog.Builder(mainActivity,
                mainActivity.getDialogStyle("DIALOG_POPUP")).create();
        // Runs on every dismissal, whether it comes from closeDialog or from the user closing the
        // dialog. The palette is refreshed first so the later redraws use the new colors. The
        // system settings and the music are saved next. updateCoordinate runs before the
        // invalidate calls so the score is redrawn with positions recomputed from any changed
        // settings, such as spacing or symbol sizes.
        mainDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                mainActivity.mp.setColor();

                // Save system and music
                mainActivity.io.ioSystem.saveSystem();
                mainActivity.io.ioMusicSave.saveMusic(true);

                // Update coordinate and redraw
                mainActivity.updateCoordinate();
                mainActivity.invalidateStatus();
                mainActivity.invalidateToolbar();
                mainActivity.invalidateScore();
            }
        });
        // The dialog window is centered. The showDialog call below passes the inflated root view
        // and the app's regular font and black color for the text styling arguments it takes.
        mainDialog.getWindow().setGravity(Gravity.CENTER);

        // Show dialog
        mainActivity.showDialog(mainDialog, view,
                true, 0, 0, 0, 0, "", "", false,
                mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK, false,
                mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK, false,
                mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK, false);
    }

    /**
     * dismiss() also fires the dismiss listener set in showDialog, so closing through here still
     * saves and redraws. Clearing the field stops a later call from dismissing the same dialog
     * twice.
     */
    public void closeDialog() {
        if (mainDialog != null) {
            mainDialog.dismiss();
            mainDialog = null;
        }
    }

    /*=======================================================================================*
     *              Setting
     *=======================================================================================*/
    private void setAllView(final LinearLayout mainLayout,
                              View viewTab, LinearLayout tabLayout, LinearLayout lineLayout, final View viewSetting, final LinearLayout settingLayout) {

        // ------- 탭이 들어갈 배경 설정----------//
        /* Tab wrapper layout parameter */
        LinearLayout.LayoutParams tabWrapLayoutParams
                = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Wraps the whole tab row at its content size, with the same vertical margin above and
        // below.
        tabWrapLayoutParams.setMargins(0, MScale.s10, 0, MScale.s10);

        /* Tab layout parameter */
        LinearLayout.LayoutParams tabLayoutParams
                = new LinearLayout.LayoutParams(MScale.s150, MScale.s80);
        // Every tab has the same fixed size, s150 wide and s80 high. Its side margins of s40 set
        // the gap between neighbouring tabs.
        tabLayoutParams.setMargins(MScale.s40, MScale.s10, MScale.s40, MScale.s10);

        /* Tab line parameter */
        LinearLayout.LayoutParams tabLineLayoutParams
                = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The separator holder fills the parent's height, minus the s10 margins above and below.
        tabLineLayoutParams.setMargins(0, MScale.s10, 0, MScale.s10);

        // The separator is s5 wide and full height, so it shows as a thin colored bar.
        LinearLayout.LayoutParams lineParams
                = new LinearLayout.LayoutParams(MScale.s5, LinearLayout.LayoutParams.MATCH_PARENT);

        /* Setting wrapper layout parameter */
        LinearLayout.LayoutParams settingWrapLayoutParams
                = new LinearLayout.LayoutParams(MScale.s900, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A full-width control row is s900 wide with s30 side margins. Pages whose helpers take
        // only this layout use full-width rows for every control.
        settingWrapLayoutParams.setMargins(MScale.s30, MScale.s20, MScale.s30, MScale.s20);

        /* Setting half wrapper layout parameter */
        LinearLayout.LayoutParams settingHalfLayoutParams
                = new LinearLayout.LayoutParams(MScale.s360, LinearLayout.LayoutParams.WRAP_CONTENT);
        // This is the left one of two controls that share a row. The large right margin of s90
        // leaves a gap before the right-hand control. If each MScale.sN scales N by the same
        // factor, a pair spans 30+360+90 plus 90+360+30, which is 960, the same as 30+900+30 for a
        // full row, so both kinds of row line up.
        settingHalfLayoutParams.setMargins(MScale.s30, MScale.s20, MScale.s90, MScale.s20);


        /* Setting layout parameter */
        LinearLayout.LayoutParams settingRightHalfLayoutParams
                = new LinearLayout.LayoutParams(MScale.s360, LinearLayout.LayoutParams.WRAP_CONTENT);
        // This mirrors the left-half layout, with the s90 gap on the left instead. It is used only
        // by the System and Sound pages.
        settingRightHalfLayoutParams.setMargins(MScale.s90, MScale.s20, MScale.s30, MScale.s20);

        /* Setting text layout parameter */
        LinearLayout.LayoutParams settingTextLayoutParams
                = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, MScale.s50);
        // These params are passed to each helper for its label row, which fills the width at a
        // fixed height of s50.
        settingTextLayoutParams.setMargins(MScale.s5, 0, MScale.s5, 0);

        /* Setting button layout parameter */
        LinearLayout.LayoutParams settingButtonLayoutParams
                = new LinearLayout.LayoutParams(MScale.s160, MScale.s100);
        // These params are passed to each helper for its buttons, which are a fixed s160 by s100
        // with s10 gaps on each side.
        settingButtonLayoutParams.setMargins(MScale.s10, 0, MScale.s10, 0);

        /* Setting descriptio layout parameter */
        LinearLayout.LayoutParams settingDescriptionLayoutParams
                = new LinearLayout.LayoutParams(MScale.s180, LinearLayout.LayoutParams.WRAP_CONTENT);
        // These params are passed to helpers that take a description text, fixed at s180 wide. Not
        // every helper accepts them; for example, the toolbar, language and metronome helpers take
        // only text and button params.
        settingDescriptionLayoutParams.setMargins(0, 0, 0, 0);

        // -------- 탭 버튼 설정 --------//
        final TextView[] textTab = new TextView[10];

        // The count of ten must stay equal to the number of labels set below and to cases 0
        // through 9 in addSettingView. A tab without a matching case would show an empty page.
        for (int i = 0; i < 10; i++) {
            textTab[i] = new TextView(mainActivity);
            textTab[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            textTab[i].setTypeface(mainActivity.mp.FONT_BOLD, Typeface.NORMAL);
            textTab[i].setGravity(Gravity.CENTER);

            // The anonymous listener cannot capture the changing loop variable, so each tab
            // captures its own fixed copy of its index.
            final int finalI = i;
            textTab[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainActivity.touchEffect();
                    // The index is stored before the loop below restyles the tabs and before
                    // addSettingView rebuilds the page, because both read selectedTab.
                    selectedTab = finalI;

                    // Every tab is restyled on each click, so only the new tab keeps the orange
                    // border and black text and the previous one returns to gray. Then the page
                    // for the new tab is built.
                    for (int i = 0; i < textTab.length; i++) {
                        if (selectedTab == i) {
                            textTab[i].setTextColor(mainActivity.mp.COLOR_BLACK);
                            textTab[i].setBackgroundResource(R.drawable.xml_layout_border_orange);
                        } else {
                            textTab[i].setTextColor(mainActivity.mp.COLOR_GRAY_DARK);
                            textTab[i].setBackgroundResource(R.drawable.xml_layout_border);
                        }
                    }

                    // Set New Setting View
                    addSettingView(mainLayout, viewSetting, settingLayout,
                            settingWrapLayoutParams, settingHalfLayoutParams, settingRightHalfLayoutParams,
                            settingTextLayoutParams, settingButtonLayoutParams, settingDescriptionLayoutParams);

                }
            });

            // Gives the tabs their starting style using the same rule as the click handler. Since
            // showDialog sets selectedTab to 0 first, tab 0 starts highlighted.
            if (selectedTab == i) {
                textTab[i].setTextColor(mainActivity.mp.COLOR_BLACK);
                textTab[i].setBackgroundResource(R.drawable.xml_layout_border_orange);
            } else {
                textTab[i].setTextColor(mainActivity.mp.COLOR_GRAY_DARK);
                textTab[i].setBackgroundResource(R.drawable.xml_layout_border);
            }

            // Tabs are added in index order, so the position of each tab matches its array index
            // and its case in addSettingView.
            tabLayout.addView(textTab[i], tabLayoutParams);
        }

        // The label order must match the switch in addSettingView. For example, index 4 is
        // labelled SYMBOL and case 4 builds the symbol page; changing either one alone would show
        // the wrong page under a tab.
        textTab[0].setText(MText.SYSTEM);
        textTab[1].setText(MText.SOUND);
        textTab[2].setText(MText.METRONOME);
        textTab[3].setText(MText.GENERAL);
        textTab[4].setText(MText.SYMBOL);
        textTab[5].setText(MText.TITLE);
        textTab[6].setText(MText.SUBTITLE);
        textTab[7].setText(MText.AUTHOR);
        textTab[8].setText(MText.LYRICS);
        textTab[9].setText(MText.BACKGROUND);

        // The tab row goes in first and the separator second. addSettingView always adds the
        // settings wrapper last, so the children end up in the order tabs, line, settings.
        mainLayout.addView(viewTab, tabWrapLayoutParams);

        // Line separate layout and setting layout
        TextView text = new TextView(mainActivity);
        // An empty TextView serves only as a colored bar; its width of s5 comes from lineParams.
        text.setBackgroundColor(mainActivity.mp.COLOR_GREEN_LIGHT);
        lineLayout.addView(text, lineParams);
        mainLayout.addView(lineLayout, tabLineLayoutParams);

        // ------- Add setting view ---------//
        addSettingView(mainLayout, viewSetting, settingLayout,
                settingWrapLayoutParams, settingHalfLayoutParams, settingRightHalfLayoutParams,
                settingTextLayoutParams, settingButtonLayoutParams, settingDescriptionLayoutParams);

    }

    /**
     * Rebuilds the settings page for selectedTab. It resets the scroll, removes the old page's
     * rows, detaches the wrapper, builds the new rows and attaches the wrapper again. It is called
     * once from setAllView for the first page and then from every tab click.
     */
    private void addSettingView(LinearLayout mainLayout, View viewSetting, LinearLayout settingLayout,
                                LinearLayout.LayoutParams settingWrapLayoutParams,
                                LinearLayout.LayoutParams settingHalfLayoutParams,
                                LinearLayout.LayoutParams settingRightHalfLayoutParams,
                                LinearLayout.LayoutParams settingTextLayoutParams,
                                LinearLayout.LayoutParams settingButtonLayoutParams,
                                LinearLayout.LayoutParams settingDescriptionLayoutParams) {

        // Scrolls back to the top so a newly chosen tab is not shown at the previous page's scroll
        // offset.
        viewSetting.scrollTo(0, 0);
        // Removes the previous page's rows. The helpers are reused, and without this the new rows
        // would be stacked below the old ones.
        settingLayout.removeAllViews();
        // The wrapper must have no parent before the addView at the end, because Android throws
        // IllegalStateException when a view that already has a parent is added. On the first call
        // the wrapper is not attached yet, so the removal does nothing.
        mainLayout.removeView(viewSetting);

        // Each case passes only the layout params its page uses. System and Sound are the only
        // pages that receive the half-row params, because only they place two controls side by
        // side.
        switch (selectedTab) {
            case 0:
                setSettingSystemView(settingLayout, settingWrapLayoutParams, settingHalfLayoutParams, settingRightHalfLayoutParams, settingTextLayoutParams, settingButtonLayoutParams, settingDescriptionLayoutParams);
                break;

            case 1:
                setSettingSoundView(settingLayout, settingWrapLayoutParams, settingHalfLayoutParams, settingRightHalfLayoutParams, settingTextLayoutParams, settingButtonLayoutParams, settingDescriptionLayoutParams);
                break;

            case 2:
                setSettingMetronomeView(settingLayout, settingWrapLayoutParams, settingTextLayoutParams, settingButtonLayoutParams);
                break;

            case 3:
                setSettingGeneralView(settingLayout, settingWrapLayoutParams, settingTextLayoutParams, settingButtonLayoutParams, settingDescriptionLayoutParams);
                break;

            case 4:
                setSettingSymbolView(settingLayout, settingWrapLayoutParams, settingTextLayoutParams, settingButtonLayoutParams, settingDescriptionLayoutParams);
                break;

            case 5:
                setSettingTitleView(settingLayout, settingWrapLayoutParams, settingTextLayoutParams, settingButtonLayoutParams);
                break;

            case 6:
                setSettingSubtitleView(settingLayout, settingWrapLayoutParams, settingTextLayoutParams, settingButtonLayoutParams);
                break;

            case 7:
                setSettingAuthorView(settingLayout, settingWrapLayoutParams, settingTextLayoutParams, settingButtonLayoutParams);
                break;

            case 8:
                setSettingLyricView(settingLayout, settingWrapLayoutParams, settingTextLayoutParams, settingButtonLayoutParams, settingDescriptionLayoutParams);
                break;

            case 9:
                setSettingBackgroundView(settingLayout, settingWrapLayoutParams, settingTextLayoutParams, settingButtonLayoutParams);
                break;

            // Only an index outside 0 to 9 reaches this case, which the ten tabs never set. The
            // wrapper would then be re-attached with no rows.
            default:
                break;
        }

        // Attached as the last child, after the tab row and the separator.
        mainLayout.addView(viewSetting);
    }

    /**
     * The System page has eight rows. Rows 1, 2 and 5 each hold two controls side by side using
     * the left- and right-half params, and the other rows hold one full-width control. The toolbar
     * and language helpers take no description params.
     */
    private void setSettingSystemView(LinearLayout systemLayout,
                                      LinearLayout.LayoutParams settingWrapLayoutParams,
                                      LinearLayout.LayoutParams settingHalfLayoutParams,
                                      LinearLayout.LayoutParams settingRightHalfLayoutParams,
                                      LinearLayout.LayoutParams settingTextLayoutParams,
                                      LinearLayout.LayoutParams settingButtonLayoutParams,
                                      LinearLayout.LayoutParams settingDescriptionLayoutParams) {

        int i;
        // Must match the number of row indexes used below (0 to 7); a smaller value would cause an
        // ArrayIndexOutOfBoundsException.
        final int layoutCount = 8;
        LinearLayout[] settingLayout = new LinearLayout[layoutCount];

        // The rows are created empty and attached in index order before any controls are placed in
        // them, so their vertical order is fixed by their index.
        for (i = 0; i < layoutCount; i++) {
            settingLayout[i] = new LinearLayout(mainActivity);
            // Horizontal rows let two half-width controls sit side by side. Single-control rows
            // use the same setup.
            settingLayout[i].setOrientation(LinearLayout.HORIZONTAL);
            settingLayout[i].setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

            systemLayout.addView(settingLayout[i]);
        }

        // Each helper builds and returns a fresh control view from the shared text, button and
        // description params. The second argument to addView sets that control's width and margins
        // within the row.
        settingLayout[0].addView(sdButtonEffect.addButtonEffect(settingTextLayoutParams, settingButtonLayoutParams, settingDescriptionLayoutParams), settingWrapLayoutParams);
        // Row 1 holds suggestion on the left and part looping on the right.
        settingLayout[1].addView(sdSuggestion.addSuggestion(settingTextLayoutParams, settingButtonLayoutParams, settingDescriptionLayoutParams), settingHalfLayoutParams);
        settingLayout[1].addView(sdPartLooping.addPartLooping(settingTextLayoutParams, settingButtonLayoutParams, settingDescriptionLayoutParams), settingRightHalfLayoutParams);
        // Row 2 pairs bar-line auto drawing on the left with the toolbar option on the right.
        settingLayout[2].addView(sdBarLineAutoDrawing.addBarLineAutoDrawing(settingTextLayoutParams, settingButtonLayoutParams, settingDescriptionLayoutParams), settingHalfLayoutParams);
        settingLayout[2].addView(sdToolbar.addToolbarOption(settingTextLayoutParams, settingButtonLayoutParams), settingRightHalfLayoutParams);
        settingLayout[3].addView(sdPlaybackCursor.addPlaybackCursor(settingTextLayoutParams, settingButtonLayoutParams, settingDescriptionLayoutParams), settingWrapLayoutParams);
        settingLayout[4].addView(sdKeyboardKey.addKeyboardKey(settingTextLayoutParams, settingButtonLayoutParams, settingDescriptionLayoutParams), settingWrapLayoutParams);
        // Row 5 pairs scroll mode on the left with color mode on the right.
        settingLayout[5].addView(sdScrollMode.addScrollMode(settingTextLayoutParams, settingButtonLayoutParams, settingDescriptionLayoutParams), settingHalfLayoutParams);
        settingLayout[5].addView(sdColorMode.addColorMode(settingTextLayoutParams, settingButtonLayoutParams, settingDescriptionLayoutParams), settingRightHalfLayoutParams);
        settingLayout[6].addView(sdScreenDirection.addScreenDirection(settingTextLayoutParams, settingButtonLayoutParams, settingDescriptionLayoutParams), settingWrapLayoutParams);
        settingLayout[7].addView(sdLanguage.addLanguage(settingTextLayoutParams, settingButtonLayoutParams), settingWrapLayoutParams);
    }

    /**
     * The Sound page has three rows. Row 1 uses only the left-half params for the pitch sound
     * control and leaves the right half empty. Row 2 pairs instrument precheck with background
     * play.
     */
    private void setSettingSoundView(LinearLayout soundLayout,
                                     LinearLayout.LayoutParams settingWrapLayoutParams,
                                     LinearLayout.LayoutParams settingHalfLayoutParams,
                                     LinearLayout.LayoutParams settingRightHalfLayoutParams,
                                     LinearLayout.LayoutParams settingTextLayoutParams,
                                     LinearLayout.LayoutParams settingButtonLayoutParams,
                                     LinearLayout.LayoutParams settingDescriptionLayoutParams) {
        int i;
        // Must match the highest row index used below plus one, which is 2 + 1 = 3.
        final int layoutCount = 3;
        LinearLayout[] settingLayout = new LinearLayout[layoutCount];

        for (i = 0; i < layoutCount; i++) {
            settingLayout[i] = new LinearLayout(mainActivity);
            settingLayout[i].setOrientation(LinearLayout.HORIZONTAL);
            settingLayout[i].setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

            soundLayout.addView(settingLayout[i]);
        }

        settingLayout[0].addView(sdSoundSource.addSoundSource(settingTextLayoutParams, settingButtonLayoutParams, settingDescriptionLayoutParams), settingWrapLayoutParams);
        settingLayout[1].addView(sdPitchSound.addPitchSound(settingTextLayoutParams, settingButtonLayoutParams, settingDescriptionLayoutParams), settingHalfLayoutParams);
        // This row holds a left-half and a right-half control, like the paired rows on the System
        // page.
        settingLayout[2].addView(sdInstrumentPrecheck.addInstrumentPrecheck(settingTextLayoutParams, settingButtonLayoutParams, settingDescriptionLayoutParams), settingHalfLayoutParams);
        settingLayout[2].addView(sdBackgroundPlay.addBackgroundPlay(settingTextLayoutParams, settingButtonLayoutParams, settingDescriptionLayoutParams), settingRightHalfLayoutParams);
    }

    /**
     * The Metronome page has two full-width rows, sound and volume. Neither helper takes
     * description params.
     */
    private void setSettingMetronomeView(LinearLayout metronomeLayout,
                                         LinearLayout.LayoutParams settingWrapLayoutParams,
                                         LinearLayout.LayoutParams settingTextLayoutParams,
                                         LinearLayout.LayoutParams settingButtonLayoutParams) {

        int i;
        final int layoutCount = 2;
        LinearLayout[] settingLayout = new LinearLayout[layoutCount];

        for (i = 0; i < layoutCount; i++) {
            settingLayout[i] = new LinearLayout(mainActivity);
            settingLayout[i].setOrientation(LinearLayout.HORIZONTAL);
            settingLayout[i].setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

            metronomeLayout.addView(settingLayout[i]);
        }

        settingLayout[0].addView(sdMetronomeSound.addMetronomeSound(settingTextLayoutParams, settingButtonLayoutParams), settingWrapLayoutParams);
        settingLayout[1].addView(sdMetronomeVolume.addMetronomeVolume(settingTextLayoutParams, settingButtonLayoutParams), settingWrapLayoutParams);
    }

    /**
     * The General page has four full-width rows: spacing, staff gap, measure number and bar-line
     * shape. Each control takes description params.
     */
    private void setSettingGeneralView(LinearLayout generalLayout,
                                       LinearLayout.LayoutParams settingWrapLayoutParams,
                                       LinearLayout.LayoutParams settingTextLayoutParams,
                                       LinearLayout.LayoutParams settingButtonLayoutParams,
                                       LinearLayout.LayoutParams settingDescriptionLayoutParams) {

        int i;
        final int layoutCount = 4;
        LinearLayout[] settingLayout = new LinearLayout[layoutCount];

        for (i = 0; i < layoutCount; i++) {
            settingLayout[i] = new LinearLayout(mainActivity);
            settingLayout[i].setOrientation(LinearLayout.HORIZONTAL);
            settingLayout[i].setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

            generalLayout.addView(settingLayout[i]);
        }

        settingLayout[0].addView(sdSpacing.addSpace(settingTextLayoutParams, settingButtonLayoutParams, settingDescriptionLayoutParams), settingWrapLayoutParams);
        settingLayout[1].addView(sdStaffGap.addRowGap(settingTextLayoutParams, settingButtonLayoutParams, settingDescriptionLayoutParams), settingWrapLayoutParams);
        settingLayout[2].addView(sdMeasureNumber.addMeasureNumber(settingTextLayoutParams, settingButtonLayoutParams, settingDescriptionLayoutParams), settingWrapLayoutParams);
        settingLayout[3].addView(sdBarLineShape.addBarLineShape(settingTextLayoutParams, settingButtonLayoutParams, settingDescriptionLayoutParams), settingWrapLayoutParams);
    }

    /**
     * The Symbol page has six full-width rows. Tempo marking is the only control here built
     * without description params.
     */
    private void setSettingSymbolView(LinearLayout symbolLayout,
                                      LinearLayout.LayoutParams settingWrapLayoutParams,
                                      LinearLayout.LayoutParams settingTextLayoutParams,
                                      LinearLayout.LayoutParams settingButtonLayoutParams,
                                      LinearLayout.LayoutParams settingDescriptionLayoutParams) {

        int i;
        final int layoutCount = 6;
        LinearLayout[] settingLayout = new LinearLayout[layoutCount];

        for (i = 0; i < layoutCount; i++) {
            settingLayout[i] = new LinearLayout(mainActivity);
            settingLayout[i].setOrientation(LinearLayout.HORIZONTAL);
            settingLayout[i].setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

            symbolLayout.addView(settingLayout[i]);
        }

        settingLayout[0].addView(sdTempoMarking.addTempoMarking(settingTextLayoutParams, settingButtonLayoutParams), settingWrapLayoutParams);
        settingLayout[1].addView(sdInstrumentText.addInstrumentText(settingTextLayoutParams, settingButtonLayoutParams, settingDescriptionLayoutParams), settingWrapLayoutParams);
        settingLayout[2].addView(sdSymbolSize.addSymbolSize(settingTextLayoutParams, settingButtonLayoutParams, settingDescriptionLayoutParams), settingWrapLayoutParams);
        settingLayout[3].addView(sdDynamicPosition.addDynamicPosition(settingTextLayoutParams, settingButtonLayoutParams, settingDescriptionLayoutParams), settingWrapLayoutParams);
        settingLayout[4].addView(sdRehearsalOrder.addRehearsalOrder(settingTextLayoutParams, settingButtonLayoutParams, settingDescriptionLayoutParams), settingWrapLayoutParams);
        settingLayout[5].addView(sdRehearsalPosition.addRehearsalPosition(settingTextLayoutParams, settingButtonLayoutParams, settingDescriptionLayoutParams), settingWrapLayoutParams);
    }

    /**
     * The Title page has two full-width rows, font and color.
     */
    private void setSettingTitleView(LinearLayout titleLayout,
                                     LinearLayout.LayoutParams settingWrapLayoutParams,
                                     LinearLayout.LayoutParams settingTextLayoutParams,
                                     LinearLayout.LayoutParams settingButtonLayoutParams) {

        int i;
        final int layoutCount = 2;
        LinearLayout[] settingLayout = new LinearLayout[layoutCount];

        for (i = 0; i < layoutCount; i++) {
            settingLayout[i] = new LinearLayout(mainActivity);
            settingLayout[i].setOrientation(LinearLayout.HORIZONTAL);
            settingLayout[i].setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

            titleLayout.addView(settingLayout[i]);
        }

        settingLayout[0].addView(sdTitleFont.addTitleFont(settingTextLayoutParams, settingButtonLayoutParams), settingWrapLayoutParams);
        settingLayout[1].addView(sdTitleColor.addTitleColor(settingTextLayoutParams, settingButtonLayoutParams), settingWrapLayoutParams);
    }

    /**
     * The Subtitle page has the same two-row font and color layout as the Title page, using its
     * own helpers.
     */
    private void setSettingSubtitleView(LinearLayout subtitleLayout,
                                        LinearLayout.LayoutParams settingWrapLayoutParams,
                                        LinearLayout.LayoutParams settingTextLayoutParams,
                                        LinearLayout.LayoutParams settingButtonLayoutParams) {

        int i;
        final int layoutCount = 2;
        LinearLayout[] settingLayout = new LinearLayout[layoutCount];

        for (i = 0; i < layoutCount; i++) {
            settingLayout[i] = new LinearLayout(mainActivity);
            settingLayout[i].setOrientation(LinearLayout.HORIZONTAL);
            settingLayout[i].setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

            subtitleLayout.addView(settingLayout[i]);
        }

        settingLayout[0].addView(sdSubtitleFont.addSubtitleFont(settingTextLayoutParams, settingButtonLayoutParams), settingWrapLayoutParams);
        settingLayout[1].addView(sdSubtitleColor.addSubtitleColor(settingTextLayoutParams, settingButtonLayoutParams), settingWrapLayoutParams);
    }

    /**
     * The Author page has the same two-row font and color layout, using the author helpers.
     */
    private void setSettingAuthorView(LinearLayout authorLayout,
                                      LinearLayout.LayoutParams settingWrapLayoutParams,
                                      LinearLayout.LayoutParams settingTextLayoutParams,
                                      LinearLayout.LayoutParams settingButtonLayoutParams) {

        int i;
        final int layoutCount = 2;
        LinearLayout[] settingLayout = new LinearLayout[layoutCount];

        for (i = 0; i < layoutCount; i++) {
            settingLayout[i] = new LinearLayout(mainActivity);
            settingLayout[i].setOrientation(LinearLayout.HORIZONTAL);
            settingLayout[i].setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

            authorLayout.addView(settingLayout[i]);
        }

        settingLayout[0].addView(sdAuthorFont.addAuthorFont(settingTextLayoutParams, settingButtonLayoutParams), settingWrapLayoutParams);
        settingLayout[1].addView(sdAuthorColor.addAuthorColor(settingTextLayoutParams, settingButtonLayoutParams), settingWrapLayoutParams);
    }

    /**
     * The Lyrics page has six full-width rows: chord size, position, alignment, font, color and
     * then fingering size. Only the first two controls take description params.
     */
    private void setSettingLyricView(LinearLayout lyricLayout,
                                     LinearLayout.LayoutParams settingWrapLayoutParams,
                                     LinearLayout.LayoutParams settingTextLayoutParams,
                                     LinearLayout.LayoutParams settingButtonLayoutParams,
                                     LinearLayout.LayoutParams settingDescriptionLayoutParams) {

        int i;
        final int layoutCount = 6;
        LinearLayout[] settingLayout = new LinearLayout[layoutCount];

        for (i = 0; i < layoutCount; i++) {
            settingLayout[i] = new LinearLayout(mainActivity);
            settingLayout[i].setOrientation(LinearLayout.HORIZONTAL);
            settingLayout[i].setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

            lyricLayout.addView(settingLayout[i]);
        }

        settingLayout[0].addView(sdLyricChordSize.addLyricSize(settingTextLayoutParams, settingButtonLayoutParams, settingDescriptionLayoutParams), settingWrapLayoutParams);
        settingLayout[1].addView(sdLyricPosition.addLyricPosition(settingTextLayoutParams, settingButtonLayoutParams, settingDescriptionLayoutParams), settingWrapLayoutParams);
        settingLayout[2].addView(sdLyricAlignment.addLyricAlign(settingTextLayoutParams, settingButtonLayoutParams), settingWrapLayoutParams);
        settingLayout[3].addView(sdLyricFont.addLyricFont(settingTextLayoutParams, settingButtonLayoutParams), settingWrapLayoutParams);
        settingLayout[4].addView(sdLyricColor.addLyricColor(settingTextLayoutParams, settingButtonLayoutParams), settingWrapLayoutParams);
        settingLayout[5].addView(sdFingeringSize.addFingeringSize(settingTextLayoutParams, settingButtonLayoutParams), settingWrapLayoutParams);
    }

    /**
     * The Background page has a single row. The loop is kept so the page follows the same
     * row-building pattern as the others.
     */
    private void setSettingBackgroundView(LinearLayout backgroundLayout,
                                          LinearLayout.LayoutParams settingWrapLayoutParams,
                                          LinearLayout.LayoutParams settingTextLayoutParams,
                                          LinearLayout.LayoutParams settingButtonLayoutParams) {

        int i;
        final int layoutCount = 1;
        LinearLayout[] settingLayout = new LinearLayout[layoutCount];

        for (i = 0; i < layoutCount; i++) {
            settingLayout[i] = new LinearLayout(mainActivity);
            settingLayout[i].setOrientation(LinearLayout.HORIZONTAL);
            settingLayout[i].setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

            backgroundLayout.addView(settingLayout[i]);
        }

        // The single background control fills a full-width row.
        settingLayout[0].addView(sdBackground.addBackground(settingTextLayoutParams, settingButtonLayoutParams), settingWrapLayoutParams);
    }

}
