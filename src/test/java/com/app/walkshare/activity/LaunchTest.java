/*
 * Drives the app's launcher intent through SplashScreenActivity under Robolectric and checks where
 * the splash routes and what it stores or shows. launch() resolves the package's launch intent,
 * builds the splash, polls until it is finishing and returns the next activity it started, so both
 * tests read routing from that intent. setUp resets shared singletons so a token or config left by
 * an earlier test cannot change the route. tearDown shuts down the mock server only when a test
 * created one.
 */
package com.app.walkshare.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.app.walkshare.R;
import com.app.walkshare.TestSupport;
import com.app.walkshare.dialog.CustomAlertPopup;
import com.app.walkshare.prefs.AppDataPref;
import com.squareup.okhttp.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Stays null until a test assigns it, which is why tearDown checks for null before shutting it
     * down.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
    }

    @After
    public void tearDown() throws Exception {
        if (server != null) {
            server.shutdown();
        }
    }

    /** Launcher -> config stored -> LoginActivity without a token, CardGameActivity with one. */
    @Test
    public void launchStoresConfigAndRoutesOnToken() throws Exception {
        // Two config answers are passed because launch() runs twice in this test, once without a
        // token and once with one.
        server = TestSupport.configServer(TestSupport.configResponse(), TestSupport.configResponse());
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
        // takeRequest returns the first recorded request, which is the one sent by the first
        // launch.
        assertEquals("/4no02", server.takeRequest().getPath());
        AppDataPref pref = new AppDataPref(RuntimeEnvironment.getApplication());
        assertEquals("Rs", pref.getConfigParser().getCurrency());

        pref.setFacebookToken("token");
        assertEquals(CardGameActivity.class.getName(), launch().getComponent().getClassName());
    }

    /** Server down: the "no network" alert shows and the splash still routes on. */
    @Test
    public void serverDownShowsNoNetworkAndRoutes() throws Exception {
        MockWebServer closed = TestSupport.configServer();
        // Shutting the server down at once makes the splash's config request fail, the path on
        // which the no-network alert appears.
        closed.shutdown();
        new AppDataPref(RuntimeEnvironment.getApplication()).setFacebookToken("token");
        assertEquals(CardGameActivity.class.getName(), launch().getComponent().getClassName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CustomAlertPopup);
        assertTrue(dialog.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.not_network),
                ((TextView) dialog.findViewById(R.id.txt_message)).getText().toString().trim());
    }

    private Intent launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Guards the premise: if the launcher were not the splash, the routing checks below would
        // be testing a different screen.
        assertEquals(SplashScreenActivity.class.getName(), intent.getComponent().getClassName());
        final Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, intent).setup().get();
        // The splash finishes itself once its work is done; polling for up to 10000 ms waits for
        // that instead of assuming a fixed delay.
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return splash.isFinishing();
            }
        }, 10000);
        return shadowOf(splash).getNextStartedActivity();
    }
}
