/*
 * Applies typefaces loaded from the app's assets to TextViews, with the font named either by a
 * customFont XML attribute or passed in directly. Loaded typefaces are kept in a static map keyed
 * by asset name, so each file is read from assets once per process. Failed loads are not cached
 * and are tried again on the next call.
 */
package com.app.walkshare.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.app.walkshare.R;

import java.util.HashMap;

public class FontUtil {
    private static HashMap<String, Typeface> fontStyleCache = new HashMap<>();

    private FontUtil() {
    }
    public static void setCustomFont(Context ctx, AttributeSet attrs, TextView textView) {

        TypedArray typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        String customFont = typedArray.getString(R.styleable.CustomTextView_customFont);
        // An empty or missing attribute leaves the view's current typeface as it is.
        if(!TextUtils.isEmpty(customFont)){
            setCustomFont(ctx, customFont, textView);
        }
        // The TypedArray is recycled on every path, including when no font is set.
        typedArray.recycle();
    }

    public static boolean setCustomFont(Context ctx, String asset, TextView textView) {
        Typeface tf = null;
        try {
            tf = get(asset, ctx);

        } catch (Exception e) {
            return false;
        }

        // get does not throw when the name is empty or the asset fails to load; it returns null
        // instead. A null typeface is then applied here, and the method still returns true.
        textView.setTypeface(tf);
        return true;
    }
    /**
     * Method to retrieve the font for the given font name.
     *
     * @param name    the name of the font
     * @param context the context of which the font should be retrieved
     * @return typeface of the font
     */
    public static Typeface get(String name, Context context) {
        Typeface tf = null;
        if(TextUtils.isEmpty(name)){
            return tf;
        }
        tf = fontStyleCache.get(name);
        if (tf == null) {
            try {
                tf = Typeface.createFromAsset(context.getAssets(), name);
            } catch (Exception e) {
                return tf;
            }

            fontStyleCache.put(name, tf);
        }

        return tf;
    }
}
