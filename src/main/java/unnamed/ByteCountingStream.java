/*
 * An output stream that keeps no data and only adds up the number of bytes written to it, so the
 * total size of some output can be measured without storing it. The mode number is kept, but every
 * branch of every write method counts the same way. The total lives in a public long that callers
 * read after writing and may reset themselves.
 */
package unnamed;

import java.io.OutputStream;

public final class ByteCountingStream extends OutputStream {
   public long count;
   public final int mode;

   public ByteCountingStream(int mode) {
      super();
      this.mode = mode;
   }

   @Override
   public void write(int b) {
      switch (this.mode) {
         case 0: this.count += 1; break;
         case 1: this.count += 1; break;
         case 2: this.count += 1; break;
         default: this.count += 1; break;
      }
   }

   @Override
   public void write(byte[] b) {
      switch (this.mode) {
         // A null array throws when its length is read, before anything is counted.
         case 0: this.count += b.length; break;
         case 1: this.count += b.length; break;
         case 2: this.count += b.length; break;
         default: this.count += b.length; break;
      }
   }

   @Override
   public void write(byte[] b, int off, int len) {
      switch (this.mode) {
         case 0:
            // Rejects a range outside the array before counting; the last test catches int
            // overflow, e.g. off 10 and len Integer.MAX_VALUE wrap to a negative sum and are
            // refused.
            if (off < 0 || off > b.length || len < 0 || (off + len) > b.length || (off + len) < 0) throw new IndexOutOfBoundsException();
            this.count += len;
            break;
         case 1:
            if (off < 0 || off > b.length || len < 0 || (off + len) > b.length || (off + len) < 0) throw new IndexOutOfBoundsException();
            this.count += len;
            break;
         case 2:
            if (off < 0 || off > b.length || len < 0 || (off + len) > b.length || (off + len) < 0) throw new IndexOutOfBoundsException();
            this.count += len;
            break;
         default:
            if (off < 0 || off > b.length || len < 0 || (off + len) > b.length || (off + len) < 0) throw new IndexOutOfBoundsException();
            this.count += len;
            break;
      }
   }
}
