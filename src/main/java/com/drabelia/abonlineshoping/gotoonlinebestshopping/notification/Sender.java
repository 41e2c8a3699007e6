package com.drabelia.abonlineshoping.gotoonlinebestshopping.notification;

/**
 * The body of an FCM send: the data payload and the token of the device it goes to.
 */
public class Sender {

    private Data data;
    private String to;

    public Sender(Data data, String to) {
        this.data = data;
        this.to = to;
    }
}
