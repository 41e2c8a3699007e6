package com.drabelia.abonlineshoping.gotoonlinebestshopping;

import android.content.Context;

/**
 * The time of an order as text relative to now; the same rule as Last_seenTime.
 */
public class Last_seenTime_Order {

    public static String getTimeAgo_Order(long time, Context ctx) {
        return Last_seenTime.getTimeAgo(time, ctx);
    }
}
