// Stand-in for the ad service's banner view: no network, one plain solid box of the set size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class e_2 extends View {
	private d_2 size;

	public e_2(Context context) {
		super(context);
		setBackgroundColor(Color.LTGRAY);
	}

	public void setAdSize(d_2 size) {
		this.size = size;
		requestLayout();
	}

	/** No ad service here: the unit id, the load and the release have nothing to act on. */
	public void setAdUnitId(String adUnitId) {
	}

	public void a(c_2 request) {
	}

	public void c() {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (size == null) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (size.width * density), widthMeasureSpec),
				resolveSize((int) (size.height * density), heightMeasureSpec));
	}
}
