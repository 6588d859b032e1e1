// Stand-in for the talrarex sdk3 client entry point.
package com.talrarex.sdk3.client;

import android.content.Context;

public class UserAPI {
    private static UserAPI instance;
    private Context context;

    public static synchronized UserAPI getInstance() {
        if (instance == null) {
            instance = new UserAPI();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }
}
