/*
 * Application subclass that stores itself in a static field at startup, so code without a Context,
 * such as RetrofitClient, can reach it, and that configures Universal Image Loader once. It also
 * holds static app-type names and amount constants for each game, and getAppType always returns
 * the paytm name.
 */
package com.app.walkshare.application;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.app.walkshare.util.StreamImageDownloader;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class LuckToEarnApplication extends MultiDexApplication {

    public static String getAppType() {
        return paytmApp;
    }

    public String TAG = LuckToEarnApplication.class.getSimpleName();

    /**
     * Set in onCreate, so getInstance returns null until the application has been created.
     */
    private static LuckToEarnApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;

        initImageLoader(getApplicationContext());
    }

    public static synchronized LuckToEarnApplication getInstance() {
        return mInstance;
    }

    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        // NORM_PRIORITY minus 2 is 3, keeping image loading threads below ordinary priority.
        config.threadPriority(Thread.NORM_PRIORITY - 2);

        // Keeps only one decoded size per image URI in the memory cache.
        config.denyCacheImageMultipleSizesInMemory();
        config.imageDownloader(new StreamImageDownloader(context));
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        config.diskCacheSize(50 * 1024 * 1024); // 50 Mb
        // LIFO loads the most recently requested images first.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);

        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config.build());
    }

    public static String bitCoinApp = "bitcoin";
    public static String paytmApp = "paytm";
    public static String paytmAppNew = "paytmAppNew";
    public static String onlineCash = "onlineCash";

    public static int wheelAmount = 40;
    public static int cardAmount = 50;
    public static int slotAmount = 60;
    public static int diceAmount = 60;

    public static int wheelAmountLoss = 10;
    public static int cardAmountLoss = 10;
    public static int slotAmountLoss = 10;
    public static int diceAmountLoss = 10;

    public static int LoadingPopup = 3000;

}
