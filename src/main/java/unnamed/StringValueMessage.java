/*
 * The protobuf-lite message that StringValueMessageBuilder builds: one string field, which clear empties.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class StringValueMessage extends GeneratedMessageLite<StringValueMessage, StringValueMessageBuilder> {
    private static final StringValueMessage DEFAULT_INSTANCE = new StringValueMessage();
    private static volatile Parser<StringValueMessage> PARSER;
    private String value_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(StringValueMessage.class, DEFAULT_INSTANCE);
    }

    public static void clear(StringValueMessage message) {
        message.value_ = DEFAULT_INSTANCE.value_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StringValueMessage();
            case NEW_BUILDER:
                return new StringValueMessageBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // proto3, field 1, a string
                Object[] objects = {"value_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<StringValueMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (StringValueMessage.class) {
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
