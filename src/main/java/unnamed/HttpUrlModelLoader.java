/*
 * Glide model loader that turns a GlideUrl into load data fetched by HttpUrlFetcher. Equal URLs
 * are deduplicated through the ModelCache under width and height 0. The timeout comes from the
 * TIMEOUT option, which defaults to 2500 milliseconds.
 */
package unnamed;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;

public final class HttpUrlModelLoader implements ModelLoader {
    public static final Option TIMEOUT;
    public final ModelCache cache;

    static {
        TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        GlideUrl url = (GlideUrl) model;
        ModelCache memoryCache = this.cache;
        // The first URL seen is stored as its own cached value, so later equal URLs reuse that
        // instance.
        GlideUrl cachedUrl = (GlideUrl) memoryCache.get(url, 0, 0);
        if (cachedUrl == null) {
            memoryCache.put(url, 0, 0, url);
        } else {
            url = cachedUrl;
        }

        int timeout = (Integer) options.get(HttpUrlModelLoader.TIMEOUT);
        return new LoadData(url, new HttpUrlFetcher(url, timeout));
    }

    @Override
    public final boolean handles(Object model) {
        GlideUrl url = (GlideUrl) model;
        // Accepts every GlideUrl; the cast fails with a ClassCastException for any other model
        // type.
        return true;
    }

    public HttpUrlModelLoader(ModelCache cache) {
        this.cache = cache;
    }
}
