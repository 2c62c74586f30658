/*
 * Streams a protobuf message's serialized bytes but waits until the first read to serialize. Until
 * then, message is held and stream is null. The first read either writes the message straight into
 * the caller's array or converts it to a ByteArrayInputStream; after that, message is null and
 * reads drain the stream. available reports the exact remaining count, matching KnownLength.
 */
package unnamed;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import io.grpc.KnownLength;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LazyMessageInputStream extends InputStream implements KnownLength {

    public ByteArrayInputStream stream;
    public MessageLite message;
    public final Parser parser;

    public LazyMessageInputStream(MessageLite expectedMessage, Parser parser) {
      this.message = expectedMessage;
      this.parser = parser;
   }

   @Override
   public final int available() {
      MessageLite pending = this.message;
      int size;
      if (pending != null) {
         // Gets the size without serializing the message.
         size = pending.getSerializedSize();
      } else {
         ByteArrayInputStream buffered = this.stream;
         if (buffered != null) {
            size = buffered.available();
         } else {
            size = 0;
         }
      }

      return size;
   }

   @Override
   public final int read() {
      if (this.message != null) {
         // A single-byte read materializes the whole message first.
         this.stream = new ByteArrayInputStream(this.message.toByteArray());
         this.message = null;
      }

      ByteArrayInputStream buffered = this.stream;
      int value;
      if (buffered != null) {
         value = buffered.read();
      } else {
         value = -1;
      }

      return value;
   }

   @Override
   public final int read(byte[] buffer, int offset, int length) throws IOException {
      MessageLite pending = this.message;
      int size;
      if (pending != null) {
         size = pending.getSerializedSize();
         // An empty message gives end of stream at once and clears both fields.
         if (size == 0) {
            this.message = null;
            this.stream = null;
            return -1;
         }

         // the whole message fits: serialize it straight into the caller's buffer
         if (length >= size) {
            CodedOutputStream output = CodedOutputStream.newInstance(buffer, offset, size);
            this.message.writeTo(output);
            // The output is sized exactly to the message, so leftover space means writeTo produced
            // fewer bytes than getSerializedSize reported.
            if (output.spaceLeft() != 0) {
               throw new IllegalStateException("Did not write as much data as expected.");
            }

            // Clearing both fields makes the next read return -1.
            this.message = null;
            this.stream = null;
            return size;
         }

         // The buffer is too small. With a 10-byte message and length 4, this call returns 4, and
         // later calls return 4, then 2, then -1 from the buffered copy.
         this.stream = new ByteArrayInputStream(this.message.toByteArray());
         this.message = null;
      }

      ByteArrayInputStream buffered = this.stream;
      int count;
      if (buffered != null) {
         count = buffered.read(buffer, offset, length);
      } else {
         count = -1;
      }

      return count;
   }
}
