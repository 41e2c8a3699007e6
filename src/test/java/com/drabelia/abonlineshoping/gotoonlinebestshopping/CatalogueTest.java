/*
 * Fills the test database with catalogue nodes and starts the customer and owner home screens. It
 * checks that each RecyclerView shows the rows of its own list, and that tapping a row opens
 * Order_Confirmation_Activity with the item's image link. fill gives list i exactly i+1 items, so
 * a list wired to the wrong node shows a wrong count. The tests also check that pages remove their
 * database listeners when destroyed, and that later changes to a tapped item start nothing new.
 */
package com.drabelia.abonlineshoping.gotoonlinebestshopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The customer's and the owner's catalogue pages. */
public class CatalogueTest extends ShopTestBase {

    /**
     * Child names under Daily_life_items, paired by position with the RecyclerView ids in
     * DAILY_LIFE_IDS; the fifth name maps to the fifth id and must show five rows.
     */
    private static final String[] DAILY_LIFE = {"load", "shampoo", "surf", "soap", "cigerette"};
    private static final int[] DAILY_LIFE_IDS = {R.id.one, R.id.twoo, R.id.threeee, R.id.fourrr, R.id.fiveffff};
    private static final String[] FOOD = {"cool_drinks", "dry_veg", "flour", "tea", "biscuits"};
    private static final int[] FOOD_IDS = {R.id.one, R.id.two, R.id.three, R.id.four, R.id.fiveff};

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
            // Position i expects i+1 rows, matching what fill wrote.
            assertEquals(i + 1, list.getAdapter().getItemCount());
        }
    }

    private static Intent orderFormOpenedBy(View page, int listId, int position) {
        clickRow(page.findViewById(listId), position);
        // The tap must have started an activity; callers check the extras on the intent it
        // returns.
        Intent order = nextStarted();
        assertEquals(Order_Confirmation_Activity.class.getName(), order.getComponent().getClassName());
        return order;
    }

    @Test
    public void dailyLifeItemsListTheirNodesAndATapOpensTheOrderForm() {
        fill("Daily_life_items", DAILY_LIFE);
        View page = page(start(AAA_activity.class, null), Customer_Frag_First.class);
        assertCounts(page, DAILY_LIFE_IDS);

        Intent order = orderFormOpenedBy(page, R.id.one, 0);
        assertEquals("https://img.test/load0.png", order.getStringExtra("imagelink"));
        // The load list adds a warning text extra, and the shampoo tap below shows that other
        // lists send none.
        assertEquals("Causion: Load is for well known person... make sure Admin knows you personally", order.getStringExtra("text"));

        order = orderFormOpenedBy(page, R.id.twoo, 1);
        assertEquals("https://img.test/shampoo1.png", order.getStringExtra("imagelink"));
        assertNull(order.getStringExtra("text"));
    }

    @Test
    public void foodItemsListTheirNodesAndATapOpensTheOrderForm() {
        fill("Food_items", FOOD);
        View page = page(start(AAA_activity.class, null), Customer_frag_second.class);
        assertCounts(page, FOOD_IDS);

        assertEquals("https://img.test/tea1.png", orderFormOpenedBy(page, R.id.four, 1).getStringExtra("imagelink"));
        // The tapped item is changed and then deleted; assertNull shows that these updates start
        // no further order form.
        put("Food_items/tea/item1/name", "https://img.test/tea1-new.png");
        put("Food_items/tea/item1", null);
        assertNull(nextStarted());
    }

    @Test
    public void pagesStopFollowingTheirListsWhenTheirViewsAreDestroyed() throws Exception {
        // The count of attached database listeners must be back to its starting value once both
        // screens are destroyed.
        int before = listeners();
        Robolectric.buildActivity(AAA_activity.class).setup().destroy();
        ActivityController<Admin_Activity> admin = Robolectric.buildActivity(Admin_Activity.class).setup();
        ((ViewPager) admin.get().findViewById(R.id.view_pager)).setCurrentItem(2);
        idle();
        admin.destroy();
        assertEquals(before, listeners());
    }

    @Test
    public void ownersCatalogueShowsTheThreeNodesOnThreePages() {
        fill("Daily_life_items", DAILY_LIFE);
        fill("Food_items", FOOD);
        // sweets_items has four lists, so its page is checked with four ids.
        fill("sweets_items", "mitai", "cakes", "barfi", "biscuits");
        Admin_Activity admin = start(Admin_Activity.class, null);
        assertCounts(page(admin, Product1_admin.class), DAILY_LIFE_IDS);
        assertCounts(page(admin, Product2_admin.class), FOOD_IDS);
        ((ViewPager) admin.findViewById(R.id.view_pager)).setCurrentItem(2);
        idle();
        assertCounts(page(admin, Product3_admin.class), R.id.one, R.id.two, R.id.three, R.id.four);
    }
}
