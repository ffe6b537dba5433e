/*
 * Holds one eagerly created instance of mutable public settings. Every caller of getInstance sees
 * and changes the same object, and nothing here synchronizes access.
 */
package com.norravia.trtc.player;

/**
 * Settings every replay player reads.
 */
public class RTCSuperPlayerGlobalConfig {
    private static final RTCSuperPlayerGlobalConfig INSTANCE = new RTCSuperPlayerGlobalConfig();
    public boolean enableFloatWindow = true;
    public int maxCacheItem;
    public boolean enableHWAcceleration;
    public int renderMode;
    public boolean lockScreenVisibility = true;

    public static RTCSuperPlayerGlobalConfig getInstance() {
        return INSTANCE;
    }
}
