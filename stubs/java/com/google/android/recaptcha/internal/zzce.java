/*
 * Stand-in for reCAPTCHA's internal error (reCAPTCHA is not served): an error code, a detail code
 * and the cause, as unnamed.SwitchingCallback throws it.
 */
package com.google.android.recaptcha.internal;

public class zzce extends Exception {
    public final int code;
    public final int detail;

    public zzce(int code, int detail, Throwable cause) {
        super("reCAPTCHA error " + code + "/" + detail, cause);
        this.code = code;
        this.detail = detail;
    }
}
