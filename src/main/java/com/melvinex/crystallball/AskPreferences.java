/*
 * Stores the date of the last daily reset and the number of new questions asked that day in the
 * private "info" preferences, with each setter committing synchronously.
 */
package com.melvinex.crystallball;

import android.content.Context;

public class AskPreferences {

	/**
	 * Day, month and year default to -1 when never saved, so on first run they never match today
	 * and updateQuestionCount starts a new day.
	 */
	public int getDay(Context context) {
		return context.getSharedPreferences("info", Context.MODE_PRIVATE).getInt("crystal_day", -1);
	}

	public void setDay(Context context, int day) {
		context.getSharedPreferences("info", Context.MODE_PRIVATE).edit().putInt("crystal_day", day).commit();
	}

	public int getMonth(Context context) {
		return context.getSharedPreferences("info", Context.MODE_PRIVATE).getInt("crystal_month", -1);
	}

	public void setMonth(Context context, int month) {
		context.getSharedPreferences("info", Context.MODE_PRIVATE).edit().putInt("crystal_month", month).commit();
	}

	public int getYear(Context context) {
		return context.getSharedPreferences("info", Context.MODE_PRIVATE).getInt("crystal_year", -1);
	}

	public void setYear(Context context, int year) {
		context.getSharedPreferences("info", Context.MODE_PRIVATE).edit().putInt("crystal_year", year).commit();
	}

	/**
	 * Defaults to 0, which the activity treats as no questions asked yet today.
	 */
	public int getQuestionCount(Context context) {
		return context.getSharedPreferences("info", Context.MODE_PRIVATE).getInt("question_number", 0);
	}

	public void setQuestionCount(Context context, int n) {
		context.getSharedPreferences("info", Context.MODE_PRIVATE).edit().putInt("question_number", n).commit();
	}

}
