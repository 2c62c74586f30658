package unnamed;

import java.util.List;
import java.util.regex.Pattern;
import timber.log.Timber;

public final class ClassNameFilter {
  // $1 or $18 at the end of a class name
  public static final Pattern anonymousSuffix = Pattern.compile("(\\$\\d+)+$");
  /**
   * The filter itself and Timber are excluded by class name.
   */
  public final List<String> excludedClassNames =
      ListUtils.listOf(
          new String[] {ClassNameFilter.class.getName(), Timber.class.getName()});
}
