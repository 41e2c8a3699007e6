package com.drabelia.abonlineshoping.gotoonlinebestshopping;

/**
 * One catalogue item as stored under Daily_life_items, Food_items and sweets_items. name holds the
 * link of the item's image.
 */
public class All_Items_images {

    private String name;

    public String getName() {
        return name;
    }
}
