package unnamed;

import java.util.Objects;

public final class ByteStringMessage extends ForwardingDelegate {
  public ByteStringMessage() {
    data_ = ByteSequence.EMPTY;
  }

  private int bitField;
  private ByteSequence data_;

  public final ByteSequence getData() {
    return data_;
  }

  public final int getBitField() {
    return bitField;
  }

  private static final ByteStringMessage DEFAULT_INSTANCE;

  public static ByteStringMessage parseFrom(ByteSequence data,
                                            ExtensionLookup extensionRegistry)
      throws ParseFailureException {
    return (ByteStringMessage) ForwardingDelegate.parseMessage(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static void setData(ByteStringMessage message, LiteralBytes value) {
    message.data_ = Objects.requireNonNull(value);
  }

  public static ByteStringMessageBuilder newBuilder() {
    return (ByteStringMessageBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object dynamicMethod(int methodToInvoke) {
    switch (MethodSwitch.mapping[methodToInvoke - 1]) {
      case 1:
        return new ByteStringMessage();
      case 2:
        return new ByteStringMessageBuilder(DEFAULT_INSTANCE);
      case 3: {
        Object[] objects =
            new Object[] {
                "", "",
            };
        return new MessageInfo3(DEFAULT_INSTANCE, "", objects);
      }
      case 4:
        return DEFAULT_INSTANCE;
      case 5: {
        MessageParser2 parser = PARSER;
        if (parser == null) {
          synchronized (ByteStringMessage.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = new DefaultParser2();
            }
          }
        }
        return parser;
      }
      case 6:
        return (byte) 1;
      default:
        throw null;
    }
  }

  static {
    ByteStringMessage instance = new ByteStringMessage();
    DEFAULT_INSTANCE = instance;
    ForwardingDelegate.registerDefault(ByteStringMessage.class, instance);
  }

  private static volatile MessageParser2 PARSER;

  public static MessageParser2 getParser() {
    return (MessageParser2) DEFAULT_INSTANCE.dynamicMethod(7);
  }

}
