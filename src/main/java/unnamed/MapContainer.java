/*
 * A map whose keys and values are kept side by side in one flat array.
 */
package unnamed;

public interface MapContainer {
}
