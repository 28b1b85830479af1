/*
 * Verse number and text, ordered by number; compareTo throws NullPointerException if either number
 * is null.
 */
package br.com.velrerix.models;

import java.io.Serializable;

public class Verse implements Serializable, Comparable<Verse>{

	public Integer number;

	public String text;

	@Override
	public int compareTo(Verse verse) {
		return number.compareTo(verse.number);
	}

}
