package unnamed;

public interface EventCallback {
    void onEvent(rD0 e);
}
