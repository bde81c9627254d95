/*
 * Builds one WebkitToCompatConverter when the class loads, from the converter supplied by the
 * WebView glue factory. It keeps the result in a static field that all callers share.
 */
package unnamed;

import androidx.webkit.internal.WebViewGlueCommunicator;
import androidx.webkit.internal.WebkitToCompatConverter;

public abstract class WebViewCompatHolder {
    public static final WebkitToCompatConverter compatConverter;

    static {
        compatConverter = new WebkitToCompatConverter(WebViewGlueCommunicator.getFactory().getWebkitToCompatConverter());
    }
}
