/*
 * Protobuf lite builder over a GeneratedMessageBase, adding no members of its own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SharedStepsAdapterTwo extends GeneratedMessageLite.Builder {
   public SharedStepsAdapterTwo(GeneratedMessageBase message) {
      super(message);
   }
}
