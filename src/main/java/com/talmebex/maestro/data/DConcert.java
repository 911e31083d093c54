/*
 * Holds the session state for browsing concerts listed by the server: the user's identity with
 * guest fallbacks, hall, page, sort and filter choices, ticket counts, followed composers, and
 * which of three views is active. addConcert parses a server reply array into header fields and
 * rows of m.concerts. The per-concert queries then read the row at concertEntered, so enterConcert
 * must set that index before they mean anything. enterConcert either plays at once or builds a
 * purchase dialog whose buttons check ticketTotal and hand off to m.db. playConcert and
 * exitConcert switch the view and the score layout around playback.
 */
package com.talmebex.maestro.data;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.talmebex.maestro.datalist.DConcertList;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

import java.util.ArrayList;
import java.util.List;

public class DConcert {

	private MainActivity	m;

	/**
	 * Indexed by sortIndex; exitConcert sends sortBy[sortIndex] with the list request, so
	 * sortIndex must stay 0 or 1 or that call throws.
	 */
	public static final String[]	sortBy				= { "NEWEST", "POPULAR" };

	/**
	 * Values for hallName. enterConcert sells entry and sheet separately in halls 1 and 2, and
	 * only together in halls 3 and 4.
	 */
	public static final String		HALL_1				= "HALL_1";
	public static final String		HALL_2				= "HALL_2";
	public static final String		HALL_3				= "HALL_3";
	public static final String		HALL_4				= "HALL_4";
	public static final String		HALL_MY_CONCERTS	= "MY_CONCERTS";

	/**
	 * Values for showWhat, which starts as SHOW_ALL.
	 */
	public static final String		SHOW_ALL			= "SHOW_ALL";
	public static final String		SHOW_NEW			= "SHOW_NEW";
	public static final String		SHOW_FAVOURITED		= "SHOW_FAVORITE";
	public static final String		SHOW_I_LIKED		= "SHOW_I_LIKED";
	public static final String		SHOW_I_LOVED		= "SHOW_I_LOVED";
	public static final String		SHOW_I_BESTED		= "SHOW_I_BESTED";
	public static final String		SHOW_I_ENTERED		= "SHOW_I_ENTERED";

	public static final String		VIEW_CONCERT_DIALOG	= "VIEW_CONCERT_DIALOG";
	public static final String		VIEW_MY_MUSIC		= "VIEW_MY_MUSIC";
	public static final String		VIEW_CONCERT_MUSIC	= "VIEW_CONCERT_MUSIC";

	/**
	 * An empty or whitespace-only userID or userPW marks a guest; getID and getPW then substitute
	 * uniqueID and "GUEST".
	 */
	public String					userID;
	public String					userPW;
	public boolean					isUserLoggedIn;
	public int						passwordRetry;
	public String					uniqueID;

	public String					nickname;
	public String					maestro;

	public boolean					isFirstDay;
	/**
	 * addConcert overwrites ticketTotal from the server reply, or with ticketGuest when nobody is
	 * logged in; each purchase button compares it with its cost before spending.
	 */
	public int						ticketTotal;
	public int						ticketGuest;									// this is saved in the phone
	public List<String>				followingComposers;

	/**
	 * Paging and filter state for list requests; exitConcert sends hallName, sortIndex and
	 * pageNumber back unchanged.
	 */
	public int						concertTotal;
	public String					hallName;
	public int						pageNumber;
	public String					searchTitle;
	public String					searchAuthor;
	public int						sortIndex;
	public String					showWhat;
	/**
	 * concertEntered indexes m.concerts; every per-concert getter range-checks it and returns
	 * false, 0 or "" when it is outside the list.
	 */
	public int						concertEntered;
	public int						concertDialogScrollY;
	/**
	 * playConcert copies the score's notations per line and spacing here before it may force the
	 * overview layout.
	 */
	public int						savedNotationsPerLine;
	public int						savedSpacing;
	public int						savedBackground;

	private String					viewStatus;										// this remembers whether the concert dialog, my music or concert music is viewed

