/*
 * Value object for a titled card holding a list of text lines, compared and hashed by its id,
 * title and lines.
 */
package unnamed;

import java.util.ArrayList;

public final class ContentCard {
    public final String cardId;
    public final ArrayList<String> lines;
    public final String title;

    /**
     * The list is stored as passed, so later changes made through the caller's reference also
     * alter equals, hashCode and toString results.
     */
    public ContentCard(String cardId, String title, ArrayList lines) {
        this.cardId = cardId;
        this.title = title;
        this.lines = lines;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContentCard)) {
            return false;
        }
        ContentCard card = (ContentCard) o;
        // Calls equals on each field directly, so cardId, title and lines must not be null.
        return this.cardId.equals(card.cardId) && this.title.equals(card.title) && this.lines.equals(card.lines);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.lines.hashCode() + UiHelpers2.hashString(this.cardId.hashCode() * 31, 31, this.title);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "" + this.cardId + ", title=" + this.title + ", lines=" + this.lines + ")";
    }
}
