package unnamed;

public final class PayloadRecord extends bu2 {

  public long timestamp;

  public int count;

  public byte[] payload;
}
