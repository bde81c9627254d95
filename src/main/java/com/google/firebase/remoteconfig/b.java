/*
 * Remote-config exception that also carries an HTTP status code in a; the two constructors without
 * a status argument set a to -1.
 */
package com.google.firebase.remoteconfig;

/**
 * Subclass of {@link FirebaseRemoteConfigException} that carries an HTTP status code, or -1 when none
 * is known.
 */
public final class b extends FirebaseRemoteConfigException {

  public final int a;

  public b(String message, Code code) {
    super(message, code);
    this.a = -1;
  }

  public b(int statusCode, String message, Code code) {
    super(message, code);
    this.a = statusCode;
  }

  /**
   * The cause is another b, but only the status code passed here is kept in a, not the cause's.
   */
  public b(int statusCode, String message, b cause) {
    super(message, cause);
    this.a = statusCode;
  }

  public b(int statusCode, String message) {
    super(message);
    this.a = statusCode;
  }
}
