/*
 * Builds the search row shown in the concert dialog, together with the popup that picks which
 * group of concerts to list. The row holds a filter label showing m.dConcert.showWhat, author and
 * title fields filled from the previous search, and a search button. Tapping the label opens the
 * popup, which offers seven filter buttons and one button per followed composer. Every action
 * writes its choice into the shared m.dConcert state, dismisses the open dialogs, resets the saved
 * scroll position and calls m.db.concertList for page index 0 with the current hall and sort
 * order. Filter and text search exclude each other: choosing a filter clears both text fields, and
 * a text or composer search sets the filter back to SHOW_ALL.
 */
package com.talmebex.maestro.concerthalldialog.view;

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
import com.talmebex.maestro.data.DConcert;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MText;

import static com.talmebex.maestro.resource.MScale.s10;
import static com.talmebex.maestro.resource.MScale.s20;
import static com.talmebex.maestro.resource.MScale.s200;
import static com.talmebex.maestro.resource.MScale.s25;
import static com.talmebex.maestro.resource.MScale.s250;
import static com.talmebex.maestro.resource.MScale.s420;
import static com.talmebex.maestro.resource.MScale.s50;
import static com.talmebex.maestro.resource.MScale.s500;
import static com.talmebex.maestro.resource.MScale.s60;

/**
 * Holds only the activity reference. Each call to addSearch creates fresh views tied to the dialog
 * passed in.
 */
public class CHDSearch {

    /**
     * Activity that supplies fonts and colours through mp, the shared search state in dConcert,
     * the database helper db and the dialog helpers.
     */
    private MainActivity m;

    public CHDSearch(MainActivity mainActivity) {
        m = mainActivity;
    }

