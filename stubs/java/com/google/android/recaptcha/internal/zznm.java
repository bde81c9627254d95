/*
 * Stand-in for a reCAPTCHA internal exception (reCAPTCHA is not served): the message constructor
 * that unnamed.SwitchingCallback throws it with.
 */
package com.google.android.recaptcha.internal;

public class zznm extends java.io.IOException {
    public zznm(String message) {
        super(message);
    }
}
