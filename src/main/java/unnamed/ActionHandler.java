/*
 * The protobuf-lite message that ActionHandlerBuilder builds: one string field, which clear empties.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class ActionHandler extends GeneratedMessageLite<ActionHandler, ActionHandlerBuilder> {
    private static final ActionHandler DEFAULT_INSTANCE = new ActionHandler();
    private static volatile Parser<ActionHandler> PARSER;
    private String value_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(ActionHandler.class, DEFAULT_INSTANCE);
    }

    public static void clear(ActionHandler message) {
        message.value_ = DEFAULT_INSTANCE.value_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ActionHandler();
            case NEW_BUILDER:
                return new ActionHandlerBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // proto3, field 1, a string
                Object[] objects = {"value_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ActionHandler> parser = PARSER;
                if (parser == null) {
                    synchronized (ActionHandler.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            default:
                return null;
        }
    }
}
