package unnamed;

public final class ClientConfigMessage extends LiteMessage {
    private static final ClientConfigMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private ConfigSettings settings_;
    private int version_;

    static {
        ClientConfigMessage clientConfigMessage = new ClientConfigMessage();
        DEFAULT_INSTANCE = clientConfigMessage;
        LiteMessage.registerDefaultInstance(ClientConfigMessage.class, clientConfigMessage);
    }

    public static ClientConfigMessage parseFrom(ByteSequence data, ExtensionLookup extensionRegistry) throws InvalidMessageException {
        return (ClientConfigMessage) LiteMessage.parseMessage(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static void setSettings(ClientConfigMessage message, ConfigSettings settings) {
        message.settings_ = settings;
        message.bitField0_ |= 1;
    }

    public static ClientConfigBuilder newBuilder() {
        return (ClientConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (ClientConfigMethods.ORDINALS[method - 1]) {
            case 1:
                return new ClientConfigMessage();
            case 2:
                return new ClientConfigBuilder(DEFAULT_INSTANCE);
            case 3:
                Object[] objectInfo = {"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objectInfo);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser parser = ClientConfigMessage.PARSER;
                if (parser == null) {
                    synchronized (ClientConfigMessage.class) {
                        parser = ClientConfigMessage.PARSER;
                        if (parser == null) {
                            parser = new DefaultParser();
                            ClientConfigMessage.PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
        }
        throw null;
    }

    public final int getVersion() {
        return version_;
    }

    public final ConfigSettings getSettings() {
        ConfigSettings settings = settings_;
        return settings == null ? ConfigSettings.getDefaultInstance() : settings;
    }

    public static MessageParser parser() {
        return (MessageParser) DEFAULT_INSTANCE.dynamicMethod(7);
    }

    private static volatile MessageParser PARSER;
}
