package com.drabelia.abonlineshoping.gotoonlinebestshopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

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

    private static void assertCounts(View page, int... ids) {
        for (int i = 0; i < ids.length; i++) {
            RecyclerView list = page.findViewById(ids[i]);
            assertEquals(i + 1, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void dailyLifeItemsListTheirNodesAndATapOpensTheOrderForm() {
        fill("Daily_life_items", "load", "shampoo", "surf", "soap", "cigerette");
        View page = page(start(AAA_activity.class, null), Customer_Frag_First.class);
        assertCounts(page, R.id.one, R.id.twoo, R.id.threeee, R.id.fourrr, R.id.fiveffff);

        clickRow(page.findViewById(R.id.one), 0);
        Intent order = nextStarted();
        assertEquals(Order_Confirmation_Activity.class.getName(), order.getComponent().getClassName());
        assertEquals("https://img.test/load0.png", order.getStringExtra("imagelink"));
        assertEquals("Causion: Load is for well known person... make sure Admin knows you personally", order.getStringExtra("text"));

        clickRow(page.findViewById(R.id.twoo), 1);
        order = nextStarted();
        assertEquals("https://img.test/shampoo1.png", order.getStringExtra("imagelink"));
        assertNull(order.getStringExtra("text"));
    }

    @Test
    public void foodItemsListTheirNodesAndATapOpensTheOrderForm() {
        fill("Food_items", "cool_drinks", "dry_veg", "flour", "tea", "biscuits");
        View page = page(start(AAA_activity.class, null), Customer_frag_second.class);
        assertCounts(page, R.id.one, R.id.two, R.id.three, R.id.four, R.id.fiveff);

        clickRow(page.findViewById(R.id.four), 1);
        Intent order = nextStarted();
        assertEquals(Order_Confirmation_Activity.class.getName(), order.getComponent().getClassName());
        assertEquals("https://img.test/tea1.png", order.getStringExtra("imagelink"));
    }

    @Test
    public void ownersCatalogueShowsTheThreeNodesOnThreePages() {
        fill("Daily_life_items", "load", "shampoo", "surf", "soap", "cigerette");
        fill("Food_items", "cool_drinks", "dry_veg", "flour", "tea", "biscuits");
        fill("sweets_items", "mitai", "cakes", "barfi", "biscuits");
        Admin_Activity admin = start(Admin_Activity.class, null);
        assertCounts(page(admin, Product1_admin.class), R.id.one, R.id.twoo, R.id.threeee, R.id.fourrr, R.id.fiveffff);
        assertCounts(page(admin, Product2_admin.class), R.id.one, R.id.two, R.id.three, R.id.four, R.id.fiveff);
        ((ViewPager) admin.findViewById(R.id.view_pager)).setCurrentItem(2);
        idle();
        assertCounts(page(admin, Product3_admin.class), R.id.one, R.id.two, R.id.three, R.id.four);
    }
}
