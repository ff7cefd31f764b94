/*
 * Full-screen transparent loading dialog that shows itself on construction, with cancelability
 * chosen by the caller.
 */
package com.app.walkshare.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.app.walkshare.R;

public class LoadingCustomPopup extends Dialog {

    private ImageView img_rotate;
    public LoadingCustomPopup(Context context, boolean isCancel) {
        super(context);
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.loading_layout);
        // When isCancel is false, Back and outside taps cannot close it, so the caller must
        // dismiss it.
        this.setCancelable(isCancel);
        // Exceptions from show are swallowed, so a failed show leaves an unshown dialog with no
        // error.
        if (context!=null)
        try {
            show();
        }catch (Exception ignoring){

        }
    }

}
