/*
 * Stores and reads one logged-in flag in the private "myapp" preferences file; loggedin returns
 * false until setLoggedin has been called.
 */
package com.drabelia.abonlineshoping.gotoonlinebestshopping;

import android.content.Context;
import android.content.SharedPreferences;

public class Shared_Preferences_For_Owner {

    Context ctx;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    public Shared_Preferences_For_Owner(Context ctx) {
        this.ctx = ctx;
        prefs=ctx.getSharedPreferences("myapp",Context.MODE_PRIVATE);
        editor=prefs.edit();
    }

    public void setLoggedin(boolean loggedIn){
        editor.putBoolean("loggedInmode", loggedIn);
        // commit writes the change to storage before returning.
        editor.commit();
    }

    public boolean loggedin(){
        return prefs.getBoolean("loggedInmode", false);
    }
}
