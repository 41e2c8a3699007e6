package com.drabelia.abonlineshoping.gotoonlinebestshopping;

/**
 * One order under all_Orders/<uid>, as Order_Confirmation_Activity writes it. time is the server
 * timestamp in epoch milliseconds.
 */
public class Orders_Model {

    private String name, father_name, contact, quantity, address, item_image, delivery;
    private long time;

    public String getName() {
        return name;
    }

    public String getFather_name() {
        return father_name;
    }

    public String getContact() {
        return contact;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getAddress() {
        return address;
    }

    public String getItem_image() {
        return item_image;
    }

    public String getDelivery() {
        return delivery;
    }

    public long getTime() {
        return time;
    }
}
