/*
 * Protobuf-lite builder that adds nothing beyond the base builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class PlainRequest extends GeneratedMessageLite.Builder {
  public PlainRequest(
      final GeneratedMessageBase parent) {
    super(parent);
  }

}
