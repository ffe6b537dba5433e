// Stand-in for Tencent VasSonic (not served): one engine per process that opens sessions for URLs; no page cache.
package com.tencent.sonic.sdk;

public class SonicEngine {
    private static SonicEngine instance;
    private final SonicRuntime runtime;
    private final SonicConfig config;

    private SonicEngine(SonicRuntime runtime, SonicConfig config) {
        this.runtime = runtime;
        this.config = config;
    }

    public static synchronized SonicEngine createInstance(SonicRuntime runtime, SonicConfig config) {
        if (instance == null) {
            instance = new SonicEngine(runtime, config);
        }
        return instance;
    }

    public static synchronized boolean isGetInstanceAllowed() {
        return instance != null;
    }

    public static synchronized SonicEngine getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SonicEngine::createInstance() needs to be called before SonicEngine::getInstance()!");
        }
        return instance;
    }

    /**
     * This stub ignores sessionConfig and returns a new session for each non-null URL, while
     * VasSonic builds its session from that config.
     */
    public SonicSession createSession(String url, SonicSessionConfig sessionConfig) {
        return url == null ? null : new SonicSession(url);
    }
}
