/*
 * Builds a horizontal row of nine bordered text buttons that page through the concert list shown
 * in a dialog. The row holds first and previous arrows, five numbered buttons for the current
 * block of five pages, and next and last arrows. Every button dismisses the given dialog, resets
 * the saved scroll position and calls m.db.concertList with one zero-based page index, using the
 * hall name and sort order kept in m.dConcert. The current page and the total concert count are
 * read once, when the row is built, so the labels, highlighting and hidden buttons reflect the
 * state at that moment.
 */
package com.talmebex.maestro.concerthalldialog.view;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.data.DConcert;
import com.talmebex.maestro.main.MainActivity;

import static com.talmebex.maestro.resource.MScale.s10;
import static com.talmebex.maestro.resource.MScale.s25;
import static com.talmebex.maestro.resource.MScale.s5;
import static com.talmebex.maestro.resource.MScale.s80;

/**
 * Holds only the activity reference. The click handlers capture the page block computed when
 * addPageNavigator runs, so each row stays tied to the page it was built for.
 */
public class CHDPageNavigator {

    /**
     * Activity that supplies fonts and colours through mp, the shared concert state in dConcert
     * and the database helper db.
     */
    private MainActivity m;

    public CHDPageNavigator(MainActivity mainActivity) {
        m = mainActivity;
    }

