/*
 * Summary of a book: its abbreviation, its name and per-chapter summaries added in order.
 */
package br.com.velrerix.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BookSummary implements Serializable {

	public String abbrev;
	public String book;
	public List<ChapterSummary> chapterSummaryList;

	public BookSummary(String abbrev, String book, int size) {
		this.abbrev = abbrev;
		this.book = book;
		this.chapterSummaryList = new ArrayList<>(size);
	}

	public void addChapterSummary(ChapterSummary chapterSummary) {
		chapterSummaryList.add(chapterSummary);
	}

	/**
	 * chapterNumber is one-based, so 1 reads index 0, while 0 or a number above the count throws
	 * IndexOutOfBoundsException.
	 */
	public ChapterSummary getChapter(int chapterNumber) {
		return chapterSummaryList.get(chapterNumber - 1);
	}
}
