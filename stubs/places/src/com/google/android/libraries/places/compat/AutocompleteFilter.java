/*
 * Stand-in for Google Places compat (Google's place search service can't be had here): the filter
 * an autocomplete request carries; the stand-in search has nothing to filter.
 */
package com.google.android.libraries.places.compat;

public class AutocompleteFilter {

    public static final int TYPE_FILTER_ADDRESS = 2;

    public static class Builder {

        public Builder setTypeFilter(int typeFilter) {
            return this;
        }

        public Builder setCountry(String country) {
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter();
        }
    }
}