    /**
     * Returns the row for the caller to add to concertDialog. concertDialog is also the dialog
     * that the search button and every choice in the popup dismiss.
     */
    public View addSearch(final AlertDialog concertDialog) {
        final TextView searchWhere = new TextView(m);
        // Stored filter values use underscores, and the label shows them with spaces, so
        // SHOW_I_LIKED reads "SHOW I LIKED".
        searchWhere.setText(m.dConcert.showWhat.replace("_", " "));
        searchWhere.setTextSize(TypedValue.COMPLEX_UNIT_PX, s20);
        searchWhere.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
        searchWhere.setGravity(Gravity.CENTER);
        searchWhere.setTextColor(m.mp.COLOR_BLACK);
        searchWhere.setBackgroundResource(R.drawable.xml_layout_border);
        searchWhere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m.touchEffect();
                showShowWhatDialog(concertDialog);
            }
        });

        final EditText searchAuthor = new EditText(m);
        searchAuthor.setHint(MText.AUTHOR);
        searchAuthor.setText(m.dConcert.searchAuthor);
        searchAuthor.setTextSize(TypedValue.COMPLEX_UNIT_PX, s20);
        searchAuthor.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
        searchAuthor.setGravity(Gravity.CENTER);
        searchAuthor.setTextColor(m.mp.COLOR_BLACK);
        searchAuthor.setSingleLine();
        searchAuthor.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Focusing either field wipes its text, so the previous search shown on opening is cleared
        // once the user starts editing. A tap on a field that already has focus clears it again
        // through the click listener.
        searchAuthor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    m.touchEffect();
                    searchAuthor.setText("");
                }
            }
        });
        searchAuthor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m.touchEffect();
                searchAuthor.setText("");
            }
        });

        final EditText searchTitle = new EditText(m);
        searchTitle.setHint(MText.TITLE);
        searchTitle.setText(m.dConcert.searchTitle);
        searchTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, s20);
        searchTitle.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
        searchTitle.setGravity(Gravity.CENTER);
        searchTitle.setTextColor(m.mp.COLOR_BLACK);
        searchTitle.setSingleLine();
        searchTitle.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    m.touchEffect();
                    searchTitle.setText("");
                }
            }
        });
        searchTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m.touchEffect();
                searchTitle.setText("");
            }
        });

        TextView searchBtn = new TextView(m);
        searchBtn.setText(MText.SEARCH);
        searchBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, s20);
        searchBtn.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
        searchBtn.setGravity(Gravity.CENTER);
        searchBtn.setTextColor(m.mp.COLOR_PURPLE);
        searchBtn.setBackgroundResource(R.drawable.xml_layout_border);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m.touchEffect();
                concertDialog.dismiss();
                if (searchAuthor.getText().toString() == null) {
                    searchAuthor.setText("");
                }
                if (searchTitle.getText().toString() == null) {
                    searchTitle.setText("");
                }
                // Slashes become spaces before filtering. The author's spaces then become
                // underscores, the same form as the names in followingComposers, while the title
                // keeps its spaces. If filterSystemChar leaves the text unchanged, "Franz/Liszt"
                // is stored as "Franz_Liszt".
                m.dConcert.searchAuthor = m.filterSystemChar(searchAuthor.getText().toString().replace("/", " "), true, true).replace(" ", "_");
                m.dConcert.searchTitle = m.filterSystemChar(searchTitle.getText().toString().replace("/", " "), true, true);
                // A text search always lists all concerts, so any filter chosen earlier is
                // dropped, and the list restarts at page index 0.
                m.dConcert.showWhat = "SHOW_ALL";
                m.dConcert.concertDialogScrollY = 0;
                m.db.concertList(
                        m.dConcert.hallName,
                        DConcert.sortBy[m.dConcert.sortIndex],
                        0
                );
            }
        });

        // Both params objects have the same size and margins. The author and title fields share
        // one, and the filter label and search button share the other, so each object is reused
        // for two views.
        LinearLayout.LayoutParams searchButtonsParams = new LinearLayout.LayoutParams(s250, s50);
        searchButtonsParams.setMargins(s10, s20, s10, s20);
        LinearLayout.LayoutParams searchWhereParams = new LinearLayout.LayoutParams(s250, s50);
        searchWhereParams.setMargins(s10, s20, s10, s20);
        LinearLayout searchLayout = new LinearLayout(m);
        searchLayout.setOrientation(LinearLayout.HORIZONTAL);
        searchLayout.setGravity(Gravity.CENTER);
        searchLayout.addView(
                searchWhere, searchWhereParams
        );
        searchLayout.addView(
                searchAuthor, searchButtonsParams
        );
        searchLayout.addView(
                searchTitle, searchButtonsParams
        );
        searchLayout.addView(
                searchBtn, searchWhereParams
        );

        return searchLayout;
    }

    /**
     * Builds and shows the filter popup over the concert dialog. Each choice in it dismisses both
     * the popup and concertDialog, then writes the new search state and reloads page index 0.
     */
    private void showShowWhatDialog(final AlertDialog concertDialog) {
        final AlertDialog showWhatDialog = new AlertDialog.Builder(m, m.getDialogStyle("DIALOG_POPUP")).create();

        TextView titleSearch = new TextView(m);
        titleSearch.setText(MText.SEARCH);
        titleSearch.setTextSize(TypedValue.COMPLEX_UNIT_PX, s25);
        titleSearch.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
        titleSearch.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        titleSearch.setTextColor(m.mp.COLOR_PURPLE);

        // Each filter button gets its label and its stored value from the same string, through
        // setShowButton.
        TextView btn_show_all = new TextView(m);
        setShowButton(concertDialog, showWhatDialog, btn_show_all, "SHOW_ALL");

        TextView btn_show_new = new TextView(m);
        setShowButton(concertDialog, showWhatDialog, btn_show_new, "SHOW_NEW");

        TextView btn_show_i_entered = new TextView(m);
        setShowButton(concertDialog, showWhatDialog, btn_show_i_entered, "SHOW_I_ENTERED");

        // An invisible filler takes the fourth cell of the first row, so both rows lay out four
        // cells of equal width.
        TextView btn_show_empty1 = new TextView(m);
        btn_show_empty1.setVisibility(View.INVISIBLE);

        TextView btn_show_i_liked = new TextView(m);
        setShowButton(concertDialog, showWhatDialog, btn_show_i_liked, "SHOW_I_LIKED");

        TextView btn_show_i_loved = new TextView(m);
        setShowButton(concertDialog, showWhatDialog, btn_show_i_loved, "SHOW_I_LOVED");

        TextView btn_show_i_bested = new TextView(m);
        // The stored value is "SHOW_I_BESTED", and it is shown as "SHOW I BESTED".
        setShowButton(concertDialog, showWhatDialog, btn_show_i_bested, "SHOW_I_BESTED");

        TextView btn_show_favorite = new TextView(m);
        setShowButton(concertDialog, showWhatDialog, btn_show_favorite, "SHOW_FAVORITE");

        // This header is added only when at least one composer is followed.
        TextView composer_title = new TextView(m);
        composer_title.setText(MText.FOLLOWING_COMPOSERS);
        composer_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, s25);
        composer_title.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
        composer_title.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        composer_title.setTextColor(m.mp.COLOR_PURPLE);

        // two composers per row
        int composerRows = (int) Math.ceil(m.dConcert.followingComposers.size() / 2.0);
        // One label per followed composer. For an empty list composerRows is 0 and nothing is
        // added below the filter rows.
        TextView[] composers = new TextView[m.dConcert.followingComposers.size()];
        LinearLayout[] composerRowLayouts = new LinearLayout[composerRows];
        LinearLayout.LayoutParams composersParams = new LinearLayout.LayoutParams(s420, s50);
        composersParams.setMargins(s10, 0, s10, 0);
        for (int i = 0; i < m.dConcert.followingComposers.size(); i++) {
            composers[i] = new TextView(m);
            // The label shows underscores as spaces and is trimmed, while the click handler stores
            // the raw list entry.
            composers[i].setText(m.dConcert.followingComposers.get(i).replace("_", " ").trim());
            composers[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, s20);
            composers[i].setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
            composers[i].setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            composers[i].setTextColor(m.mp.COLOR_BLACK);
            composers[i].setBackgroundResource(R.drawable.xml_layout_border);
            composers[i].setPadding(s20, 0, 0, 0);
            // A final copy of the loop index is needed so the anonymous listener can capture it.
            final int finalI = i;
            composers[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    m.touchEffect();
                    showWhatDialog.dismiss();
                    concertDialog.dismiss();
                    // A composer search sets the author to the unchanged list entry, clears the
                    // title and resets the filter to SHOW_ALL, just like a text search for that
                    // author.
                    m.dConcert.searchAuthor = m.dConcert.followingComposers.get(finalI);
                    m.dConcert.searchTitle = "";
                    m.dConcert.showWhat = "SHOW_ALL";
                    m.dConcert.concertDialogScrollY = 0;
                    m.db.concertList(
                            m.dConcert.hallName,
                            DConcert.sortBy[m.dConcert.sortIndex],
                            0
                    );
                }
            });
            // Even indices start a new row and odd ones join it. With three composers, row 0 gets
            // composers 0 and 1, and row 1 gets composer 2 alone.
            if (i % 2 == 0) {
                composerRowLayouts[i / 2] = new LinearLayout(m);
                composerRowLayouts[i / 2].setOrientation(LinearLayout.HORIZONTAL);
                composerRowLayouts[i / 2].setGravity(Gravity.CENTER);
            }
            composerRowLayouts[i / 2].addView(composers[i], composersParams);
        }

        // Invisible view added after all other rows. It takes up space but shows nothing.
        TextView final_empty = new TextView(m);
        final_empty.setVisibility(View.INVISIBLE);

        LinearLayout.LayoutParams title_search_params = new LinearLayout.LayoutParams(s500, s50);
        title_search_params.setMargins(s60, s10, s60, s10);
        LinearLayout.LayoutParams search_buttons_params = new LinearLayout.LayoutParams(s200, s50);
        search_buttons_params.setMargins(s10, 0, s10, 0);
        // Rows wrap their content in width, so each row is only as wide as its buttons and their
        // margins.
        LinearLayout.LayoutParams search_composer_traits_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, s50);
        search_composer_traits_params.setMargins(s50, s10, s50, s10);
        LinearLayout search_line_one = new LinearLayout(m);
        search_line_one.setOrientation(LinearLayout.HORIZONTAL);
        search_line_one.setGravity(Gravity.CENTER);
        search_line_one.addView(btn_show_all, search_buttons_params);
        search_line_one.addView(btn_show_new, search_buttons_params);
        search_line_one.addView(btn_show_i_entered, search_buttons_params);
        search_line_one.addView(btn_show_empty1, search_buttons_params);
        LinearLayout search_line_two = new LinearLayout(m);
        search_line_two.setOrientation(LinearLayout.HORIZONTAL);
        search_line_two.setGravity(Gravity.CENTER);
        search_line_two.addView(btn_show_i_liked, search_buttons_params);
        search_line_two.addView(btn_show_i_loved, search_buttons_params);
        search_line_two.addView(btn_show_i_bested, search_buttons_params);
        search_line_two.addView(btn_show_favorite, search_buttons_params);

        // The popup's content is built inside wrapper_layout of the inflated dialog_wrapper
        // layout, and the whole inflated view is passed to showDialog.
        View v = ((LayoutInflater) m.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_wrapper, null);
        LinearLayout searchWrapper = (LinearLayout) v.findViewById(R.id.wrapper_layout);
        searchWrapper.addView(titleSearch, title_search_params);
        searchWrapper.addView(search_line_one, search_composer_traits_params);
        searchWrapper.addView(search_line_two, search_composer_traits_params);
        // The composer header and rows are added only when at least one composer is followed.
        if (m.dConcert.followingComposers.size() > 0) {
            searchWrapper.addView(composer_title, title_search_params);
            for (LinearLayout composerRowLayout : composerRowLayouts) {
                searchWrapper.addView(composerRowLayout, search_composer_traits_params);
            }
        }
        searchWrapper.addView(final_empty, search_composer_traits_params);
        // Shows the popup through the activity's helper with the inflated view. The remaining
        // flags, sizes, fonts and colours are passed as fixed values.
        m.showDialog(
                showWhatDialog,
                v,
                true,
                0,
                0,
                0,
                0,
                "",
                "",
                false,
                m.mp.FONT_REGULAR,
                m.mp.COLOR_BLACK,
                false,
                m.mp.FONT_REGULAR,
                m.mp.COLOR_BLACK,
                false,
                m.mp.FONT_REGULAR,
                m.mp.COLOR_BLACK,
                false
        );
    }

    /**
     * Labels btn with showWhatItem, shown with spaces in place of underscores, and makes it apply
     * that filter. On click it closes the popup and then the concert dialog, clears both text
     * searches so the filter stands alone, stores showWhatItem and reloads page index 0.
     */
    private void setShowButton(final AlertDialog concertDlg, final AlertDialog showWhatDialog, TextView btn, final String showWhatItem) {
        btn.setText(showWhatItem.replace("_", " "));
        btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, s20);
        btn.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
        btn.setGravity(Gravity.CENTER);
        btn.setTextColor(m.mp.COLOR_BLACK);
        btn.setBackgroundResource(R.drawable.xml_layout_border);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m.touchEffect();
                showWhatDialog.dismiss();
                concertDlg.dismiss();
                m.dConcert.searchAuthor = "";
                m.dConcert.searchTitle = "";
                m.dConcert.showWhat = showWhatItem;
                m.dConcert.concertDialogScrollY = 0;
                m.db.concertList(
                        m.dConcert.hallName,
                        DConcert.sortBy[m.dConcert.sortIndex],
                        0
                );
            }
        });
    }

}
