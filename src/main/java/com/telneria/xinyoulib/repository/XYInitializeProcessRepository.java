/*
 * Relays initialization-process events from XYInitializeProcessManager to any number of registered
 * listeners. The constructor passes this instance to the manager's listener setter. Each event
 * override then forwards the same arguments to every registered listener, in registration order.
 * Listeners live in a CopyOnWriteArrayList, so registering or unregistering during a callback does
 * not disturb the loop in progress. startInitializeProcess only starts the manager, and a listener
 * receives only events forwarded after it registers.
 */
package com.telneria.xinyoulib.repository;

import com.telneria.xinyoulib.chat.manager.XYInitializeProcessListener;
import com.telneria.xinyoulib.chat.manager.XYInitializeProcessManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class XYInitializeProcessRepository implements XYInitializeProcessListener {

    /**
     * The holder builds the first instance, and with it the manager hookup, on the first
     * getInstance call; INSTANCE is non-final so releaseRepository can clear it.
     */
    private static class SingletonHolder {
        public static XYInitializeProcessRepository INSTANCE = new XYInitializeProcessRepository();
    }

    /**
     * After releaseRepository this builds a new repository, which hooks itself into the manager
     * again with an empty listener list.
     */
    public static XYInitializeProcessRepository getInstance() {
        if (SingletonHolder.INSTANCE == null) {
            SingletonHolder.INSTANCE = new XYInitializeProcessRepository();
        }
        return SingletonHolder.INSTANCE;
    }


    /**
     * Iteration runs over a snapshot, so a listener may unregister itself inside a callback
     * without a ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<XYInitializeProcessListener> mStatusListeners = new CopyOnWriteArrayList<>();


    /**
     * The manager hookup happens only here, so getInstance must run before manager events can
     * reach any listener.
     */
    private XYInitializeProcessRepository() {
        XYInitializeProcessManager.getInstance().setXYInitializeProcessListener(this);
    }

    /**
     * Null listeners are never stored, so null always yields false.
     */
    public boolean isRegistered(XYInitializeProcessListener processListener){
        if (processListener != null && mStatusListeners != null) {
            return mStatusListeners.contains(processListener);
        }
        return false;
    }
    /**
     * Duplicates are not filtered: adding the same listener twice makes it receive each event
     * twice, so callers can check isRegistered first. Null returns false.
     */
    public boolean registerListener(XYInitializeProcessListener processListener) {
        if (processListener != null && mStatusListeners != null) {
            return mStatusListeners.add(processListener);
        }
        return false;
    }

    /**
     * Removes one occurrence and returns false for null or for a listener that was not registered.
     */
    public boolean unregisterListener(XYInitializeProcessListener processListener) {
        if (processListener != null && mStatusListeners != null) {
            return mStatusListeners.remove(processListener);
        }
        return false;
    }

    /**
     * Delegates to the manager, whose events come back through the overrides below.
     */
    public void startInitializeProcess() {
        XYInitializeProcessManager.getInstance().startInitializeProcess();
    }

    /**
     * Drops the singleton; listeners registered on it are not carried over to the instance
     * getInstance builds next.
     */
    public static void releaseRepository() {
        SingletonHolder.INSTANCE = null;
    }

    /**
     * Every override from here on loops over the snapshot and calls the same method on each
     * listener with unchanged arguments. An exception from one listener stops delivery to the
     * listeners after it.
     */
    @Override
    public void showZipMessageListDialog() {
        if (mStatusListeners != null) {
            for (XYInitializeProcessListener listener : mStatusListeners) {
                listener.showZipMessageListDialog();
            }
        }
    }

    @Override
    public void showLoadingHeaderView() {
        if (mStatusListeners != null) {
            for (XYInitializeProcessListener listener : mStatusListeners) {
                listener.showLoadingHeaderView();
            }
        }
    }

    @Override
    public void onSubscribe(int t, String msg) {
        if (mStatusListeners != null) {
            for (XYInitializeProcessListener listener : mStatusListeners) {
                listener.onSubscribe(t, msg);
            }
        }
    }

    @Override
    public void success(Object obj) {
        if (mStatusListeners != null) {
            for (XYInitializeProcessListener listener : mStatusListeners) {
                listener.success(obj);
            }
        }
    }

    @Override
    public void error(int errorCode, String message) {
        if (mStatusListeners != null) {
            for (XYInitializeProcessListener listener : mStatusListeners) {
                listener.error(errorCode, message);
            }
        }
    }

    @Override
    public void onFetchZipMessageListSuccess() {
        if (mStatusListeners != null) {
            for (XYInitializeProcessListener listener : mStatusListeners) {
                listener.onFetchZipMessageListSuccess();
            }
        }
    }

    @Override
    public void onStartFetchConversationList() {
        if (mStatusListeners != null) {
            for (XYInitializeProcessListener listener : mStatusListeners) {
                listener.onStartFetchConversationList();
            }
        }
    }

    @Override
    public void onConnectSuccess() {
        if (mStatusListeners != null) {
            for (XYInitializeProcessListener listener : mStatusListeners) {
                listener.onConnectSuccess();
            }
        }
    }

    @Override
    public void onConnectLoginFail(String msg) {
        if (mStatusListeners != null) {
            for (XYInitializeProcessListener listener : mStatusListeners) {
                listener.onConnectLoginFail(msg);
            }
        }
    }

    @Override
    public void onConnectAlreadyFail(String msg) {
        if (mStatusListeners != null) {
            for (XYInitializeProcessListener listener : mStatusListeners) {
                listener.onConnectAlreadyFail(msg);
            }
        }
    }

    @Override
    public void onNetworkDisconnected() {
        if (mStatusListeners != null) {
            for (XYInitializeProcessListener listener : mStatusListeners) {
                listener.onNetworkDisconnected();
            }
        }
    }

    @Override
    public void onConversationListSuccess(List list) {
        // The raw List is passed on as received, without copying.
        if (mStatusListeners != null) {
            for (XYInitializeProcessListener listener : mStatusListeners) {
                listener.onConversationListSuccess(list);
            }
        }
    }
}
