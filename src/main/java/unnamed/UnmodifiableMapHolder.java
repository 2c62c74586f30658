/*
 * Session subtype that keeps only the values map it is given, by reference.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UnmodifiableMapHolder extends BaseSession {

  public final Map values;

  public UnmodifiableMapHolder(
      final LinkedHashMap map, final Map values) {

    this.values = values;
  }
}
