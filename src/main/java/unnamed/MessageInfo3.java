/*
 * Bundles a protobuf lite schema message, an info string and an object array. The constructor
 * decodes a flags value from the info string's leading chars once, and syntax() maps its bits to
 * 1, 3 or 2.
 */
package unnamed;

public final class MessageInfo3 {

  public final com.google.protobuf.MessageLite schema;

  public final String info;

  public final Object[] objects;

  public final int syntax;

  public MessageInfo3(com.google.protobuf.MessageLite schema, String info, Object[] objects) {
    this.schema = schema;
    this.info = info;
    this.objects = objects;
    // Leading chars at or above 0xD800 carry 13 bits each of a variable-length value.
    char first = info.charAt(0);
    if (first < '\ud800') {
      syntax = first;
      return;
    }
    int value = first & 0x1fff;
    int index = 1;
    int shift = 13;
    char next;
    while (true) {
      int nextIndex = index + 1;
      next = info.charAt(index);
      if (next < '\ud800') {
        break;
      }
      value |= (next & 0x1fff) << shift;
      shift += 13;
      index = nextIndex;
    }
    syntax = value | next << shift;
  }

  public final com.google.protobuf.MessageLite getSchema() {
    return schema;
  }

  public final int syntax() {
    var flags = syntax;
    if ((flags & 1) != 0) {
      return 1;
    }
    // Bit 0 takes priority and gives 1; otherwise bit 2 gives 3, else 2; for example, flags 5
    // gives 1, 4 gives 3 and 0 gives 2.
    return (flags & 4) == 4 ? 3 : 2;
  }

  public final String getInfo() {
    return info;
  }

  public final Object[] getObjects() {
    return objects;
  }
}
