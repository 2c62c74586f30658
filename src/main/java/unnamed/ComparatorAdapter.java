/*
 * Adapts several comparison styles to one Comparator, picked by kind. The styles are a
 * two-argument function returning a number, an ordered array of key selectors, a rank of output
 * surfaces by container class, and a comparator applied to map entry values.
 */
package unnamed;

import android.media.MediaCodec;
import androidx.camera.core.Preview;
import androidx.camera.core.impl.SessionConfig;

import java.util.Comparator;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.comparisons.ComparisonsKt;

public final class ComparatorAdapter implements Comparator {
    public final Object delegate;
    public final int kind;

    public ComparatorAdapter(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((Number) ((Function2) this.delegate).invoke(obj, obj2)).intValue();
            case 1:
                return ((Number) ((Function2) this.delegate).invoke(obj, obj2)).intValue();
            case 2:
                Function1[] selectors = (Function1[]) this.delegate;
                // Selectors are tried in array order and the first non-zero result decides.
                // compareValues puts null before non-null, and keys equal on every selector give
                // 0.
                for (Function1 selector : selectors) {
                    int compareValues = ComparisonsKt.compareValues((Comparable) selector.invoke(obj), (Comparable) selector.invoke(obj2));
                    if (compareValues != 0) {
                        return compareValues;
                    }
                }
                return 0;
            case 3:
                // Orders outputs by container: preview first, other outputs next, MediaCodec last.
                SessionConfig.OutputConfig oe1 = (SessionConfig.OutputConfig) obj;
                SessionConfig.OutputConfig oe2 = (SessionConfig.OutputConfig) obj2;
                Class clazz = oe1.getSurface().getContainerClass();
                int i = clazz == MediaCodec.class ? 2 : clazz == Preview.class ? 0 : 1;
                Class clazz2 = oe2.getSurface().getContainerClass();
                // Ranks are 0, 1 and 2. With a Preview output first and a MediaCodec output second
                // the result is 0 - 2 = -2, which puts the preview ahead.
                return i - (clazz2 == MediaCodec.class ? 2 : clazz2 == Preview.class ? 0 : 1);
            default:
                Object value = ((Map.Entry) obj).getValue();
                Object value2 = ((Map.Entry) obj2).getValue();
                return ((Comparator) this.delegate).compare(value, value2);
        }
    }
}
