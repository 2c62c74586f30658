package unnamed;

import kotlin.Pair;

public final class FlagTable {

  /**
   * INSTANCE has no state of its own; the table is static.
   */
  public static final FlagTable INSTANCE = new FlagTable();

  public static final Object FLAG_TABLE;

  static {
    // All entries share one provider.
    ValueProvider provider = new ValueProvider();
    // Keys 1 and 4 map to 171302L, and keys 2 and 3 map to null.
    FLAG_TABLE =
        MapUtils.fromPairs(
            new Pair[] {
              new Pair(1, new FlagValue(171302L, provider)),
              new Pair(2, new FlagValue(null, provider)),
              new Pair(4, new FlagValue(171302L, provider)),
              new Pair(3, new FlagValue(null, provider))
            });
  }
}
