/*
 * Stand-in for Google Places compat (Google's place search service can't be had here): a chosen
 * place, known by its id.
 */
package com.google.android.libraries.places.compat;

public class Place {

    private final String id;

    public Place(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
