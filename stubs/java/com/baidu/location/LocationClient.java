// Stand-in for the Baidu location SDK (not served, native): fixes come from Android's own LocationManager (GPS, then
// network), the address from Android's Geocoder; a started client reports every scanSpan ms (once when 0) on the
// main thread until stopped, and reports TypeServerError while no fix is known.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private final Geocoder geocoder;
    private boolean started;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = locate();
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.geocoder = new Geocoder(this.context, Locale.getDefault());
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    /** Whether the device's network is a mobile hotspot shared by another device (a metered Wi-Fi). */
    public boolean requestHotSpotState() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.getType() == android.net.ConnectivityManager.TYPE_WIFI && cm.isActiveNetworkMetered();
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(tick);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(tick);
    }

    /**
     * Only the last known fix of each provider is read, and no fresh fix is ever requested; the
     * Baidu SDK locates the device itself on each request.
     */
    private BDLocation locate() {
        BDLocation result = new BDLocation();
        Location fix = null;
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (option.openGps) {
                fix = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (fix == null) {
                fix = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            result.setLocType(BDLocation.TypeCriteriaException);
            return result;
        }
        if (fix == null) {
            result.setLocType(BDLocation.TypeServerError);
            return result;
        }
        result.setLocType(LocationManager.GPS_PROVIDER.equals(fix.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        result.setLatitude(fix.getLatitude());
        result.setLongitude(fix.getLongitude());
        if (option.isNeedAddress) {
            try {
                List<Address> list = geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 5);
                if (list != null && !list.isEmpty()) {
                    Address a = list.get(0);
                    List<Poi> pois = new ArrayList<>();
                    if (option.isNeedLocationPoiList) {
                        for (Address p : list) {
                            if (p.getFeatureName() != null) {
                                pois.add(new Poi(p.getFeatureName()));
                            }
                        }
                    }
                    result.setAddress(a.getCountryName(), a.getAdminArea(), a.getLocality(), a.getSubLocality(),
                            a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null,
                            option.isNeedLocationDescribe ? a.getFeatureName() : null, pois);
                }
            } catch (Exception ignored) {
                // no address: the fix is still reported
            }
        }
        return result;
    }
}
