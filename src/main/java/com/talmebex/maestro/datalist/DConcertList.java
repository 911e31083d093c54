/*
 * Holds the display data for one concert entry and, in the constructor, derives two label strings
 * from it. A popular concert gets "POPULAR" and "SINCE" followed by the date part of timeOpen. Any
 * other concert gets "CONCERT ENDS IN" with the remaining time as whole days, or as hours and
 * minutes. When less than a minute is left, the labels become "CLOSED" and an empty string.
 */
package com.talmebex.maestro.datalist;

public class DConcertList {

    public String ownerEmail, filename, title, author, timeOpen, timeClose;

    public boolean isTicketPurchased;
    public int ticketSoldCounter;

    public boolean isSheetPurchased;
    public int sheetSoldCounter;

    public boolean isLikedByUser, isLovedByUser, isBestedByUser, isDownVotedByUser;
    public boolean isFavouritedByUser;

    public int likedCounter, commentCounter;

    public boolean isConcertPopular;
    public String uploadApproval;

    public String timeField1, timeField2;

    /**
     * remainingTime is divided by 1000 and then by 60, so it is read as milliseconds; it is not
     * stored and only feeds timeField2.
     */
    public DConcertList(String ownerEmail, String filename, String title, String author, String timeOpen, String timeClose, long remainingTime, boolean isTicketPurchased, int ticketSoldCounter, boolean isSheetPurchased, int sheetSoldCounter, boolean isLikedByUser, boolean isLovedByUser, boolean isBestedByUser, boolean isDownVotedByUser, boolean isFavouritedByUser, int likedCounter, int commentCounter, boolean isConcertPopular, String uploadApproval) {
        this.ownerEmail = ownerEmail;
        this.filename = filename;
        this.title = title;
        this.author = author;

        this.timeOpen = timeOpen;
        this.timeClose = timeClose;

        this.isTicketPurchased = isTicketPurchased;
        this.ticketSoldCounter = ticketSoldCounter;

        this.isSheetPurchased = isSheetPurchased;
        this.sheetSoldCounter = sheetSoldCounter;

        this.isLikedByUser = isLikedByUser;
        this.isLovedByUser = isLovedByUser;
        this.isBestedByUser = isBestedByUser;
        this.isDownVotedByUser = isDownVotedByUser;

        this.isFavouritedByUser = isFavouritedByUser;

        this.likedCounter = likedCounter;
        this.commentCounter = commentCounter;

        this.isConcertPopular = isConcertPopular;
        this.uploadApproval = uploadApproval;

        timeField1 = "";
        timeField2 = "";

        if (isConcertPopular) {
            timeField1 = "POPULAR";
            // timeOpen must contain a space; the part before the first space has its hyphens
            // turned into spaces, so "A-B-C rest" gives "SINCE A B C". Without a space, indexOf
            // returns -1 and substring throws.
            timeField2 = "SINCE " + this.timeOpen.substring(0, this.timeOpen.indexOf(" ")).replace("-", " ");
        } else {
            // remaining time until the concert ends

            long a = remainingTime / 1000 / 60;
            // Integer division truncates at each step: a is whole minutes, b is whole hours and c
            // is whole days.
            long b = a / 60;
            long c = b / 24;
            String strRemainingTime = "";
            // Once a full day remains, only days are shown; 47 hours gives c = 1 and "1 day", with
            // the hours dropped.
            if (c > 0) {
                if (c == 1) {
                    strRemainingTime += c + " day";
                } else {
                    strRemainingTime += c + " days";
                }
            } else {
                //days==0 hours maybe>0
                if (b > 0) {
                    strRemainingTime += b + " hr ";
                    // This reduces a to the leftover minutes: 125 minutes gives b = 2 and a = 5,
                    // so the label is "2 hr 5 min". An exact 120 minutes gives "2 hr " with a
                    // trailing space.
                    a -= (b * 60);
                }
                if (a > 0) {
                    strRemainingTime += a + " min";
                }
            }

            timeField1 = "CONCERT ENDS IN";
            timeField2 = strRemainingTime;

            // The string is empty only when under one minute remains, and that includes a zero or
            // negative remainingTime.
            if (timeField2.equals("")) {
                timeField1 = "CLOSED";
                timeField2 = "";
            }

        }

    }

}
