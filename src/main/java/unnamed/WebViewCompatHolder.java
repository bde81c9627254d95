package unnamed;

public abstract class WebViewCompatHolder {
    public static final ConverterRef compatConverter;

    static {
        compatConverter = new ConverterRef(WebkitGlue.factory.getWebkitToCompatConverter(), 5);
    }
}