	public DConcert(MainActivity m) {

		this.m = m;

		// -------------- user info -------------------------------------------------
		userID = "";
		userPW = "";
		// uniqueID starts as "0", so getID returns a non-empty ID for a guest before any real one
		// is assigned.
		uniqueID = "0";

		isUserLoggedIn = false;
		passwordRetry = 0;
		nickname = "";

		// -------------- concert info -------------------------------------------------
		isFirstDay = true;
		ticketTotal = 0;
		ticketGuest = 0;
		followingComposers = new ArrayList<String>();

		concertTotal = 0;
		maestro = "";
		hallName = HALL_1;
		sortIndex = 0;
		pageNumber = 0;
		searchTitle = "";
		searchAuthor = "";
		showWhat = SHOW_ALL;

		concertEntered = -1; // -1 means no songs were chosen yet
		concertDialogScrollY = 0;

		savedNotationsPerLine = 80;
		savedSpacing = 0;
		savedBackground = 0;

		// -------------- view status -------------------------------------------------
		viewStatus = VIEW_MY_MUSIC;

	}

	/**
	 * Returns userID, or uniqueID when userID is null, empty or whitespace; any exception also
	 * falls back to uniqueID. isConcertMine matches owners against this value.
	 */
	public String getID() {
		try {
			// in case of guest
			if ( userID == null || userID.trim().equals( "" ) ) { return uniqueID; }
			return userID;
		}
		catch ( Exception e ) {
			return uniqueID;
		}
	}

	/**
	 * Same fallback as getID, with the fixed string "GUEST" as the guest password.
	 */
	public String getPW() {
		try {
			// in case of guest
			if ( userPW == null || userPW.trim().equals( "" ) ) { return "GUEST"; }
			return userPW;
		}
		catch ( Exception e ) {
			return "GUEST";
		}
	}

	/**
	 * True only for a logged-in session whose ID matches one fixed developer account, compared
	 * case-insensitively.
	 */
	public boolean isDev() {
		return isUserLoggedIn && getID().equalsIgnoreCase( "dev@studio.example" ); // developer account
	}

	/**
	 * The flag only picks which error toast to show; the concert hall dialog is closed in both
	 * cases.
	 */
	public void errorConcertHallConnection(boolean communication) {
		if ( communication ) {
			m.showToast( MText.PROBLEM_COMMUNICATING_WITH_THE_SERVER + "\n" + MText.PLEASE_TRY_AGAIN_LATER );
		}
		else {
			m.showToast( MText.CANNOT_CONNECT_TO_THE_SERVER + "\n" + MText.PLEASE_TRY_AGAIN_LATER );
		}
		m.concertHallDialog.setDialogOpen( false );
	}

