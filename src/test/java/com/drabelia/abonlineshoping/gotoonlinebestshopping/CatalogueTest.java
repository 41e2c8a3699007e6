package com.drabelia.abonlineshoping.gotoonlinebestshopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

/** J2, J3 and J8: the customer's and the owner's catalogue pages. */
public class CatalogueTest extends ShopTestBase {

    /** Puts i+1 items in the i-th list, so that each list shows its own node. */
    private static void fill(String node, String... lists) {
        for (int i = 0; i < lists.length; i++) {
            for (int item = 0; item <= i; item++) {
                put(node + "/" + lists[i] + "/item" + item + "/name", "https://img.test/" + lists[i] + item + ".png");
            }
        }
    }

    private static void assertCounts(Activity page, int... ids) {
        for (int i = 0; i < ids.length; i++) {
            RecyclerView list = page.findViewById(ids[i]);
            assertEquals(i + 1, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void dailyLifeItemsListTheirNodesAndATapOpensTheOrderForm() {
        fill("Daily_life_items", "load", "shampoo", "surf", "soap", "cigerette");
        AAA_activity home = start(AAA_activity.class, null);
        assertCounts(home, R.id.one, R.id.twoo, R.id.threeee, R.id.fourrr, R.id.fiveffff);

        clickRow(home.findViewById(R.id.one), 0);
        Intent order = nextStarted();
        assertEquals(Order_Confirmation_Activity.class.getName(), order.getComponent().getClassName());
        assertEquals("https://img.test/load0.png", order.getStringExtra("imagelink"));
        assertEquals("Causion: Load is for well known person... make sure Admin knows you personally", order.getStringExtra("text"));

        clickRow(home.findViewById(R.id.twoo), 1);
        order = nextStarted();
        assertEquals("https://img.test/shampoo1.png", order.getStringExtra("imagelink"));
        assertNull(order.getStringExtra("text"));
    }
}
