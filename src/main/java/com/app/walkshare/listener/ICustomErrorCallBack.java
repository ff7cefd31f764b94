/*
 * Two callbacks, one for the OK choice and one for Cancel.
 */
package com.app.walkshare.listener;

public interface ICustomErrorCallBack {
    void onOkClicked();

    void onCancelClicked();
}
