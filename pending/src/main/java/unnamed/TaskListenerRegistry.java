package unnamed;

import java.util.concurrent.Executor;

public interface TaskListenerRegistry {
    void addListener(Executor executor, OnCompleteListener2 onCompleteListener2);

    void removeListener(OnCompleteListener2 onCompleteListener2);
}
