/*
 * Builds help content: a row of four topic tiles, each an icon with a label, and, once a tile is
 * tapped, a slideshow of help images for that topic. addTopic creates the tiles and gives each a
 * click listener that clears the caller's wrapper layout and puts in the view from addHelpImage,
 * passing the tile's label. addHelpImage picks an image list by exact label match and returns
 * arrow buttons around one image view. The back and next listeners share a one-element index
 * array, decode the current image on each step, and hide each arrow at its end of the list. Every
 * view uses the MainActivity as its context, and all bitmaps come from its mImage decoder.
 */
package com.talmebex.maestro.helpdialog.view;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

/**
 * Keeps no state except the activity reference, so each call builds a new, unattached view tree
 * that the caller must add to a parent.
 */
public class HDTopic {

    /**
     * Serves as the Context for every view created here and gives access to the activity's
     * decoder, colors, font and touchEffect.
     */
    private MainActivity mainActivity;
	
	public HDTopic (MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

    /**
     * Reads indices 0 to 3 of each array, so every array needs at least four entries, and every
     * name must be non-null because equals is called on it. The wrapper layout and its params are
     * captured by the tile listeners, so they must still be the ones shown when a tile is tapped.
     */
    public View addTopic (final String name [], final int image [], final int offsetX [], final int offsetY [], final float scale [], final LinearLayout wrapperLayout, final LinearLayout.LayoutParams wrapperParams) {

        // Offset and scale are set as view translation and scale, so they move and resize the
        // drawn icon without changing the 60 by 60 slot the layout gives it.
        final ImageView mImage [] = new ImageView [4];
        for(int i=0; i<4; i++) {
            mImage[i] = new ImageView(mainActivity);
            mImage[i].setColorFilter(mainActivity.mp.COLOR_FILTER);
            mImage[i].setScaleType(ImageView.ScaleType.FIT_CENTER);
            mImage[i].setImageBitmap(mainActivity.mImage.decodeResource(image[i], -1, -1));
            mImage[i].setX(offsetX[i]);
            mImage[i].setY(offsetY[i]);
            mImage[i].setScaleX(scale[i]);
            mImage[i].setScaleY(scale[i]);
        }

        TextView mText [] = new TextView[4];
        for(int i=0; i<4; i++) {
            mText[i] = new TextView(mainActivity);
            // COMPLEX_UNIT_PX makes MScale.s18 a raw pixel size, so the text is not scaled again
            // by the system's sp conversion.
            mText[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s18);
            mText[i].setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL );
            mText[i].setGravity(Gravity.CENTER);
            mText[i].setText(name[i]);
            mText[i].setTextColor(mainActivity.mp.COLOR_BLACK);
        }

        // One params object serves all four icons and another serves all four labels, so a later
        // change to either would affect every tile at once.
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(MScale.s60, MScale.s60);
        imageLayoutParams.setMargins(MScale.s10, MScale.s10, 0, MScale.s10);

        // Labels get a fixed 150 by 80 box, which leaves room for the two-line names that contain
        // a "\n", such as "SAVE\nLOAD".
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(MScale.s150, MScale.s80);
        textLayoutParams.setMargins(0, 0, MScale.s10, 0);

        LinearLayout mLayout [] = new LinearLayout[4];
        for(int i=0; i<4; i++) {
            mLayout[i] = new LinearLayout(mainActivity);
            mLayout[i].setOrientation(LinearLayout.HORIZONTAL);
            mLayout[i].setGravity(Gravity.CENTER);
            mLayout[i].setBackgroundResource(R.drawable.xml_layout_border);
            mLayout[i].addView(mImage[i], imageLayoutParams);
            mLayout[i].addView(mText[i], textLayoutParams);

            //hide this tile to fill space
            if(name[i].equals("")) mLayout[i].setVisibility(View.INVISIBLE);

            //add listener
            final int finalI = i;
            mLayout[i].setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    mainActivity.touchEffect ();
                    //Replace the topic tiles with the help images of this topic
                    wrapperLayout.removeAllViews();
                    // The label is passed exactly as shown on the tile, line break included,
                    // because addHelpImage matches on that exact string.
                    wrapperLayout.addView(addHelpImage(name[finalI]), wrapperParams);
                }
            });
        }

        // Outer tiles get s20 on their outer side and s10 inside, and middle tiles get s10 on both
        // sides, so each gap between tiles is s10 plus s10. That equals the s20 at the row's ends,
        // which makes the spacing even across the row.
        LinearLayout.LayoutParams row0Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        row0Params.setMargins(MScale.s20, 0, MScale.s10, MScale.s20);

        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rowParams.setMargins(MScale.s10, 0, MScale.s10, MScale.s20);

        LinearLayout.LayoutParams rowEParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rowEParams.setMargins(MScale.s10, 0, MScale.s20, MScale.s20);

        LinearLayout firstRowLayout = new LinearLayout(mainActivity);
        firstRowLayout.setOrientation(LinearLayout.HORIZONTAL);

        firstRowLayout.addView(mLayout[0], row0Params);
        firstRowLayout.addView(mLayout[1], rowParams);
        firstRowLayout.addView(mLayout[2], rowParams);
        firstRowLayout.addView(mLayout[3], rowEParams);

        return firstRowLayout;
    }

    /**
     * Returns a centered row with a back arrow, the help image and a next arrow. Its position in
     * the image list lives only in this call's closure, so each tile tap starts a new slideshow at
     * the first image.
     */
    private View addHelpImage (final String name) {
        final ImageView backImage = new ImageView(mainActivity);;
        backImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Both arrows use the same bitmap; rotating this one by 180 degrees makes it point the
        // other way.
        backImage.setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.next_orange, -1, -1));
        backImage.setRotation(180);

        final ImageView nextImage = new ImageView(mainActivity);;
        nextImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        nextImage.setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.next_orange, -1, -1));
        nextImage.setRotation(0);

        final ImageView helpImage = new ImageView(mainActivity);
        helpImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // Declared final and set exactly once in each branch, so the click listeners below can
        // capture it.
        final int image [];

        //FILE ---
        if(name.equals("SAVE\nLOAD")) { //FILE
            image = new int [] {R.drawable.help_file1, R.drawable.help_file2, R.drawable.help_file3, R.drawable.help_file4, R.drawable.help_file5, R.drawable.help_file6, R.drawable.help_file7, R.drawable.help_file8, R.drawable.help_file9};
        }
        else if (name.equals("DELETING\nA NOTE")) { //DELETE A NOTE
            image = new int [] {R.drawable.help_delete1, R.drawable.help_delete2, R.drawable.help_delete3, R.drawable.help_delete4, R.drawable.help_delete5, R.drawable.help_delete6, R.drawable.help_delete7, R.drawable.help_delete8, R.drawable.help_delete9, R.drawable.help_delete10, R.drawable.help_delete11, R.drawable.help_delete12};
        }
        else if (name.equals("SAVE AS\nIMAGE")) { //SAVE AS IMAGE
            image = new int [] {R.drawable.help_export1, R.drawable.help_export2, R.drawable.help_export3, R.drawable.help_export4, R.drawable.help_export5, R.drawable.help_export6, R.drawable.help_export7};
        }

        //PLAY ---
        else if (name.equals("PLAYING\nPARTS")) { //PLAYING PARTS
            image = new int [] {R.drawable.help_play_parts1, R.drawable.help_play_parts2, R.drawable.help_play_parts3, R.drawable.help_play_parts4};
        }

        //VIEW ---
        else if (name.equals("ZOOM\nIN & OUT")) { //ZOOM IN OUT
            image = new int [] {R.drawable.help_zoom1, R.drawable.help_zoom2, R.drawable.help_zoom3};
        }
        else if (name.equals("HIDE\nSTAFF")) { //HIDE STAFF
            image = new int [] {R.drawable.help_hide_staff1, R.drawable.help_hide_staff2, R.drawable.help_hide_staff3, R.drawable.help_hide_staff4};
        }

        //ADD ---
        else if (name.equals("LYRICS\nCHORD")) { //LYRICS AND CHORDS
            image = new int [] {R.drawable.help_text1, R.drawable.help_text2, R.drawable.help_text3, R.drawable.help_text4};
        }
        else if (name.equals("INSTRUMENT")) { //INSTRUMENT
            image = new int [] {R.drawable.help_instrument1, R.drawable.help_instrument2, R.drawable.help_instrument3, R.drawable.help_instrument4, R.drawable.help_instrument5, R.drawable.help_instrument6, R.drawable.help_instrument7, R.drawable.help_instrument8, R.drawable.help_instrument9};
        }
        else if (name.equals("STAFF")) { //STAFF
            image = new int [] {R.drawable.help_staff1, R.drawable.help_staff2, R.drawable.help_staff3, R.drawable.help_staff4};
        }
        else if (name.equals("CLEF")) { //CLEF
            image = new int [] {R.drawable.help_clef1, R.drawable.help_clef2, R.drawable.help_clef3, R.drawable.help_clef4, R.drawable.help_clef5, R.drawable.help_clef6, R.drawable.help_clef7, R.drawable.help_clef8, R.drawable.help_clef9};
        }
        else if (name.equals("KEY\nSIGNATURE")) { //KEY SIGNATURE
            image = new int [] {R.drawable.help_key_signature1, R.drawable.help_key_signature2, R.drawable.help_key_signature3, R.drawable.help_key_signature4, R.drawable.help_key_signature5, R.drawable.help_key_signature6, R.drawable.help_key_signature7, R.drawable.help_key_signature8, R.drawable.help_key_signature9, R.drawable.help_key_signature10};
        }
        else if (name.equals("TIME\nSIGNATURE")) { //TIME SIGNATURE
            image = new int [] {R.drawable.help_time_signature1, R.drawable.help_time_signature2, R.drawable.help_time_signature3, R.drawable.help_time_signature4, R.drawable.help_time_signature5, R.drawable.help_time_signature6, R.drawable.help_time_signature7, R.drawable.help_time_signature8, R.drawable.help_time_signature9};
        }
        else if (name.equals("BEAMED\nNOTE")) { //BEAMED NOTE
            image = new int [] {R.drawable.help_beam1, R.drawable.help_beam2, R.drawable.help_beam3, R.drawable.help_beam4, R.drawable.help_beam5};
        }
        else if (name.equals("DOTTED\nNOTE")) { //DOTTED NOTE
            image = new int [] {R.drawable.help_dot1, R.drawable.help_dot2, R.drawable.help_dot3, R.drawable.help_dot4, R.drawable.help_dot5};
        }
        else if (name.equals("TRIPLETS")) { //TRIPLETS
            image = new int [] {R.drawable.help_triplet1, R.drawable.help_triplet2, R.drawable.help_triplet3};
        }
        else if (name.equals("QUINTUPLET")) { //QUINTUPLET
            image = new int [] {R.drawable.help_quintuplet1, R.drawable.help_quintuplet2, R.drawable.help_quintuplet3};
        }
        else if (name.equals("TEMPO")) { //TEMPO
            image = new int [] {R.drawable.help_tempo1, R.drawable.help_tempo2, R.drawable.help_tempo3, R.drawable.help_tempo4, R.drawable.help_tempo5, R.drawable.help_tempo6};
        }
        else if (name.equals("SLUR")) { //SLUR
            image = new int [] {R.drawable.help_slur1, R.drawable.help_slur2, R.drawable.help_slur3, R.drawable.help_slur4, R.drawable.help_slur5, R.drawable.help_slur6, R.drawable.help_slur7};
        }
        else if (name.equals("CRESCENDO\nDECRESCENDO")) { //CRESCENDO DECRESCENDO
            image = new int [] {R.drawable.help_crescendo1, R.drawable.help_crescendo2, R.drawable.help_crescendo3, R.drawable.help_crescendo4, R.drawable.help_crescendo5, R.drawable.help_crescendo6, R.drawable.help_crescendo7, R.drawable.help_crescendo8};
        }
        else if (name.equals("RITARDANDO")) { //RITARDANDO
            image = new int [] {R.drawable.help_ritardando1, R.drawable.help_ritardando2, R.drawable.help_ritardando3};
        }
        else if (name.equals("OCTAVE")) { //OCTAVE
            image = new int [] {R.drawable.help_octave1, R.drawable.help_octave2, R.drawable.help_octave3, R.drawable.help_octave4, R.drawable.help_octave5, R.drawable.help_octave6, R.drawable.help_octave7, R.drawable.help_octave8, R.drawable.help_octave9, R.drawable.help_octave10, R.drawable.help_octave11, R.drawable.help_octave12, R.drawable.help_octave13, R.drawable.help_octave14, R.drawable.help_octave15};
        }
        else if (name.equals("TRANSPOSITION")) { //TRANSPOSITION
            image = new int [] {R.drawable.help_transpose1, R.drawable.help_transpose2, R.drawable.help_transpose3, R.drawable.help_transpose4, R.drawable.help_transpose5};
        }
        else if (name.equals("ENDINGS")) { //ENDING
            image = new int [] {R.drawable.help_ending1, R.drawable.help_ending2, R.drawable.help_ending3, R.drawable.help_ending4, R.drawable.help_ending5};
        }
        else if (name.equals("D.C.\nD.S.")) { //DACAPO DALSEGNO
            image = new int [] {R.drawable.help_dacapo1, R.drawable.help_dacapo2, R.drawable.help_dacapo3, R.drawable.help_dacapo4};
        }
        else if (name.equals("ARPEGGIO")) { //ARPEGGIO
            image = new int [] {R.drawable.help_arpeggio1, R.drawable.help_arpeggio2, R.drawable.help_arpeggio3, R.drawable.help_arpeggio4, R.drawable.help_arpeggio5, R.drawable.help_arpeggio6};
        }
        else if (name.equals("PIZZICATO\nARCO")) { //PIZZICATO ARCO
            image = new int [] {R.drawable.help_pizzicato1, R.drawable.help_pizzicato2, R.drawable.help_pizzicato3, R.drawable.help_pizzicato4, R.drawable.help_pizzicato5, R.drawable.help_pizzicato6, R.drawable.help_pizzicato7, R.drawable.help_pizzicato8, R.drawable.help_pizzicato9};
        }
        else if (name.equals("MULTIREST")) { //MULTIREST
            image = new int [] {R.drawable.help_multirest1, R.drawable.help_multirest2, R.drawable.help_multirest3, R.drawable.help_multirest4, R.drawable.help_multirest5};
        }
        else if (name.equals("COMMON\nTIME")) { //COMMON TIME
            image = new int [] {R.drawable.help_common_time1, R.drawable.help_common_time2, R.drawable.help_common_time3, R.drawable.help_common_time4, R.drawable.help_common_time5};
        }
        else {
            image = new int [] {R.drawable.toolbar0_help};
        }

        // A one-element array works as a mutable counter that both anonymous listeners can capture
        // and change; both listeners read and write this same slot.
        final int[] imageIndex = {0};
        // The slideshow starts at index 0, where there is no earlier image, so the back arrow
        // starts hidden.
        backImage.setVisibility(View.INVISIBLE);
        // Only the current image is decoded; each step decodes its image again rather than keeping
        // the earlier bitmaps.
        helpImage.setImageBitmap(mainActivity.mImage.decodeResource(image[imageIndex[0]], -1, -1));

        backImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mainActivity.touchEffect ();

                // The guard keeps the index within 0 to length-1. Arrow visibility is then worked
                // out again from the index alone, so it stays right even if the tap changed
                // nothing. With the three zoom images: index 2 goes back to 1 and both arrows
                // show, then back to 0 hides the back arrow.
                if(imageIndex[0] > 0) {
                    imageIndex[0]--;
                    helpImage.setImageBitmap(mainActivity.mImage.decodeResource(image[imageIndex[0]], -1, -1));
                }
                if(imageIndex[0]==0) backImage.setVisibility(View.INVISIBLE);
                else                backImage.setVisibility(View.VISIBLE);
                if(imageIndex[0]<image.length-1) nextImage.setVisibility(View.VISIBLE);
                else                            nextImage.setVisibility(View.INVISIBLE);
            }
        });

        nextImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mainActivity.touchEffect ();

                // This mirrors the back listener. With the three zoom images, starting at 0, one
                // tap reaches 1 and shows both arrows, and a second tap reaches 2 (length-1) and
                // hides the next arrow.
                if(imageIndex[0] < image.length-1) {
                    imageIndex[0]++;
                    helpImage.setImageBitmap(mainActivity.mImage.decodeResource(image[imageIndex[0]], -1, -1));
                }
                if(imageIndex[0]==0) backImage.setVisibility(View.INVISIBLE);
                else                backImage.setVisibility(View.VISIBLE);
                if(imageIndex[0]<image.length-1) nextImage.setVisibility(View.VISIBLE);
                else                            nextImage.setVisibility(View.INVISIBLE);
            }
        });

        // FIT_CENTER scales each help image to fit inside this 900 by 600 slot while keeping its
        // aspect ratio, so images of different sizes keep their proportions.
        LinearLayout.LayoutParams ImageViewLayoutParams = new LinearLayout.LayoutParams(MScale.s900, MScale.s600);
        // One params object sizes and spaces both arrows, giving each a 100 by 100 slot with s20
        // on every side.
        LinearLayout.LayoutParams ButtonLayoutParams = new LinearLayout.LayoutParams(MScale.s100, MScale.s100);
        ButtonLayoutParams.setMargins(MScale.s20, MScale.s20, MScale.s20, MScale.s20);

        LinearLayout subLayout = new LinearLayout(mainActivity);
        subLayout.setOrientation(LinearLayout.HORIZONTAL);
        subLayout.setGravity(Gravity.CENTER);
        // Views are added in display order, so the back arrow sits left of the image and the next
        // arrow sits right of it.
        subLayout.addView(backImage, ButtonLayoutParams);
        subLayout.addView(helpImage, ImageViewLayoutParams);
        subLayout.addView(nextImage, ButtonLayoutParams);

        LinearLayout.LayoutParams row0Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        row0Params.setMargins(0, MScale.s10, 0, MScale.s10);

        // The slideshow is wrapped in a centered row with s10 above and below; the tile listener
        // adds this row to the wrapper.
        LinearLayout row0Layout = new LinearLayout(mainActivity);
        row0Layout.setOrientation(LinearLayout.HORIZONTAL);
        row0Layout.setGravity(Gravity.CENTER);
        row0Layout.addView(subLayout, row0Params);

        return row0Layout;
    }
	
}
