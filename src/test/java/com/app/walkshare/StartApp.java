/*
 * Drives the app from its launcher entry with no device. It points the API client at a mock config
 * server and builds the launcher activity. It then repeatedly sleeps, drains the main looper and
 * asks the current activity whether it started another, building each one it finds. show reports
 * every activity reached: it prints the texts that collectTexts gathers and writes a screenshot of
 * the decor view.
 */
package com.app.walkshare;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.okhttp.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): launches the manifest's launcher activity under Robolectric, as a
 * phone's launcher would, with the config server played by a local MockWebServer, follows the
 * screens the app opens and shows what is on screen: the activity in front, its visible texts and
 * a PNG screenshot under target/screenshots. Not part of the test run (pom excludes it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        MockWebServer server = TestSupport.configServer(TestSupport.configResponse());

        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(launcherClass(launch), launch).setup().get();
        show(activity);
        // Each round waits 50 ms, so the run ends after 40 quiet rounds, about 2 s with no new
        // screen; setting step to 0 below restarts that count whenever an activity opens.
        for (int step = 0; step < 40; step++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                // From here on only the newest activity is asked for started intents.
                activity = Robolectric.buildActivity(launcherClass(next), next).setup().get();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                show(activity);
                step = 0;
            }
        }
        server.shutdown();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launcherClass(Intent intent) throws ClassNotFoundException {
        // Loads the class named by the intent's explicit component; getComponent is used without a
        // null check, so the intent must name a component.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("== On screen: " + activity.getClass().getSimpleName());
        System.out.print(texts);
        // Bitmap.createBitmap rejects a width or height of zero, so a view that was never laid out
        // still gets a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshotDir", "target/screenshots"));
        dir.mkdirs();
        // The file is named after the activity's simple class name, so a screen reached twice
        // overwrites its earlier PNG.
        File png = new File(dir, activity.getClass().getSimpleName() + ".png");
        FileOutputStream out = new FileOutputStream(png);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("== Screenshot: " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A view that is invisible or gone is skipped along with all its children. Visible views
        // are walked depth-first in child order, and empty texts are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  \"").append(((TextView) view).getText()).append("\"\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
