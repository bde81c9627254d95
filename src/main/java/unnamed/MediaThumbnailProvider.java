/*
 * Serves image thumbnails through one ContentResolver. b looks up the stored file path of the
 * thumbnail for an image id, a wraps the resolver and uri in a cs, and o returns a wc6 bound to
 * this provider.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class MediaThumbnailProvider implements k26, bx3, vc6 {
    public static final String[] PROJECTION = {"_data"};

    public final ContentResolver resolver;

    public MediaThumbnailProvider(ContentResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public final zc1 a(Uri uri) {
        return new cs(this.resolver, uri, 1);
    }

    @Override
    public final Cursor b(Uri uri) {
        // The image id is the URI's last path segment, so a URI whose path ends in 42 queries
        // image id 42.
        String[] args = {uri.getLastPathSegment()};
        Uri thumbnails = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
        return resolver.query(thumbnails, PROJECTION, "kind = 1 AND image_id = ?", args, null);
    }

    @Override
    public final ax3 o(i97 multiFactory) {
        return new wc6(this);
    }
}
