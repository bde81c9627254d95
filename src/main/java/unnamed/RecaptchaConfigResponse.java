/*
 * The Firebase Auth backend's answer with the reCAPTCHA config.
 */
package unnamed;

public final class RecaptchaConfigResponse {
}
