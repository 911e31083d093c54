/*
 * Decodes the app's bitmap assets once, when an instance is built, and keeps them in public fields
 * for other code to draw. The constructor first stores the activity, then runs a fixed series of
 * private init methods. Each of them decodes one group of drawables through decodeResource and
 * scales it to a size taken from the static values imported from MScale. decodeResource and
 * decodeImage share the same retry loop: on OutOfMemoryError they decode again with a larger
 * inSampleSize, and after a failure at 32 they give up with null. decodeImage reads from a file
 * path instead of the app resources, and nothing in this class calls it.
 */
package com.talmebex.maestro.resource;

import static com.talmebex.maestro.resource.MScale.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;

public class MImage
{
	/**
	 * Every Bitmap field is assigned once, from the constructor, and is never reassigned here. A
	 * field is left null if decodeResource ran out of memory at every sample size up to 32.
	 */
	public Bitmap TOOLBAR_FILE;
	public Bitmap TOOLBAR_REPEAT_BEGIN;
	public Bitmap TOOLBAR_REPEAT_END;
	public Bitmap TOOLBAR_BAR_DOT;
	public Bitmap TOOLBAR_BAR_DOUBLE;
	public Bitmap TOOLBAR_BREATH_MARK;
	public Bitmap TOOLBAR_BOW_DOWN;
	public Bitmap TOOLBAR_BOW_UP;
	public Bitmap TOOLBAR_DUPLET;
	public Bitmap TOOLBAR_TRIPLET;
	public Bitmap TOOLBAR_REST_MULTI_PLUS;
	public Bitmap TOOLBAR_REST_MULTI_MINUS;
	public Bitmap TOOLBAR_8VA;
	public Bitmap TOOLBAR_8VB;
	public Bitmap TOOLBAR_22VA;
	public Bitmap TOOLBAR_22VB;
	public Bitmap TOOLBAR_15MA;
	public Bitmap TOOLBAR_15MB;
	public Bitmap TOOLBAR_MORDENT;
	public Bitmap TOOLBAR_SLUR;
	public Bitmap TOOLBAR_TIE;
	public Bitmap TOOLBAR_GLISSANDO;
	public Bitmap TOOLBAR_ARPEGGIO;
	public Bitmap TOOLBAR_GRACE_NOTE_ACCIACCATURA;
	public Bitmap TOOLBAR_SUGGESTION_ON;
	public Bitmap TOOLBAR_SUGGESTION_OFF;
	public Bitmap TOOLBAR_EXPORT;
	public Bitmap TOOLBAR_PLAY_FROM;
	public Bitmap TOOLBAR_PLAY_TO;
	public Bitmap TOOLBAR_PLAY_SECTION;
	public Bitmap TOOLBAR_MORE_RIGHT;
	public Bitmap TOOLBAR_MORE_LEFT;
	public Bitmap TOOLBAR_EFFECT_ON;
	public Bitmap TOOLBAR_EFFECT_OFF;
	public Bitmap TOOLBAR_METRONOME_ON;
	public Bitmap TOOLBAR_METRONOME_OFF;
	public Bitmap TOOLBAR_GHOST_NOTE;
	public Bitmap TOOLBAR_SPACE;
	public Bitmap TOOLBAR_STARS;
	public Bitmap TOOLBAR_ZOOM_PLUS;
	public Bitmap TOOLBAR_ZOOM_MINUS;
	public Bitmap TOOLBAR_RATE;
	public Bitmap TOOLBAR_TREMOLO;
	public Bitmap TOOLBAR_STACCATISSIMO;
	public Bitmap TOOLBAR_CONCERT_HALL;
	public Bitmap TOOLBAR_DOUBLE_FLAT;
	public Bitmap TOOLBAR_QUARTER_FLAT;
	public Bitmap TOOLBAR_QUARTER_SHARP;
	public Bitmap TOOLBAR_THREE_QUARTER_FLAT;
	public Bitmap TOOLBAR_THREE_QUARTER_SHARP;
	public Bitmap TOOLBAR_UNDO;
	public Bitmap TOOLBAR_HELP;
	public Bitmap TOOLBAR_SHARE;
	public Bitmap SEGNO;
	public Bitmap CODA;

	/**
	 * Parallel arrays of 9 entries: index i holds the plain image of drawable toolbarI, and
	 * TOOLBAR_SELECTED[i] holds its selected variant. Both are filled in initToolbarMenu.
	 */
	public Bitmap[] TOOLBAR;
	public Bitmap[] TOOLBAR_SELECTED;
	
