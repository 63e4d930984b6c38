/*
 * Answers a typed question on the main screen, reusing the stored answer when the same trimmed
 * text was asked before and otherwise picking one of fifteen fixed strings, then storing and
 * counting it. Pressing ask hides the info and count views, animates the ball and queues message
 * 111 for 5 s later; 111 reveals the answer and queues 222, which restores the idle views 7 s
 * after that. A per-day count in preferences hides the ask button once three new questions are
 * asked, and a new date clears the stored questions and the count.
 */
package com.melvinex.crystallball;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.util.Date;
import java.util.Random;

public class CrystalBallActivity extends AppCompatActivity {

	private EditText questionInput;
	private ImageView crystalBallImage;
	private TextView answerView, infoView, questionCountLabel, questionCountView, infoToastView;
	private Button askButton;
	/**
	 * Filled in onCreate with repeated strings, so some answers come up more often: "not yet" sits
	 * at four of the fourteen pickable indices (3, 5, 9, 12), "no" at three (0, 4, 10).
	 */
	private String[] answers = new String[15];
	private QuestionStore questionStore;
	/**
	 * Starts true, so pressing ask only shows a toast until the text watcher sees a long enough
	 * question.
	 */
	private boolean invalidQuestion = true;
	private ViewGroup adContainer;
	private ScrollView scrollView;
	private AdView adView;

	/**
	 * Created with no looper argument during activity construction, so it runs on the main thread
	 * and its messages can touch views directly.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 111:
				resetBallImage();
				answerView.setVisibility(View.VISIBLE);
				answerView.startAnimation(AnimationUtils.loadAnimation(CrystalBallActivity.this, R.anim.slide_zoom_in));
				// Queued only from 111 and dropped by a new ask, so the reset follows the last
				// answer shown 7 s before.
				handler.sendEmptyMessageDelayed(222, 7000l);
				askButton.setEnabled(true);
				// The count was raised at ask time, so refreshing here applies the three-question
				// limit right after the third answer appears.
				updateQuestionCount();
				adContainer.setVisibility(View.VISIBLE);
				break;

			case 222:
				answerView.setVisibility(View.GONE);
				infoView.setVisibility(View.VISIBLE);
				questionCountView.setVisibility(View.VISIBLE);
				questionCountLabel.setVisibility(View.VISIBLE);
				// Emptying the text also fires the watcher, which sets invalidQuestion back to
				// true until a new question is typed.
				questionInput.setText("");
				break;
			case 333:
				scrollView.setVisibility(View.VISIBLE);
				Animation a = AnimationUtils.loadAnimation(CrystalBallActivity.this, R.anim.fade_out);
				a.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// Hiding only after the fade ends keeps the view visible for the whole
						// animation.
						infoToastView.setVisibility(View.GONE);
					}
				});
				infoToastView.startAnimation(a);
				break;
			}
		}
	};

	private void startBallAnimation() {
		// Swaps in the animation-list drawable on every ask; resetBallImage puts the still image
		// back when 111 arrives.
		crystalBallImage.setImageResource(R.drawable.ball_animation);
		// The cast holds only while ball_animation is an animation-list resource.
		AnimationDrawable ball = (AnimationDrawable) crystalBallImage.getDrawable();
		ball.start();
	}

	private void resetBallImage() {
		crystalBallImage.setImageResource(R.drawable.crystal_ball);
	}

	/**
	 * Saves Date's day of month (1–31), month (0–11) and years since 1900, the same three fields
	 * updateQuestionCount compares with today.
	 */
	private void saveToday() {
		Date d = new Date();
		AskPreferences ap = new AskPreferences();
		ap.setDay(this, d.getDate());
		ap.setMonth(this, d.getMonth());
		ap.setYear(this, d.getYear());
	}

	private int randomAnswerIndex() {
		// Picks an index in 0..13, so the last answer is never chosen at random.
		int index = 14;
		while (index == 14) {
			index = new Random().nextInt(14);
		}

		return index;
	}

