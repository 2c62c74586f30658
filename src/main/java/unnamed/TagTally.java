// How one feeling tag fared in a struggle's urges (InsightEngine): its urges in all and those counted (slipped or held).
package unnamed;

public final class TagTally {
    public final UrgeTag tag;
    private final Integer total;
    private final Integer hits;

    public TagTally(UrgeTag tag, Integer total, Integer hits) {
        this.tag = tag;
        this.total = total;
        this.hits = hits;
    }

    public Integer total() {
        return total;
    }

    public Integer hits() {
        return hits;
    }
}
