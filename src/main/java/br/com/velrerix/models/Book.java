/*
 * A book with its abbreviation, name and chapters.
 */
package br.com.velrerix.models;

import java.io.Serializable;
import java.util.List;

public class Book implements Serializable {

	public String abbrev;
	public String book;
	public List<Chapter> chapters;

	/**
	 * The index is zero-based, and a null list or an out-of-range index gives null.
	 */
	public Chapter getChapter(int index) {
		if (chapters == null || index < 0 || index >= chapters.size()) return null;

		return chapters.get(index);
	}
}
