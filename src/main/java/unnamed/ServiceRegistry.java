/*
 * The registry that a ServiceProvider gives access to.
 */
package unnamed;

public interface ServiceRegistry {
}
