/*
 * A view node whose typeName is always the fixed string "view".
 */
package unnamed;

public final class ViewEntry extends ViewNodeBase implements ViewKeyProvider {
    @Override
    public final String typeName() {
        return "view";
    }
}
