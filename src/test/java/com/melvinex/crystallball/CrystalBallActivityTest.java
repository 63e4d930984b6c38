/*
 * Drives the launched crystal-ball screen through Robolectric to check what a user sees: the title
 * and ad banner, an answer that appears and then resets, refusal of short or empty questions, the
 * same answer for a repeated question, the limit reached after three questions, clearing on a new
 * day, and the menu and count actions. Each test starts the launcher activity with
 * StartApp.launch, types and taps through ask, and advances the main looper's clock with idle so
 * that delayed UI steps run. Stored state is read back through AskPreferences and QuestionStore.
 */
package com.melvinex.crystallball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CrystalBallActivityTest {

	/**
	 * Advances the main looper's clock by the given seconds and runs every posted task that falls
	 * due in that span, which is how the tests let the screen's delayed steps happen.
	 */
	static void idle(int seconds) {
		ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
	}

	/** Types the question, taps Ask and waits for the answer. */
	static String ask(Activity a, String question) {
		((EditText) a.findViewById(R.id.question_edittext)).setText(question);
		// The click alone is not enough: waiting five seconds lets tasks the click posts with a
		// delay run first, and the returned text is whatever the answer view holds then, even when
		// the question was refused.
		a.findViewById(R.id.ask_button).performClick();
		idle(5);
		return text(a, R.id.answer_textview);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Reads the count kept by AskPreferences instead of the screen, so the tests check what
	 * persists between launches.
	 */
	static int count(Activity a) {
		return new AskPreferences().getQuestionCount(a);
	}

	@Test
	public void startShowsTitleContentAndBanner() throws Exception {
		Activity a = StartApp.launch();
		assertEquals(a.getString(R.string.app_name), a.getTitle().toString());
		// The visibility checks below come after three seconds, so they test the screen once tasks
		// due in that span have run.
		idle(3);
		assertEquals(View.GONE, a.findViewById(R.id.info_toast_textview).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.scrollview).getVisibility());
		ViewGroup ads = a.findViewById(R.id.ad_container);
		assertTrue(ads.getChildAt(0) instanceof AdView);
	}

	@Test
	public void askShowsAnAnswerThenResets() throws Exception {
		Activity a = StartApp.launch();
		String answer = ask(a, "Will I travel this year");
		assertEquals(View.VISIBLE, a.findViewById(R.id.answer_textview).getVisibility());
		assertTrue(Arrays.asList(a.getString(R.string.crystal_ball_no), a.getString(R.string.crystal_ball_yes),
				a.getString(R.string.crystal_ball_definitely), a.getString(R.string.crystal_ball_not_yet),
				a.getString(R.string.crystal_ball_fate), a.getString(R.string.crystal_ball_maybe),
				a.getString(R.string.crystal_ball_give_time)).contains(answer));
		// The count view already shows 1 right after the first accepted question.
		assertEquals("1", text(a, R.id.questions_count_textview));
		// Seven more idle seconds must hide the answer again and empty the question field, ready
		// for the next question.
		idle(7);
		assertEquals(View.GONE, a.findViewById(R.id.answer_textview).getVisibility());
		assertEquals("", text(a, R.id.question_edittext));
	}

	@Test
	public void shortOrEmptyQuestionIsRefused() throws Exception {
		Activity a = StartApp.launch();
		// Both a short question and an empty one must be refused; the toast record is cleared
		// before each attempt so the check reads that attempt's toast.
		for (String question : new String[] { "Will I win", "" }) {
			ShadowToast.reset();
			ask(a, question);
			assertEquals("Invalid Question", ShadowToast.getTextOfLatestToast());
		}
		// Refused questions must leave the stored count at zero.
		assertEquals(0, count(a));
	}

	@Test
	public void repeatedQuestionKeepsItsAnswerAndCount() throws Exception {
		Activity a = StartApp.launch();
		String first = ask(a, "Is the weather good tomorrow");
		// Idling lets the screen reset before the same question is asked again; the repeat must
		// return the first answer and not add to the count.
		idle(7);
		assertEquals(first, ask(a, "Is the weather good tomorrow"));
		assertEquals(1, count(a));
	}

	@Test
	public void listedWordAlwaysGetsNo() throws Exception {
		Activity a = StartApp.launch();
		assertEquals(a.getString(R.string.crystal_ball_no), ask(a, "Should I kill the spider"));
	}

	@Test
	public void thirdQuestionReachesTheDailyLimit() throws Exception {
		Activity a = StartApp.launch();
		for (int i = 1; i <= 3; i++) {
			ask(a, "Is number " + i + " lucky");
			idle(7);
		}
		// The limit is checked on the current screen and on a fresh launch, so it must hold
		// through stored state, not just the open activity.
		for (Activity shown : new Activity[] { a, StartApp.launch() }) {
			assertEquals(View.GONE, shown.findViewById(R.id.ask_button).getVisibility());
			EditText input = shown.findViewById(R.id.question_edittext);
			assertFalse(input.isEnabled());
			assertEquals(shown.getString(R.string.max_question_limit_reach), input.getHint().toString());
		}
	}

	@Test
	public void newDayClearsCountAndQuestions() throws Exception {
		Activity a = StartApp.launch();
		ask(a, "Will it rain on Sunday");
		// Setting the stored year to 0 before relaunching is how this test makes the next launch
		// see a new day.
		new AskPreferences().setYear(a, 0);
		a = StartApp.launch();
		assertEquals(0, count(a));
		assertEquals("0", text(a, R.id.questions_count_textview));
		assertTrue(new QuestionStore(a).getAllQuestions().isEmpty());
	}

	@Test
	public void moreOpensTheStorePage() throws Exception {
		Activity a = StartApp.launch();
		shadowOf(a).clickMenuItem(R.id.more_menu);
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The More menu item must start a view intent for the app's store page, given as its
		// market URI.
		assertEquals("market://details?id=com.melvinex.crystallball", intent.getDataString());
	}

	@Test
	public void countWithoutQuestionsOpensNothing() throws Exception {
		Activity a = StartApp.launch();
		// With no questions asked, tapping the count must show a toast and start no activity.
		a.findViewById(R.id.questions_count_textview).performClick();
		assertEquals("No Saved Questions", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());
	}
}