	public Bitmap TOOLBAR_NOTE1;
	public Bitmap TOOLBAR_NOTE2;
	public Bitmap TOOLBAR_NOTE4;
	public Bitmap TOOLBAR_NOTE8;
	public Bitmap TOOLBAR_NOTE16;
	public Bitmap TOOLBAR_NOTE32;
	public Bitmap TOOLBAR_NOTE64;
	public Bitmap TOOLBAR_NOTE128;

	public Bitmap TOOLBAR_REST1;
	public Bitmap TOOLBAR_REST2;
	public Bitmap TOOLBAR_REST4;
	public Bitmap TOOLBAR_REST8;
	public Bitmap TOOLBAR_REST16;
	public Bitmap TOOLBAR_REST32;
	public Bitmap TOOLBAR_REST64;
	public Bitmap TOOLBAR_REST128;
	public Bitmap TOOLBAR_REST_MULTI_2;

	public Bitmap TOOLBAR_STACCATO;
	public Bitmap TOOLBAR_FERMATA;
	public Bitmap TOOLBAR_ACCENT;
	public Bitmap TOOLBAR_TRILL;
	public Bitmap TOOLBAR_TENUTO;

	public Bitmap TOOLBAR_PLAY;
	public Bitmap TOOLBAR_PAUSE;

	public Bitmap TOOLBAR_BAR;
	public Bitmap TOOLBAR_DOT;
	public Bitmap TOOLBAR_BEAM;

	public Bitmap TOOLBAR_FLAT;
	public Bitmap TOOLBAR_SHARP;
	public Bitmap TOOLBAR_NATURAL;

	public Bitmap TOOLBAR_CRESCENDO;
	public Bitmap TOOLBAR_DECRESCENDO;

	public Bitmap TOOLBAR_DOUBLE_SHARP;

	public Bitmap TOOLBAR_CLEF;
	public Bitmap TOOLBAR_TIME_SIGNATURE;
	public Bitmap TOOLBAR_KEY_SIGNATURE;

	public Bitmap CLEF_DRUM;
	public Bitmap CLEF_G;
	public Bitmap CLEF_F;
	public Bitmap CLEF_C;
	public Bitmap TIME_SIGNATURE_COMMON_TIME;
	public Bitmap TIME_SIGNATURE_ALLA_BREVE;

	public Bitmap GRACE_NOTE_ACCIACCATURA;

	public Bitmap SCROLL_UP;
	public Bitmap SCROLL_DOWN;
	
	public Bitmap EDIT_LAYER_SPLIT_0;
	public Bitmap EDIT_LAYER_SPLIT_1;
	public Bitmap EDIT_LAYER_SPLIT_2;
	public Bitmap EDIT_LAYER_MERGE;

	/**
	 * Used only by decodeResource, to reach the app resources. It must be set before any init
	 * method runs.
	 */
	private MainActivity mainActivity;

	
	/**
	 * Decodes every asset eagerly, so all of these bitmaps stay in memory for as long as this
	 * object is referenced.
	 */
	public MImage(MainActivity mainActivity)
	{
		// Must come first: every init call below goes through decodeResource, which dereferences
		// mainActivity. Moving this assignment later would throw a NullPointerException on the
		// first decode.
		this.mainActivity 									= mainActivity;
		initToolbarMenu();
		initToolbarGeneral();
		initToolbarNote();
		initToolbarRest();
		initToolbarBar();
		initToolbarRelationship();
		initToolbarArticulation();
		initToolbarKey();
		initToolbarCrescendo();
		initClef();
		initTimeSignature();

		// The init calls from here on size their images from MScale values other than
		// TOOLBAR_BUTTON, or from STAFF_GAP. The earlier calls all use square TOOLBAR_BUTTON
		// sizes, apart from the concert hall image.
		initGraceNote();
		initEndings();
		initScrollArrow();
		initEdit();
	}
	
