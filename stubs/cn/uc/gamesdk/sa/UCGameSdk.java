// Stand-in for the game platform SDK (a sign-in service, not rebuilt): its exit asks the player in a plain dialog.
package cn.uc.gamesdk.sa;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;

public class UCGameSdk {
    private static final UCGameSdk SDK = new UCGameSdk();

    public static UCGameSdk defaultSdk() {
        return SDK;
    }

    public void setCallback(int type, Object listener) {
    }

    public void init(Activity activity, Bundle data) {
    }

    public void exit(Activity activity, final UCCallbackListener<String> listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", (dialog, which) -> listener.callback(10, "exit"))
                .setNegativeButton("Stay", (dialog, which) -> listener.callback(11, "stay"))
                .show();
    }
}
