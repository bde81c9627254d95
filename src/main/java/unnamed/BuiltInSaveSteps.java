/*
 * The default save step: keeps the value as it is.
 */
package unnamed;

public final class BuiltInSaveSteps {
    public static final SaveStep DEFAULT_SAVE = new SaveStep(0);

    private BuiltInSaveSteps() {
    }
}
