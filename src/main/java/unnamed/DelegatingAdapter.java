/*
 * Protobuf-lite builder constructed around a GeneratedMessageBase instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class DelegatingAdapter extends GeneratedMessageLite.Builder {
  public DelegatingAdapter(GeneratedMessageBase delegate) {
    super(delegate);
  }
}
