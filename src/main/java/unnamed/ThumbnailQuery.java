/*
 * Finds the thumbnail rows of a media uri (Glide's own query interface is not public).
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

public interface ThumbnailQuery {
    Cursor query(Uri uri);
}
