package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

public final class LazyMessageInputStream extends InputStream implements KnownLengthInput {

    public ByteArrayInputStream stream;
    public SerializableMessage message;
    public final MessageParser parser;

    public LazyMessageInputStream(SerializableMessage expectedMessage, MessageParser parser) {
      this.message = expectedMessage;
      this.parser = parser;
   }

   @Override
   public final int available() {
      SerializableMessage pending = this.message;
      int size;
      if (pending != null) {
         size = ((BuilderParent)pending).serializedSize(null);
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
      SerializableMessage pending = this.message;
      int size;
      if (pending != null) {
         size = ((BuilderParent)pending).serializedSize(null);
         if (size == 0) {
            this.message = null;
            this.stream = null;
            return -1;
         }

         // the whole message fits: serialize it straight into the caller's buffer
         if (length >= size) {
            Logger logger = CodedOutput.LOGGER;
            ArrayOutput output = new ArrayOutput(buffer, offset, size);
            this.message.writeTo(output);
            if (output.spaceLeft() != 0) {
               throw new IllegalStateException("Did not write as much data as expected.");
            }

            this.message = null;
            this.stream = null;
            return size;
         }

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
