/*
 * Protobuf-lite enum of error metrics whose wire numbers 0 to 5 follow declaration order.
 */
package unnamed;

public enum ErrorMetric implements com.google.protobuf.Internal.EnumLite {
  UNKNOWN_METRIC(0),
  MEAN_ABSOLUTE_ERROR(1),
  MEAN_SQUARED_ERROR(2),
  ROOT_MEAN_SQUARED_ERROR(3),
  KL_DIVERGENCE(4),
  SYMMETRIC_KL_DIVERGENCE(5),
  ;

  @Override
  public final int getNumber() {
    // Returns the declared wire number.
    return value;
  }

  public final int value;

  private ErrorMetric(int value) {
    this.value = value;
  }
}
