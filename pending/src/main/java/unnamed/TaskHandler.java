package unnamed;

public abstract class TaskHandler {
    public abstract void bind(Request2 request, Callback2 callback);

    public abstract void unbind(Interceptor interceptor);

    public void onStart(Callback2 callback) {
    }

    public void onStop() {
    }
}
