/*
 * An ImageView that turns a wheel bitmap through its image matrix and, when a spin settles, picks
 * one of divCount equal sectors and reports it to a WheelChangeListener. startRotatingWheel spins
 * the wheel with runnables posted every 10 ms that speed it up, then slow it down and end in
 * handleLocation. setDivCount and setWheelImage must run before the first layout, because
 * onSizeChanged and the sector math depend on them.
 */
package com.app.walkshare.wheelmenu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.Random;

public class WheelMenu extends ImageView {


	public interface WheelChangeListener {
		void onSelectionChange(int selectedPosition);
	}

	private Context context;
	private WheelChangeListener wheelChangeListener;
	private boolean snapToCenterFlag = true;

	private int wheelHeight, wheelWidth;
	private double totalRotation;// total rotation happened w.r.t original position
	private int top;
	private int selectedPosition;
	private int divCount;
	private int divAngle;
	private Bitmap imageOriginal, imageScaled;
	private Matrix matrix;
	private int maxSpeed = 10, maxRotationTime = 3000;
	private float currentSpeed = 2;
	private int currentRotationTime = 0;

	public WheelMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
		maxSpeed = randomMaxSpeed();
		maxRotationTime = randomRotationTime();
	}

	public void setWheelAvoidNumber(int wheelAvoidNumber) {
		this.wheelAvoidNumber = wheelAvoidNumber;
	}

	private int wheelAvoidNumber;

	private void init(Context context) {
		this.context = context;
		// ImageView applies the image matrix only with ScaleType.MATRIX, so this setting is what
		// lets rotateWheel's matrix take effect.
		this.setScaleType(ScaleType.MATRIX);
		selectedPosition = 0;
		if ( matrix == null )
			matrix = new Matrix();
		else
			matrix.reset();
	}

	public void setWheelChangeListener(WheelChangeListener wheelChangeListener) {
		this.wheelChangeListener = wheelChangeListener;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setDivCount(int divCount) {
		this.divCount = divCount;
		// This is integer division: 8 sectors give 45 degrees and a start of -22, while 7 give 51,
		// so seven sectors span 357. A divCount of 0 throws ArithmeticException.
		this.divAngle = 360 / divCount;
		totalRotation = (divAngle / 2) * -1;
	}

	public void setSnapToCenterFlag(boolean snapToCenterFlag) {
		this.snapToCenterFlag = snapToCenterFlag;
	}

	public void setAlternateTopDiv(int newTopDiv) {
		if ( newTopDiv < 0 || newTopDiv >= divCount )
			return;
		this.top = newTopDiv;
		this.selectedPosition = top;
	}

	public void setWheelImage(int drawableId) {
		imageOriginal = BitmapFactory.decodeResource(context.getResources(), drawableId);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Runs only for the first non-zero size, and imageOriginal must already be set by then.
		if ( wheelHeight == 0 || wheelWidth == 0 ) {
			wheelHeight = h;
			wheelWidth = w;
			Matrix resize = new Matrix();
			// Each axis is scaled to min(width, height): a 600x600 image in a 400x300 view becomes
			// 300x300 and is moved by (50, 0) to centre it.
			resize.postScale((float) Math.min(wheelWidth, wheelHeight) / (float) imageOriginal
							.getWidth(),
					(float) Math.min(wheelWidth, wheelHeight) / (float) imageOriginal.getHeight());
			imageScaled = Bitmap.createBitmap(imageOriginal, 0, 0, imageOriginal.getWidth(),
					imageOriginal.getHeight(), resize, false);

			float translateX = wheelWidth / 2 - imageScaled.getWidth() / 2;
			float translateY = wheelHeight / 2 - imageScaled.getHeight() / 2;
			matrix.postTranslate(translateX, translateY);
			setImageBitmap(imageScaled);
			setImageMatrix(matrix);
		}
	}

	/**
	 * Keeps the last finger angle, so each ACTION_MOVE turns the wheel only by the change since
	 * the previous event. Dragging counter-clockwise gives a negative delta, which postRotate also
	 * turns counter-clockwise on screen.
	 */
	private class WheelTouchListener implements OnTouchListener {

		private double startAngle;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			double currentAngle = 0;
			switch ( event.getAction() ) {
				case MotionEvent.ACTION_DOWN:
					startAngle = getAngle(event.getX(), event.getY());
					break;

				case MotionEvent.ACTION_MOVE:
					currentAngle = getAngle(event.getX(), event.getY());
					rotateWheel((float) (startAngle - currentAngle));
					startAngle = currentAngle;
					break;

				case MotionEvent.ACTION_UP:
					// normalise totalRotation to 0-360
					totalRotation = totalRotation % 360;
					if ( totalRotation < 0 )
						totalRotation = 360 + totalRotation;

					int no_of_divs_crossed = (int) (totalRotation / divAngle);
					top = (divCount + top - no_of_divs_crossed) % divCount;
					totalRotation = totalRotation % divAngle;

					// now snap to center if flag set
					if ( snapToCenterFlag ) {
						double leftover = (divAngle / 2 - totalRotation);
						rotateWheel((float) leftover);
						totalRotation = divAngle / 2;
					}
					//wheel selection
					if ( top == 0 )
						selectedPosition = divCount - 1;
					else
						selectedPosition = top - 1;

					if ( wheelChangeListener != null ) {
						wheelChangeListener.onSelectionChange(selectedPosition);
					}
					break;
			}
			return true;
		}
	}

	/**
	 * Returns degrees measured counter-clockwise from the right of the view centre, with y flipped
	 * to point up: right is 0, top 90, left 180 and bottom 270.
	 */
	private double getAngle(double x, double y) {
		x = x - wheelWidth / 2.0;
		y = wheelHeight - y - wheelHeight / 2.0;

		switch ( getQuadrant(x, y) ) {
			case 1:
				return Math.asin(y / Math.hypot(x, y)) * 180 / Math.PI;
			case 2:
				return 180 - Math.asin(y / Math.hypot(x, y)) * 180 / Math.PI;
			case 3:
				return 180 + (-1 * Math.asin(y / Math.hypot(x, y)) * 180 / Math.PI);
			case 4:
				return 360 + Math.asin(y / Math.hypot(x, y)) * 180 / Math.PI;
			default:
				return 0;
		}
	}

	private static int getQuadrant(double x, double y) {
		if ( x >= 0 ) {
			return y >= 0 ? 1 : 4;
		} else {
			return y >= 0 ? 2 : 3;
		}
	}

	/**
	 * Rotates about the view centre, on top of the centring translation, and adds the degrees to
	 * totalRotation for handleLocation to use.
	 */
	private void rotateWheel(float degrees) {
		matrix.postRotate(degrees, wheelWidth / 2, wheelHeight / 2);
		setImageMatrix(matrix);
		totalRotation += degrees;
	}


	/**
	 * Yields 10 to 14, and randomRotationTime yields 3000 to 5999; both are drawn once, in the
	 * constructor, so repeated spins reuse the same values.
	 */
	private int randomMaxSpeed() {
		Random random = new Random();
		return random.nextInt(5) + 10;
	}

	private int randomRotationTime() {
		Random random = new Random();
		return random.nextInt(3000) + 3000;
	}

	/**
	 * Each 10 ms step turns the wheel currentSpeed degrees and adds 0.05, so speed reaches 10
	 * after about 160 steps; currentRotationTime counts steps times 10, not measured time.
	 * wheelMenu only supplies the message queue, while the counters belong to this instance.
	 */
	public void startRotatingWheel(final WheelMenu wheelMenu) {
		wheelMenu.postDelayed(new Runnable() {
			@Override
			public void run() {
				rotateWheel(currentSpeed);
				if ( maxRotationTime > currentRotationTime ) {
					wheelMenu.postDelayed(this, 10);
					currentRotationTime += 10;
				} else {
					stopRotatingWheel(wheelMenu);
				}
				if ( currentSpeed < maxSpeed )
					currentSpeed += 0.05f;
			}
		}, 10);
	}

	/**
	 * Slows by 0.05 per step, about 200 steps from speed 10, then resets speed to 2 and time to 0
	 * for the next spin before settling.
	 */
	private void stopRotatingWheel(final WheelMenu wheelMenu) {
		wheelMenu.postDelayed(new Runnable() {
			@Override
			public void run() {
				rotateWheel(currentSpeed);
				if ( currentSpeed > 0 ) {
					wheelMenu.postDelayed(this, 10);
					currentSpeed -= 0.05f;
				} else {
					currentRotationTime = 0;
					currentSpeed = 2;
					handleLocation();
				}
			}
		}, 10);
	}

	/**
	 * With 8 sectors and top 0, a totalRotation of 100 crosses 2 sectors, so top becomes 6; the
	 * remainder of 10 is snapped by 12 to 22, and selectedPosition is 5. A rotation of -30 is
	 * first wrapped to 330.
	 */
	private int handleLocation() {
		totalRotation = totalRotation % 360;
		if ( totalRotation < 0 )
			totalRotation = 360 + totalRotation;

		int no_of_divs_crossed = (int) (totalRotation / divAngle);

		top = (divCount + top - no_of_divs_crossed) % divCount;
		totalRotation = totalRotation % divAngle;
		// now snap to center if flag set
		if ( snapToCenterFlag ) {
			double leftover = (divAngle / 2 - totalRotation);
			rotateWheel((float) leftover);
			totalRotation = divAngle / 2;
		}
		//wheel selection
		if ( top == 0 )
			selectedPosition = divCount - 1;
		else
			selectedPosition = top - 1;

		if ( wheelChangeListener != null ) {
			wheelChangeListener.onSelectionChange(selectedPosition);
		}

		return selectedPosition;
	}
}
