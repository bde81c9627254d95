/*
 * Shows a URL in a full-screen dialog over the given Activity, with a header holding a title and a
 * round close button above a WebView that fills the rest. openUrl hops to the UI thread, and show
 * builds the views, forces the requested orientation and loads the page, applying the optional CSS
 * after each page finishes. Closing by the button or the back key runs one dismiss path that
 * restores the earlier orientation, destroys the WebView and reports requestId through the native
 * onClosed.
 */
package com.prilarex.web_view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilarex.core.PFLog;

public class PFWebView {
    /**
     * Maps the caller's orientation codes, declared at the end of the class, to ActivityInfo
     * values; ORIENTATION_UNKNOWN or any other code leaves the current request as it is.
     */
    private static void applyOrientation(Activity activity,
                                         int orientation)
    {
        switch (orientation) {
            case ORIENTATION_LANDSCAPE:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case ORIENTATION_LANDSCAPE_FLIPPED:
                activity.setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                );
                break;
            case ORIENTATION_PORTRAIT:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case ORIENTATION_PORTRAIT_FLIPPED:
                activity.setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                );
                break;
            default:
                break;
        }
    }

    /**
     * Converts dp to pixels, rounded; for example 36 at density 2.75 gives 99.
     */
    private static int dp(Activity activity, int v) {
        return Math.round(v *
                activity.getResources().getDisplayMetrics().density);
    }

    private static void injectCss(WebView webView, String css) {
        if (css == null || css.isEmpty()) return;

        // Backslashes are escaped first so the backslashes added before backticks and dollar signs
        // are not doubled, keeping the CSS text intact inside the JavaScript template literal
        // below.
        String escaped = css.replace("\\", "\\\\")
                .replace("`", "\\`")
                .replace("$", "\\$");

        String js =
                "(function() {" +
                        "var style = document.createElement('style');" +
                        "style.type = 'text/css';" +
                        "style.textContent = `" + escaped + "`;" +
                        "document.documentElement.appendChild(style);" +
                        "})();";

        webView.evaluateJavascript(js, null);
    }

    /**
     * Implemented in native code; called once per dialog from the dismiss listener with the id
     * given to openUrl.
     */
    @SuppressWarnings("all")
    public static native void onClosed(int requestId);

    /**
     * Dialogs and views must be built on the UI thread, so this can be called from any thread; an
     * argument that is not an Activity fails the cast when run.
     */
    public static void openUrl(Object activity, String url, String header, String css, int orientation, int requestId) {
        ((Activity) activity).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                show((Activity) activity, url, header, css, orientation, requestId);
            }
        });
    }

    private static void show(Activity activity, String url, String title,
                             String css, int orientation, int requestId)
    {
        // Saved before applyOrientation changes it so the dismiss listener can put it back.
        int previousOrientation = activity.getRequestedOrientation();

        applyOrientation(activity, orientation);

        int headerColor = activity.getColor(R.color.pfg_web_view_header);
        int accentColor = activity.getColor(R.color.pfg_web_view_accent);

        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
        }

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(headerColor);
        // The root is padded for the system bars, and its header-colored background fills that
        // padding.
        root.setFitsSystemWindows(true);

        FrameLayout header = new FrameLayout(activity);
        header.setBackgroundColor(headerColor);

        int buttonSize = dp(activity, 36);
        int buttonMargin = dp(activity, 8);
        int titleVertPad = dp(activity, 12);
        // Equal padding on both sides keeps the title centered yet clear of the close button; at
        // density 2.75 it is 2 × 22 + 99 = 143 px.
        int titleSidePad = buttonMargin * 2 + buttonSize;

        TextView titleView = new TextView(activity);
        titleView.setText(title == null ? "" : title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setTextColor(Color.WHITE);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setAllCaps(true);
        titleView.setLetterSpacing(0.12f);
        titleView.setGravity(Gravity.CENTER);
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setPadding(titleSidePad, titleVertPad, titleSidePad, titleVertPad);

        header.addView(titleView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        ImageButton closeBtn = new ImageButton(activity);
        closeBtn.setImageResource(R.drawable.pfg_web_view_done);
        closeBtn.setScaleType(ImageView.ScaleType.FIT_CENTER);
        closeBtn.setContentDescription(activity.getString(android.R.string.ok));

        int iconPad = dp(activity, 7);
        closeBtn.setPadding(iconPad, iconPad, iconPad, iconPad);

        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(accentColor);
        closeBtn.setBackground(bg);

        // Dismissing sends the button through the same listener as the back key.
        closeBtn.setOnClickListener(v -> dialog.dismiss());

        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(buttonSize, buttonSize,
                Gravity.END | Gravity.CENTER_VERTICAL);
        closeParams.setMarginEnd(buttonMargin);

        header.addView(closeBtn, closeParams);

        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        root.addView(header, headerParams);

        WebView webView = new WebView(activity);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Loads without a user gesture, such as redirects, stay in this WebView.
                if (!request.hasGesture()) {
                    return false;
                }

                // Links the user taps open in an external app
                Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    PFLog.w("PFWebView", "No app opens " + request.getUrl());
                }

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String loadedUrl) {
                super.onPageFinished(view, loadedUrl);

                // Runs after every finished load, so each page navigated to gets its own style
                // element.
                injectCss(view, css);
            }
        });

        // Height 0 with weight 1 makes the WebView take all the height left under the header.
        root.addView(webView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0,1f));

        dialog.setContentView(root);
        // Lets the back key dismiss the dialog, which runs the same cleanup as the button.
        dialog.setCancelable(true);
        dialog.setOnDismissListener(d -> {
            // Runs however the dialog closes; the WebView is destroyed here so nothing uses it
            // afterwards, and onClosed is called last.
            activity.setRequestedOrientation(previousOrientation);

            webView.destroy();

            onClosed(requestId);
        });

        webView.loadUrl(url);

        dialog.show();
    }

    /**
     * Orientation codes shared with the caller of openUrl; 0 requests no change.
     */
    private static final int ORIENTATION_UNKNOWN = 0;
    private static final int ORIENTATION_LANDSCAPE = 1;
    private static final int ORIENTATION_LANDSCAPE_FLIPPED = 2;
    private static final int ORIENTATION_PORTRAIT = 3;
    private static final int ORIENTATION_PORTRAIT_FLIPPED = 4;
}