    /**
     * Returns the row for the caller to place in the dialog, and concertDialog is the dialog that
     * each button closes before the list is reloaded. Displayed numbers are one-based, while the
     * indices passed to concertList are zero-based.
     */
    public View addPageNavigator(final AlertDialog concertDialog) {
        LinearLayout pageNavigator = new LinearLayout(m);
        pageNavigator.setOrientation(LinearLayout.HORIZONTAL);
        pageNavigator.setGravity(Gravity.CENTER_HORIZONTAL);
        // Slots in order: 0 is "<<", 1 is "<", 2 to 6 are the five page numbers, 7 is ">" and 8 is
        // ">>".
        final TextView[] navigatorButtons = new TextView[9];
        // One LayoutParams instance is reused for all nine buttons, so they all get the same
        // square size and margins.
        LinearLayout.LayoutParams navigatorButtonsParams = new LinearLayout.LayoutParams(s80, s80);
        navigatorButtonsParams.setMargins(s5, s10, s5, s10);
        for (int i = 0; i < 9; i++) {
            navigatorButtons[i] = new TextView(m);
            navigatorButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, s25);
            navigatorButtons[i].setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
            navigatorButtons[i].setGravity(Gravity.CENTER);
            navigatorButtons[i].setTextColor(m.mp.COLOR_BLACK);
            navigatorButtons[i].setBackgroundResource(R.drawable.xml_layout_border);
            pageNavigator.addView(navigatorButtons[i], navigatorButtonsParams);
        }
        // first page of the current block of five page buttons
        final int navigatorBegin = m.dConcert.pageNumber / 5 * 5;
        // Loads page index 0 whatever the current block is.
        navigatorButtons[0].setText("<<");
        navigatorButtons[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m.touchEffect();
                concertDialog.dismiss();
                m.dConcert.concertDialogScrollY = 0;
                m.db.concertList(
                        m.dConcert.hallName,
                        DConcert.sortBy[m.dConcert.sortIndex],
                        0
                );
            }
        });
        // Loads the last page of the previous block rather than the page one back. From pageNumber
        // 7 (block starting at 5) it loads index 4.
        navigatorButtons[1].setText("<");
        navigatorButtons[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m.touchEffect();
                concertDialog.dismiss();
                m.dConcert.concertDialogScrollY = 0;
                // In the first block navigatorBegin is 0, so the else branch loads index 0 instead
                // of passing -1.
                if (navigatorBegin > 0) {
                    m.db.concertList(
                            m.dConcert.hallName,
                            DConcert.sortBy[m.dConcert.sortIndex],
                            navigatorBegin - 1
                    );
                } else {
                    m.db.concertList(
                            m.dConcert.hallName,
                            DConcert.sortBy[m.dConcert.sortIndex],
                            0
                    );
                }
            }
        });
        // Labels are one-based. With pageNumber 7, navigatorBegin is 7 / 5 * 5 = 5, so the five
        // buttons read 6 to 10 and load indices 5 to 9.
        navigatorButtons[2].setText(String.valueOf(navigatorBegin + 1));
        navigatorButtons[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m.touchEffect();
                concertDialog.dismiss();
                m.dConcert.concertDialogScrollY = 0;
                m.db.concertList(
                        m.dConcert.hallName,
                        DConcert.sortBy[m.dConcert.sortIndex],
                        navigatorBegin
                );
            }
        });
        navigatorButtons[3].setText(String.valueOf(navigatorBegin + 2));
        navigatorButtons[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m.touchEffect();
                concertDialog.dismiss();
                m.dConcert.concertDialogScrollY = 0;
                m.db.concertList(
                        m.dConcert.hallName,
                        DConcert.sortBy[m.dConcert.sortIndex],
                        navigatorBegin + 1
                );
            }
        });
        navigatorButtons[4].setText(String.valueOf(navigatorBegin + 3));
        navigatorButtons[4].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m.touchEffect();
                concertDialog.dismiss();
                m.dConcert.concertDialogScrollY = 0;
                m.db.concertList(
                        m.dConcert.hallName,
                        DConcert.sortBy[m.dConcert.sortIndex],
                        navigatorBegin + 2
                );
            }
        });
        navigatorButtons[5].setText(String.valueOf(navigatorBegin + 4));
        navigatorButtons[5].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m.touchEffect();
                concertDialog.dismiss();
                m.dConcert.concertDialogScrollY = 0;
                m.db.concertList(
                        m.dConcert.hallName,
                        DConcert.sortBy[m.dConcert.sortIndex],
                        navigatorBegin + 3
                );
            }
        });
        navigatorButtons[6].setText(String.valueOf(navigatorBegin + 5));
        navigatorButtons[6].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m.touchEffect();
                concertDialog.dismiss();
                m.dConcert.concertDialogScrollY = 0;
                m.db.concertList(
                        m.dConcert.hallName,
                        DConcert.sortBy[m.dConcert.sortIndex],
                        navigatorBegin + 4
                );
            }
        });
        // Loads the first page of the next block, navigatorBegin + 5. For example, it loads index
        // 10 from any page index between 5 and 9.
        navigatorButtons[7].setText(">");
        navigatorButtons[7].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m.touchEffect();
                concertDialog.dismiss();
                m.dConcert.concertDialogScrollY = 0;
                m.db.concertList(
                        m.dConcert.hallName,
                        DConcert.sortBy[m.dConcert.sortIndex],
                        navigatorBegin + 5
                );
            }
        });
        // Loads index concertTotal / 20 by integer division. With 45 concerts that is index 2,
        // labelled page 3.
        navigatorButtons[8].setText(">>");
        navigatorButtons[8].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m.touchEffect();
                concertDialog.dismiss();
                m.dConcert.concertDialogScrollY = 0;
                m.db.concertList(
                        m.dConcert.hallName,
                        DConcert.sortBy[m.dConcert.sortIndex],
                        m.dConcert.concertTotal / 20
                );
            }
        });

        // Highlights the button whose label equals the current page in one-based form, and the
        // loop stops at the first match. The arrow labels never equal a number. With pageNumber 7
        // the match is the button labelled "8" in slot 3.
        for (int i = 0; i < 9; i++) {
            if (navigatorButtons[i].getText().toString().equals(String.valueOf(m.dConcert.pageNumber + 1))) {
                navigatorButtons[i].setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
                navigatorButtons[i].setTextColor(m.mp.COLOR_BLUE);
                break;
            }
        }
        // On the first page the first and previous arrows are set INVISIBLE, which keeps their
        // space so the numbered buttons do not shift sideways.
        if (m.dConcert.pageNumber == 0) {
            navigatorButtons[0].setVisibility(View.INVISIBLE);
            navigatorButtons[1].setVisibility(View.INVISIBLE);
        }
        // A numbered button is hidden when its label exceeds the last page number, concertTotal /
        // 20 + 1. With 45 concerts the limit is 3, so in the first block the buttons labelled 4
        // and 5 are hidden.
        if (Integer.parseInt(navigatorButtons[2].getText().toString()) > (m.dConcert.concertTotal / 20) + 1) {
            navigatorButtons[2].setVisibility(View.INVISIBLE);
        }
        if (Integer.parseInt(navigatorButtons[3].getText().toString()) > (m.dConcert.concertTotal / 20) + 1) {
            navigatorButtons[3].setVisibility(View.INVISIBLE);
        }
        if (Integer.parseInt(navigatorButtons[4].getText().toString()) > (m.dConcert.concertTotal / 20) + 1) {
            navigatorButtons[4].setVisibility(View.INVISIBLE);
        }
        if (Integer.parseInt(navigatorButtons[5].getText().toString()) > (m.dConcert.concertTotal / 20) + 1) {
            navigatorButtons[5].setVisibility(View.INVISIBLE);
        }
        // When the fifth number is hidden, ">" and ">>" are hidden with it, so no forward arrows
        // show once the block reaches past the last page. With 45 concerts, label 5 is greater
        // than 3 and both arrows disappear.
        if (Integer.parseInt(navigatorButtons[6].getText().toString()) > (m.dConcert.concertTotal / 20) + 1) {
            navigatorButtons[6].setVisibility(View.INVISIBLE);
            navigatorButtons[7].setVisibility(View.INVISIBLE);
            navigatorButtons[8].setVisibility(View.INVISIBLE);
        }

        return pageNavigator;
    }

}
