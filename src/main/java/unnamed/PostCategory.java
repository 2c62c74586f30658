/*
 * Fixed set of post categories, each pairing a display label with an emoji.
 */
package unnamed;

public enum PostCategory {
    TESTIMONY("Testimony", "🎉"),
    PRAYER_REQUEST("Prayer Request", "🙏"),
    DISCUSSION("Today's question", "💬");
    
    public final String label;
    public final String emoji;

    PostCategory(String str, String str2) {
        this.label = str;
        this.emoji = str2;
    }
}
