/*
 * Callback that receives an event node together with the arguments of an action.
 */
package unnamed;

public interface ActionListener {


	void onAction(EventNode node, EventArguments args);
}
