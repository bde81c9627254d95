/*
 * Protobuf lite message holding a boolean, a long and two strings, where each setter also marks
 * its field present in bitField0. The protobuf runtime drives the class through dynamicMethod,
 * which answers its requests from the single registered default instance; builders come from that
 * instance too.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class DetailsMessage extends GeneratedMessageLite<DetailsMessage, DetailsMessageBuilder> {
    private static final DetailsMessage DEFAULT_INSTANCE = new DetailsMessage();
    /**
     * Presence bits: 1 name, 2 enabled, 4 label, 8 timestamp.
     */
    private int bitField0;
    private boolean enabled;
    private long timestamp;
    private String name = "";
    private String label = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(DetailsMessage.class, DEFAULT_INSTANCE);
    }

    public static DetailsMessageBuilder newBuilder() {
        return (DetailsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Branches follow MethodToInvoke ordinals: 0 is the memoized isInitialized, always 1 here;
        // 2 message info; 3 new instance; 4 builder; 5 default instance; 6 parser. Any other
        // ordinal throws NullPointerException.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = {"", "", "", "", ""};
                DetailsMessage defaultInstance = DetailsMessage.DEFAULT_INSTANCE;
                return newMessageInfo(defaultInstance,
                        "",
                        objects);
            }
            case 3:
                return new DetailsMessage();
            case 4:
                return new DetailsMessageBuilder(DetailsMessage.DEFAULT_INSTANCE);
            case 5:
                return DetailsMessage.DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking on the volatile PARSER creates one parser for the class
                // even under concurrent first calls.
                Parser<DetailsMessage> parser = DetailsMessage.PARSER;
                if (parser == null) {
                    synchronized (DetailsMessage.class) {
                        parser = DetailsMessage.PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DetailsMessage.DEFAULT_INSTANCE);
                            DetailsMessage.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }

    public final void setName(String name) {
        this.bitField0 |= 1;
        this.name = name;
    }

    /**
     * Takes no argument and always stores true.
     */
    public final void setEnabled() {
        this.bitField0 |= 2;
        this.enabled = true;
    }

    public final void setLabel(String label) {
        this.bitField0 |= 4;
        this.label = label;
    }

    public final void setTimestamp(long timestamp) {
        this.bitField0 |= 8;
        this.timestamp = timestamp;
    }

    private static volatile Parser<DetailsMessage> PARSER;
}
