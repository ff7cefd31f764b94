/*
 * Runs the Retrofit client and CallBack against a local MockWebServer and records every outcome in
 * `results` in arrival order. Tests wait on the list's size and then inspect entries by index. The
 * server-time test points BASE_URL_GOOGLE at the local server and reads the Date header through
 * Utils.getServerTime for a success, an HTTP error and a closed server. The alert test checks that
 * each failing config call dismisses the loading dialog, shows a CustomAlertPopup and reports
 * through failed. tearDown restores BASE_URL_GOOGLE because it is a static that later tests share,
 * then closes the server.
 */
package com.app.walkshare.apiclient;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.app.walkshare.R;
import com.app.walkshare.TestSupport;
import com.app.walkshare.dialog.CustomAlertPopup;
import com.app.walkshare.model.common.Errors;
import com.app.walkshare.model.jsonconfig.ConfigParser;
import com.app.walkshare.util.Utils;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CallBackTest {

    private static final String DATE = "Mon, 02 Jan 2023 10:00:00 GMT";
    /**
     * Shared by the success, failed and serverTime callbacks. Results arrive asynchronously, so
     * tests poll the list through waitForResults.
     */
    private final List<Object> results = new ArrayList<>();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
    }

    @After
    public void tearDown() throws Exception {
        RetrofitClient.BASE_URL_GOOGLE = "https:";
        // Every test assigns server, so no null check is made here.
        server.shutdown();
    }

    /** getServerTime hands on the Date header of an answer and of an HTTP error; none: null. Later calls still reach the config server. */
    @Test
    public void serverTimeReadsDateHeaderOnSuccessAndFailure() throws Exception {
        server = TestSupport.configServer(
                new MockResponse().addHeader("Date", DATE).setBody("{\"status\":true}"),
                new MockResponse().setResponseCode(404).addHeader("Content-Type", "text/html")
                        .addHeader("Date", DATE).setBody("<html>Not Found</html>"),
                TestSupport.configResponse());
        // The trailing slash is stripped before the server URL is used as the Google base. The
        // path asserted below shows how the client joined it.
        String local = server.url("/").toString().replaceAll("/$", "");
        RetrofitClient.BASE_URL_GOOGLE = local;
        Utils.IUpdateServerTime listener = new Utils.IUpdateServerTime() {
            @Override
            public void serverTime(String time) {
                results.add(time);
            }
        };
        Utils.getServerTime(RuntimeEnvironment.getApplication(), listener);
        waitForResults(1);
        Utils.getServerTime(RuntimeEnvironment.getApplication(), listener);
        waitForResults(2);
        // The first recorded request is the first getServerTime call.
        assertEquals("//google.com/", server.takeRequest().getPath());
        // A config call after the two Date requests shows that the same server still answers
        // normal API calls. Its ConfigParser lands third in results.
        RetrofitClient.getService().getConfigData(callBack(Robolectric.buildActivity(Activity.class).setup().get()));
        waitForResults(3);
        assertTrue(results.get(2) instanceof ConfigParser);
        // With the server closed, the fourth getServerTime gets no answer and hands null to
        // serverTime.
        server.shutdown();
        Utils.getServerTime(RuntimeEnvironment.getApplication(), listener);
        waitForResults(4);
        assertEquals(DATE, results.get(0));
        assertEquals(DATE, results.get(1));
        assertNull(results.get(3));
        // getDateFullString parses an HTTP-style date into epoch milliseconds; the expected number
        // is noon GMT of the given day.
        assertEquals(1672660800000L, Utils.getDateFullString("Mon, 02 Jan 2023 12:00:00 GMT"));
    }

    /** Status false: alert with the message; a body that is not JSON or an HTTP error: alert; each calls failed(...). */
    @Test
    public void statusFalseAndConversionErrorShowAlerts() throws Exception {
        server = TestSupport.configServer(
                new MockResponse().setBody("{\"status\":false,\"message\":\"Try later\"}"),
                new MockResponse().setBody("not json"),
                new MockResponse().setResponseCode(500).setBody("{}"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        RetrofitClient.getService().getConfigData(callBack(activity));
        // The loading dialog is already the latest dialog and showing right after the call is
        // made, before any answer is handled.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Waits until a different dialog than the loading one is the latest and it is a
        // CustomAlertPopup.
        waitForAlert(loading);
        assertEquals("Try later", alertText());
        // An answer with status false still goes to failed, so results holds exactly one entry.
        assertEquals(1, results.size());
        assertFalse(loading.isShowing());

        // Calls 2 and 3 get the non-JSON body and the 500 answer. Both show the generic
        // unexpected_error text and add an Errors object, so the size of results equals the call
        // number.
        for (int call = 2; call <= 3; call++) {
            RetrofitClient.getService().getConfigData(callBack(activity));
            waitForAlert(ShadowDialog.getLatestDialog());
            assertEquals(activity.getString(R.string.unexpected_error), alertText());
            assertEquals(call, results.size());
            assertTrue(results.get(call - 1) instanceof Errors);
        }
    }

    /** The login call sends the password in the form body, not in the URL. */
    @Test
    public void loginSendsPasswordInBody() throws Exception {
        server = TestSupport.configServer(new MockResponse().setBody("{\"status\":true}"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RetrofitClient.getService().login("", "asha", "secret", new CallBack<String>(SupportParameterHandler.login(activity)) {
            @Override
            public void success(String response) {
            }

            @Override
            public void failed(Errors errors) {
            }
        });
        RecordedRequest request = server.takeRequest();
        // The password must be absent from the URL path but present in the form body as
        // userpassword=secret.
        assertFalse(request.getPath().contains("secret"));
        assertTrue(request.getBody().readUtf8().contains("userpassword=secret"));
    }

    /**
     * Builds a config callback, bound to the activity through SupportParameterHandler.config, that
     * stores either the ConfigParser or the Errors in results.
     */
    private CallBack<ConfigParser> callBack(Activity activity) {
        return new CallBack<ConfigParser>(SupportParameterHandler.config(activity)) {
            @Override
            public void success(ConfigParser response) {
                results.add(response);
            }

            @Override
            public void failed(Errors errors) {
                results.add(errors);
            }
        };
    }

    private static String alertText() {
        // Trimmed before it is compared with the expected message.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_message)).getText().toString().trim();
    }

    /**
     * Polls for up to 10000 ms until at least count results have arrived; using >= keeps the wait
     * satisfied if extra results come in.
     */
    private void waitForResults(final int count) throws Exception {
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return results.size() >= count;
            }
        }, 10000);
    }

    /**
     * Comparing against the dialog seen before avoids matching an alert left by an earlier call.
     */
    private static void waitForAlert(final Dialog before) throws Exception {
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != before
                        && ShadowDialog.getLatestDialog() instanceof CustomAlertPopup;
            }
        }, 10000);
    }
}
