/*
 * Stand-in for the Zendesk messaging SDK (not served), written for this project. See
 * zendesk.android.Zendesk.
 */
package zendesk.android;

public interface SuccessCallback<T> {
    void onSuccess(T value);
}
