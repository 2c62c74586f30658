// A session's mean heart-rate drop over its before/after calm check pairs (built by ListUtils2.groupByKey).
package unnamed;

public final class BestCalmer {
    public final String sessionId;
    public final double avgBpmDrop;
    public final int count;

    public BestCalmer(String sessionId, double avgBpmDrop, int count) {
        this.sessionId = sessionId;
        this.avgBpmDrop = avgBpmDrop;
        this.count = count;
    }
}
