/*
 * The default restore step: gives back the saved value as it is.
 */
package unnamed;

public final class BuiltInRestoreSteps {
    public static final RestoreStep DEFAULT_RESTORE = new RestoreStep(0);

    private BuiltInRestoreSteps() {
    }
}
