/*
 * Abstract RemoteStub base that passes null to the super constructor; NONE is zero.
 */
package unnamed;

public abstract class AbstractProtoBase extends RemoteStub
    implements RemoteCallbackInterface {

  public static final int NONE = 0;

  protected AbstractProtoBase() {
    super(null);
  }
}