	private void initToolbarMenu()
	{
		{
			// Both arrays have a fixed length of 9, so adding a tenth toolbar menu means growing
			// both arrays and adding matching toolbar9 and toolbar9_selected drawables.
			TOOLBAR								= new Bitmap[9];
			TOOLBAR[0]							= decodeResource(R.drawable.toolbar0, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR[1]							= decodeResource(R.drawable.toolbar1, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR[2]							= decodeResource(R.drawable.toolbar2, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR[3]							= decodeResource(R.drawable.toolbar3, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR[4]							= decodeResource(R.drawable.toolbar4, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR[5]							= decodeResource(R.drawable.toolbar5, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR[6]							= decodeResource(R.drawable.toolbar6, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR[7]							= decodeResource(R.drawable.toolbar7, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR[8]							= decodeResource(R.drawable.toolbar8, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			
			// Entry i here must pair with TOOLBAR[i], because each selected image is indexed the
			// same way as its plain one.
			TOOLBAR_SELECTED					= new Bitmap[9];
			TOOLBAR_SELECTED[0]					= decodeResource(R.drawable.toolbar0_selected, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_SELECTED[1]					= decodeResource(R.drawable.toolbar1_selected, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_SELECTED[2]					= decodeResource(R.drawable.toolbar2_selected, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_SELECTED[3]					= decodeResource(R.drawable.toolbar3_selected, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_SELECTED[4]					= decodeResource(R.drawable.toolbar4_selected, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_SELECTED[5]					= decodeResource(R.drawable.toolbar5_selected, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_SELECTED[6]					= decodeResource(R.drawable.toolbar6_selected, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_SELECTED[7]					= decodeResource(R.drawable.toolbar7_selected, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_SELECTED[8]					= decodeResource(R.drawable.toolbar8_selected, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
		}		
	}

	private void initToolbarGeneral()
	{
		{
			TOOLBAR_UNDO						= decodeResource(R.drawable.toolbar_undo, TOOLBAR_BUTTON, TOOLBAR_BUTTON);	
			TOOLBAR_MORE_RIGHT					= decodeResource(R.drawable.toolbar_more_right, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_MORE_LEFT					= decodeResource(R.drawable.toolbar_more_left, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			{
				// The drawables in this block share the toolbar0_ prefix, apart from the two tick
				// images. The next block uses toolbar1_, apart from the space and stars images.
				TOOLBAR_FILE					= decodeResource(R.drawable.toolbar0_file, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
				// The only toolbar image decoded at a non-square size: it is twice TOOLBAR_BUTTON
				// wide and one TOOLBAR_BUTTON high.
				TOOLBAR_CONCERT_HALL			= decodeResource(R.drawable.toolbar0_concerthall, 2 * TOOLBAR_BUTTON, TOOLBAR_BUTTON);
				TOOLBAR_EXPORT					= decodeResource(R.drawable.toolbar0_export, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
				TOOLBAR_SHARE					= decodeResource(R.drawable.toolbar0_share, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
				TOOLBAR_HELP					= decodeResource(R.drawable.toolbar0_help, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
				TOOLBAR_EFFECT_ON				= decodeResource(R.drawable.toolbar0_effect_on, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
				TOOLBAR_EFFECT_OFF				= decodeResource(R.drawable.toolbar0_effect_off, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
				// The suggestion on/off fields are backed by the generic tick_yes and tick_no
				// drawables rather than a toolbar-prefixed image.
				TOOLBAR_SUGGESTION_ON			= decodeResource(R.drawable.tick_yes, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
				TOOLBAR_SUGGESTION_OFF			= decodeResource(R.drawable.tick_no, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
				TOOLBAR_RATE					= decodeResource(R.drawable.toolbar0_rate, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			}
			{
				TOOLBAR_PLAY					= decodeResource(R.drawable.toolbar1_play, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
				TOOLBAR_PAUSE					= decodeResource(R.drawable.toolbar1_pause, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
				TOOLBAR_PLAY_SECTION			= decodeResource(R.drawable.toolbar1_play_section, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
				TOOLBAR_PLAY_FROM				= decodeResource(R.drawable.toolbar1_play_from, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
				TOOLBAR_PLAY_TO					= decodeResource(R.drawable.toolbar1_play_to, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
				TOOLBAR_ZOOM_PLUS				= decodeResource(R.drawable.toolbar1_zoom_plus, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
				TOOLBAR_ZOOM_MINUS				= decodeResource(R.drawable.toolbar1_zoom_minus, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
				TOOLBAR_METRONOME_ON			= decodeResource(R.drawable.toolbar1_metronome_on, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
				TOOLBAR_METRONOME_OFF			= decodeResource(R.drawable.toolbar1_metronome_off, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
				// Loaded with the toolbar1_ group but taken from unnumbered toolbar_ drawables,
				// like the undo and more-left/right images above.
				TOOLBAR_SPACE					= decodeResource(R.drawable.toolbar_space, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
				TOOLBAR_STARS					= decodeResource(R.drawable.toolbar_stars, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			}			
		}
	}
	
	private void initToolbarNote()
	{
		{
			TOOLBAR_NOTE1						= decodeResource(R.drawable.toolbar2_note1, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_NOTE2						= decodeResource(R.drawable.toolbar2_note2, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_NOTE4						= decodeResource(R.drawable.toolbar2_note4, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_NOTE8						= decodeResource(R.drawable.toolbar2_note8, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_NOTE16						= decodeResource(R.drawable.toolbar2_note16, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_NOTE32						= decodeResource(R.drawable.toolbar2_note32, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_NOTE64						= decodeResource(R.drawable.toolbar2_note64, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_NOTE128						= decodeResource(R.drawable.toolbar2_note128, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
		}
	}
	
	private void initToolbarRest()
	{
		{
			TOOLBAR_REST1						= decodeResource(R.drawable.toolbar3_rest1, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_REST2						= decodeResource(R.drawable.toolbar3_rest2, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_REST4						= decodeResource(R.drawable.toolbar3_rest4, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_REST8						= decodeResource(R.drawable.toolbar3_rest8, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_REST16						= decodeResource(R.drawable.toolbar3_rest16, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_REST32						= decodeResource(R.drawable.toolbar3_rest32, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_REST64						= decodeResource(R.drawable.toolbar3_rest64, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_REST128						= decodeResource(R.drawable.toolbar3_rest128, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			// The multi-rest images use toolbar3_ drawables like the plain rests, at the same
			// square button size.
			TOOLBAR_REST_MULTI_2				= decodeResource(R.drawable.toolbar3_rest_multi2, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_REST_MULTI_PLUS				= decodeResource(R.drawable.toolbar3_rest_multi_plus, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_REST_MULTI_MINUS			= decodeResource(R.drawable.toolbar3_rest_multi_minus, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
		}
	}
	
	private void initToolbarBar()
	{
		{
			TOOLBAR_BAR							= decodeResource(R.drawable.toolbar4_bar, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_BAR_DOT						= decodeResource(R.drawable.toolbar4_bar_dot, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_BAR_DOUBLE					= decodeResource(R.drawable.toolbar4_bar_double, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_REPEAT_BEGIN				= decodeResource(R.drawable.toolbar4_repeat_begin, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_REPEAT_END					= decodeResource(R.drawable.toolbar4_repeat_end, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_CLEF						= decodeResource(R.drawable.toolbar4_clef, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_TIME_SIGNATURE				= decodeResource(R.drawable.toolbar4_time_signature, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
		}
	}
	
	private void initToolbarRelationship()
	{
		{
			TOOLBAR_DOT							= decodeResource(R.drawable.toolbar5_dot, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_BEAM						= decodeResource(R.drawable.toolbar5_beam, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_SLUR						= decodeResource(R.drawable.toolbar5_slur, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_TIE							= decodeResource(R.drawable.toolbar5_tie, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_GLISSANDO					= decodeResource(R.drawable.toolbar5_glissando, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_DUPLET						= decodeResource(R.drawable.toolbar5_duplet, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_TRIPLET						= decodeResource(R.drawable.toolbar5_triplet, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_GHOST_NOTE					= decodeResource(R.drawable.toolbar5_ghost_note, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
		}
	}
	
	private void initToolbarArticulation()
	{
		{
			TOOLBAR_STACCATO					= decodeResource(R.drawable.toolbar6_staccato, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_ACCENT						= decodeResource(R.drawable.toolbar6_accent, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_TENUTO						= decodeResource(R.drawable.toolbar6_tenuto, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_FERMATA						= decodeResource(R.drawable.toolbar6_fermata, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_TRILL						= decodeResource(R.drawable.toolbar6_trill, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_TREMOLO						= decodeResource(R.drawable.toolbar6_tremolo, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_ARPEGGIO					= decodeResource(R.drawable.toolbar6_arpeggio, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_GRACE_NOTE_ACCIACCATURA		= decodeResource(R.drawable.toolbar6_grace_note_acciaccatura, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_STACCATISSIMO				= decodeResource(R.drawable.toolbar6_staccatissimo, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			// TOOLBAR_MORDENT is backed by the toolbar6_mordent_upper drawable.
			TOOLBAR_MORDENT						= decodeResource(R.drawable.toolbar6_mordent_upper, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_BOW_DOWN					= decodeResource(R.drawable.toolbar6_bow_down, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_BOW_UP						= decodeResource(R.drawable.toolbar6_bow_up, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_BREATH_MARK					= decodeResource(R.drawable.toolbar6_breath_mark, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_8VA							= decodeResource(R.drawable.toolbar6_octave_8va, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_8VB							= decodeResource(R.drawable.toolbar6_octave_8vb, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_15MA						= decodeResource(R.drawable.toolbar6_octave_15ma, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_15MB						= decodeResource(R.drawable.toolbar6_octave_15mb, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_22VA						= decodeResource(R.drawable.toolbar6_octave_22va, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_22VB						= decodeResource(R.drawable.toolbar6_octave_22vb, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
		}
	}
	
	private void initToolbarKey()
	{
		{
			TOOLBAR_FLAT						= decodeResource(R.drawable.toolbar7_flat, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_SHARP						= decodeResource(R.drawable.toolbar7_sharp, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_NATURAL						= decodeResource(R.drawable.toolbar7_natural, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_DOUBLE_FLAT					= decodeResource(R.drawable.toolbar7_double_flat, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_DOUBLE_SHARP				= decodeResource(R.drawable.toolbar7_double_sharp, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_QUARTER_FLAT				= decodeResource(R.drawable.toolbar7_quarter_flat, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_QUARTER_SHARP				= decodeResource(R.drawable.toolbar7_quarter_sharp, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_THREE_QUARTER_FLAT			= decodeResource(R.drawable.toolbar7_three_quarter_flat, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_THREE_QUARTER_SHARP			= decodeResource(R.drawable.toolbar7_three_quarter_sharp, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_KEY_SIGNATURE				= decodeResource(R.drawable.toolbar7_key_signature, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
		}
	}
	
	private void initToolbarCrescendo()
	{
		{
			TOOLBAR_CRESCENDO					= decodeResource(R.drawable.toolbar8_crescendo, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
			TOOLBAR_DECRESCENDO					= decodeResource(R.drawable.toolbar8_decrescendo, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
		}
	}
	
	private void initClef()
	{
		{
			// All clefs share the width s100 but differ in height: G uses s210, F uses s100, and C
			// and drum use s120.
			CLEF_G								= decodeResource(R.drawable.clef_g, s100	, s210);
			CLEF_F								= decodeResource(R.drawable.clef_f, s100	, s100);
			CLEF_C								= decodeResource(R.drawable.clef_c, s100	, s120);
			CLEF_DRUM							= decodeResource(R.drawable.clef_drum, s100	, s120);
		}
	}
	
	private void initTimeSignature()
	{
		{
			// Both time signature symbols are decoded at the same s100 by s120 box as the C and
			// drum clefs.
			TIME_SIGNATURE_COMMON_TIME			= decodeResource(R.drawable.time_signature_common_time, s100	, s120);
			TIME_SIGNATURE_ALLA_BREVE			= decodeResource(R.drawable.time_signature_alla_breve, s100	, s120);
		}
	}
	
	private void initGraceNote()
	{
		{
			// The base size of 100 by 200 is scaled in proportion to STAFF_GAP, measured against
			// 50. For example, a STAFF_GAP of 25 gives scale 0.5 and a 50 by 100 bitmap, while a
			// STAFF_GAP of 50 keeps 100 by 200.
			double scale 						= (STAFF_GAP / 50.0);
			// The casts truncate toward zero. A scale of 0.333 gives (int) 33.3 = 33 wide and
			// (int) 66.6 = 66 high.
			GRACE_NOTE_ACCIACCATURA				= decodeResource(R.drawable.grace_note_acciaccatura, (int) (100 * scale), (int) (200 * scale));
		}
	}
	
	private void initEndings()
	{
		{
			// Segno and coda are square, at s90 by s90.
			SEGNO								= decodeResource(R.drawable.segno, s90	, s90);
			CODA								= decodeResource(R.drawable.coda, s90	, s90);
		}
	}
	
	private void initScrollArrow()
	{
		{
			// The scroll arrows are square, at s40 by s40.
			SCROLL_UP							= decodeResource(R.drawable.scroll_up, s40	, s40);
			SCROLL_DOWN							= decodeResource(R.drawable.scroll_down, s40	, s40);
		}
	}	
	
	private void initEdit()
	{
		// The layer edit icons use the same square toolbar button size as the toolbar images.
		EDIT_LAYER_SPLIT_0						= decodeResource(R.drawable.layer_split_0, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
		EDIT_LAYER_SPLIT_1						= decodeResource(R.drawable.layer_split_1, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
		EDIT_LAYER_SPLIT_2						= decodeResource(R.drawable.layer_split_2, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
		EDIT_LAYER_MERGE						= decodeResource(R.drawable.layer_merge, TOOLBAR_BUTTON, TOOLBAR_BUTTON);
	}	
	
	/**
	 * Decodes the drawable resId from the activity's resources and, unless requiredWidth is -1,
	 * scales it to exactly requiredWidth by requiredHeight. It returns null only when an
	 * OutOfMemoryError is still thrown at inSampleSize 32.
	 */
	public Bitmap decodeResource(int resId, int requiredWidth, int requiredHeight)
	{
		Bitmap b 								= null;
	    // A fresh Options object per call, so the sample size raised during one decode's retries
	    // never carries over to the next call.
	    BitmapFactory.Options o 				= new BitmapFactory.Options();
	    // Starts at full resolution. BitmapFactory rounds inSampleSize down to a power of two, so
	    // 2 and 3 both decode at half width and height, and 4 to 7 at a quarter.
	    o.inSampleSize 							= 1;
	
	   	// The loop ends only through break on success or through the return below. At inSampleSize
	   	// 32 the catch returns null instead of incrementing, so the condition never turns false by
	   	// itself.
	   	while (o.inSampleSize <= 32)
	   	{
		    try
		    {
		    	// Decoding runs inside the try, so an OutOfMemoryError here, or from the scaling
		    	// below, leads to another attempt at a coarser sample size.
		    	b				 				= BitmapFactory.decodeResource(mainActivity.getResources(), resId, o);
		    	// A requiredWidth of -1 keeps the decoded size and ignores requiredHeight. This
		    	// decoded size is already reduced whenever inSampleSize has risen above 1.
		    	if (requiredWidth != -1)
	    		{
	    			// Scales with filtering enabled. The output size does not depend on
	    			// inSampleSize, so a coarser decode gives a lower-detail image of the same
	    			// final size.
	    			b 							= Bitmap.createScaledBitmap(b, requiredWidth, requiredHeight, true);
	    		}
		    	// Leaves the loop after the first decode and scale that both succeed.
		    	break;		    		    	
			}		    
		    catch (OutOfMemoryError e)
		    {				    
				// Gives up after the attempt at 32, the largest sample size tried, returning null
				// rather than rethrowing the error.
				if (o.inSampleSize >= 32)
				{					
					return null;
				}
				else
				{
					// Raises the sample size by one per failure. A first failure at 1 retries at
					// 2, which halves width and height and so needs about a quarter of the memory.
					// A failure at 2 retries at 3, which BitmapFactory rounds back down to 2, so
					// that attempt repeats the same scale.
					o.inSampleSize++;	
				}
			}		    	
	   	}
	    	   	
	    // Holds the scaled bitmap, or the unscaled one when requiredWidth was -1.
	    return b;
	}
	
	/**
	 * Same retry-and-scale loop as decodeResource, but decoding from a file path. A null result
	 * means either that the file could not be decoded or that memory ran out at every sample size
	 * up to 32.
	 */
	public Bitmap decodeImage(String path, int requiredWidth, int requiredHeight)
	{
		Bitmap b 								= null;
	    BitmapFactory.Options o 				= new BitmapFactory.Options();
	    o.inSampleSize 							= 1;
	
	   	while (o.inSampleSize <= 32)
	   	{
		    try
		    {
		    	// If the file cannot be decoded, BitmapFactory.decodeFile returns null rather than
		    	// throwing. A null bitmap is then returned as is, without scaling.
		    	b				 				= BitmapFactory.decodeFile(path, o);
		    	if (b != null && requiredWidth != -1)
	    		{
	    			b 							= Bitmap.createScaledBitmap(b, requiredWidth, requiredHeight, true);
	    		}
		    	break;		    		    	
			}		    
		    catch (OutOfMemoryError e)
		    {				    
				// As in decodeResource, the attempt at inSampleSize 32 is the last one, and it
				// ends in null.
				if (o.inSampleSize >= 32)
				{					
					return null;
				}
				else
				{
					// Each memory failure raises the sample size by one and decodes the file again
					// from the start.
					o.inSampleSize++;	
				}
			}		    	
	   	}
	    	   	
	    // May be null even without any memory error, when decodeFile could not decode the path.
	    return b;
	}
}
