/*
 * WrapperBase subclass whose two constructors either pass a WrapperSource to the base class or use
 * its no-argument constructor.
 */
package unnamed;

public class ResourceWrapper extends WrapperBase {
    public ResourceWrapper(WrapperSource source) {
        super(source);
    }

    public ResourceWrapper() {
    }
}
