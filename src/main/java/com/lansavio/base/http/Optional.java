/*
 * Holds a result that may be null, together with a flag saying it came from cache. get throws
 * NoSuchElementException for null, while getIncludeNull passes null through, and the one-argument
 * constructor leaves the flag false.
 */
package com.lansavio.base.http;

import java.util.NoSuchElementException;

public abstract class Optional<M> {
    private final M optional;
    private boolean isFromCache;

    public Optional(M optional) {
        this.optional = optional;
    }

    public Optional(M optional, boolean isFromCache) {
        this.optional = optional;
        this.isFromCache = isFromCache;
    }

    public boolean isEmpty() {
        return optional == null;
    }

    public M get() {
        if (optional != null) {
            return optional;
        } else {
            throw new NoSuchElementException("No value present");
        }
    }

    public M getIncludeNull() {
        return optional;
    }

    public boolean isFromCache() {
        return isFromCache;
    }
}
