/*
 * Protobuf-lite message with one ByteString field that starts empty. A static block builds the
 * default instance and registers it. Parsing and builders start from that instance. dynamicMethod
 * serves the generated-code requests by mapping the request number through
 * MethodSwitchMap.ORDINALS.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import java.util.Objects;

public final class ByteStringMessage extends GeneratedMessageBase {
  public ByteStringMessage() {
    // Starts as ByteString.EMPTY, so getData returns a non-null value before any setData call.
    data_ = ByteString.EMPTY;
  }

  private int bitField;
  private ByteString data_;

  public final ByteString getData() {
    return data_;
  }

  public final int getBitField() {
    return bitField;
  }

  private static final ByteStringMessage DEFAULT_INSTANCE;

  public static ByteStringMessage parseFrom(ByteString data,
                                            ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (ByteStringMessage) GeneratedMessageBase.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static void setData(ByteStringMessage message, ByteString value) {
    // A null value throws NullPointerException before the field changes.
    message.data_ = Objects.requireNonNull(value);
  }

  public static ByteStringMessageBuilder newBuilder() {
    return (ByteStringMessageBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase argument) {
    // The request number is 1-based, so it indexes ORDINALS at methodToInvoke - 1.
    switch (MethodSwitchMap.ORDINALS[methodToInvoke - 1]) {
      case 1:
        return new ByteStringMessage();
      case 2:
        return new ByteStringMessageBuilder(DEFAULT_INSTANCE);
      case 3: {
        Object[] objects =
            new Object[] {
                "", "",
            };
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 4:
        return DEFAULT_INSTANCE;
      case 5: {
        // Double-checked lazy creation: the volatile read skips locking once a parser is set, and
        // the re-read under the lock keeps two threads from each creating one.
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (ByteStringMessage.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
    // Runs once at class load, so DEFAULT_INSTANCE is set before any static method uses it.
    ByteStringMessage instance = new ByteStringMessage();
    DEFAULT_INSTANCE = instance;
    GeneratedMessageBase.registerDefault(ByteStringMessage.class, instance);
  }

  private static volatile Parser PARSER;

  public static Parser getParser() {
    return (Parser) DEFAULT_INSTANCE.dynamicMethod(7, null);
  }

}
