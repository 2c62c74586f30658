package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class IdGenerator {
   public static final byte PREFIX_BITS = Byte.parseByte("0111" + "0000", 2);
   public static final byte LOW_NIBBLE_MASK = Byte.parseByte("00001111", 2);

   public static String generateId() {
      UUID uuid = UUID.randomUUID();
      // Seventeen bytes hold the 16 UUID bytes plus one spare slot, which keeps the first byte's
      // high nibble in the output.
      ByteBuffer bb = ByteBuffer.wrap(new byte[17]);
      bb.putLong(uuid.getMostSignificantBits());
      bb.putLong(uuid.getLeastSignificantBits());
      byte[] abyte = bb.array();
      // keep the original first byte in the spare last slot, then stamp the prefix bits into the first
      abyte[16] = abyte[0];
      abyte[0] = (byte)(abyte[0] & LOW_NIBBLE_MASK | PREFIX_BITS);
      // Flags 11 are URL_SAFE, NO_WRAP and NO_PADDING. The 22 chars hold 132 bits, and the first
      // char is always c, d, e or f.
      return new String(Base64.encode(abyte, 11), Charset.defaultCharset()).substring(0, 22);
   }
}
