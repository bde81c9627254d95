/*
 * Holds an unmodifiable map from header names to value lists. The first getHeaders call builds a
 * flattened map of comma-joined strings, and every later call returns that same cached map.
 * equals, hashCode and toString all use the raw header map, not the cached one.
 */
package unnamed;

import android.text.TextUtils;

import com.bumptech.glide.load.model.Headers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LazyHeaders implements Headers {
    /**
     * volatile lets the unsynchronized first check in getHeaders see a map that was fully
     * published by the thread that built it.
     */
    public volatile Map cachedHeaders;
    public final Map headers;

    public LazyHeaders(Map map) {
        this.headers = Collections.unmodifiableMap(map);
    }

    @Override
    public final Map getHeaders() {
        if (this.cachedHeaders == null) {
            synchronized (this) {
                // The null check is repeated under the lock, so two racing callers build the map
                // only once.
                if (this.cachedHeaders == null) {
                    this.cachedHeaders = Collections.unmodifiableMap(buildHeaderMap());
                }
            }
        }
        return this.cachedHeaders;
    }

    // Joins the non-empty values of each header with commas; headers without values are left out.
    public final HashMap buildHeaderMap() {
        HashMap headerMap = new HashMap();
        // For example, a list holding "gzip" and "deflate" becomes "gzip,deflate". A list that is
        // empty, or holds only empty values, yields an empty string, and that header is left out.
        for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
            List list = (List) entry.getValue();
            StringBuilder sb = new StringBuilder();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                String value = ((HeaderValue) list.get(i)).value;
                if (!TextUtils.isEmpty(value)) {
                    if (sb.length() > 0) {
                        sb.append(',');
                    }
                    sb.append(value);
                }
            }
            String joined = sb.toString();
            if (!TextUtils.isEmpty(joined)) {
                headerMap.put(entry.getKey(), joined);
            }
        }
        return headerMap;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LazyHeaders) {
            return this.headers.equals(((LazyHeaders) obj).headers);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.headers.hashCode();
    }

    @Override
    public final String toString() {
        return "LazyHeaders{headers=" + this.headers + '}';
    }
}
