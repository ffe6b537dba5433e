/*
 * Singleton that tracks the device's network type and tells observers when it changes. init
 * registers a default-network callback; each callback computes a NetType, and post forwards it
 * only when it differs from the last one, calling every @NetworkMonitor method whose netTypes
 * include it. Observers register with their public methods; sticky ones also get the current type
 * at once, but only after init has run. A call is posted to the main thread when the method asks
 * for THREADMODE_MAIN and the caller is on another thread.
 */
package com.drasafen.android.networkmonitor;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

import com.drasafen.android.networkmonitor.annon.NetworkMonitor;
import com.drasafen.android.networkmonitor.type.NetType;
import com.drasafen.android.networkmonitor.type.ThreadMode;
import com.drasafen.android.util.LoggerUtil;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Watches the connectivity of the device and calls the @NetworkMonitor methods of the registered
 * observers with the new NetType.
 */
public final class NetworkManager {
    private static final NetworkManager INSTANCE = new NetworkManager();
    /**
     * Maps each observer to its public methods, read once at registration. It is a concurrent map
     * so callbacks can iterate while observers come and go.
     */
    private final Map<Object, Method[]> observers = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Application application;
    private ConnectivityManager connectivityManager;
    /**
     * The last type sent to observers; post compares against it to drop repeats.
     */
    private int netType = NetType.NETTYPE_AUTO;

    private NetworkManager() {
    }

    public static NetworkManager getDefault() {
        return INSTANCE;
    }

    public void init(Application application) {
        // A second init with the same Application does nothing, so the callback is registered only
        // once per Application.
        if (this.application == application) {
            return;
        }
        this.application = application;
        connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Seeded before the callback is registered, so a first callback that reports an unchanged
        // type is not dispatched.
        netType = currentType();
        connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                post(currentType());
            }

            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                post(currentType());
            }

            @Override
            public void onLost(Network network) {
                // Losing the default network is reported as NETTYPE_NONE without asking the
                // manager.
                post(NetType.NETTYPE_NONE);
            }
        });
    }

    public void registerObserver(Object observer) {
        Method[] methods = observer.getClass().getMethods();
        observers.put(observer, methods);
        // Before init there is no current type to deliver, so sticky calls are skipped; the
        // observer still receives changes once init has run.
        if (connectivityManager == null) {
            return;
        }
        for (Method method : methods) {
            NetworkMonitor monitor = method.getAnnotation(NetworkMonitor.class);
            if (monitor != null && monitor.sticky()) {
                invoke(observer, method, monitor, netType);
            }
        }
    }

    public void unregisterObserver(Object observer) {
        observers.remove(observer);
    }

    private int currentType() {
        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : connectivityManager.getNetworkCapabilities(network);
        // Without capabilities, falls back to the older NetworkInfo check: connected gives
        // NETTYPE_AUTO, otherwise NETTYPE_NONE. Wi-Fi is checked before cellular, so a network
        // with both transports reports NETTYPE_WIFI.
        if (caps == null) {
            return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()
                    ? NetType.NETTYPE_AUTO : NetType.NETTYPE_NONE;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NetType.NETTYPE_WIFI;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NetType.NETTYPE_CELLULAR;
        }
        return NetType.NETTYPE_AUTO;
    }

    private void post(int type) {
        // onCapabilitiesChanged also fires for changes that keep the same transport; this check
        // turns those into no calls at all.
        if (type == netType) {
            return;
        }
        netType = type;
        for (Map.Entry<Object, Method[]> entry : observers.entrySet()) {
            for (Method method : entry.getValue()) {
                NetworkMonitor monitor = method.getAnnotation(NetworkMonitor.class);
                if (monitor != null) {
                    invoke(entry.getKey(), method, monitor, type);
                }
            }
        }
    }

    private void invoke(final Object observer, final Method method, NetworkMonitor monitor, final int type) {
        boolean wanted = false;
        for (int t : monitor.netTypes()) {
            // Loops over all entries; the method is called only when some entry equals the type.
            wanted |= t == type;
        }
        if (!wanted) {
            return;
        }
        Runnable call = new Runnable() {
            @Override
            public void run() {
                try {
                    method.invoke(observer, type);
                } catch (Exception e) {
                    LoggerUtil.e("NetworkManager " + method.getName() + " " + e);
                }
            }
        };
        // When the caller is already on the main thread, or the method does not ask for main, the
        // call runs at once on the calling thread.
        if (monitor.threadMode() == ThreadMode.THREADMODE_MAIN && Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(call);
        } else {
            call.run();
        }
    }
}
