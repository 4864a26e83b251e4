/*
 * An in-memory OkHttp cookie jar that groups cookies by request host. saveFromResponse replaces
 * any stored cookie with the same name and path. loadForRequest drops expired cookies and returns
 * those matching the URL. Both methods are synchronized on the jar, so concurrent requests don't
 * corrupt the map, and nothing survives a process restart.
 */
package com.obderel.lib_common.network.net.cookies;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 按域名保存 Cookie（内存）
 */
public class CookiesManager implements CookieJar {

    private final Map<String, List<Cookie>> mCookieStore = new HashMap<>();

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // Keyed by the exact host, so a cookie stored for one host is never offered to a sibling
        // subdomain, even if its domain attribute would allow it.
        List<Cookie> stored = mCookieStore.get(url.host());
        if (stored == null) {
            stored = new ArrayList<>();
            mCookieStore.put(url.host(), stored);
        }
        for (Cookie cookie : cookies) {
            Iterator<Cookie> it = stored.iterator();
            while (it.hasNext()) {
                Cookie old = it.next();
                // For example, a stored "sid" at "/" followed by a new "sid" at "/" leaves only
                // the new one, while a "sid" at "/app" would be kept alongside it.
                if (old.name().equals(cookie.name()) && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            stored.add(cookie);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        List<Cookie> stored = mCookieStore.get(url.host());
        if (stored != null) {
            Iterator<Cookie> it = stored.iterator();
            while (it.hasNext()) {
                Cookie cookie = it.next();
                // Expired cookies are pruned from the store during loading, not during saving.
                if (cookie.expiresAt() < System.currentTimeMillis()) {
                    it.remove();
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }
}
