package com.melvinex.crystallball;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app in Robolectric as a device would and prints what the screen shows: run by
 * mvn -q test -Dtest=StartApp. The tests start the app through launch() too.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	/** Resolves the manifest's launcher activity and takes it through create, start and resume. */
	@SuppressWarnings("unchecked")
	public static Activity launch() throws Exception {
		// Follows whichever activity the manifest marks as launcher; with none the intent is null
		// and the next line throws.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.melvinex.crystallball");
		Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	@Test
	public void start() throws Exception {
		Activity activity = launch();
		print(activity);
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		System.out.println("-- 3 s later");
		print(activity);
	}

	private static void print(Activity activity) {
		System.out.println("Title: " + activity.getTitle());
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// Views that are INVISIBLE or GONE are skipped along with their children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView t = (TextView) view;
			// An empty field prints its hint in brackets, e.g. "(null)" when it has none.
			String text = t.getText().length() > 0 ? t.getText().toString() : "(" + t.getHint() + ")";
			System.out.println(view.getClass().getSimpleName() + ": " + text);
		} else if (view instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) view;
			for (int i = 0; i < g.getChildCount(); i++) {
				print(g.getChildAt(i));
			}
		}
	}
}