	/**
	 * Rebuilds m.concerts from one server reply. ev starts with nine header entries in fixed order
	 * (server time, first-day time, ticket total, '*'-separated composers, hall, page, concert
	 * total, nickname, maestro), followed by one backtick-separated entry per concert. A short
	 * array throws ArrayIndexOutOfBoundsException after the list has already been cleared, and a
	 * non-numeric count throws NumberFormatException.
	 */
	public void addConcert(String[] ev) {

		m.concerts.clear();

		int c = 0;

		// first get default (should not be null!!)
		String currentTime = ev[c++];

		String firstDay = ev[c++];
		long difference = m.mTime.getTimeDifference( firstDay, currentTime );
		// check if it is the first 24 hours of players join or not
		difference = difference / 1000 / 60 / 60;
		if ( difference < 24 ) {
			isFirstDay = true;
		}
		else {
			isFirstDay = false;
		}

		ticketTotal = Integer.parseInt( ev[c++] );
		// for guest users, you can only get guest ticket
		if ( !isUserLoggedIn ) {
			ticketTotal = ticketGuest;
		}

		// add composers to follow
		followingComposers.clear();
		// split takes a regex, so '*' is escaped. Empty pieces from leading, trailing or doubled
		// separators are skipped: "a**b" adds a and b. Repeated names are added again.
		String[] cm = ev[c++].split( "\\*" );
		for ( int i = 0; i < cm.length; i++ ) {
			if ( !cm[i].equals( "" ) ) {
				addFollowingComposer( cm[i] );
			}
		}

		hallName = ev[c++];
		pageNumber = Integer.parseInt( ev[c++] );
		concertTotal = Integer.parseInt( ev[c++] );
		nickname = ev[c++];
		maestro = ev[c++];

		// get each concert
		int next = 0;
		int last = 0;
		while ( c < ev.length ) {

			// The first entry with no backtick ends the concert list, and any entries after it are
			// ignored.
			if ( !ev[c].contains( "`" ) ) {
				break;
			}

			// ---------------
			next = ev[c].indexOf( "`", last );
			String ownerEmail = ev[c].substring( last, next );
			last = next + 1;

			// ---------------
			next = ev[c].indexOf( "`", last );
			String filename = ev[c].substring( last, next );
			last = next + 1;

			// ---------------
			next = ev[c].indexOf( "`", last );
			String title = ev[c].substring( last, next );
			last = next + 1;

			// ---------------
			next = ev[c].indexOf( "`", last );
			String author = ev[c].substring( last, next );
			last = next + 1;

			// ---------------
			next = ev[c].indexOf( "`", last );
			String timeOpen = ev[c].substring( last, next );
			last = next + 1;

			// ---------------
			next = ev[c].indexOf( "`", last );
			String timeClose = ev[c].substring( last, next );
			last = next + 1;

			// Time left is measured from the server's current time in the header, not from the
			// device clock.
			long remainDuration = m.mTime.getTimeDifference( currentTime, timeClose );

			// ---------------
			next = ev[c].indexOf( "`", last );
			String ticketPurchased = ev[c].substring( last, next );
			last = next + 1;

			// ---------------
			next = ev[c].indexOf( "`", last );
			String ticketSoldCounter = ev[c].substring( last, next );
			last = next + 1;

			// ---------------
			next = ev[c].indexOf( "`", last );
			String sheetPurchased = ev[c].substring( last, next );
			last = next + 1;

			// ---------------
			next = ev[c].indexOf( "`", last );
			String sheetSoldCounter = ev[c].substring( last, next );
			last = next + 1;

			// ---------------
			next = ev[c].indexOf( "`", last );
			String liked = ev[c].substring( last, next );
			last = next + 1;

			// ---------------
			next = ev[c].indexOf( "`", last );
			String loved = ev[c].substring( last, next );
			last = next + 1;

			// ---------------
			next = ev[c].indexOf( "`", last );
			String bested = ev[c].substring( last, next );
			last = next + 1;

			// ---------------
			next = ev[c].indexOf( "`", last );
			String downVoted = ev[c].substring( last, next );
			last = next + 1;

			// ---------------
			next = ev[c].indexOf( "`", last );
			String favourited = ev[c].substring( last, next );
			last = next + 1;

			// ---------------
			next = ev[c].indexOf( "`", last );
			String likedCounter = ev[c].substring( last, next );
			last = next + 1;

			// ---------------
			next = ev[c].indexOf( "`", last );
			String commentCounter = ev[c].substring( last, next );
			last = next + 1;

			// ---------------
			next = ev[c].indexOf( "`", last );
			String concertPopular = ev[c].substring( last, next );
			last = next + 1;

			// ---------------
			next = ev[c].length();
			String uploadApproval = ev[c].substring( last, next );

			// An empty filename takes the title, so a row has an empty filename only when its
			// title is empty too.
			if ( filename.equals( "" ) ) {
				filename = title;
			}

			// Boolean.parseBoolean gives false for any text except a case-insensitive "true",
			// while Integer.parseInt throws on a non-numeric counter.
			m.concerts.add( new DConcertList( 
					ownerEmail, 
					filename, 
					title, 
					author, 
					timeOpen, 
					timeClose, 
					remainDuration, 
					Boolean.parseBoolean( ticketPurchased ), 
					Integer.parseInt( ticketSoldCounter ), 
					Boolean.parseBoolean( sheetPurchased ), 
					Integer.parseInt( sheetSoldCounter ), 
					Boolean.parseBoolean( liked ), 
					Boolean.parseBoolean( loved ), 
					Boolean.parseBoolean( bested ), 
					Boolean.parseBoolean( downVoted ), 
					Boolean.parseBoolean( favourited ), 
					Integer.parseInt( likedCounter ), 
					Integer.parseInt( commentCounter ), 
					Boolean.parseBoolean( concertPopular ), 
					uploadApproval ) );

			c++;
			// Without this reset, the next entry would be parsed from the previous entry's end
			// offset.
			last = 0;
		}
	}

