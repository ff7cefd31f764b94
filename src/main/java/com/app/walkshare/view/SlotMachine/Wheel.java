/*
 * Runs as its own thread: it waits startIn ms, then every frameDuration ms steps through six image
 * ids and sends each one with its tag to a WheelListener until stopWheel is called. imgs is
 * static, so all wheels share one array, and the last wheel built sets fruit or dice images for
 * every wheel.
 */
package com.app.walkshare.view.SlotMachine;

import com.app.walkshare.R;

public class Wheel extends Thread {

	public interface WheelListener {
		void newImage(int imageId, int tag);
	}

	public static int[] imgs = new int[]{
			R.drawable.grapes,
			R.drawable.banana,
			R.drawable.leaf,
			R.drawable.strawberry,
			R.drawable.water_mellon,
			R.drawable.star_red
	};
	/**
	 * tags[i] goes with imgs[i], so both arrays need the same length.
	 */
	public static int[] tags = new int[]{1, 2, 3, 4, 5, 6};

	private WheelListener wheelListener;
	public int currentIndex;
	private long frameDuration;
	private long startIn;
	private volatile boolean isStarted;

	public Wheel(WheelListener wheelListener, long frameDuration, long startIn) {
		this.wheelListener = wheelListener;
		this.frameDuration = frameDuration;
		this.startIn = startIn;
		this.currentIndex = 0;
		this.isStarted = true;
		setImagesSlot();
	}

	public Wheel(WheelListener wheelListener, long frameDuration, long startIn, boolean isDice) {
		this.wheelListener = wheelListener;
		this.frameDuration = frameDuration;
		this.startIn = startIn;
		this.currentIndex = 0;
		this.isStarted = true;
		setImages();
	}

	private static void setImagesSlot()
	{
		imgs[0] =  R.drawable.grapes;
		imgs[1] =  R.drawable.banana;
		imgs[2] =  R.drawable.leaf;
		imgs[3] =  R.drawable.strawberry;
		imgs[4] =  R.drawable.water_mellon;
		imgs[5] =  R.drawable.star_red;

	}

	private static void setImages()
	{
		imgs[0] =  R.drawable.dice_one;
		imgs[1] =  R.drawable.dice_two;
		imgs[2] =  R.drawable.dice_three;
		imgs[3] =  R.drawable.dice_four;
		imgs[4] =  R.drawable.dice_five;
		imgs[5] =  R.drawable.dice_six;
	}

	/**
	 * Wraps index 5 back to 0; run advances before it reports, so the first frame sent is index 1.
	 */
	public void nextImg() {
		currentIndex++;
		if ( currentIndex == imgs.length )
		{
			currentIndex = 0;
		}
	}

	@Override
	public void run() {
		try {
			Thread.sleep(startIn);
		} catch (InterruptedException e) {
		}
		// Because isStarted is volatile, a stopWheel call from another thread ends this loop; a
		// frame that is already sleeping still advances and reports once more.
		while ( isStarted ) {
			try {
				Thread.sleep(frameDuration);
			} catch ( InterruptedException e ) {
			}
			nextImg();
			if ( wheelListener != null ) {
				wheelListener.newImage(imgs[currentIndex], tags[currentIndex]);
			}
		}
	}

	public void stopWheel() {
		isStarted = false;
	}

}
