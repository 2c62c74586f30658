package unnamed;

public final class PlainRequest extends Delegate {
  public PlainRequest(
      final BuilderParent parent) {
    super(parent);
  }

}