	/**
	 * viewStatus holds exactly one VIEW_ constant, so the three views are mutually exclusive and
	 * each is* method tests for one of them.
	 */
	public void setViewConcertDialog() {
		viewStatus = VIEW_CONCERT_DIALOG;
	}

	public boolean isViewConcertDialog() {
		if ( viewStatus.equals( VIEW_CONCERT_DIALOG ) ) { return true; }
		return false;
	}

	public void setViewMyMusic() {
		viewStatus = VIEW_MY_MUSIC;
	}

	public boolean isViewMyMusic() {
		if ( viewStatus.equals( VIEW_MY_MUSIC ) ) { return true; }
		return false;
	}

	public void setViewConcertMusic() {
		viewStatus = VIEW_CONCERT_MUSIC;
	}

	public boolean isViewConcertMusic() {
		if ( viewStatus.equals( VIEW_CONCERT_MUSIC ) ) { return true; }
		return false;
	}

	public String getConcertTitle(int order) {
		if ( order >= 0 && order < m.concerts.size() ) { return m.concerts.get( order ).title.replace( "_", " " ).replace( "\u00b4", "'" ).trim(); }
		return "";
	}

	/**
	 * Same conversion as getConcertTitle but through replaceAll; neither '_' nor U+00B4 is a regex
	 * metacharacter, so the result is the same.
	 */
	public String getConcertAuthor(int order) {
		if ( order >= 0 && order < m.concerts.size() ) { return m.concerts.get( order ).author.replaceAll( "_", " " ).replaceAll( "\u00b4", "'" ).trim(); }
		return "";
	}

	/**
	 * Owning the concert counts as having its ticket. The sheet, like, love and best checks below
	 * treat ownership the same way, but the down-vote and favourite checks do not.
	 */
	private boolean isConcertTicketPurchased() {
		if ( concertEntered >= 0 && concertEntered < m.concerts.size() ) { return m.concerts.get( concertEntered ).isTicketPurchased || isConcertMine(); }
		return false;
	}

	public boolean isConcertSheetPurchased() {
		if ( concertEntered >= 0 && concertEntered < m.concerts.size() ) { return m.concerts.get( concertEntered ).isSheetPurchased || isConcertMine(); }
		return false;
	}

	public boolean isConcertLiked() {
		if ( concertEntered >= 0 && concertEntered < m.concerts.size() ) { return m.concerts.get( concertEntered ).isLikedByUser || isConcertMine(); }
		return false;
	}

	public boolean isConcertLoved() {
		if ( concertEntered >= 0 && concertEntered < m.concerts.size() ) { return m.concerts.get( concertEntered ).isLovedByUser || isConcertMine(); }
		return false;
	}

	public boolean isConcertBested() {
		if ( concertEntered >= 0 && concertEntered < m.concerts.size() ) { return m.concerts.get( concertEntered ).isBestedByUser || isConcertMine(); }
		return false;
	}

	public boolean isConcertDownVoted() {
		if ( concertEntered >= 0 && concertEntered < m.concerts.size() ) { return m.concerts.get( concertEntered ).isDownVotedByUser; }
		return false;
	}

	public boolean isConcertFavourited() {
		if ( concertEntered >= 0 && concertEntered < m.concerts.size() ) { return m.concerts.get( concertEntered ).isFavouritedByUser; }
		return false;

	}

