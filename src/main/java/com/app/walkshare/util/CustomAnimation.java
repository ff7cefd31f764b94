/*
 * Static helpers that start view animations: a repeating fade between two alpha values and a
 * continuous full turn about the view's centre.
 */
package com.app.walkshare.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

public class CustomAnimation {

    public static void setAlphaAnimation(float fromAlpha, float toAlpha, long duration, int repeatMode, boolean fillEnabled, View view){
        AlphaAnimation animation1 = new AlphaAnimation(fromAlpha, toAlpha);
        animation1.setDuration(duration);
        animation1.setRepeatMode(repeatMode);
        // Uses a count of 100000 repeats rather than INFINITE, so the fade stops after that many
        // cycles.
        animation1.setRepeatCount(100000);
        animation1.setFillAfter(fillEnabled);
        view.startAnimation(animation1);
    }

    public static void setRotateAnimation(View view) {
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(4000);
        rotate.setRepeatCount(Animation.INFINITE);
        // setAnimation only attaches the rotation, unlike startAnimation above. It begins once the
        // view is next drawn.
        view.setAnimation(rotate);
    }
}
