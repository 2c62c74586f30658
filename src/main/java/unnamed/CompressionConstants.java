/*
 * Holds a fixed one-element list with the raw-deflate compression constant.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class CompressionConstants {
    public static final List rawDeflateMethods = Collections.singletonList(FeatureFlag.COMPRESSION_DEFLATE_RAW);
}
