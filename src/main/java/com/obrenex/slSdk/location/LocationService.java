/*
 * Wraps one location client behind a lazily created singleton and passes its results on to
 * registered listeners. init must run before anything else: it builds the client with the option
 * from getOrCreateClientOption, creates the listener map and registers LoListener, and most other
 * methods return quietly or report false until then. A one-shot request registers a listener, arms
 * a timeout message on timeoutHandler and starts the client; LoListener then caches each
 * successful fix in lastLocation and passes it, or an error text, to every live listener, dropping
 * one-shot entries once they are answered. The shared stopWhenIdle flag decides whether the client
 * is stopped when the listener map empties after a result or a timeout, so a client started by
 * startLocation keeps running while request-only use stops on its own. The permission helpers ask
 * for phone, location and storage permissions first and, on denial, show a message instead of
 * calling the listener.
 */
package com.obrenex.slSdk.location;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.obrenex.slSdk.listener.ISLLocationListener;
import com.obrenex.slSdk.listener.SlReqPermissinListener;
import com.obrenex.slSdk.utils.SlHandlerUtil;
import com.obrenex.slSdk.utils.SlLogUtil;
import com.obrenex.slSdk.utils.SlPermissionUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public class LocationService {
    public static final String TAG = "LocationService";
    public static final String KEY_ID = "id";
    public static final int DEFAULT_TIMEOUT = 3000; //默认超时时间
    /**
     * Bounds in milliseconds that requestLocation clamps a positive timeout into.
     */
    public static final int MIN_TIMEOUT = 1000;
    public static final int MAX_TIMEOUT = 60000;
    public boolean initialized = false; //是否已经初始化
    public LocationClient locationClient;
    public LocationClientOption clientOption; //定位选项
    /**
     * Starts true; startLocation clears it through startClient(false), and only stopLocation sets
     * it back.
     */
    public boolean stopWhenIdle = true; //当空闲时是否停止定位

    /**
     * Volatile so that the double-checked lock in getInstance never hands another thread a partly
     * built instance.
     */
    public static volatile LocationService instance;

    /**
     * The instance, and with it timeoutHandler, is created on the first call only, so the first
     * caller's thread decides which looper timeouts run on.
     */
    public static LocationService getInstance() {
        if (instance == null) {
            synchronized (LocationService.class) {
                if (instance == null) {
                    instance = new LocationService();
                }
            }
        }
        return instance;
    }


    public boolean isInitialized() {
        return initialized;
    }


    public boolean isStarted() {
        if (locationClient == null) {
            return false;
        }
        return locationClient.isStarted();
    }


    public boolean isHotSpotOpened() {
        if (locationClient == null) {
            return false;
        }
        // Returns the client's hotspot answer directly; false before init.
        return locationClient.requestHotSpotState();
    }


    public void startLocation() {
        startClient(false);
    }


    /**
     * Does nothing when the client is absent or not running; otherwise it stops the client and
     * restores stopWhenIdle, so later one-shot requests stop the client again once all of them are
     * answered.
     */
    public void stopLocation() {
        synchronized (LocationService.class) {
            if (locationClient != null && locationClient.isStarted()) {
                locationClient.stop();
                stopWhenIdle = true;
            }
        }
    }


    public LocationClientOption getClientOption() {
        return clientOption;
    }

    /**
     * 初始化
     *
     * @param application
     */
    public void init(Application application) {
        // Only the first call builds anything; later calls change nothing, even with another
        // Application. The listener map is created here, so addListener, hasListener and
        // removeListener find no map before init.
        synchronized (LocationService.class) {
            if (locationClient == null) {
                listeners = new HashMap<>();
                locationClient = new LocationClient(application);
                locationClient.setLocOption(getOrCreateClientOption());
                locationClient.registerLocationListener(new LoListener());
                setInitialized(true);
            }
        }
    }


    /**
     * Builds the default option once and reuses it; after setLocationOption, the supplied option
     * is returned instead. The 1000 ms scan span makes a started client report repeatedly until it
     * is stopped.
     */
    public LocationClientOption getOrCreateClientOption() {
        if (clientOption == null) {
            clientOption = new LocationClientOption();
            clientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
            clientOption.setCoorType("bd09ll");//设置返回的定位结果坐标系
            clientOption.setScanSpan(1000);//设置发起定位请求的间隔，单位毫秒
            clientOption.setIsNeedAddress(true);//设置需要地址信息
            clientOption.setNeedDeviceDirect(false);//设置不需要设备方向结果
            clientOption.setLocationNotify(true);//设置当gps有效时输出GPS结果
            clientOption.setIgnoreKillProcess(true);//设置在stop的时候不杀死定位进程
            clientOption.setIsNeedLocationDescribe(true);//设置需要地址描述
            clientOption.setIsNeedLocationPoiList(true);//设置需要POI列表
            clientOption.SetIgnoreCacheException(false);//设置是否收集CRASH信息
            clientOption.setOpenGps(true);//设置开启Gps定位
            clientOption.setIsNeedAltitude(false);//设置定位时不需要海拔信息
        }
        return clientOption;
    }


    /**
     * A null option and a missing client get the same log line. A running client is stopped before
     * the new option is applied and is not restarted, so callers must start it again; stopWhenIdle
     * is left unchanged.
     */
    public boolean setLocationOption(LocationClientOption option) {
        if (option == null || locationClient == null) {
            SlLogUtil.e("You need to init before invoke this method");
            return false;
        }
        if (locationClient.isStarted())
            locationClient.stop();
        clientOption = option;
        locationClient.setLocOption(clientOption);
        return true;
    }

    /**
     * Applies stopWhenIdle whether or not the client is already running, so a continuous start
     * also takes effect on a client that a one-shot request started.
     */
    private void startClient(boolean stopWhenIdle) {
        // Quick exit before init, taken without the lock.
        if (locationClient == null) {
            return;
        }
        synchronized (LocationService.class) {
            // AND-ing makes a false argument stick: true & true stays true, and false & true stays
            // false, so a one-shot request never re-enables idle stopping after startLocation.
            this.stopWhenIdle &= stopWhenIdle;
            // Rechecked inside the lock; start is skipped when the client is already running.
            if (locationClient != null && !locationClient.isStarted()) {
                locationClient.start();
            }
        }
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }


    /**
     * Keyed by a random UUID per registration. Pair.first is true for one-shot requests, which are
     * dropped after their first result, error or timeout, and false for listeners added with
     * addListener, which stay. Listeners are held weakly, so an entry whose listener was collected
     * is dropped on the next dispatch; a one-shot listener is also held by its timeout message.
     */
    public Map<String, Pair<Boolean, WeakReference<ISLLocationListener>>> listeners;


    /**
     * Compares by identity and removes every entry holding this listener, one-shot or persistent.
     * A pending timeout for a removed one-shot entry then finds no entry and only runs the idle
     * check.
     */
    public void removeListener(ISLLocationListener listener) {
        try {
            if (listener == null || listeners == null) {
                return;
            }
            Iterator<Map.Entry<String, Pair<Boolean, WeakReference<ISLLocationListener>>>> it = listeners.entrySet().iterator();
            while (it.hasNext()) {
                Pair<Boolean, WeakReference<ISLLocationListener>> pair = it.next().getValue();
                if (pair.second.get() == listener) {
                    it.remove();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Always goes through SlPermissionUtil. On success it runs requestLocation with the same
     * arguments; on denial it only shows a message and the listener is never called. Exceptions
     * thrown while requesting are logged.
     */
    public void requestLocationWithPermission(FragmentActivity activity, final int timeout,
                                              final boolean smooth,
                                              final ISLLocationListener locationListener) {
        try {
            SlPermissionUtil.getInstance().requestPermissions(activity,
                    new String[]{Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, new SlReqPermissinListener() {
                        @Override
                        public void onSuccess() {
                            requestLocation(timeout, smooth, locationListener);
                        }


                        @Override
                        public void onFail(String s) {
                            SlHandlerUtil.getInstance(activity).showMsg("定位相关权限被拒绝");
                        }
                    });
        } catch (Exception e) {
            SlLogUtil.e(e.getMessage());
        }
    }


    public void requestLocationWithPermission(Context context, final int timeout,
                                              final boolean smooth,
                                              final ISLLocationListener locationListener) {
        // Unlike the activity and fragment overloads, this one calls requestLocation directly when
        // appHasPermissions returns true, skipping the request.
        String[] perms = new String[]{Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION};
        if (SlPermissionUtil.getInstance().appHasPermissions(context, perms)) {
            requestLocation(timeout, smooth, locationListener);
        } else {
            SlPermissionUtil.getInstance().requestPermissions(context, perms, null, null, null, new SlReqPermissinListener() {
                @Override
                public void onSuccess() {
                    requestLocation(timeout, smooth, locationListener);
                }


                @Override
                public void onFail(String s) {
                    SlHandlerUtil.getInstance(context).showMsg("定位相关权限被拒绝");
                }
            });
        }
    }


    /**
     * Same flow as the activity overload, but the fragment's context is used for the request and
     * for the denial message.
     */
    public void requestLocationWithPermission(Fragment fragment, final int timeout,
                                              final boolean smooth,
                                              final ISLLocationListener locationListener) {
        try {
            SlPermissionUtil.getInstance().requestPermissions(fragment.getContext(),
                    new String[]{Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, new SlReqPermissinListener() {
                        @Override
                        public void onSuccess() {
                            requestLocation(timeout, smooth, locationListener);
                        }


                        @Override
                        public void onFail(String s) {
                            SlHandlerUtil.getInstance(fragment.getContext()).showMsg("定位相关权限被拒绝");
                        }
                    });
        } catch (Exception e) {
            SlLogUtil.e(e.getMessage());
        }
    }


    /**
     * On success, starts continuous location; because startLocation clears stopWhenIdle, the
     * client keeps running until stopLocation is called.
     */
    public void startLocationWithPermission(FragmentActivity activity) {
        try {
            SlPermissionUtil.getInstance().requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, new SlReqPermissinListener() {
                @Override
                public void onFail(String s) {
                    SlHandlerUtil.getInstance(activity).showMsg("定位相关权限被拒绝");
                }


                @Override
                public void onSuccess() {
                    startLocation();
                }
            });
        } catch (Exception e) {
            SlLogUtil.e(e.getMessage());
        }
    }


    public void startLocationWithPermission(Fragment fragment) {
        try {
            SlPermissionUtil.getInstance().requestPermissions(fragment.getContext(),
                    new String[]{Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, new SlReqPermissinListener() {
                        @Override
                        public void onFail(String s) {
                            SlHandlerUtil.getInstance(fragment.getContext()).showMsg("定位相关权限被拒绝");
                        }


                        @Override
                        public void onSuccess() {
                            startLocation();
                        }
                    });
        } catch (Exception e) {
            SlLogUtil.e(e.getMessage());
        }
    }


    /**
     * Throws on a null listener but returns silently before init; in that case nothing is
     * registered, no timeout is armed and onLocationStart is not called.
     */
    public void requestLocation(int timeout, boolean smooth, ISLLocationListener locationListener) {
        if (locationListener == null) {
            throw new IllegalArgumentException("Listener can not be null");
        }
        if (locationClient == null) {
            return;
        }
        // With smooth false, the cached fix is delivered at once. The listener is still registered
        // below, so it can be called a second time with a fresh fix.
        if (!smooth && lastLocation != null) {
            locationListener.onReceiveLocation(lastLocation);
        }
        // Clamping examples: 0 or -5 becomes 3000, 400 becomes 1000, 90000 becomes 60000, and 5000
        // is kept.
        if (timeout <= 0) {
            timeout = DEFAULT_TIMEOUT;
        } else if (timeout < MIN_TIMEOUT) {
            timeout = MIN_TIMEOUT;
        } else if (timeout > MAX_TIMEOUT) {
            timeout = MAX_TIMEOUT;
        }
        // A fresh key per call lets the same listener hold several pending one-shot requests, each
        // with its own timeout.
        final String id = UUID.randomUUID().toString();
        listeners.put(id, new Pair<Boolean, WeakReference<ISLLocationListener>>(true,
                new WeakReference<>(locationListener)));
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ID, id);
        message.setData(bundle);
        // The message carries the request id, so a timeout can find and drop just this request,
        // and the listener, so a one-shot listener nothing else holds lives until its timeout.
        message.obj = locationListener;
        timeoutHandler.sendMessageDelayed(message, timeout);
        // Runs after the entry and the timeout are in place and before the client is started.
        locationListener.onLocationStart();
        startClient(true);
    }


    /**
     * Registers a persistent listener that receives every fix and error until it is removed or
     * collected; returns false before init. Adding the same listener twice creates two entries, so
     * it is then called twice per result.
     */
    public boolean addListener(ISLLocationListener listener) {
        if (listener == null) {
            return false;
        }
        if (listeners == null) {
            return false;
        }
        String id = UUID.randomUUID().toString();
        listeners.put(id, new Pair<Boolean, WeakReference<ISLLocationListener>>(false,
                new WeakReference<>(listener)));
        return true;
    }


    /**
     * Matches by identity; an entry whose listener was collected never matches.
     */
    public boolean hasListener(ISLLocationListener listener) {
        if (listener == null || listeners == null) {
            return false;
        }
        for (Pair<Boolean, WeakReference<ISLLocationListener>> pair : listeners.values()) {
            if (listener == pair.second.get()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Delivers a fix to each live listener. One-shot entries are removed after their callback, and
     * cleared references are removed without a call. An exception from a listener ends the loop
     * through the catch, so listeners not yet visited get no call for this fix.
     */
    private void dispatchLocation(BDLocation location) {
        try {
            // Iterates over a copy so listeners may change the map from inside their callbacks.
            Iterator<Map.Entry<String, Pair<Boolean, WeakReference<ISLLocationListener>>>> it = new HashMap<>(listeners).entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Pair<Boolean, WeakReference<ISLLocationListener>>> entry = it.next();
                // Skips entries removed since the copy was taken, such as one removed by an
                // earlier listener's callback.
                if (!listeners.containsKey(entry.getKey())) {
                    continue;
                }
                Pair<Boolean, WeakReference<ISLLocationListener>> pair = entry.getValue();
                ISLLocationListener locationListener = pair.second.get();
                if (locationListener != null) {
                    locationListener.onReceiveLocation(location);
                    if (pair.first) {
                        listeners.remove(entry.getKey());
                    }
                } else {
                    listeners.remove(entry.getKey());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Mirrors dispatchLocation but calls onError with the text chosen in LoListener. A one-shot
     * request counts as answered by an error just as by a fix, so its later timeout finds no
     * entry.
     */
    private void dispatchError(String error) {
        try {
            Iterator<Map.Entry<String, Pair<Boolean, WeakReference<ISLLocationListener>>>> it = new HashMap<>(listeners).entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Pair<Boolean, WeakReference<ISLLocationListener>>> entry = it.next();
                if (!listeners.containsKey(entry.getKey())) {
                    continue;
                }
                Pair<Boolean, WeakReference<ISLLocationListener>> pair = entry.getValue();
                ISLLocationListener locationListener = pair.second.get();
                if (locationListener != null) {
                    locationListener.onError(error);
                    if (pair.first) {
                        listeners.remove(entry.getKey());
                    }
                } else {
                    listeners.remove(entry.getKey());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void reset() {


    }


    /**
     * 实现定位回调
     */
    public class LoListener extends BDAbstractLocationListener {
        /**
         * Only the four success types update lastLocation. The three listed failure types become
         * error messages, and any other type reaches no listener, so pending one-shot requests
         * wait for their timeout.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            if (location == null) {
                return;
            }
            if (location.getLocType() == BDLocation.TypeGpsLocation
                    || location.getLocType() == BDLocation.TypeCacheLocation
                    || location.getLocType() == BDLocation.TypeNetWorkLocation
                    || location.getLocType() == BDLocation.TypeOffLineLocation) {
                lastLocation = location;
                dispatchLocation(location);
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                dispatchError("定位失败");
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                dispatchError("定位失败，请检查网络是否通畅");
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                dispatchError("定位失败，请关闭飞行模式或重启手机");
            }
            // Stops the client once nothing is listening, unless startLocation cleared
            // stopWhenIdle. While a persistent listener is registered, the map is not empty and
            // the client keeps running.
            if (stopWhenIdle && listeners.isEmpty()) {
                LocationService.this.stopLocation();
            }
        }
    }

    /**
     * Most recent successful fix. requestLocation uses it for the cached answer and the timeout
     * callback passes it on; it is null until the first success.
     */
    public BDLocation lastLocation;
    /**
     * Created with the no-argument constructor, so it handles messages on the looper of the thread
     * that built the instance.
     */
    public Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            if (bundle == null) {
                return;
            }
            // An empty id identifies no request, so only the idle check below runs.
            String id = bundle.getString(KEY_ID, "");
            if (!TextUtils.isEmpty(id)) {
                // The entry is gone if the request was already answered by a fix or an error, or
                // was removed by removeListener, so onGetLocationTimeOut fires only for requests
                // still pending. It receives lastLocation, which may be null or older than the
                // request.
                Pair<Boolean, WeakReference<ISLLocationListener>> pair = listeners.get(id);
                if (pair != null && pair.second.get() != null) {
                    pair.second.get().onGetLocationTimeOut(lastLocation);
                }
                listeners.remove(id);
            }
            // Same idle check as in LoListener, so a request-only client stops after the last
            // timeout even when no fix ever arrived.
            if (stopWhenIdle && listeners.isEmpty()) {
                LocationService.this.stopLocation();
            }
        }
    };
}
