package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import java.util.concurrent.Executor;

public interface TaskListenerRegistry {
    void addListener(Executor executor, OnCompleteListener onCompleteListener2);

    void removeListener(OnCompleteListener onCompleteListener2);
}
