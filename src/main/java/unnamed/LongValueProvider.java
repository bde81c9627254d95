/*
 * Supplies long values, one per nextLong call.
 */
package unnamed;

public interface LongValueProvider {
    long nextLong();
}
