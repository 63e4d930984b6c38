/*
 * Lists every question and answer saved since the last daily reset, read once from the store when
 * the screen opens, alongside a banner ad that is destroyed with the activity.
 */
package com.melvinex.crystallball;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

public class QuestionAnswerActivity extends AppCompatActivity {
	private ListView listView;
	private QuestionStore questionStore;
	private QuestionAdapter adapter;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.question_answer);
		setTitle(CustomTypefaceSpan.applyFont(this, getTitle().toString()));
		listView = findViewById(R.id.listview);
		questionStore = new QuestionStore(this);
		// The list is a snapshot in the map's iteration order, which is unspecified for HashMap,
		// so rows are not ordered by when they were asked.
		adapter = new QuestionAdapter(this, R.layout.question_answer_raw, questionStore.getAllQuestions());
		listView.setAdapter(adapter);
		adView = AdBanner.createBanner(this, findViewById(R.id.ad_container));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adView != null) {
			adView.destroy();
			adView = null;
		}
	}
}
