/*
 * Bundles an Executor with a BackendRegistry, RunnerConfig, ClockSource and RunnerListener as the
 * final fields of a Runner, and the constructor only stores them.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class ExecutorBackedRunner implements Runner {
  /**
   * The logger is named after RunnerImpl rather than this class, so its records go to that logger.
   */
  public static final Logger LOGGER = Logger.getLogger(RunnerImpl.class.getName());

  public final Executor executor;
  public final BackendRegistry store;
  public final RunnerConfig config;
  public final ClockSource clock;
  public final RunnerListener listener;

  public ExecutorBackedRunner(Executor executor, BackendRegistry store, RunnerConfig config, ClockSource clock, RunnerListener listener) {
    this.executor = executor;
    this.store = store;
    this.config = config;
    this.clock = clock;
    this.listener = listener;
  }
}
