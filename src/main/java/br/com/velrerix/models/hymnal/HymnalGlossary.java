/*
 * One glossary entry of a hymn, a word and its meaning, both read-only strings.
 */
package br.com.velrerix.models.hymnal;

import java.io.Serializable;

public class HymnalGlossary implements Serializable {
    private String word;
    private String meaning;

    public String getWord() {
        return word;
    }

    public String getMeaning() {
        return meaning;
    }
}
