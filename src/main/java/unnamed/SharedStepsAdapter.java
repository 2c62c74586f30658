/*
 * Protobuf lite builder over a GeneratedMessageBase, adding no members of its own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SharedStepsAdapter extends GeneratedMessageLite.Builder {
   public SharedStepsAdapter(GeneratedMessageBase message) {
      super(message);
   }
}
