/*
 * Formats the current time in two patterns, one separated for database records and one compact for
 * file names, and measures the gap between two database-style timestamps.
 */
package com.talmebex.maestro.resource;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MTime {

    private SimpleDateFormat dbDateFormat;
    private SimpleDateFormat fileDateFormat;

    public MTime() {
        dbDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        fileDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
    }

    public String getTimeInDBFormat() {
        return dbDateFormat.format(new Date());
    }

    public String getTimeInFileFormat() {
        return fileDateFormat.format(new Date());
    }

    /**
     * Returns timeB minus timeA in milliseconds, negative if timeB is earlier; a one-minute gap
     * returns 60000. A ParseException from either string is swallowed, so 0 is returned and cannot
     * be told apart from equal times.
     */
    public long getTimeDifference(String timeA, String timeB) {
        long difference = 0L;
        try {
            Date dA = dbDateFormat.parse(timeA);
            Date dB = dbDateFormat.parse(timeB);
            difference = dB.getTime() - dA.getTime();
        } catch (ParseException e) {
        }
        return difference;
    }
}
