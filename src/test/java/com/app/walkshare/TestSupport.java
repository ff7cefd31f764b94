package com.app.walkshare;

import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.app.walkshare.adsWrapper.AdsBridge;
import com.app.walkshare.adsWrapper.InstaAdBridge;
import com.app.walkshare.apiclient.RetrofitClient;
import com.app.walkshare.prefs.AdsPref;
import com.app.walkshare.prefs.CardPref;
import com.app.walkshare.prefs.DicePref;
import com.app.walkshare.prefs.SlotPref;
import com.app.walkshare.prefs.WinPref;
import com.app.walkshare.view.SlotMachine.Wheel;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test helpers: the app's singletons outlive a Robolectric test (its class loader is
 * reused), so each test drops them; the config server is a local MockWebServer.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Drops the singletons that hold a previous test's context or preferences. */
    public static void resetSingletons() throws Exception {
        Class<?>[] owners = {InstaAdBridge.class, AdsPref.class, WinPref.class, CardPref.class,
                SlotPref.class, DicePref.class, AdsBridge.class};
        String[] fields = {"instance", "adsPref", "winPref", "cardPref", "slotPref", "dicePref", "instance"};
        for (int i = 0; i < owners.length; i++) {
            setStatic(owners[i], fields[i], null);
        }
    }

    public static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Starts a local config server answering each request with the given bodies, in order. */
    public static MockWebServer configServer(MockResponse... responses) throws Exception {
        MockWebServer server = new MockWebServer();
        for (MockResponse response : responses) {
            server.enqueue(response);
        }
        server.start();
        RetrofitClient.changeApiBaseUrl(server.url("/").toString().replaceAll("/$", ""));
        return server;
    }

    /** The config the start command serves (src/test/resources/com/app/walkshare/config.json). */
    public static MockResponse configResponse() {
        InputStream in = TestSupport.class.getResourceAsStream("config.json");
        return new MockResponse().setBody(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
    }

    /** Lets real time pass (network, wheel threads) and runs the main looper until done, or fails. */
    public static void waitUntil(Callable<Boolean> done, long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out after " + timeoutMillis + " ms");
            }
            Thread.sleep(20);
        }
    }

    /**
     * Taps spin on a slot or dice play step, lets its wheel threads (fields wheel1..) turn until
     * each has shown an image, then stops them; the caller sets their indexes.
     */
    public static Wheel[] spinAndStop(Fragment playStep, int count) throws Exception {
        final View play = playStep.getView();
        final int[] images = {R.id.img1, R.id.img2, R.id.img3};
        for (int i = 0; i < count; i++) {
            play.findViewById(images[i]).setTag(null);
        }
        play.findViewById(R.id.tab_to_spin).performClick();
        assertFalse(play.findViewById(R.id.tab_to_spin).isEnabled());
        final int wheelCount = count;
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < wheelCount; i++) {
                    if (play.findViewById(images[i]).getTag() == null) {
                        return false;
                    }
                }
                return true;
            }
        }, 3000);
        Wheel[] wheels = new Wheel[count];
        for (int i = 0; i < count; i++) {
            Field f = playStep.getClass().getDeclaredField("wheel" + (i + 1));
            f.setAccessible(true);
            wheels[i] = (Wheel) f.get(playStep);
            wheels[i].stopWheel();
            wheels[i].join(1000);
            assertFalse(wheels[i].isAlive());
        }
        shadowOf(Looper.getMainLooper()).idle();
        return wheels;
    }

    /**
     * Taps spin on a slot or dice play step of HomeActivity, opens the wheel tab at once, then
     * checks that the left step's wheels stop and lets its delayed stop time pass.
     */
    public static void leaveMidSpin(FragmentActivity home, Fragment playStep, int count) throws Exception {
        playStep.getView().findViewById(R.id.tab_to_spin).performClick();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.action_item1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        for (int i = 1; i <= count; i++) {
            Field f = playStep.getClass().getDeclaredField("wheel" + i);
            f.setAccessible(true);
            Wheel wheel = (Wheel) f.get(playStep);
            wheel.join(1000);
            assertFalse(wheel.isAlive());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }
}
