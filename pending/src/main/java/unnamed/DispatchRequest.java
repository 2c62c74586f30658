/*
 * Protobuf-lite builder whose dispatch method stores a payload on the DispatchMessage being built.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class DispatchRequest extends GeneratedMessageLite.Builder {
  public DispatchRequest(
      final GeneratedMessageBase parent) {
    super(parent);
  }

    public final void dispatch(DispatchPayload request) {
        // Must come before the write so the payload goes onto an instance this builder may modify.
        ensureMutable();
        DispatchMessage.setPayload((DispatchMessage)instance, request);
    }
}
