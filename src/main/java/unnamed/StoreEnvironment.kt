/*
 * The store environment a trusted purchase was made in.
 */
package unnamed

enum class StoreEnvironment {
    Production
}
