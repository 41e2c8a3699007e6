package com.drabelia.abonlineshoping.gotoonlinebestshopping.notification;

/**
 * A device's FCM registration token, stored under Tokens/<uid>.
 */
public class Token {

    private String token;

    public String getToken() {
        return token;
    }
}
