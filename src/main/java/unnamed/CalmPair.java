// A calm check "after" reading joined to the earlier "before" of the same session (built by ListUtils2.pairBeforeAfter).
package unnamed;

public final class CalmPair {
    public final String sessionId;
    public final int beforeBpm;
    public final int afterBpm;
    public final int beforeVariability;
    public final int afterVariability;
    public final long afterTime;

    public CalmPair(String sessionId, int beforeBpm, int afterBpm, int beforeVariability, int afterVariability, long afterTime) {
        this.sessionId = sessionId;
        this.beforeBpm = beforeBpm;
        this.afterBpm = afterBpm;
        this.beforeVariability = beforeVariability;
        this.afterVariability = afterVariability;
        this.afterTime = afterTime;
    }
}
