package unnamed;

public abstract class ResultCallback2 {
    public abstract void onComplete();

    public abstract void onError(String message, Throwable error);

    public abstract void onProgress(int progress);

    public abstract void onMessage(Gg0 message);

    public abstract void onEvent(TaskHandler task, HeaderBlock header);
}
