/*
 * Immutable snapshot of a study's display fields, copied from a StudyInfoBuilder with casts.
 */
package unnamed;

public final class StudyInfo {
    public final Integer sortOrder;
    public final String title;
    public final String subtitle;
    public final String description;
    public final String author;
    public final String source;
    public final String url;
    public final String imageUrl;

    /**
     * Fields left null in the builder stay null; a builder field holding the wrong type throws
     * ClassCastException here.
     */
    public StudyInfo(StudyInfoBuilder builder) {
        this.sortOrder = (Integer) builder.sortOrder;
        this.title = (String) builder.title;
        this.subtitle = (String) builder.subtitle;
        this.description = (String) builder.description;
        this.author = (String) builder.author;
        this.source = (String) builder.source;
        this.url = (String) builder.url;
        this.imageUrl = (String) builder.imageUrl;
    }
}
