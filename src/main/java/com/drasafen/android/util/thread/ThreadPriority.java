/*
 * Holds an empty, source-retained Priority annotation for marking priority values.
 */
package com.drasafen.android.util.thread;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class ThreadPriority {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Priority {
    }

}
