package com.drabelia.abonlineshoping.gotoonlinebestshopping.notification;

/**
 * FCM's reply to a send. The app reads nothing of it.
 */
public class Response {
}
