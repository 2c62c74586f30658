/*
 * Marker type: an ExecutorService that declares no members of its own.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public interface TaskExecutor extends ExecutorService {
}
