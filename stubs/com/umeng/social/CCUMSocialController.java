// Stand-in for the social sharing SDK, a service that can't be had here: it shares nothing.
package com.umeng.social;

import android.app.Activity;
import android.content.Intent;

public class CCUMSocialController {
    public static void initSocialSDK(Activity activity, String descriptor) {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
