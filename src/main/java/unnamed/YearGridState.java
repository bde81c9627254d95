/*
 * Controller bound to a ControllerHost, adding nothing to BaseController.
 */
package unnamed;

public final class YearGridState extends BaseController {
    public YearGridState(ControllerHost host) {
        super(host);
    }
}
