/*
 * What a WrapperBase wraps.
 */
package unnamed;

public interface WrapperSource {
}
