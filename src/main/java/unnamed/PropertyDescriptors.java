/*
 * Declares, as shared constants, descriptors that each pair a save step with a restore step, plus
 * one helper that runs a saver. Each PropertyPair is built from one save object
 * and one restore object, whose int argument selects the variant. The save and restore numbers are
 * independent of each other, as nameProperty joining SaveStep 7 with RestoreStep 3 shows. Static
 * fields are created in textual order when the class is first used, and because the class is
 * abstract only its static members are reached.
 */
package unnamed;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;

public abstract class PropertyDescriptors {

    /**
     * Every three-argument entry takes the same third argument, 24. The other entries have no
     * third argument but keep the same save-then-restore order.
     */
    public static final PropertyPair nameProperty = new PropertyPair(
            new SaveStep(7),
            new RestoreStep(3),
            24
    );

    public static final PropertyPair valueProperty = new PropertyPair(
            new SaveStep(14),
            new RestoreStep(15),
            24
    );
    public static final PropertyPair labelProperty  = new PropertyPair(
            new SaveStep(26),
            new RestoreStep(27),
            24
    );
    /**
     * Some entries mix families, a SecondarySaveStep with a plain RestoreStep or the reverse, so
     * the two halves of a descriptor need not come from matching classes.
     */
    public static final PropertyPair descriptorD  = new PropertyPair(
            new SecondarySaveStep(3),
            new RestoreStep(29),
            24
    );

    public static final PropertyPair descriptorE = new PropertyPair(
            new SecondarySaveStep(5),
            new SecondaryRestoreStep(0),
            24
    );
    /**
     * Matching numbers on both steps, as here and in descriptorG, are allowed but are not required
     * by anything in this class.
     */
    public static final PropertyPair descriptorF  = new PropertyPair(
            new SaveStep(12),
            new RestoreStep(12),
            24
    );
    public static final PropertyPair descriptorG = new PropertyPair(
            new SaveStep(23),
            new RestoreStep(23),
            24
    );
    public static final PropertyPair descriptorH = new PropertyPair(
            new SecondarySaveStep(4),
            new SecondaryRestoreStep(1),
            24
    );
    public static final PropertyPair descriptorI  = new PropertyPair(
            new SecondarySaveStep(6),
            new SecondaryRestoreStep(2),
            24
    );
    public static final PropertyPair descriptorJ = new PropertyPair(
            new SecondarySaveStep(7),
            new RestoreStep(2),
            24
    );
    public static final PropertyPair descriptorK  = new PropertyPair(
            new SaveStep(8),
            new RestoreStep(4),
            24
    );
    public static final PropertyPair descriptorL = new PropertyPair(
            new SaveStep(9),
            new RestoreStep(5),
            24
    );
    public static final PropertyPair descriptorM  = new PropertyPair(
            new SaveStep(10),
            new RestoreStep(6),
            24
    );
    public static final PropertyPair descriptorN  = new PropertyPair(
            new SaveStep(11),
            new RestoreStep(7),
            24
    );
    public static final PropertyPair descriptorO    = new PropertyPair(
            new SaveStep(13),
            new RestoreStep(8),
            24
    );
    public static final PropertyPair descriptorP  = new PropertyPair(
            new SaveStep(15),
            new RestoreStep(9),
            24
    );
    public static final PropertyPair descriptorQ = new PropertyPair(
            new SaveStep(16),
            new RestoreStep(10),
            24
    );
    /**
     * Unlike the other entries, this pair uses the built-in default save and restore steps instead
     * of numbered ones.
     */
    public static final PropertyPair descriptorR  = new PropertyPair(
            BuiltInSaveSteps.DEFAULT_SAVE,
            BuiltInRestoreSteps.DEFAULT_RESTORE
    );
    public static final PropertyPair descriptorS  = new PropertyPair(
            new SaveStep(17),
            new RestoreStep(11)
    );
    public static final PropertyPair descriptorT  = new PropertyPair(
            new SaveStep(18),
            new RestoreStep(13)
    );
    public static final PropertyPair descriptorU  = new PropertyPair(
            new SaveStep(19),
            new RestoreStep(14)
    );
    public static final PropertyPair descriptorV = new PropertyPair(
            new SaveStep(20),
            new RestoreStep(16),
            24
    );
    public static final PropertyPair descriptorW = new PropertyPair(
            new SaveStep(21),
            new RestoreStep(17),
            24
    );
    public static final PropertyPair descriptorX = new PropertyPair(
            new SaveStep(22),
            new RestoreStep(18)
    );
    public static final PropertyPair descriptorY = new PropertyPair(
            new SaveStep(24),
            new RestoreStep(19)
    );
    public static final PropertyPair descriptorZ = new PropertyPair(
            new SaveStep(25),
            new RestoreStep(20)
    );
    public static final PropertyPair descriptorA  = new PropertyPair(
            new SaveStep(27),
            new RestoreStep(21),
            24
    );
    public static final PropertyPair descriptorB = new PropertyPair(
            new SaveStep(28),
            new RestoreStep(22),
            24
    );
    public static final PropertyPair descriptorC = new PropertyPair(
            new SaveStep(29),
            new RestoreStep(24),
            24
    );
    public static final PropertyPair descriptorD2 = new PropertyPair(
            new SecondarySaveStep(0),
            new RestoreStep(25)
    );
    public static final PropertyPair descriptorE2  = new PropertyPair(
            new SecondarySaveStep(1),
            new RestoreStep(26)
    );
    public static final PropertyPair descriptorF2  = new PropertyPair(
            new SecondarySaveStep(2),
            new RestoreStep(28)
    );

	/**
	 * Returns the saver's result for a non-null state, and Boolean.FALSE in every other case. A
	 * null state skips the saver entirely, and a saver that returns null also yields FALSE, so a
	 * caller cannot tell these two cases apart. The saver receives the context first and the state
	 * second.
	 */
	public static final Object resolveOrFalse(Object state, Saver saver, SaverScope scope) {
        if (state != null) {
            Object resolved =  saver.save(scope, state);
            if (resolved != null) {
                return resolved;
            }
        }
        return Boolean.FALSE;
	}
}
