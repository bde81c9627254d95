/*
 * How the server answered a purchase record it did not verify: the application is not supported
 * (10), the purchase is invalid (15), the store credentials are invalid (16), or another failure.
 */
package unnamed

enum class ValidationStatus {
    DoesntSupport,
    InvalidPurchase,
    InvalidGoogleCredentials,
    Fail
}
