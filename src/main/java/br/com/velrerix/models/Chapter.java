/*
 * Holds a chapter's verses in a TreeSet, so they stay sorted and unique.
 */
package br.com.velrerix.models;

import java.io.Serializable;
import java.util.TreeSet;

public class Chapter implements Serializable {

	public TreeSet<Verse> verses;
}