	/**
	 * Compares the owner with getID case-insensitively, so for a guest it compares with uniqueID.
	 */
	public boolean isConcertMine() {
		if ( concertEntered >= 0 && concertEntered < m.concerts.size() ) { return m.concerts.get( concertEntered ).ownerEmail.equalsIgnoreCase( getID() ); }
		return false;
	}

	public int getConcertLikedTotal() {
		if ( concertEntered >= 0 && concertEntered < m.concerts.size() ) { return m.concerts.get( concertEntered ).likedCounter; }
		return 0;
	}

	/**
	 * Duplicates are allowed; List.remove in removeFollowingComposer drops only the first equal
	 * entry.
	 */
	public void addFollowingComposer(String string) {
		followingComposers.add( string );
	}

	public void removeFollowingComposer(String string) {
		followingComposers.remove( string );
	}

	public boolean isFollowingComposerExist(String string) {
		return followingComposers.contains( string );
	}

	/**
	 * Records the chosen concert and the list's scroll position, then decides how to enter. If
	 * both ticket and sheet are held, which is always true for the owner, it closes the list and
	 * plays through m.db. If the sheet is missing, it builds a confirmation dialog whose buttons
	 * depend on the hall. If only the ticket is missing, neither branch runs.
	 */
	public void enterConcert(int order, int y, final AlertDialog concertDialog) {

		concertEntered = order;
		concertDialogScrollY = y;

		// concert ticket and sheet music are already purchased, enter the concert immediately
		if ( isConcertTicketPurchased() && isConcertSheetPurchased() ) {

			concertDialog.dismiss();
			m.db.concertPlay();

			// concert ticket is NOT purchased
		}
		else {
			// in this case, concert sheet music is not purchased, ask if you want to purchase it or only listen
			if ( !isConcertSheetPurchased() ) {

				// dialog in default
				AlertDialog.Builder builder = new AlertDialog.Builder( m, m.getDialogStyle( "DIALOG_POPUP" ) );

				// Halls 1 and 2 sell entry and sheet separately, and halls 3 and 4 sell them only
				// together; any other hall name produces a dialog with no buttons.
				if ( hallName.equals( HALL_1 ) || hallName.equals( HALL_2 ) ) {

					// the concert ticket is purchased, you can enter to the concert and listen the music OR purchase sheet music
					if ( isConcertTicketPurchased() ) {

						builder.setPositiveButton( MText.ENTER_CONCERT + "\n" + MText.LISTEN_ONLY, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {

								m.touchEffect();
								dialog.dismiss();
								concertDialog.dismiss();

								m.db.concertPlay();
							}
						} );

						builder.setNegativeButton( MText.BUY_SHEET + "\n(" + MText.TWO_TICKETS + ")", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								m.touchEffect();
								dialog.dismiss();

								// The balance is checked before the list dialog is closed, so on a
								// shortfall only the toast appears and the concert list stays
								// open.
								if ( ticketTotal < 2 ) {

									m.showToast( MText.NOT_ENOUGH_TICKET );

								}
								else {

									concertDialog.dismiss();
									m.db.concertPurchase( 2 );
								}
							}
						} );

						// you can enter concert and purchase sheet music or purchase a ticket only
					}
					else {

						builder.setPositiveButton( MText.ENTRY_AND_SHEET + "\n(" + MText.THREE_TICKETS + ")", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								m.touchEffect();
								dialog.dismiss();

								if ( ticketTotal < 3 ) {

									m.showToast( MText.NOT_ENOUGH_TICKET );

								}
								else {

									concertDialog.dismiss();
									// Logged-in users are charged through m.db. Guests are charged
									// on the device: ticketGuest drops by the cost, is saved, and
									// playback starts at once. ticketTotal is not changed here.
									if ( isUserLoggedIn ) {
										m.db.concertPurchase( 3 );
									}
									else {
										// guest tickets are kept in the phone
										ticketGuest -= 3;
										m.io.ioSystem.saveGuestTicket();
										m.db.concertPlay();
									}
								}

							}
						} );

