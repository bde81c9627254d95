/*
 * Whoever makes a request that a ServiceRequest carries.
 */
package unnamed;

public interface Owner {
}
