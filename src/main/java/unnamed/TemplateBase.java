/*
 * Base of the templates that hold a pending action (ActionSheetTarget).
 */
package unnamed;

public abstract class TemplateBase {
}
