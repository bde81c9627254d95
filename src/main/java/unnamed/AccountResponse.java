/*
 * The Firebase Auth backend's answer with the signed-in user's account and tokens.
 */
package unnamed;

public final class AccountResponse {
}
