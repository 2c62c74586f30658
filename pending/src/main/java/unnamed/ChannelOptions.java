package unnamed;

public final class ChannelOptions {
  /**
   * One shared pool is used by every instance.
   */
  public static final KeystoreEncryptedSerializer defaultPool = new KeystoreEncryptedSerializer(20);
  public final KeyFormatParams channel;
  public final boolean enabled;
  public final int flags;
  public final int limit;
  public final AesGcmSivVariant mode;
  public final KeystoreEncryptedSerializer pool;
  public final boolean strict;

  public ChannelOptions(KeyFormatParams channel2, int flags2, int limit2, boolean enabled2, boolean strict2) {
    AesGcmSivVariant aesGcmSivVariant;
    KeystoreEncryptedSerializer keystoreEncryptedSerializer = defaultPool;
    this.channel = channel2;
    this.flags = flags2;
    // flags is mapped through its ordinal table. Any result other than 1 or 2 gives DEFAULT.
    switch (EnumOrdinalMap5.ordinalMap[StringFormats.ordinalOf(flags2)]) {
      case 1:
        aesGcmSivVariant = AesGcmSivVariant.PRIMARY;
        break;
      case 2:
        aesGcmSivVariant = AesGcmSivVariant.ALTERNATE;
        break;
      default:
        aesGcmSivVariant = AesGcmSivVariant.DEFAULT;
        break;
    }
    this.mode = aesGcmSivVariant;
    this.limit = limit2;
    this.enabled = enabled2;
    this.strict = strict2;
    this.pool = keystoreEncryptedSerializer;
  }

  public final KeyFormatParams getChannel() {
    // getClass() serves as a null check and throws NullPointerException if pool is null.
    this.pool.getClass();
    return this.channel;
  }
}
