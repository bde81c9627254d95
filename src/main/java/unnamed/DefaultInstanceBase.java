/*
 * Base of DefaultInstance, the single shared instance created when that class loads.
 */
package unnamed;

public class DefaultInstanceBase {
}
