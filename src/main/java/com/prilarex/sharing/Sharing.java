/*
 * Hands a local file or a text link to whichever app the user picks from the system chooser. A
 * file path is turned by FileProvider into a content URI the receiver is granted read access to,
 * with its MIME type guessed from the extension. If no activity can take the chooser intent,
 * nothing happens.
 */
package com.prilarex.sharing;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.prilarex.core.BlitzActivity;

import java.io.File;

public class Sharing {
    private BlitzActivity activity;

    public Sharing(Object activity) {
        this.activity = (BlitzActivity) activity;
    }

    public void shareFile(String filePath) {
        try {
            // The authority is the package name plus ".fileprovider"; FileProvider rejects a file
            // outside its configured paths with IllegalArgumentException, which is not caught
            // here.
            Uri fileUri = FileProvider.getUriForFile(activity,
                    activity.getPackageName() + ".fileprovider",
                    new File(filePath));
            String extension = MimeTypeMap.getFileExtensionFromUrl(fileUri.toString());
            String mimeType = extension != null ?
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase()) :
                    null;
            if (mimeType == null) {
                mimeType = "*/*";
            }

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType(mimeType);
            intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            // Without this grant the receiving app could not open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            activity.startActivity(Intent.createChooser(intent, null));
        } catch (ActivityNotFoundException e) {
        }
    }

    public void shareLink(String title, String link) {
        try {
            StringBuffer text = new StringBuffer();

            // A null or empty title sends the link alone; otherwise the text is the title, a
            // newline, then the link.
            if (title != null && !title.isEmpty()) {
                text.append(title);
                text.append("\n");
            }

            text.append(link);

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text.toString());

            activity.startActivity(Intent.createChooser(intent, null));
        } catch (ActivityNotFoundException e) {
        }
    }
}
