/*
 * Stand-in for Firebase Remote Config's exception (Remote Config is not served), written for this
 * project: the constructors its subclass calls, and the error codes' type.
 */
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigException extends FirebaseException {
    public enum Code {
        UNKNOWN
    }

    private final Code code;

    public FirebaseRemoteConfigException(String message) {
        this(message, Code.UNKNOWN);
    }

    public FirebaseRemoteConfigException(String message, Throwable cause) {
        super(message, cause);
        this.code = Code.UNKNOWN;
    }

    public FirebaseRemoteConfigException(String message, Code code) {
        super(message);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
