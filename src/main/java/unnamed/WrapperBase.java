/*
 * Base of the wrappers (ResourceWrapper), made with or without the source they wrap.
 */
package unnamed;

public class WrapperBase {
    public WrapperSource source;

    public WrapperBase(WrapperSource source) {
        this.source = source;
    }

    public WrapperBase() {
    }
}
