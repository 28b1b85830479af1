/*
 * Reads a single location from the providers' last known fix, not from live updates. The
 * constructor calls getLocation at once, which returns null when permission is missing. It then
 * checks which providers are enabled, prefers the network provider, and tries GPS only if the
 * network gives no fix, copying the result into latitude and longitude. Update requests are
 * removed before getLocation returns and the LocationListener callbacks are empty, so the fields
 * change only through getLocation or updateCoordinates.
 */
package br.com.velrerix.presentation.utils;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

public class GPSTracker extends Service implements LocationListener {

    /**
     * Used for the permission check and to get the LocationManager.
     */
    private final Context context;

    // flag for GPS status
    boolean isGpsEnabled = false;

    // flag for network status
    boolean isNetworkEnabled = false;

    // flag for whether any location provider is enabled
    boolean canGetLocation = false;

    Location lastLocation; // location
    /**
     * These stay 0.0 until updateCoordinates sees a non-null fix, so check the returned Location
     * before relying on them.
     */
    public double latitude; // latitude
    public double longitude; // longitude

    // Declaring a Location Manager
    protected LocationManager locationManager;

    public GPSTracker(Context context) {
        this.context = context;
        getLocation();
    }

    /**
     * Becomes true once any getLocation call finds a provider enabled, and nothing sets it back to
     * false. It does not mean a fix was found.
     */
    public boolean getCanGetLocation() {
        return this.canGetLocation;
    }

    @SuppressLint("MissingPermission")
    public Location getLocation() {
        try {
            // Without permission this returns null, even when an earlier call stored a fix in
            // lastLocation.
            if (!LocationUtils.hasLocationPermission(context)) {
                return null;
            }
            locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);
            // getting GPS status
            isGpsEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
            // getting network status
            isNetworkEnabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // With no provider enabled, canGetLocation keeps its old value and lastLocation from
            // any earlier call is returned.
            if (!isGpsEnabled && !isNetworkEnabled) {
                // no location provider is enabled
            } else {
                this.canGetLocation = true;
                //First get location from Network Provider
                if (isNetworkEnabled) {
                    // Asks for updates at most every 60000 ms and 10 m. The request is removed
                    // again at the end of this method.
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            (1000 * 60) * 1, // 1-minute interval
                            10, this);
                    Log.d("Network", "Network");
                    if (locationManager != null) {
                        lastLocation = locationManager
                                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        updateCoordinates();
                    }
                }
                //get the location by gps
                if (isGpsEnabled && lastLocation == null) {
                    locationManager.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            (1000 * 60) * 1, // 1-minute interval
                            10, this);

                    Log.d("GPS Enabled", "GPS Enabled");
                    if (locationManager != null) {
                        lastLocation = locationManager
                                .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        updateCoordinates();
                    }
                }
                // Unregisters both requests, so no callbacks reach this object after getLocation
                // returns.
                locationManager.removeUpdates(this);
            }
        } catch (Exception e) {
            // Any exception, such as a SecurityException, is logged, and the last stored fix is
            // returned.
            Log.e("Error : Location", "Impossible to connect to LocationManager", e);
        }
        return lastLocation;
    }


    /**
     * A null fix leaves the previous coordinates in place.
     */
    public void updateCoordinates() {
        if (lastLocation != null) {
            latitude = lastLocation.getLatitude();
            longitude = lastLocation.getLongitude();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onLocationChanged(Location location) {

    }


    @Override
    public void onProviderDisabled(String str) {

    }

    @Override
    public void onProviderEnabled(String str) {

    }


    @Override
    public void onStatusChanged(String str, int i, Bundle bundle) {

    }
}
