/*
 * Wraps Universal Image Loader's shared ImageLoader to show images in ImageViews with three option
 * sets: rounded with a placeholder icon, plain with a transparent placeholder, and rounded from an
 * InputStream with no caching. Each call builds fresh DisplayImageOptions and passes the path to
 * displayImage, which loads asynchronously and sets the view when done. The ImageLoader singleton
 * has to be initialised with a configuration before any of these run.
 */
package com.app.walkshare.util;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.app.walkshare.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.io.InputStream;

public class ImageDisplay {

    /**
     * roundValue is the corner radius passed to RoundedBitmapDisplayer. The welcome icon shows
     * while loading, on failure and when the path is empty.
     */
    public static void showImageRounded(Context context, ImageView imageView, String path, int roundValue){

        ImageLoader imageLoader = ImageLoader.getInstance();

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .resetViewBeforeLoading(true)
                .showImageOnFail(R.drawable.welcome_icon)
                .showImageOnLoading(R.drawable.welcome_icon)
                .showImageForEmptyUri(R.drawable.welcome_icon)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(roundValue))
                .build();
        imageLoader.displayImage(path, imageView, options);
    }
    public static void showImage(Context context, ImageView imageView, String path){

        ImageLoader imageLoader = ImageLoader.getInstance();

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .resetViewBeforeLoading(true)
                .showImageOnFail(Color.parseColor("#00000000"))
                .showImageOnLoading(Color.parseColor("#00000000"))
                .showImageForEmptyUri(Color.parseColor("#00000000"))
                .considerExifParams(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();
        imageLoader.displayImage(path, imageView, options);
    }
    /**
     * corner is the rounding radius. The caller's stream is read by the loader later on its own
     * thread, so it has to stay open until the load finishes.
     */
    public static void showImageByUri(Context context, ImageView imageView, int corner, InputStream inputStream){

        ImageLoader imageLoader = ImageLoader.getInstance();
        // The URI only names the stream, and the data itself is passed through extraForDownloader.
        // A hashCode can come back for another stream later, so nothing is cached under it.
        String imageStreamId = "stream://" + inputStream.hashCode();
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .resetViewBeforeLoading(true)
                .showImageOnFail(R.drawable.welcome_icon)
                .showImageOnLoading(R.drawable.welcome_icon)
                .showImageForEmptyUri(R.drawable.welcome_icon)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(corner))
                .extraForDownloader(inputStream)
                .build();
        imageLoader.displayImage(imageStreamId, imageView, options);
    }


}
