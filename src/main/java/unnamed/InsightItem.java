// An insight card of the Freedom insights (InsightEngine): its id, priority (1 now, 2 soon, 3 watch), title and text.
package unnamed;

public final class InsightItem {
    public final String id;
    public final int priority;
    public final String title;
    public final String body;

    public InsightItem(String id, int priority, String title, String body) {
        this.id = id;
        this.priority = priority;
        this.title = title;
        this.body = body;
    }
}
