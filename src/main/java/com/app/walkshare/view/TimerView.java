/*
 * A LinearLayout that inflates timer_left_layout, binds its text fields with ButterKnife and
 * counts down to the next local midnight, showing the hours, minutes and seconds left as two-digit
 * text. The CountDownTimer starts in the constructor, is cancelled on detach and is rebuilt on
 * reattach, so timer is set whenever the view is attached.
 */
package com.app.walkshare.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.walkshare.R;
import com.app.walkshare.model.jsonconfig.ConfigParser;

import java.util.Calendar;

public class TimerView extends LinearLayout {


	@Bind(R.id.txt_hourleft)
	TextView mTxtHrLeft;
	@Bind(R.id.txt_minleft)
	TextView mTxtMinLeft;
	@Bind(R.id.txt_sec_left)
	TextView mTxtSecLeft;
	@Bind(R.id.txt_timer_left)
	TextView mTimer;
	private CountDownTimer timer;

	public TimerView(Context context) {

		super(context);
		init(context);
	}

	public TimerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public TimerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		// inflate layout
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View top = inflater.inflate(R.layout.timer_left_layout, this, true);
		// top is this view itself because attachToRoot is true, so ButterKnife fills this view's
		// own fields.
		ButterKnife.bind(top);

		// set width to always match_parent
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		this.setLayoutParams(params);
		startCountdown();
	}

	public void setConfigParser(ConfigParser configParser) {
	}

	private void startCountdown() {
		// HOUR_OF_DAY runs from 0 to 23 in the default time zone; the milliseconds within the
		// current second are not counted.
		final Calendar calendar = Calendar.getInstance();
		final int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int min = calendar.get(Calendar.MINUTE);
		int sec = calendar.get(Calendar.SECOND);

		// At 14:35:20 the parts are 9 h, 24 min and 40000 ms, which sum to 33880000 ms.
		int hr_left = 24 - hour - 1;
		int min_left = 60 - min - 1;
		int sec_left = (60 * 1000) - (sec * 1000);

		// time left until midnight
		int millisToGo = (min_left * 1000 * 60) + sec_left + ((hr_left) * 1000 * 60 * 60);
		// With a 1000 ms interval, onTick fires about once a second, the first time right after
		// start().
		timer = new CountDownTimer(millisToGo, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
				// With 33879500 ms left this gives 39 s, 24 min and 9 h, shown as 09:24:39; the %
				// 24 keeps hours below 24.
				int seconds = (int) (millisUntilFinished / 1000) % 60;
				int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
				int hours = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);

				String text_hour = String.format("%02d", hours);
				String text_min=String.format("%02d", minutes);
				String text_sec=String.format("%02d", seconds);

				mTxtSecLeft.setText(text_sec);
				mTxtHrLeft.setText(text_hour);
				mTxtMinLeft.setText(text_min);
			}

			@Override
			public void onFinish() {
			}
		}.start();

	}

	/**
	 * A view attached again after a detach counts down anew from now.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (timer == null) {
			startCountdown();
		}
	}

	/**
	 * Off screen the countdown stops, so it no longer holds this view and its context.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		timer.cancel();
		timer = null;
	}

}
