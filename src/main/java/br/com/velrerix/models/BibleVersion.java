/*
 * Two selectable Bible versions, with no data attached to either.
 */
package br.com.velrerix.models;

public enum BibleVersion {
	FREE,
	KING_JAMES
}
