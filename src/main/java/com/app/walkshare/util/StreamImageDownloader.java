package com.app.walkshare.util;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.io.InputStream;

/**
 * Serves "stream://" URIs from the InputStream passed as extraForDownloader
 * (ImageDisplay.showImageByUri); every other URI loads as in BaseImageDownloader.
 */
public class StreamImageDownloader extends BaseImageDownloader {
    private static final String SCHEME_STREAM = "stream://";

    public StreamImageDownloader(Context context) {
        super(context);
    }

    @Override
    protected InputStream getStreamFromOtherSource(String imageUri, Object extra) throws IOException {
        if (imageUri.startsWith(SCHEME_STREAM)) {
            return (InputStream) extra;
        }
        return super.getStreamFromOtherSource(imageUri, extra);
    }
}
