/*
 * The request data that a ResponseBundle keeps.
 */
package unnamed;

public interface RequestData extends RequestBase {
}
