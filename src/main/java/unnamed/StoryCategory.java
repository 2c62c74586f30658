/*
 * Three fixed story categories; ordinal values follow declaration order, starting at STORY.
 */
package unnamed;

public enum StoryCategory {
    STORY,
    KIDS,
    NIGHT
}
