package com.platform.http.cache.model;

/**
 * How answers are cached; the platform runs with NO_CACHE.
 */
public enum CacheMode {
    NO_CACHE, DEFAULT, FIRSTREMOTE, FIRSTCACHE, ONLYREMOTE, ONLYCACHE, CACHEANDREMOTE, CACHEANDREMOTEDISTINCT
}
