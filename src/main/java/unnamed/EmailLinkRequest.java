/*
 * Links an email credential to the signed-in user.
 */
package unnamed;

import com.google.firebase.auth.EmailAuthCredential;

/**
 * Carries an EmailAuthCredential and two strings, named first and second, each fixed once by the
 * constructor; the class itself never reads or checks them.
 */
public final class EmailLinkRequest {
    public final EmailAuthCredential credential;
    public final String first;
    public final String second;

    public EmailLinkRequest(EmailAuthCredential credential, String first, String second) {
        this.credential = credential;
        this.first = first;
        this.second = second;
    }
}
