/*
 * Connects Logger to a FormatStrategy: every message is accepted and passed unchanged to the
 * strategy, which by default is a PrettyFormatStrategy with builder defaults.
 */
package com.platform.http.code.logger;

public class AndroidLogAdapter implements LogAdapter {

    private final FormatStrategy formatStrategy;

    public AndroidLogAdapter() {
        formatStrategy = PrettyFormatStrategy.newBuilder().build();
    }

    public AndroidLogAdapter(FormatStrategy formatStrategy) {
        // A null strategy is rejected here through Utils.checkNotNull.
        this.formatStrategy = Utils.checkNotNull(formatStrategy);
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        return true;
    }

    @Override
    public void log(int priority, String tag, String message) {
        formatStrategy.log(priority, tag, message);
    }

}
