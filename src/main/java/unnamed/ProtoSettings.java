/*
 * Protocol buffer lite message holding one boolean, exposed through getEnabled. dynamicMethod
 * answers the runtime's requests by MethodToInvoke ordinal: initialization state, schema info, new
 * instances, builders, the default instance and a lazily created parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class ProtoSettings extends GeneratedMessageLite<ProtoSettings, ProtoSettingsBuilder> {
    private static volatile Parser<ProtoSettings> PARSER;
    private static final ProtoSettings DEFAULT_INSTANCE = new ProtoSettings();
    private int zzb;
    private boolean enabled_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoSettings.class, DEFAULT_INSTANCE);
    }

    public static ProtoSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                // Ordinal 0 asks whether the message is initialized; 1 means yes, since it has no
                // required fields.
                return (byte) 1;
            case 2:
                // Schema info built against the default instance, which the runtime uses to parse
                // and serialize.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ProtoSettings();
            case 4:
                return new ProtoSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation: the volatile field lets other threads see a fully
                // built parser, and the lock prevents two parsers from being created.
                Parser<ProtoSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final boolean getEnabled() {
        return this.enabled_;
    }
}
