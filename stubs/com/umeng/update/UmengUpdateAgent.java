// Stand-in for the update SDK, whose server can't be had here: it finds no update.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
    public static void update(Context context) {
    }
}
