package unnamed;

import com.google.firebase.Timestamp;
import com.google.protobuf.ByteString;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Scheduler contract over Task objects, found by position or id, with state exposed as a
 * ByteString.
 */
public interface TaskScheduler {
    void attach(Task t, ByteString view);
    void bind(ByteString view);
    Task createTask(Timestamp randomizer, ArrayList list, List list2);
    ArrayList filterTasks(Set set);
    Task getTaskAt(int index);
    Task getTaskById(int id);
    List getTasks();
    ByteString getState();
    void schedule(Task t);
    void start();
    void reset();
}
