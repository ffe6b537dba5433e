/*
 * Groups event classes: FloatingState carries a background flag, and the other three carry no data
 * and signal by type alone.
 */
package com.telneria.lib.common.module_base.event;

/**
 * 功能:通用事件
 */
public class XszCommonEvent {
    public static class FloatingState {
        public boolean isBackground;

        public FloatingState(boolean isBackground) {
            this.isBackground = isBackground;
        }
    }

    public static class ChangeUserLogo {
    }

    public static class ChangeEmployee {
    }

    public static class Logout {
    }
}
