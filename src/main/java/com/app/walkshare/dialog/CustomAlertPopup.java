/*
 * Alert dialog with a message, an optional title, and OK and cancel text views. Each of its five
 * constructors sets up the window, inflates the same layout, binds the views, fills in texts and
 * shows the dialog immediately. The constructors differ in whether they set a title, a callback
 * and custom button labels. Clicks on OK and cancel both go through onClick, which forwards to the
 * callback if one was given and then dismisses.
 */
package com.app.walkshare.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.walkshare.R;
import com.app.walkshare.listener.ICustomErrorCallBack;

public class CustomAlertPopup extends Dialog implements View.OnClickListener {

    /**
     * Stays null unless a callback constructor was used, so onClick checks it before each call.
     */
    private ICustomErrorCallBack iCustomErrorCallBack;

    /**
     * Message-only form: the title keeps the layout's text and, with no callback, both buttons
     * only dismiss.
     */
    public CustomAlertPopup(Activity mContext, String strMessage) {
        super(mContext);
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Must run before setContentView, which would otherwise make the feature request throw.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_alert_popup);
        // Binding has to come before the listener and text calls below, which dereference the
        // bound fields.
        ButterKnife.bind(this);
        txtOk.setOnClickListener(this);
        txtMessage.setText(strMessage);
        txtCancel.setOnClickListener(this);
        show();
    }

    /**
     * Title and message form without a callback.
     */
    public CustomAlertPopup(Activity mContext, String strTitle, String strMessage) {
        super(mContext);
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_alert_popup);
        ButterKnife.bind(this);
        txtOk.setOnClickListener(this);
        txtMessage.setText(strMessage);
        txtTitle.setText(strTitle);
        txtCancel.setOnClickListener(this);
        show();
    }

    /**
     * Title, message and callback form, so button clicks are reported to the caller.
     */
    public CustomAlertPopup(Activity mContext, String strTitle, String strMessage, ICustomErrorCallBack iCustomErrorCallBack) {
        super(mContext);
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_alert_popup);
        ButterKnife.bind(this);
        txtOk.setOnClickListener(this);
        txtMessage.setText(strMessage);
        txtTitle.setText(strTitle);
        this.iCustomErrorCallBack = iCustomErrorCallBack;
        txtCancel.setOnClickListener(this);
        show();
    }

    /**
     * Declared after most constructors but assigned during ButterKnife.bind in every one of them.
     */
    @Bind(R.id.txt_ok)
    TextView txtOk;
    @Bind(R.id.txt_message)
    TextView txtMessage;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.txt_cancel)
    TextView txtCancel;


    @Bind(R.id.txt_sep)
    TextView txt_sep;

    /**
     * Message and callback form, with the title left as the layout defines it.
     */
    public CustomAlertPopup(Activity mContext, String strMessage, ICustomErrorCallBack iCustomErrorCallBack) {
        super(mContext);
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_alert_popup);
        ButterKnife.bind(this);
        txtOk.setOnClickListener(this);
        txtMessage.setText(strMessage);
        this.iCustomErrorCallBack = iCustomErrorCallBack;
        txtCancel.setOnClickListener(this);
        show();
    }

    @Override
    public void onClick(View view) {

        // One listener serves both buttons by switching on the view id, and any other id does
        // nothing.
        switch (view.getId()) {

            case R.id.txt_ok:
                if (iCustomErrorCallBack != null) {
                    iCustomErrorCallBack.onOkClicked();
                }
                // Dismissing after the callback means the callback runs while the dialog is still
                // showing.
                dismiss();
                break;

            case R.id.txt_cancel:
                if (iCustomErrorCallBack != null) {
                    iCustomErrorCallBack.onCancelClicked();
                }
                dismiss();
                break;

        }

    }

    /**
     * This is the only form that shows the separator and the cancel button.
     */
    public CustomAlertPopup(Activity mContext, String strMessage, String cancelText, String okText, ICustomErrorCallBack iCustomErrorCallBack) {
        super(mContext);
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_alert_popup);
        ButterKnife.bind(this);
        txtOk.setOnClickListener(this);
        // The custom labels override the layout's text on both buttons.
        txtOk.setText(okText);
        txt_sep.setVisibility(View.VISIBLE);
        txtMessage.setText(strMessage);
        this.iCustomErrorCallBack = iCustomErrorCallBack;
        txtCancel.setOnClickListener(this);
        txtCancel.setText(cancelText);
        txtCancel.setVisibility(View.VISIBLE);
        show();
    }
}
