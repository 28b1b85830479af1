/*
 * Stores a chapter's verse count and lists its verse numbers on request.
 */
package br.com.velrerix.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChapterSummary implements Serializable {

	private int totalVerses;

	public ChapterSummary(int totalVerses) {
		this.totalVerses = totalVerses;
	}

	/**
	 * A new list is built on each call: 3 gives [1, 2, 3], 0 gives an empty list, and a negative
	 * count makes new ArrayList throw.
	 */
	public List<Integer> getVerses() {
		List<Integer> verses = new ArrayList<>(totalVerses);
		for (int i = 1; i <= totalVerses; i++) {
			verses.add(i);
		}

		return verses;
	}
}
