/*
 * The Firebase Auth backend's answer with the reCAPTCHA parameters.
 */
package unnamed;

public final class RecaptchaParamResponse {
}
