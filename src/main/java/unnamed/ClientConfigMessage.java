/*
 * Protobuf-lite message holding a version number and an optional ConfigSettings, whose presence is
 * tracked in bit 1 of bitField0_. Messages are parsed from a ByteString through the shared default
 * instance. The protobuf runtime calls dynamicMethod to obtain new instances, builders, the
 * message schema, the default instance and a parser that is created lazily.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class ClientConfigMessage extends GeneratedMessageLite<ClientConfigMessage, ClientConfigBuilder> {
    private static final ClientConfigMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private ConfigSettings settings_;
    private int version_;

    static {
        // The default instance is registered with the runtime when the class loads, so that
        // parseFrom, newBuilder and parser can rely on it.
        ClientConfigMessage clientConfigMessage = new ClientConfigMessage();
        DEFAULT_INSTANCE = clientConfigMessage;
        GeneratedMessageLite.registerDefaultInstance(ClientConfigMessage.class, clientConfigMessage);
    }

    public static ClientConfigMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Sets settings directly on the given message and marks the field as present in bitField0_.
     */
    public static void setSettings(ClientConfigMessage message, ConfigSettings settings) {
        message.settings_ = settings;
        message.bitField0_ |= 1;
    }

    public static ClientConfigBuilder newBuilder() {
        return (ClientConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (MethodToInvokeSwitchMap.caseIndices[method.ordinal()]) {
            case 1:
                return new ClientConfigMessage();
            case 2:
                return new ClientConfigBuilder(DEFAULT_INSTANCE);
            case 3:
                Object[] objectInfo = {"", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objectInfo);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking on the class, together with the volatile PARSER field,
                // creates the parser only once across threads.
                Parser<ClientConfigMessage> parser = ClientConfigMessage.PARSER;
                if (parser == null) {
                    synchronized (ClientConfigMessage.class) {
                        parser = ClientConfigMessage.PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            ClientConfigMessage.PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                // Reports the message as initialized.
                return (byte) 1;
        }
        throw null;
    }

    public final int getVersion() {
        return version_;
    }

    public final ConfigSettings getSettings() {
        // An unset settings field reads as the ConfigSettings default instance instead of null.
        ConfigSettings settings = settings_;
        return settings == null ? ConfigSettings.getDefaultInstance() : settings;
    }

    public static Parser<ClientConfigMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Filled on the first parser request in dynamicMethod; it is volatile so other threads see the
     * fully built parser.
     */
    private static volatile Parser<ClientConfigMessage> PARSER;
}
