// Stand-in for OkGo 2 (com.lzy.okgo.cache.CacheMode): the cache modes the code names. The stand-in
// keeps no cache (a cached answer would only reach onCacheSuccess, which no caller overrides).
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE,
    FIRST_CACHE_THEN_REQUEST
}
