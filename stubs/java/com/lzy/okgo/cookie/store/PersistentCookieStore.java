// Stand-in for OkGo 2 (com.lzy.okgo.cookie.store.PersistentCookieStore): OkHttp's cookie jar, kept
// in SharedPreferences (one string set per host that set them) so that cookies outlive the process.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class PersistentCookieStore implements CookieJar {

    private final SharedPreferences preferences =
            OkGo.getContext().getSharedPreferences("okgo_cookie", Context.MODE_PRIVATE);

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        Map<String, String> kept = new LinkedHashMap<>();
        for (Cookie cookie : read(url.host())) kept.put(key(cookie), cookie.toString());
        for (Cookie cookie : cookies) {
            if (cookie.expiresAt() <= System.currentTimeMillis()) kept.remove(key(cookie));
            else kept.put(key(cookie), cookie.toString());
        }
        preferences.edit().putStringSet(url.host(), new HashSet<>(kept.values())).apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (String host : preferences.getAll().keySet()) {
            for (Cookie cookie : read(host)) {
                if (cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) cookies.add(cookie);
            }
        }
        return cookies;
    }

    private List<Cookie> read(String host) {
        HttpUrl origin = new HttpUrl.Builder().scheme("http").host(host).build();
        List<Cookie> cookies = new ArrayList<>();
        for (String text : preferences.getStringSet(host, Collections.emptySet())) {
            Cookie cookie = Cookie.parse(origin, text);
            if (cookie != null) cookies.add(cookie);
        }
        return cookies;
    }

    private static String key(Cookie cookie) {
        return cookie.name() + "|" + cookie.domain() + "|" + cookie.path();
    }
}
