/*
 * Keeps each asked question mapped to its answer in memory and mirrors the whole map to the
 * private file "crystal_questions" with Java serialization. The constructor loads the file, and
 * any failure there, such as no file yet, leaves an empty map; every saveAnswer and clear rewrites
 * the whole file. Lookups are exact-string, so questions differing only in case get separate
 * answers.
 */
package com.melvinex.crystallball;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class QuestionStore {

	private HashMap<String, String> answers;

	private Context context;

	public QuestionStore(Context context) {
		this.context = context;
		loadFromFile(this.context);
		if (answers == null) {
			answers = new HashMap<String, String>();
		}
	}

	private void saveToFile(Context context) {
		try {
			// MODE_PRIVATE replaces the previous contents, so the file holds only the latest map.
			FileOutputStream fileout = context.openFileOutput("crystal_questions", Context.MODE_PRIVATE);
			ObjectOutputStream out = new ObjectOutputStream(fileout);
			out.writeObject(answers);
			out.close();
			fileout.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings("unchecked")
	private void loadFromFile(Context context) {
		try (FileInputStream is = context.openFileInput("crystal_questions");
				ObjectInputStream in = new ObjectInputStream(is)) {
			// Assigned only when the read succeeds; otherwise answers stays null and the
			// constructor replaces it with an empty map.
			answers = (HashMap<String, String>) in.readObject();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getAnswer(String question) {
		return answers.get(question);
	}

	public ArrayList<QuestionEntry> getAllQuestions() {
		ArrayList<QuestionEntry> list = new ArrayList<QuestionEntry>();
		Set<Map.Entry<String, String>> set = answers.entrySet();

		for (Map.Entry<String, String> e : set) {
			QuestionEntry entry = new QuestionEntry();
			entry.question = e.getKey();
			entry.answer = e.getValue();
			list.add(entry);
		}
		return list;
	}

	public void saveAnswer(String question, String answer) {
		answers.put(question, answer);
		saveToFile(context);
	}

	public void clear() {
		answers = new HashMap<String, String>();
		saveToFile(context);
	}
}
