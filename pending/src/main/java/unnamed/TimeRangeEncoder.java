package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class TimeRangeEncoder implements aP0 {
    public static final TimeRangeEncoder INSTANCE = new TimeRangeEncoder();
    public static final L60 START_MS_KEY;
    public static final L60 END_MS_KEY;

    static {
        HashMap map = IconPathBuilders.hashMapOf(F01.class, new Zj(1));
        START_MS_KEY = new L60("startMs", IconPathBuilders.unmodifiableCopy(map));
        HashMap map2 = IconPathBuilders.hashMapOf(F01.class, new Zj(2));
        END_MS_KEY = new L60("endMs", IconPathBuilders.unmodifiableCopy(map2));
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        Nv1 timeRange = (Nv1) obj;
        bP0 encodingContext = (bP0) obj2;
        encodingContext.g(START_MS_KEY, timeRange.a);
        encodingContext.g(END_MS_KEY, timeRange.b);
    }
}
