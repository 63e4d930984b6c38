/*
 * Shows each saved question and its answer as one list row, inflating the row layout when no
 * recycled view is given and filling its two text views from the entry at that position.
 */
package com.melvinex.crystallball;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class QuestionAdapter extends ArrayAdapter<QuestionEntry> {
	Activity activity;

	public QuestionAdapter(Activity activity, int resource, List<QuestionEntry> objects) {
		super(activity, resource, objects);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View cell = null;
		if (convertView == null) {
			cell = activity.getLayoutInflater().inflate(R.layout.question_answer_raw, null);
			// The row stores itself as its tag, so a recycled view's tag is the row to refill.
			cell.setTag(cell);
		} else {
			cell = (View) convertView.getTag();
		}
		QuestionEntry questionEntry = getItem(position);
		((TextView) cell.findViewById(R.id.q_textview)).setText(questionEntry.question);
		((TextView) cell.findViewById(R.id.a_textview)).setText(questionEntry.answer);
		return cell;
	}
}
