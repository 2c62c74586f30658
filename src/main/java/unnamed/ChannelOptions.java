/*
 * Holds options around a Tink Key. The constructor derives mode, a KeyStatus, from flags through
 * an ordinal lookup table. Every instance shares the one static defaultPool, and getChannel
 * returns the key.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.KeyStatus;

public final class ChannelOptions {
  /**
   * Created once when the class loads, with argument 20, and assigned to the pool of every
   * instance.
   */
  public static final KeystoreEncryptedSerializer defaultPool = new KeystoreEncryptedSerializer(20);
  public final Key channel;
  public final boolean enabled;
  public final int flags;
  public final int limit;
  public final KeyStatus mode;
  public final KeystoreEncryptedSerializer pool;
  public final boolean strict;

  public ChannelOptions(Key channel2, int flags2, int limit2, boolean enabled2, boolean strict2) {
    KeyStatus aesGcmSivVariant;
    KeystoreEncryptedSerializer keystoreEncryptedSerializer = defaultPool;
    this.channel = channel2;
    this.flags = flags2;
    // flags is mapped through its ordinal table. Any result other than 1 or 2 gives DESTROYED.
    switch (EnumOrdinalMap5.ordinalMap[StringFormats.ordinalOf(flags2)]) {
      case 1:
        aesGcmSivVariant = KeyStatus.ENABLED;
        break;
      case 2:
        aesGcmSivVariant = KeyStatus.DISABLED;
        break;
      default:
        aesGcmSivVariant = KeyStatus.DESTROYED;
        break;
    }
    this.mode = aesGcmSivVariant;
    this.limit = limit2;
    this.enabled = enabled2;
    this.strict = strict2;
    this.pool = keystoreEncryptedSerializer;
  }

  public final Key getChannel() {
    // getClass is used only for its null check and throws NullPointerException if pool is null.
    this.pool.getClass();
    return this.channel;
  }
}
