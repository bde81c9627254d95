/*
 * The protobuf-lite message that ProgressDeltaBuilder builds: two int fields, the increment set by
 * setIncrement and the decrement set by setDecrement.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class ProgressDelta extends GeneratedMessageLite<ProgressDelta, ProgressDeltaBuilder> {
    private static final ProgressDelta DEFAULT_INSTANCE = new ProgressDelta();
    private static volatile Parser<ProgressDelta> PARSER;
    private int increment_;
    private int decrement_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProgressDelta.class, DEFAULT_INSTANCE);
    }

    public final void setIncrement(int value) {
        this.increment_ = value;
    }

    public final void setDecrement(int value) {
        this.decrement_ = value;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProgressDelta();
            case NEW_BUILDER:
                return new ProgressDeltaBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // proto3, fields 1 and 2, both int32
                Object[] objects = {"increment_", "decrement_"};
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0004", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProgressDelta> parser = PARSER;
                if (parser == null) {
                    synchronized (ProgressDelta.class) {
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
