package unnamed;

public final class DispatchRequest extends Delegate {
  public DispatchRequest(
      final BuilderParent parent) {
    super(parent);
  }

    public final void dispatch(DispatchPayload request) {
        ensureMutable();
        DispatchMessage.setPayload((DispatchMessage)instance, request);
    }
}
