package com.melvinex.crystallball;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;

/**
 * Builds a banner, adds it to the container, and starts loading it.
 */
public class AdBanner {
	/**
	 * The returned view must be released by the caller in onDestroy.
	 */
	public static e_2 createBanner(Activity context, ViewGroup container) {
		e_2 adView = new e_2(context);
		adView.setAdSize(d_2.a);
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		container.addView(adView);
		c_2 adRequest = new c_2.a().a();
		adView.a(adRequest);
		return adView;
	}

}
