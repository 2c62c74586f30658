/*
 * Builds a map once, when the class loads, from the keys 1 to 4 to HealthConnectVersionInfo
 * values. All of the values share one platform version made from 34 and 13. Keys 1 and 4 carry
 * 171302L, and keys 2 and 3 carry null.
 */
package unnamed;

import androidx.health.connect.client.feature.HealthConnectPlatformVersion;
import androidx.health.connect.client.feature.HealthConnectVersionInfo;
import kotlin.Pair;

public final class FlagTable {

  public static final FlagTable INSTANCE = new FlagTable();

  public static final Object FLAG_TABLE;

  static {
    // All entries share one provider.
    HealthConnectPlatformVersion provider = new HealthConnectPlatformVersion(34, 13);
    // FLAG_TABLE is declared as Object, so callers must cast it to use it as a map.
    FLAG_TABLE =
        MapUtils.fromPairs(
            new Pair[] {
              new Pair(1, new HealthConnectVersionInfo(171302L, provider)),
              new Pair(2, new HealthConnectVersionInfo(null, provider)),
              new Pair(4, new HealthConnectVersionInfo(171302L, provider)),
              new Pair(3, new HealthConnectVersionInfo(null, provider))
            });
  }
}
