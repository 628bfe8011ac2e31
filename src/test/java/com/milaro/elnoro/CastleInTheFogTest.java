/*
 * Launches the CastleInTheFog activity under Robolectric and checks the static methods it offers
 * the game: purchase, exit confirmation, device id, manifest metadata, uptime and opening a URL.
 * Each test gets a freshly set-up activity, and System.out is captured into a buffer. said()
 * drains the main looper before reading and clearing that buffer, so replies posted there have
 * printed first. restore() puts the console back and clears the static paid flag so it cannot
 * carry into the next test.
 */
package com.milaro.elnoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import cn.uc.paysdk.SDKCore;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
public class CastleInTheFogTest {
    /**
     * Kept so restore() can put the real console back.
     */
    private final PrintStream console = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private CastleInTheFog game;

    @Before
    public void launch() {
        game = Robolectric.buildActivity(CastleInTheFog.class).setup().get();
        // Redirected only after setup, so anything printed while the activity launches is not
        // captured; autoflush makes each println land in the buffer at once.
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void restore() {
        System.setOut(console);
        // The flag is static and survives the activity, so a paid purchase test would otherwise
        // make later purchases succeed.
        SDKCore.setPaid(false);
    }

    /** What the game printed, and the native side reported, once the main looper's tasks have run. */
    private String said() {
        // Runs tasks queued on the main looper, including those handed to runOnGLThread, which is
        // where the native replies are printed.
        shadowOf(Looper.getMainLooper()).idle();
        String text = out.toString();
        // Cleared so the next call returns only output produced after this one.
        out.reset();
        return text;
    }

    @Test
    public void startsTheGameInItsApplication() {
        assertTrue(game.getApplication() instanceof MyApplication);
        ViewGroup content = game.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
    }

    @Test
    public void purchaseTellsTheGameOnlyWhenPaid() {
        CastleInTheFog.startIapBuy(3, "order-1", 6, "gold");
        // The error text is assembled from the request extras: product "gold", amount "6" and app
        // name "Game" give "not paid: gold for 6 in Game".
        assertEquals("buyType:3,moneyPay:6\nerror:not paid: gold for 6 in Game\n", said());

        SDKCore.setPaid(true);
        CastleInTheFog.startIapBuy(3, "order-2", 6, "gold");
        // Once paid, the success path prints the confirmation with the same buyType, 3.
        assertEquals("buyType:3,moneyPay:6\nnativeBuyConfirm 3\n", said());
    }

    @Test
    public void exitTellsTheGameOnlyWhenConfirmed() {
        CastleInTheFog.exit();
        // "Stay" reports code 11, which must reach the game as nothing at all.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("", said());

        CastleInTheFog.exit();
        // "Exit" reports code 10, the only case that tells the native side to quit.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("nativeExitGame\n", said());
    }

    @Test
    public void deviceIdFallsBackToTheWifiAddress() {
        // Telephony has no device id yet, so the Wi-Fi fallback value is returned; once an id is
        // set it takes precedence.
        assertEquals("02:00:00:00:00:00", CastleInTheFog.getDeviceId_2());
        shadowOf(game.getSystemService(TelephonyManager.class)).setDeviceId("358240051111110");
        assertEquals("358240051111110", CastleInTheFog.getDeviceId_2());
    }

    @Test
    public void readsChannelVersionAndWechatIdsFromTheManifest() {
        assertEquals("uc", CastleInTheFog.getQudao());
        assertEquals("V1.0(1)", CastleInTheFog.getVersion());
        assertEquals("wechat-appid", CastleInTheFog.getWechatAppid());
        assertEquals("wechat-appkey", CastleInTheFog.getWechatAppKey());
        // A key absent from the manifest's metadata yields "0", not null.
        assertEquals("0", CastleInTheFog.getMetaValue("NOT_IN_THE_MANIFEST"));
    }

    @Test
    public void upTimeGrowsWithTheClock() {
        int before = CastleInTheFog.getSystemUpTime();
        // Robolectric's clock advances by exactly 5000 ms, so an uptime counted in whole seconds
        // rises by exactly 5.
        SystemClock.sleep(5000);
        assertEquals(before + 5, CastleInTheFog.getSystemUpTime());
    }

    @Test
    public void openUrlAsksTheBrowserForThePage() {
        // With no handler registered for http views, the intent is pinned to the stock browser's
        // component.
        CastleInTheFog.openUrl("http://localhost/news");
        Intent page = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://localhost/news", page.getDataString());
        assertEquals("com.android.browser.BrowserActivity", page.getComponent().getClassName());
        assertEquals("com.android.browser", page.getComponent().getPackageName());

        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("http");
        shadowOf(game.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(game.getPackageManager()).addIntentFilterForActivity(browser, links);
        // Makes activity starts require a resolvable target; the activity registered above handles
        // http views, so openUrl sends a plain implicit intent with no component.
        shadowOf(game.getApplication()).checkActivities(true);
        CastleInTheFog.openUrl("http://localhost/news");
        page = shadowOf(game).getNextStartedActivity();
        assertEquals("http://localhost/news", page.getDataString());
        assertEquals(null, page.getComponent());
    }
}
