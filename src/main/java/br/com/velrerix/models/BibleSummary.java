/*
 * Summary of a Bible whose books are kept in insertion order.
 */
package br.com.velrerix.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BibleSummary implements Serializable {

	public List<BookSummary> bookSummaryList;

	public BibleSummary(int size) {
		bookSummaryList = new ArrayList<>(size);
	}

	public void addBookSummary(BookSummary bookSummary) {
		bookSummaryList.add(bookSummary);
	}

	/**
	 * Linear search that returns the first book with an equal abbrev, or null when none matches,
	 * and a null argument matches nothing.
	 */
	public BookSummary getBook(String abbrev) {
		for (BookSummary bookSummary : bookSummaryList) {
			if (bookSummary.abbrev.equals(abbrev)) return bookSummary;
		}

		return null;
	}
}
