/*
 * Holds one question and its answer for a list row.
 */
package com.melvinex.crystallball;

public class QuestionEntry {
	public String question;
	public String answer;

}
