/*
 * Serves image thumbnails through one ContentResolver. query looks up the stored file path of the
 * thumbnail for an image id, build(Uri) wraps the resolver and uri in Glide's stream fetcher, and
 * build(MultiModelLoaderFactory) returns Glide's UriLoader bound to this provider.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader;

public final class MediaThumbnailProvider implements UriLoader.LocalUriFetcherFactory, ModelLoaderFactory, ThumbnailQuery {
    public static final String[] PROJECTION = {"_data"};

    public final ContentResolver resolver;

    public MediaThumbnailProvider(ContentResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public final DataFetcher build(Uri uri) {
        return new StreamLocalUriFetcher(this.resolver, uri);
    }

    @Override
    public final Cursor query(Uri uri) {
        // The image id is the URI's last path segment, so a URI whose path ends in 42 queries
        // image id 42.
        String[] args = {uri.getLastPathSegment()};
        Uri thumbnails = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
        return resolver.query(thumbnails, PROJECTION, "kind = 1 AND image_id = ?", args, null);
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
        return new UriLoader(this);
    }

    @Override
    public final void teardown() {
    }
}
