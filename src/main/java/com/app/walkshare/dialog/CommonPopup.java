/*
 * One-button message dialog. The constructor sets a full-width transparent window, binds views,
 * puts the given text in the title view and shows itself. A click on rl_btn dismisses it.
 */
package com.app.walkshare.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.walkshare.R;

public class CommonPopup extends Dialog {

    @Bind(R.id.tv_title)
    TextView tv_title;

    public CommonPopup(Context context, String text) {
        super(context);
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_popup);
        // Binding has to happen before initPopup, otherwise tv_title is still null when the text
        // is set.
        ButterKnife.bind(this);
        initPopup(text);
        show();
    }

    private void initPopup(String text) {
        tv_title.setText(text);
    }

    @OnClick(R.id.rl_btn)
    public void close_popup() {
        dismiss();
    }
}
