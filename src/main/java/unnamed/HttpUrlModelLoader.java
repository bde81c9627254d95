package unnamed;

import java.util.ArrayDeque;

public final class HttpUrlModelLoader implements ModelLoaderContract {
    public static final LoadOption timeout;
    public final UrlModelCache cache;

    static {
        timeout = LoadOption.create(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    }

    @Override
    public final LoadResult load(Object model, int width, int height, LoadOptions options) {
        ImageUrl url = (ImageUrl) model;
        LruStore memoryCache = (ModelLruCache) this.cache.lruCache;
        ModelKey key = ModelKey.obtain(url);
        Object prevValue = memoryCache.get(key);
        ArrayDeque keyPool = ModelKey.KEY_POOL;
        synchronized (keyPool) {
            keyPool.offer(key);
        }
        ImageUrl cachedUrl = (ImageUrl) prevValue;
        if (cachedUrl == null) {
            key = ModelKey.obtain(url);
            memoryCache.put(key, url);
        } else {
            url = cachedUrl;
        }

        int timeout = (Integer) options.get(HttpUrlModelLoader.timeout);
        return new LoadResult(url, new UrlStreamFetcher(url, timeout));
    }

    @Override
    public final boolean accepts(Object model) {
        ImageUrl url = (ImageUrl) model;
        return true;
    }

    public HttpUrlModelLoader(UrlModelCache cache) {
        this.cache = cache;
    }
}