	public void askButtonClicked(View view) {
		if (!invalidQuestion) {
			String question = questionInput.getText().toString().trim();
			String answer = questionStore.getAnswer(question);
			// Null means this exact trimmed text hasn't been asked since the last daily reset;
			// only then is an answer picked, stored and counted, so repeating a question reuses
			// its answer and doesn't use up the limit.
			if (answer == null) {
				int randomIndex = 0;
				// Case-sensitive substring checks on the trimmed question.
				if (question.contains("suicide") || question.contains("die") || question.contains("dead")
						|| question.contains("kill") || question.contains("murder") || question.contains("rape") || question.contains("fuck")) {
					// answer will alwayse be No.
					randomIndex = 0;
				} else {
					randomIndex = randomAnswerIndex();
				}
				answer = answers[randomIndex];
				// Keyed by the same trimmed text used for the lookup, so a later identical
				// question finds it.
				questionStore.saveAnswer(questionInput.getText().toString().trim(), answer);
				AskPreferences ap = new AskPreferences();
				// Only new questions raise the count; updateQuestionCount reads it back once the
				// answer is shown.
				ap.setQuestionCount(this, ap.getQuestionCount(this) + 1);
			}
			answerView.setText(answer);
			infoView.setVisibility(View.GONE);
			questionCountView.setVisibility(View.GONE);
			adContainer.setVisibility(View.GONE);
			questionCountLabel.setVisibility(View.GONE);
			startBallAnimation();
			// No new question until this answer is shown and counted.
			askButton.setEnabled(false);
			// Without this, a reset queued by the previous answer could fire during the new
			// animation and hide views or clear the input.
			handler.removeMessages(222);
			// The ball animates for these 5 s before 111 swaps the still image back and reveals
			// the answer.
			handler.sendEmptyMessageDelayed(111, 5000l);
		} else {
			Toast.makeText(this, "Invalid Question", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * On the saved date, a count of 3 or more hides the ask button and disables input, 1 or 2
	 * re-enables both and shows the count, and 0 keeps the count views invisible; on any other
	 * date the day starts over. Example: count 2, a third new question raises it to 3 at ask time,
	 * and the 111 message then calls this and hides the button.
	 */
	public void updateQuestionCount() {
		Date d = new Date();
		AskPreferences ap = new AskPreferences();
		int day = ap.getDay(this);
		int month = ap.getMonth(this);
		int year = ap.getYear(this);
		int questionCount = ap.getQuestionCount(this);
		// Set before the date check; on a new day it is overwritten with "0" below.
		questionCountView.setText(questionCount + "");
		if (d.getDate() == day && d.getMonth() == month && d.getYear() == year) {
			if (questionCount >= 3) {
				askButton.setVisibility(View.GONE);
				questionInput.setHint(R.string.max_question_limit_reach);
				questionInput.setEnabled(false);
				questionCountLabel.setVisibility(View.VISIBLE);
				questionCountView.setVisibility(View.VISIBLE);
			} else if (questionCount != 0) {
				// Re-enables the button that askButtonClicked disabled while the answer was
				// pending.
				askButton.setEnabled(true);
				questionInput.setEnabled(true);
				questionCountLabel.setVisibility(View.VISIBLE);
				questionCountView.setVisibility(View.VISIBLE);
			} else {
				questionCountLabel.setVisibility(View.INVISIBLE);
				questionCountView.setVisibility(View.INVISIBLE);
			}
		} else {
			// Any other date, including the -1 defaults on first run, clears the stored questions,
			// saves today and zeroes the count.
			questionStore.clear();
			saveToday();
			ap.setQuestionCount(this, 0);
			askButton.setEnabled(true);
			questionInput.setEnabled(true);
			questionCountView.setText("0");
			questionCountLabel.setVisibility(View.INVISIBLE);
			questionCountView.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crystal_ball_layout);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setTitle(CustomTypefaceSpan.applyFont(this, getTitle().toString()));
		questionStore = new QuestionStore(this);
		answers[0] = getString(R.string.crystal_ball_no);
		answers[1] = getString(R.string.crystal_ball_yes);
		answers[2] = getString(R.string.crystal_ball_definitely);
		answers[3] = getString(R.string.crystal_ball_not_yet);
		answers[4] = getString(R.string.crystal_ball_no);
		answers[5] = getString(R.string.crystal_ball_not_yet);
		answers[6] = getString(R.string.crystal_ball_fate);
		answers[7] = getString(R.string.crystal_ball_maybe);
		answers[8] = getString(R.string.crystal_ball_give_time);
		answers[9] = getString(R.string.crystal_ball_not_yet);
		answers[10] = getString(R.string.crystal_ball_no);
		answers[11] = getString(R.string.crystal_ball_maybe);
		answers[12] = getString(R.string.crystal_ball_not_yet);
		answers[13] = getString(R.string.crystal_ball_give_time);
		answers[14] = getString(R.string.crystal_ball_maybe);

		scrollView = findViewById(R.id.scrollview);
		infoToastView = findViewById(R.id.info_toast_textview);
		questionInput = findViewById(R.id.question_edittext);
		crystalBallImage = findViewById(R.id.crystal_ball_image);
		answerView = findViewById(R.id.answer_textview);
		askButton = findViewById(R.id.ask_button);
		questionCountView = findViewById(R.id.questions_count_textview);
		questionCountLabel = findViewById(R.id.questions_count_label_taxtview);
		infoView = findViewById(R.id.info_textview);
		// Must follow creating questionStore and finding the views, since it reads those views and
		// may call questionStore.clear().
		updateQuestionCount();
		questionInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Valid once the raw text splits into at least four parts on single spaces, e.g.
				// "will it rain today" gives 4 and is accepted, while "will it rain" gives 3 and
				// is rejected.
				if (TextUtils.isEmpty(s) || s.toString().split(" ").length < 4) {
					invalidQuestion = true;
				} else {
					invalidQuestion = false;
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		// Runs after the watcher is attached, so the watcher fires and invalidQuestion stays true
		// for the empty field.
		questionInput.setText("");
		adContainer = findViewById(R.id.ad_container);
		// Kept so onDestroy can release it.
		adView = AdBanner.createBanner(this, adContainer);

		// Shows the scroll view and starts the info toast fade 3 s after launch.
		handler.sendEmptyMessageDelayed(333, 3000);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.profile_me, menu);
		return true;
	}

	/**
	 * Drops the pending messages and releases the banner; the field is nulled so a second call
	 * does nothing.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
		if (adView != null) {
			adView.destroy();
			adView = null;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.more_menu) {
			try {
				// Opens the store page for this package; if nothing can handle the link, the
				// exception is caught and logged instead of ending the activity.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.melvinex.crystallball")));
			} catch (Exception e) {
				e.printStackTrace();
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Opens the saved list only when today's count is above 0; the list itself is read from the
	 * question store.
	 */
	public void onQuestionCountClicked(View view) {
		AskPreferences ap = new AskPreferences();
		if (ap.getQuestionCount(this) == 0) {
			Toast.makeText(this, "No Saved Questions", Toast.LENGTH_SHORT).show();
		} else {
			startActivity(new Intent(this, QuestionAnswerActivity.class));
		}
	}
}
