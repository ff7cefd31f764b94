/*
 * Checks that ImageDisplay.showImageByUri loads a PNG from an InputStream into an ImageView
 * through the Universal Image Loader set up when the test Application starts.
 */
package com.app.walkshare.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.app.walkshare.TestSupport;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ImageDisplayTest {

    /** The Application's image loader serves a stream:// URI from the given InputStream. */
    @Test
    public void showImageByUriShowsStreamImage() throws Exception {
        assertTrue(ImageLoader.getInstance().isInited());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final ImageView view = new ImageView(activity);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 20 × 20 ARGB bitmap encoded as PNG gives a small, valid image stream.
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);

        ImageDisplay.showImageByUri(activity, view, 4, new ByteArrayInputStream(png.toByteArray()));
        // Loading is asynchronous, so the test polls until the view holds a RoundedDrawable, with
        // 5000 passed as the limit.
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A RoundedDrawable shows the image went through a RoundedBitmapDisplayer, not
                // merely that some drawable was set.
                return view.getDrawable() instanceof RoundedBitmapDisplayer.RoundedDrawable;
            }
        }, 5000);
    }
}
