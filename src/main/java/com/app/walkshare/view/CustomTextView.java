/*
 * A TextView set up like CustomEditText: when built with XML attributes it passes them to
 * FontUtil.setCustomFont and sets a CustomActionMode as its selection action-mode callback, and
 * when built from a context alone it does neither.
 */
package com.app.walkshare.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.app.walkshare.util.FontUtil;

public class CustomTextView extends TextView {

	public CustomTextView(Context context) {
		super(context);
	}

	public CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		FontUtil.setCustomFont(context, attrs, this);
		setCustomSelectionActionModeCallback(new CustomActionMode());
	}

	public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		FontUtil.setCustomFont(context, attrs, this);
		setCustomSelectionActionModeCallback(new CustomActionMode());
	}

	/**
	 * Passes FontUtil's boolean result straight back to the caller.
	 */
	public boolean setCustomFont(Context ctx, String asset) {
		return FontUtil.setCustomFont(ctx, asset, this);
	}

}
