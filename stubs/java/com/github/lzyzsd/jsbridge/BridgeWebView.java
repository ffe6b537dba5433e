// Stand-in for JsBridge (com.github.lzyzsd:jsbridge, X5 variant, not served). The page gets
// window.WebViewJavascriptBridge with callHandler(name, data, callback) and registerHandler(name, fn);
// its calls reach the handlers registered here through a JavaScript interface, and callHandler sends
// a call the other way; answers travel back by callback id.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private static final String SCRIPT = "(function(){if(window.WebViewJavascriptBridge)return;var cbs={},hs={},n=0;"
            + "window.WebViewJavascriptBridge={callHandler:function(name,data,cb){var id='';if(cb){id='cb_'+(++n);cbs[id]=cb;}"
            + "JsBridgeNative.send(name,typeof data==='string'?data:JSON.stringify(data),id);},"
            + "registerHandler:function(name,fn){hs[name]=fn;},"
            + "_fromNative:function(m){if(m.responseId){var c=cbs[m.responseId];if(c){c(m.responseData);delete cbs[m.responseId];}return;}"
            + "var h=hs[m.handlerName];if(h)h(m.data,function(r){JsBridgeNative.respond(m.callbackId||'',typeof r==='string'?r:JSON.stringify(r));});}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();
    private int callbackSeq;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /** Sets the bridge up; subclasses add their own handlers here, after super.init(). */
    public void init() {
        getSettings().setJavaScriptEnabled(true);
        // Page calls reach Java through this JavaScript interface, while JsBridge's own script
        // passes them as URL loads that its WebViewClient catches.
        addJavascriptInterface(new Native(), "JsBridgeNative");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    void injectBridge() {
        evaluateJavascript(SCRIPT, null);
    }

    public void registerHandler(String name, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(name, handler);
        }
    }

    public void unregisterHandler(String name) {
        handlers.remove(name);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /** Calls the page's handler name with data; its answer comes to function. */
    public void callHandler(String name, String data, CallBackFunction function) {
        try {
            JSONObject m = new JSONObject().put("handlerName", name).put("data", data);
            if (function != null) {
                String id = "native_" + (++callbackSeq);
                callbacks.put(id, function);
                m.put("callbackId", id);
            }
            // A call made before the bridge script is in the page finds no WebViewJavascriptBridge
            // and is lost, with its callback left in the map, while JsBridge holds such calls as
            // startup messages until the page has loaded.
            evaluateJavascript("WebViewJavascriptBridge._fromNative(" + m + ");", null);
        } catch (Exception ignored) {
        }
    }

    /** A call from the page: runs the named handler (or the default one) on the main thread. */
    void dispatch(final String name, final String data, final String callbackId) {
        main.post(new Runnable() {
            @Override
            public void run() {
                BridgeHandler handler = handlers.containsKey(name) ? handlers.get(name) : defaultHandler;
                if (handler == null) {
                    return;
                }
                handler.handler(data, new CallBackFunction() {
                    @Override
                    public void onCallBack(String response) {
                        if (callbackId == null || callbackId.isEmpty()) {
                            return;
                        }
                        try {
                            JSONObject m = new JSONObject().put("responseId", callbackId).put("responseData", response);
                            evaluateJavascript("WebViewJavascriptBridge._fromNative(" + m + ");", null);
                        } catch (Exception ignored) {
                        }
                    }
                });
            }
        });
    }

    private final class Native {
        @JavascriptInterface
        public void send(String name, String data, String callbackId) {
            dispatch(name, data, callbackId);
        }

        @JavascriptInterface
        public void respond(final String callbackId, final String data) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    CallBackFunction f = callbacks.remove(callbackId);
                    if (f != null) {
                        f.onCallBack(data);
                    }
                }
            });
        }
    }
}
