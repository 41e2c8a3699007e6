package com.drabelia.abonlineshoping.gotoonlinebestshopping.notification;

/**
 * The data payload of an FCM message: who sent it, the text, the title, who it is for and the
 * icon to show.
 */
public class Data {

    private String user;
    private int icon;
    private String body;
    private String title;
    private String sent;

    public Data(String user, String body, String title, String sent, int icon) {
        this.user = user;
        this.body = body;
        this.title = title;
        this.sent = sent;
        this.icon = icon;
    }
}