						// Buys entry only, for one ticket, and follows the same logged-in and
						// guest paths as the three-ticket button.
						builder.setNegativeButton( MText.ENTRY_TICKET + "\n(" + MText.ONE_TICKET + ")", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								m.touchEffect();
								dialog.dismiss();

								if ( ticketTotal < 1 ) {

									m.showToast( MText.NOT_ENOUGH_TICKET );

								}
								else {

									concertDialog.dismiss();
									if ( isUserLoggedIn ) {
										m.db.concertPurchase( 1 );
									}
									else {
										// guest tickets are kept in the phone
										ticketGuest -= 1;
										m.io.ioSystem.saveGuestTicket();
										m.db.concertPlay();
									}
								}
							}
						} );

					}

				}
				else if ( hallName.equals( HALL_3 ) || hallName.equals( HALL_4 ) ) {

					builder.setPositiveButton( MText.ENTRY_AND_SHEET + "\n(" + MText.THREE_TICKETS + ")", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							m.touchEffect();
							dialog.dismiss();

							if ( ticketTotal < 3 ) {

								m.showToast( MText.NOT_ENOUGH_TICKET );

							}
							else {

								concertDialog.dismiss();
								if ( isUserLoggedIn ) {
									m.db.concertPurchase( 3 );
								}
								else {
									// guest tickets are kept in the phone
									ticketGuest -= 3;
									m.io.ioSystem.saveGuestTicket();
									m.db.concertPlay();
								}
							}

						}
					} );

				}

				AlertDialog confirm = builder.create();

				// The dialog's message line joins the converted title and author of the concert
				// just recorded in concertEntered.
				m.showDialog( 
						confirm, 
						null, 
						true, 
						MScale.s800, 
						MScale.s400, 
						MScale.s1200, 
						MScale.s800, 
						MText.ENTER_CONCERT, 
						getConcertTitle( concertEntered ) + " - " + getConcertAuthor( concertEntered ), 
						true, 
						m.mp.FONT_REGULAR, 
						m.mp.COLOR_BLACK, 
						true, 
						m.mp.FONT_REGULAR, 
						m.mp.COLOR_BLACK, 
						false, 
						m.mp.FONT_REGULAR, 
						m.mp.COLOR_BLACK, 
						false );

			}
		}
	}

	/**
	 * Stops any running playback, then switches to the concert music view and selects the toolbar
	 * menus. It saves the current notations per line and spacing before the overview layout may
	 * replace them. It recalculates coordinates and redraws the toolbar and score before playing
	 * the whole piece.
	 */
	public void playConcert() {

		// stop current playback
		if ( m.isPlaying == true ) {
			m.playback.stop();
		}

		// select concert music view
		setViewConcertMusic();

		// select toolbar menus automatically
		m.selectedTop = 1;
		m.selectedBottom = 0;

		// remember the layout settings before applying overview
		savedNotationsPerLine = m.score.notationsPerLine;
		savedSpacing = m.dSetting.spacing;
		// apply overview layout
		if ( m.isOverviewOn ) {
			m.score.notationsPerLine = 80;
			m.dSetting.spacing = 1;
		}

		m.updateCoordinate();
		m.invalidateToolbar();
		m.invalidateScore();

		// show version
		m.status.setMessage( "v1.0." + String.valueOf( m.dMusic.fileVersion ) );

		// remember it is playing all songs
		m.toolbar.isPlayingAll = true;

		// finally, start playback
		m.playback.playMusic( m.toolbar.isPlayingAll, -1 );
	}

	/**
	 * Clearing concertEntered makes every per-concert getter return its default. The list is then
	 * requested again with the same hall, sort and page.
	 */
	public void exitConcert() {
		if ( m.isPlaying == true ) {
			m.playback.stop();
		}
		setViewConcertDialog();
		concertEntered = -1;
		m.db.concertList( hallName, sortBy[sortIndex], pageNumber );
	}

}
