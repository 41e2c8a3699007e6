package com.drabelia.abonlineshoping.gotoonlinebestshopping.notification;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * FCM's legacy HTTP send. No server key exists here; SERVER_KEY is a placeholder.
 */
public interface APIService {

    String SERVER_KEY = "FCM_SERVER_KEY_PLACEHOLDER";

    @Headers({
            "Content-Type:application/json",
            "Authorization:key=" + SERVER_KEY
    })
    @POST("fcm/send")
    Call<Response> sendNotification(@Body Sender body);
}
