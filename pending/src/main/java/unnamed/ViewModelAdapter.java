package unnamed;

public final class ViewModelAdapter extends MessageBuilder {

    public ViewModelAdapter(SizedMessage message) {
        super(message);
    }
}
