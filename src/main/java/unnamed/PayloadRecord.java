/*
 * Plain mutable holder for a timestamp, a count and a byte payload.
 */
package unnamed;

public final class PayloadRecord extends PayloadRecordBase {

  public long timestamp;

  public int count;

  public byte[] payload;
}
