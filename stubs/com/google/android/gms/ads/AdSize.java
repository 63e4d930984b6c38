// Stand-in for the ad service's banner size, in dp.
package com.google.android.gms.ads;

public class AdSize {
	/** The standard banner. */
	public static final AdSize BANNER = new AdSize(320, 50);

	final int width, height;

	/**
	 * Package-private in this stub, unlike the library's public constructor.
	 */
	AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
