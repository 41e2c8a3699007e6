package com.drabelia.abonlineshoping.gotoonlinebestshopping;

/**
 * The sweets_items rows of Product3_admin; the same item as All_Items_images.
 */
public class All_Items_images3 extends All_Items_images {
}
