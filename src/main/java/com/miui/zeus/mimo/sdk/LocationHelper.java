/*
 * Gets a single device location and hands it to a callback, using one process-wide shared
 * instance. requestLocation stores the callback and first tries a cached last-known location. If
 * there is none, it registers listeners on the network, GPS and passive providers, subject to
 * granted permissions. A fix from any listener goes through postLocation, which calls the callback
 * on TaskExecutor2 and then unregisters all listeners. Failures from LocationManager are caught
 * and turn into a null location or a false start result. Because there is only one callback field,
 * a later request replaces the callback that pending updates will reach.
 */
package com.miui.zeus.mimo.sdk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Lint's permission check is suppressed because hasPermission is checked at runtime before each
 * provider call.
 */
@SuppressLint("MissingPermission")
public final class LocationHelper {

    public interface LocationCallback {
        void onLocation(MimoLocation mimoLocation);
    }

    private LocationManager locationManager;

    private static LocationHelper instance;

    private LocationCallback callback;

    /**
     * The system service can come back null here; ensureLocationManager fetches it again when it
     * is used.
     */
    private LocationHelper() {
        locationManager = (LocationManager) AppContext.getAppContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Double-checked lazy creation: the null test is repeated under the class lock so two racing
     * threads build only one instance.
     */
    public static LocationHelper getInstance() {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper();
                }
            }
        }
        return instance;
    }


    /**
     * Returns true when at least one provider was registered. Network needs fine or coarse
     * permission, while GPS and passive need fine. Updates are limited to one per 1000 ms and 100
     * m. Earlier registrations are cleared first.
     */
    private boolean requestUpdates() {
        if (!ensureLocationManager()) {
            return false;
        }
        removeUpdates();
        boolean isStarted = false;
        try {
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    && (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    || hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION))) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 100, networkListener);
                isStarted = true;
            }

            if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 100, gpsListener);
                    isStarted = true;
                }
                if (locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
                    locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 1000, 100, passiveListener);
                    isStarted = true;
                }
            }
        } catch (Exception ex) {
            // An exception, such as a SecurityException if permission is revoked between the check
            // and the call, counts as not started.
            return false;
        }
        return isStarted;
    }

    private void removeUpdates() {
        if (locationManager == null) {
            return;
        }
        removeListener(networkListener);
        removeListener(gpsListener);
        removeListener(passiveListener);
    }

    /**
     * Returns the first enabled provider's cached fix in list order; fixes are not compared by age
     * or accuracy.
     */
    public MimoLocation getLastLocation() {
        try {
            if (!ensureLocationManager()) {
                return null;
            }
            if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    && !hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                return null;
            }
            List<String> providers = locationManager.getProviders(true);
            Location bestLocation = null;
            for (String provider : providers) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    bestLocation = location;
                    break;
                }
            }
            if (bestLocation == null) {
                return null;
            }
            return new MimoLocation(bestLocation.getLatitude(), bestLocation.getLongitude());
        } catch (Exception ex) {
            return null;
        }

    }

    /**
     * The callback may be called synchronously on the caller's thread, either with a cached fix or
     * with null when no listener could start. Otherwise it is called later from postLocation.
     */
    public void requestLocation(@NonNull LocationCallback callback) {
        this.callback = callback;
        MimoLocation mimoLocation = getLastLocation();
        if (mimoLocation != null) {
            this.callback.onLocation(mimoLocation);
        } else {
            boolean requestResult = requestUpdates();
            if (!requestResult) {
                this.callback.onLocation(null);
            }
        }
    }

    // Delivers the location to the callback, then stops all listeners
    private void postLocation(final Location location) {
        // Listeners are removed inside the posted task, after the callback. Any fixes that other
        // providers deliver before that task runs are each posted and delivered too.
        TaskExecutor2.execute(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    if (location == null) {
                        callback.onLocation(null);
                    } else {
                        callback.onLocation(new MimoLocation(location.getLatitude(), location.getLongitude()));
                    }
                }
                removeUpdates();
            }
        });
    }

    /**
     * Each of the three listeners just forwards fixes to postLocation and ignores status and
     * enable/disable events.
     */
    private final LocationListener networkListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            postLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

    };
    private final LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            postLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };
    private final LocationListener passiveListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            postLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Exceptions are swallowed so that removeUpdates still goes on to unregister the remaining
     * listeners.
     */
    private void removeListener(LocationListener listener) {
        try {
            if (locationManager != null && listener != null) {
                locationManager.removeUpdates(listener);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Retries the system service lookup if it was null at construction, so later calls can
     * recover.
     */
    private boolean ensureLocationManager() {
        if (locationManager == null) {
            locationManager = (LocationManager) AppContext.getAppContext().getSystemService(Context.LOCATION_SERVICE);
        }
        return locationManager != null;
    }

    private boolean hasPermission(String perm) {
        // Permissions are checked against the application context, not a caller-supplied one.
        return ContextCompat.checkSelfPermission(AppContext.getAppContext(), perm) == PackageManager.PERMISSION_GRANTED;
    }

}
