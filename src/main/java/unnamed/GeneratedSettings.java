/*
 * Protobuf lite message holding five integer settings and a presence bit field, with the settings'
 * defaults set in the constructor. The shared default instance is registered with the runtime when
 * the class loads. dynamicMethod answers the runtime's requests for message info, new instances,
 * builders, the default instance and a lazily built parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class GeneratedSettings extends GeneratedMessageLite<GeneratedSettings, GeneratedSettingsBuilder> {
    private static volatile Parser<GeneratedSettings> PARSER;
    private static final GeneratedSettings DEFAULT_INSTANCE;
    private int presenceBits_;
    private int retryLimit_;
    private int backoffSeconds_;
    private int maxAgeMinutes_;
    private int batchSize_;
    private int flushIntervalSeconds_;

    static {
        DEFAULT_INSTANCE = new GeneratedSettings();
        GeneratedMessageLite.registerDefaultInstance(GeneratedSettings.class, DEFAULT_INSTANCE);
    }

    public GeneratedSettings() {
        this.retryLimit_ = 14;
        this.backoffSeconds_ = 11;
        this.maxAgeMinutes_ = 60;
        this.batchSize_ = 13;
        this.flushIntervalSeconds_ = 11;
    }

    // Dispatches the message operations by their index
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0: {
                // The answer is always 1, meaning initialized, so no field checks are run.
                return (byte) 1;
            }
            case 2: {
                Object[] objects = {"", "", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new GeneratedSettings();
            }
            case 4: {
                return new GeneratedSettingsBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: the volatile field lets readers skip the lock once the
                // parser exists. The second read inside the lock keeps two threads from each
                // creating and storing a parser.
                Parser<GeneratedSettings> parser = GeneratedSettings.PARSER;
                if (parser == null) {
                    synchronized (GeneratedSettings.class) {
                        parser = GeneratedSettings.PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            GeneratedSettings.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                // Any other operation, ordinal 1 included, ends in a NullPointerException from
                // throwing null.
                throw null;
            }
        }
    }
}
