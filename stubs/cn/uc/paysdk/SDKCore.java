// Stand-in for the billing SDK: it answers unpaid unless a test's own call sets it paid.
package cn.uc.paysdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

/**
 * SDKCore.pay answers only from the static flag setPaid last set; no billing takes place.
 */
public class SDKCore {
    private static boolean paid;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void registerEnvironment(Application application) {
    }

    public static void pay(Activity activity, Intent request, SDKCallbackListener listener) {
        if (paid) {
            listener.onSuccessful(0, new Response(101));
        } else {
            listener.onErrorResponse(new SDKError("not paid: " + request.getStringExtra("product_name") + " for "
                    + request.getStringExtra("order_amount") + " in " + request.getStringExtra("app_name")));
        }
    }
}
