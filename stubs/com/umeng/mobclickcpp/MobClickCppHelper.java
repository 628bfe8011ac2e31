// Stand-in for the analytics SDK, a service that can't be had here: it records nothing.
package com.umeng.mobclickcpp;

import android.app.Activity;

public class MobClickCppHelper {
    public static void loadLibrary() {
    }

    public static void init(Activity activity) {
    }
}
