package com.platform.http.cache.model;

/**
 * An answer with whether it came from the cache.
 */
public class CacheResult<T> {
    public boolean isFromCache;
    public T data;
}
