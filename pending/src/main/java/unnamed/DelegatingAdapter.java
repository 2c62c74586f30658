package unnamed;

public final class DelegatingAdapter extends ForwardingBase {
  public DelegatingAdapter(ForwardingDelegate delegate) {
    super(delegate);
  }
}
