/*
 * A LinearLayout that fills itself from the profile_bar layout and starts a repeating alpha
 * animation on its tv_get_free text; every constructor goes through the same init, so bars built
 * in code and bars built from XML match.
 */
package com.app.walkshare.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.walkshare.R;
import com.app.walkshare.util.CustomAnimation;

public class ProfileBarView extends LinearLayout {


	public ProfileBarView(Context context) {
		super(context);
		init();
	}

	public ProfileBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ProfileBarView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		// inflate layout
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With attachToRoot true, inflate returns this view itself, so top is this layout and the
		// findViewById below searches its newly inflated children.
		View top=inflater.inflate(R.layout.profile_bar, this, true);

		// set width to always match_parent
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		this.setLayoutParams(params);

		TextView tv_get_free = top.findViewById(R.id.tv_get_free);
		CustomAnimation.setAlphaAnimation(1.0f, 0.0f, 1000L, Animation.INFINITE, false, tv_get_free);
	}

}
