/*
 * Dialog that offers a video ad. Construction preloads an ad through the supplied bridge and shows
 * the dialog at once. Tapping the watch button asks the bridge to show the ad. A null result from
 * showAd means no ad was shown, and a toast tells the user no tries are left today. The dialog
 * dismisses itself after every tap either way.
 */
package com.app.walkshare.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.walkshare.R;
import com.app.walkshare.adsWrapper.ActivityModeInterface;
import com.app.walkshare.adsWrapper.AdsBridge;
import com.app.walkshare.adsWrapper.VideoAdsStatusInterface;

public class AddCoinPopup extends Dialog {
    @Bind(R.id.btnwatch)
    Button btnwatch;

    private VideoAdsStatusInterface videoAdsStatusInterface;
    private AdsBridge adsBridge;
    private ActivityModeInterface activityModeInterface;

    public AddCoinPopup(Context context, Activity activity,VideoAdsStatusInterface videoAdsStatusInterface,AdsBridge adsBridge) {
        super(context);
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Window features must be requested before setContentView, because Android throws if they
        // are requested after content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.videoAdsStatusInterface = videoAdsStatusInterface;
        setContentView(R.layout.add_coin_layout);
        // Binding must follow setContentView and precede initPopup, which dereferences btnwatch.
        ButterKnife.bind(this);
        this.adsBridge = adsBridge;
        adsBridge.loadAd();
        initPopup();
        show();

    }

    private void initPopup() {
        btnwatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The returned interface is only checked for null here and is kept in the field
                // afterwards.
                activityModeInterface = adsBridge.showAd();
                if(activityModeInterface == null){
                    Toast.makeText(getContext(),"No life left for today, Come back tomorrow for more try.",Toast.LENGTH_LONG).show();
                }
                dismiss();
            }
        });
    }
}
