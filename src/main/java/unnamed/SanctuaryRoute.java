package unnamed;

/**
 * A night session left unfinished, as NightSessionStore keeps it for resuming: the session's slug,
 * the segment it stopped at, its title, its segment count and the ISO date it was saved on.
 */
public final class SanctuaryRoute {
    public final String slug;
    public final int index;
    public final String title;
    public final int count;
    public final String savedAt;

    public SanctuaryRoute(String slug, int index, String title, int count, String savedAt) {
        this.slug = slug;
        this.index = index;
        this.title = title;
        this.count = count;
        this.savedAt = savedAt;
    }
}
