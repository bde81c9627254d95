/*
 * Controller whose release calls copyOnWrite and then clears the ActionHandler held in the
 * inherited instance field.
 */
package unnamed;

public final class RetainedStateHolder extends BaseController {

    public final void release() {
        copyOnWrite();
        ActionHandler.clear((ActionHandler) instance);
    }

    public RetainedStateHolder(ControllerHost host) {
        super(host);
    }
}
