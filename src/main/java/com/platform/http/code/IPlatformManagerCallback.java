/*
 * Receiver that PlatformManager.invalidToken forwards to, supplied through PlatformManager.init.
 */
package com.platform.http.code;

public interface IPlatformManagerCallback {
    void invalidToken();
}
