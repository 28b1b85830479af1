/*
 * Stand-in for Google Places compat (Google's place search service can't be had here): the
 * autocomplete screen is PlaceAutocompleteActivity, where the place id is typed in; the app then
 * asks its own API for the address of that id.
 */
package com.google.android.libraries.places.compat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.compat.AutocompleteFilter;
import com.google.android.libraries.places.compat.Place;

public class PlaceAutocomplete {

    public static final int MODE_OVERLAY = 2;
    public static final int RESULT_ERROR = 2;

    static final String EXTRA_PLACE_ID = "place_id";
    static final String EXTRA_STATUS = "status";

    public static Place getPlace(Context context, Intent intent) {
        return new Place(intent.getStringExtra(EXTRA_PLACE_ID));
    }

    public static Status getStatus(Context context, Intent intent) {
        return new Status(RESULT_ERROR, intent.getStringExtra(EXTRA_STATUS));
    }

    public static class IntentBuilder {

        public IntentBuilder(int mode) {
        }

        public IntentBuilder setFilter(AutocompleteFilter filter) {
            return this;
        }

        public Intent build(Activity activity) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            return new Intent(activity, PlaceAutocompleteActivity.class);
        }
    }
}
