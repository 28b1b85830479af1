package br.com.velrerix.models.hymnal;

import java.io.Serializable;
import java.util.List;

public class HymnalInfo implements Serializable {
    private List<HymnalGlossary> glossary;
    private HymnalCopyright copyright;
    private String history;

    public List<HymnalGlossary> getGlossary() {
        return glossary;
    }

    public HymnalCopyright getCopyright() {
        return copyright;
    }

    public String getHistory() {
        return history;
    }
}
