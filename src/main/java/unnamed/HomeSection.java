/*
 * Enum of five sections, each holding a fixed title string given at declaration.
 */
package unnamed;

public enum HomeSection {
    TODAY("Today"),
    GROWTH("Growth"),
    MILESTONES("Milestones"),
    MOMENTS("Moments"),
    SLEEP("Sleep & safety");

    public final String title;

    private HomeSection(String title) {
        this.title = title;
    }
}
