/*
 * Checks Last_seenTime_Order.getTimeAgo_Order at each change of its text, one second on either
 * side of the minute, hour and day boundaries. The timestamp passed is that many milliseconds
 * before now, with null as the second argument.
 */
package com.drabelia.abonlineshoping.gotoonlinebestshopping;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The relative time texts of the order list and the owner's last seen, at their boundaries. */
public class TimeAgoTest {

    /**
     * All long values, so DAY is 86,400,000 ms and the multiplications stay in long arithmetic.
     */
    private static final long SECOND = 1000L, MINUTE = 60 * SECOND, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    private static String ago(long millis) {
        // The timestamp is now minus the offset, so ago(MINUTE) stands for a moment one minute in
        // the past.
        return Last_seenTime_Order.getTimeAgo_Order(System.currentTimeMillis() - millis, null);
    }

    @Test
    public void textsChangeAtTheirBoundaries() {
        assertEquals("just now", ago(59 * SECOND));
        assertEquals("a minute ago", ago(MINUTE));
        assertEquals("a minute ago", ago(2 * MINUTE - SECOND));
        assertEquals("2 minutes ago", ago(2 * MINUTE));
        assertEquals("59 minutes ago", ago(HOUR - SECOND));
        assertEquals("an hour ago", ago(HOUR));
        assertEquals("2 hours ago", ago(2 * HOUR));
        assertEquals("23 hours ago", ago(DAY - SECOND));
        assertEquals("yesterday", ago(DAY));
        assertEquals("yesterday", ago(2 * DAY - SECOND));
        assertEquals("2 days ago", ago(2 * DAY));
    }
}
