/*
 * Read-only model holding a country's slug, with no setter or constructor.
 */
package br.com.velrerix.models;

import java.io.Serializable;

public class CountryNew implements Serializable {

    private String slug;

    public String getSlug() {
        return slug;
    }
}
