/*
 * Takes the Firebase Auth backend's answer to a request, or the failure of the request.
 */
package unnamed;

public interface ResponseHandler {
    void onResponse(Object response);

    void onFailure(String message);
}
