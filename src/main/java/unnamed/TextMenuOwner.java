/*
 * The owner of a text menu of the support chat's composer.
 */
package unnamed;

public interface TextMenuOwner {
}
