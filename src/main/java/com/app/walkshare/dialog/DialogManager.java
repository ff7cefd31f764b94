/*
 * Static entry points that hide the soft keyboard for the given activity and then construct a
 * CustomAlertPopup, which shows itself. Each overload picks the matching constructor by its
 * argument list. Every overload catches IllegalArgumentException and any other Exception and
 * discards them, so a failure while building or showing the dialog leaves no dialog and reports
 * nothing to the caller.
 */
package com.app.walkshare.dialog;

import android.app.Activity;

import com.app.walkshare.listener.ICustomErrorCallBack;
import com.app.walkshare.util.Utils;

public class DialogManager {

    protected static final String TAG = DialogManager.class.getSimpleName();

    public static void showCustomDialog(Activity mContext, String strTitle, String strMessage) {
        Utils.hideSoftKeyboard(mContext);
        try {
            // The instance is not kept, so the dialog can only be closed through its own buttons.
            new CustomAlertPopup(mContext, strTitle, strMessage);
        } catch (IllegalArgumentException e) {
        } catch (Exception e) {
        }
    }

    public static void showCustomDialog(Activity mContext, String strMessage) {
        Utils.hideSoftKeyboard(mContext);
        try {
            new CustomAlertPopup(mContext, strMessage);
        } catch (IllegalArgumentException e) {
        } catch (Exception e) {
        }
    }


    public static void showCustomDialog(Activity mContext, String strMessage, ICustomErrorCallBack iCustomErrorCallBack) {
        Utils.hideSoftKeyboard(mContext);
        try {
            new CustomAlertPopup(mContext, strMessage, iCustomErrorCallBack);
        } catch (IllegalArgumentException e) {
        } catch (Exception e) {
        }
    }

    /**
     * The only overload that passes custom cancel and OK labels.
     */
    public static void showCustomDialog(Activity mContext, String strMessage, String cancelText, String okText, ICustomErrorCallBack iCustomErrorCallBack) {
        Utils.hideSoftKeyboard(mContext);
        try {
            new CustomAlertPopup(mContext, strMessage, cancelText, okText, iCustomErrorCallBack);
        } catch (IllegalArgumentException e) {
        } catch (Exception e) {
        }
    }
    public static void showCustomDialog(Activity mContext, String strTitle, String strMessage, ICustomErrorCallBack iCustomErrorCallBack) {
        Utils.hideSoftKeyboard(mContext);
        try {
            new CustomAlertPopup(mContext, strTitle,strMessage, iCustomErrorCallBack);
        } catch (IllegalArgumentException e) {
        } catch (Exception e) {
        }
    }
}
