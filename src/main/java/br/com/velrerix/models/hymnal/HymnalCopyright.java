/*
 * Credits of a hymn, one string per role: lyrics, music, arrangement, adaptation, harmonization,
 * metrification, transcription and translation. The field names serve as the keys, with no
 * SerializedName mapping, and any role that was not given reads null.
 */
package br.com.velrerix.models.hymnal;

import java.io.Serializable;

public class HymnalCopyright implements Serializable {
    private String lyrics;
    private String music;
    private String arrangement;
    private String adaptation;
    private String harmonization;
    private String metrification;
    private String transcription;
    private String translation;

    public String getLyrics() {
        return lyrics;
    }

    public String getMusic() {
        return music;
    }

    public String getArrangement() {
        return arrangement;
    }

    public String getAdaptation() {
        return adaptation;
    }

    public String getHarmonization() {
        return harmonization;
    }

    public String getMetrification() {
        return metrification;
    }

    public String getTranscription() {
        return transcription;
    }

    public String getTranslation() {
        return translation;
    }
}
