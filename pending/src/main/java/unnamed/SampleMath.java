package unnamed;

import java.util.ArrayList;

public abstract class SampleMath {
    public static long sumCounts(ArrayList arrayList) {
        long sum = 0;
        for (ByteCount item : (ArrayList<ByteCount>) arrayList) {
            sum += item.count;
        }
        return sum;
    }
}
