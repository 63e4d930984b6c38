/*
 * Checks the history screen: two questions are asked on the main screen and their answers
 * recorded, then tapping the count view yields the intent that starts QuestionAnswerActivity. The
 * listed rows are compared with the asked questions as question-to-answer maps, so row order does
 * not matter.
 */
package com.melvinex.crystallball;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class QuestionAnswerActivityTest {

	@Test
	public void historyListsTodaysQuestionsWithTheirAnswers() throws Exception {
		Activity a = StartApp.launch();
		Map<String, String> asked = new HashMap<String, String>();
		for (String question : new String[] { "Will I pass the exam", "Is my team going to win" }) {
			asked.put(question, CrystalBallActivityTest.ask(a, question));
			// Idling seven seconds between questions lets the screen reset before the next one is
			// typed.
			CrystalBallActivityTest.idle(7);
		}
		a.findViewById(R.id.questions_count_textview).performClick();
		Intent intent = shadowOf(a).getNextStartedActivity();
		// The intent captured from the click builds the history activity, so it starts with
		// exactly what the main screen sent.
		Activity history = Robolectric.buildActivity(QuestionAnswerActivity.class, intent).setup().get();
		assertEquals(history.getString(R.string.question_answer_title), history.getTitle().toString());
		ListView list = history.findViewById(R.id.listview);
		Map<String, String> listed = new HashMap<String, String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row is built straight from the adapter, so the check does not depend on how
			// many rows the ListView has laid out.
			View row = list.getAdapter().getView(i, null, list);
			listed.put(((TextView) row.findViewById(R.id.q_textview)).getText().toString(),
					((TextView) row.findViewById(R.id.a_textview)).getText().toString());
		}
		assertEquals(asked, listed);
	}
}
