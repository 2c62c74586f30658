// One hymn of HymnLibrary: id, title, tune name, composer, year, key, tempo (beats per minute), description and bar notation.
package unnamed;

public final class HymnEntry {
    public final String id;
    public final String title;
    public final String tune;
    public final String composer;
    public final String year;
    public final String key;
    public final int tempo;
    public final String description;
    public final String notation;

    public HymnEntry(String id, String title, String tune, String composer, String year, String key, int tempo, String description, String notation) {
        this.id = id;
        this.title = title;
        this.tune = tune;
        this.composer = composer;
        this.year = year;
        this.key = key;
        this.tempo = tempo;
        this.description = description;
        this.notation = notation;
    }
}
