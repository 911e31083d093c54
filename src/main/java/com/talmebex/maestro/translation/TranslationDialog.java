/*
 * Shows a popup that asks the user to translate English phrases into the selected language, with a
 * ticket count in the title. showDialog parses its string argument into a ticket number and a list
 * of phrases held in the translations field. It then stacks a spacer, a title block, one row per
 * phrase and another spacer inside an inflated wrapper layout. Each row pairs an English phrase
 * with a single-line input and a "GET 3 TICKETS" button. The button filters the input, rejects
 * text that looks empty with a toast, and otherwise closes the dialog and passes the phrase and
 * its translation to mainActivity.db.translationContribute.
 */
package com.talmebex.maestro.translation;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;

import java.util.ArrayList;
import java.util.Scanner;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class TranslationDialog {

    private MainActivity mainActivity;

    /**
     * Phrases from the latest showDialog call; rows look them up by position. The list is cleared
     * at the start of each call, so a reused instance does not accumulate old phrases.
     */
    private ArrayList<TranslationList> translations;

    public TranslationDialog(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        translations = new ArrayList<>();
    }

    /**
     * data must begin with an integer line and a newline. With no newline, indexOf gives -1 and
     * substring throws; a non-integer first line makes Integer.valueOf throw
     * NumberFormatException. Example: "12\nSave\nOpen file" gives ticket 12 and two rows, "Save"
     * and "Open file".
     */
    public void showDialog(String data) {
        translations.clear();

        // First line holds the ticket count, each following line is a phrase to translate
        int length = data.indexOf("\n");
        int ticket = Integer.valueOf(data.substring(0, length));

        // Everything after the first newline. A trailing newline adds no extra row, because
        // Scanner does not return an empty final line, but each blank line in the middle becomes a
        // row with empty English text.
        String contents = data.substring(data.indexOf("\n") + 1, data.length());

        Scanner scanner = new Scanner(contents);
        while(scanner.hasNextLine()) {
            String line = scanner.nextLine();
            translations.add(new TranslationList(line));
        }
        scanner.close();

        // Created before the rows are built because each row's button captures this dialog in
        // order to dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(mainActivity, mainActivity.getDialogStyle("DIALOG_POPUP")).create();
        LayoutInflater inflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_wrapper, null);

        LinearLayout parentLayout = (LinearLayout) dialogView.findViewById(R.id.wrapper_layout);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        parentLayout.addView(addMargin(), params);
        parentLayout.addView(addTitle(ticket), params);
        // Rows follow the order of translations; the index passed here is what the row's button
        // later uses to fetch its English phrase.
        for (int i = 0; i < translations.size(); i++)
            parentLayout.addView(addTranslation(dialog, i), params);
        parentLayout.addView(addMargin(), params);

        // Back or a tap outside closes the dialog without contributing anything.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(dialogView);
        dialog.show();
    }

    /**
     * Spacer: a childless layout given top and bottom margins of ms.s10, used once above and once
     * below the content.
     */
    private View addMargin() {

        LinearLayout textLayout = new LinearLayout(mainActivity);
        textLayout.setOrientation(LinearLayout.HORIZONTAL);
        textLayout.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        layoutParams.setMargins(0, mainActivity.ms.s10, 0, mainActivity.ms.s10);

        LinearLayout mainLayout = new LinearLayout(mainActivity);
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        mainLayout.addView(textLayout, layoutParams);

        return mainLayout;
    }

    /**
     * The three-cell header row uses ms.s300 with left margin ms.s50, then ms.s300, then ms.s200
     * with side margins ms.s50. These mirror the phrase, input and button columns in
     * addTranslation, so each header sits over its column.
     */
    private View addTitle(int ticket) {
        TextView textHead = new TextView(mainActivity);
        textHead.setText("PLEASE HELP US IMPROVE MAESTRO");
        textHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.ms.s25);
        textHead.setTypeface(mainActivity.mp.FONT_BOLD, Typeface.NORMAL);
        textHead.setGravity(Gravity.CENTER);
        textHead.setTextColor(mainActivity.mp.COLOR_BLACK);

        TextView textHead1 = new TextView(mainActivity);
        textHead1.setText("ENGLISH");
        textHead1.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.ms.s25);
        textHead1.setTypeface(mainActivity.mp.FONT_BOLD, Typeface.NORMAL);
        textHead1.setGravity(Gravity.CENTER);
        textHead1.setTextColor(mainActivity.mp.COLOR_PURPLE);

        TextView textHead2 = new TextView(mainActivity);
        // Starts empty, so a language code not matched by the switch below leaves this header cell
        // blank.
        textHead2.setText("");
        textHead2.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.ms.s25);
        textHead2.setTypeface(mainActivity.mp.FONT_BOLD, Typeface.NORMAL);
        textHead2.setGravity(Gravity.CENTER);
        textHead2.setTextColor(mainActivity.mp.COLOR_PURPLE);
        // Maps mainActivity.languageSelected to the name shown over the input column; for example,
        // "hu" shows HUNGARIAN.
        switch (mainActivity.languageSelected) {
            case "ja":
                textHead2.setText("JAPANESE");
                break;
            case "fr":
                textHead2.setText("FRENCH");
                break;
            case "de":
                textHead2.setText("GERMAN");
                break;
            case "hu":
                textHead2.setText("HUNGARIAN");
                break;
            case "it":
                textHead2.setText("ITALIAN");
                break;
            case "nl":
                textHead2.setText("DUTCH");
                break;
            case "pl":
                textHead2.setText("POLISH");
                break;
            case "pt":
                textHead2.setText("PORTUGUESE");
                break;
            case "ro":
                textHead2.setText("ROMANIAN");
                break;
            case "ru":
                textHead2.setText("RUSSIAN");
                break;
            case "es":
                textHead2.setText("SPANISH");
                break;
            case "th":
                textHead2.setText("THAI");
                break;
            case "tr":
                textHead2.setText("TURKISH");
                break;
            case "vi":
                textHead2.setText("VIETNAMESE");
                break;
            case "cs":
                textHead2.setText("CZECH");
                break;
            case "ar":
                textHead2.setText("ARABIC");
                break;
            case "ko":
                textHead2.setText("KOREAN");
                break;
        }

        TextView textHead3 = new TextView(mainActivity);
        // Shows the count parsed from the first line of data; for example, ticket 12 gives
        // "TICKETS   12".
        textHead3.setText("TICKETS   " + ticket);
        textHead3.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.ms.s20);
        textHead3.setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
        textHead3.setGravity(Gravity.CENTER);
        textHead3.setTextColor(mainActivity.mp.COLOR_BLACK);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mainActivity.ms.s900, mainActivity.ms.s80);
        layoutParams.setMargins(mainActivity.ms.s50, 0, mainActivity.ms.s50, 0);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(mainActivity.ms.s300, mainActivity.ms.s80);
        layoutParams1.setMargins(mainActivity.ms.s50, 0, 0, 0);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(mainActivity.ms.s300, mainActivity.ms.s80);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(mainActivity.ms.s200, mainActivity.ms.s80);
        layoutParams3.setMargins(mainActivity.ms.s50, 0, mainActivity.ms.s50, 0);

        LinearLayout textLayout = new LinearLayout(mainActivity);
        textLayout.setOrientation(LinearLayout.HORIZONTAL);
        textLayout.setGravity(Gravity.CENTER);
        textLayout.addView(textHead1, layoutParams1);
        textLayout.addView(textHead2, layoutParams2);
        textLayout.addView(textHead3, layoutParams3);

        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        layoutParams4.setMargins(0, mainActivity.ms.s10, 0, mainActivity.ms.s10);

        LinearLayout mainLayout = new LinearLayout(mainActivity);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setGravity(Gravity.CENTER);
        mainLayout.addView(textHead, layoutParams);
        mainLayout.addView(textLayout, layoutParams4);

        return mainLayout;
    }

    /**
     * Builds the row for translations.get(index). The dialog and the index are captured so the
     * button can find its phrase and close the dialog after a contribution.
     */
    private View addTranslation(final AlertDialog dialog, final int index) {
        TextView textBody = new TextView(mainActivity);
        textBody.setText(translations.get(index).english);
        textBody.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.ms.s25);
        textBody.setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
        textBody.setGravity(Gravity.CENTER);
        textBody.setTextColor(mainActivity.mp.COLOR_BLACK);

        final EditText editTextBody = new EditText(mainActivity);
        editTextBody.setText("");
        editTextBody.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.ms.s25);
        editTextBody.setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
        editTextBody.setGravity(Gravity.CENTER);
        editTextBody.setTextColor(mainActivity.mp.COLOR_BLACK);
        // Single line with a Done action, so each entry stays on one line like the English phrase
        // it translates.
        editTextBody.setSingleLine();
        editTextBody.setImeOptions(EditorInfo.IME_ACTION_DONE);

        TextView textBody2 = new TextView(mainActivity);
        textBody2.setText("GET 3\nTICKETS");
        textBody2.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.ms.s20);
        textBody2.setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
        textBody2.setGravity(Gravity.CENTER);
        textBody2.setTextColor(mainActivity.mp.COLOR_BLACK);
        textBody2.setBackgroundResource(R.drawable.xml_layout_border);
        textBody2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.touchEffect();

                if (editTextBody.getText().toString() == null)
                    editTextBody.setText("");

                // Both the checks below and the contribution use this filtered value, not the raw
                // field contents.
                String text1 = mainActivity.filterSystemChar(editTextBody.getText().toString(), true, true);

                // Only the exact values "", " " and "." are refused. The toast leaves the dialog
                // open for another try. For example, input that filters to "." is refused, but
                // ".." is accepted.
                if (text1.equals("") || text1.equals(" ") || text1.equals(".")) {
                    mainActivity.showToast("NO TEXT IS ENTERED");
                    return;
                }

                // Closing after the first accepted entry means each showing of the dialog submits
                // at most one translation.
                dialog.dismiss();

                // Sends the English source, read from translations by the captured index, together
                // with the filtered translation.
                mainActivity.db.translationContribute(translations.get(index).english, text1);
            }
        });

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mainActivity.ms.s300, WRAP_CONTENT);
        layoutParams.setMargins(mainActivity.ms.s50, 0, 0, 0);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(mainActivity.ms.s300, WRAP_CONTENT);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(mainActivity.ms.s200, mainActivity.ms.s80);
        layoutParams2.setMargins(mainActivity.ms.s50, 0, mainActivity.ms.s50, 0);

        LinearLayout textLayout = new LinearLayout(mainActivity);
        textLayout.setOrientation(LinearLayout.HORIZONTAL);
        textLayout.setGravity(Gravity.CENTER);
        textLayout.addView(textBody, layoutParams);
        textLayout.addView(editTextBody, layoutParams1);
        textLayout.addView(textBody2, layoutParams2);

        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        layoutParams3.setMargins(0, mainActivity.ms.s5, 0, mainActivity.ms.s5);

        LinearLayout mainLayout = new LinearLayout(mainActivity);
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        mainLayout.setGravity(Gravity.CENTER);
        mainLayout.addView(textLayout, layoutParams3);

        return mainLayout;
    }

    /**
     * Holds one parsed English line; its row reads english both for display and for the
     * contribution.
     */
    private class TranslationList {
        public String english;

        public TranslationList(String english) {
            this.english = english;
        }
    }
}
