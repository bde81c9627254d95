/*
 * Remote-config exception that also carries an HTTP status code in httpStatusCode; the two constructors without
 * a status argument set it to -1.
 */
package com.google.firebase.remoteconfig;

/**
 * Subclass of {@link FirebaseRemoteConfigException} that carries an HTTP status code, or -1 when none
 * is known.
 */
public final class FirebaseRemoteConfigServerException extends FirebaseRemoteConfigException {

  public final int httpStatusCode;

  public FirebaseRemoteConfigServerException(String message, Code code) {
    super(message, code);
    this.httpStatusCode = -1;
  }

  public FirebaseRemoteConfigServerException(int statusCode, String message, Code code) {
    super(message, code);
    this.httpStatusCode = statusCode;
  }

  /**
   * The cause is another such exception, but only the status code passed here is kept in httpStatusCode, not the cause's.
   */
  public FirebaseRemoteConfigServerException(int statusCode, String message, FirebaseRemoteConfigServerException cause) {
    super(message, cause);
    this.httpStatusCode = statusCode;
  }

  public FirebaseRemoteConfigServerException(int statusCode, String message) {
    super(message);
    this.httpStatusCode = statusCode;
  }
}
