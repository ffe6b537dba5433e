/*
 * Reports to a caller when FloatingManager has connected to the floating service.
 */
package com.telneria.model.floating;

public interface IFloatingServiceCallback {
    void onBindSuccess(boolean success);
}
