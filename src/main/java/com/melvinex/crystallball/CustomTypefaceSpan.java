/*
 * Applies a font loaded from the app's assets to text: applyFont wraps a string in one span
 * covering all of it, and the span sets that font on the paint both when text is measured and when
 * it is drawn. Loaded fonts sit in a static cache keyed by asset name, so each activity title
 * reuses the same font instead of reading the asset again.
 */
package com.melvinex.crystallball;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.util.LruCache;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class CustomTypefaceSpan extends MetricAffectingSpan {
	/** Cache of previously loaded typefaces. */
	private static LruCache<String, Typeface> typefaceCache = new LruCache<String, Typeface>(12);

	private Typeface typeface;

	/**
	 * Load the {@link Typeface} and apply to a {@link Spannable}.
	 */
	public CustomTypefaceSpan(Context context, String typefaceName) {
		typeface = typefaceCache.get(typefaceName);

		if (typeface == null) {
			typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), typefaceName);

			// Cache the loaded Typeface
			typefaceCache.put(typefaceName, typeface);
		}
	}

	public static SpannableString applyFont(Context context, String title) {
		SpannableString s = new SpannableString(title);
		s.setSpan(new CustomTypefaceSpan(context, "IMMORTAL.ttf"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return s;
	}

	@Override
	public void updateMeasureState(TextPaint p) {
		p.setTypeface(typeface);

		p.setFlags(p.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
	}

	@Override
	public void updateDrawState(TextPaint tp) {
		tp.setTypeface(typeface);

		tp.setFlags(tp.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
	}
}
