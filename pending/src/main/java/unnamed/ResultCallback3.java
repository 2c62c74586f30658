package unnamed;

/**
 * Callback for a result or a failure.
 */
public abstract class ResultCallback3 {

  /**
   * Called when a result arrives.
   *
   * @param payload the result.
   */
  public abstract void onResponse(PeriodAggregator payload);

  /**
   * Called when an error has happened.
   *
   * @param error   That gives information about what has happened with the error.
   */
  public abstract void onError(Throwable error);
}
