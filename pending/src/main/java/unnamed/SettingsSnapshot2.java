/*
 * Freezes a Builder's values into final fields: one Long, one Source and five Booleans, each cast
 * from the builder as the constructor runs. Reassigning the builder's fields later doesn't reach
 * these fields, though any mutable object they point to is shared.
 */
package unnamed;

public final class SettingsSnapshot2 {
    public final Long settingsSnapshot;
    public final Source source;
    public final Boolean enabled;
    public final Boolean vibrate;
    public final Boolean sound;
    public final Boolean badge;
    public final Boolean extraFlag;

    public SettingsSnapshot2(Builder builder) {
        this.settingsSnapshot = (Long) builder.settingsSnapshot;
        this.source = (Source) builder.source;
        this.enabled = (Boolean) builder.enabled;
        this.vibrate = (Boolean) builder.vibrate;
        this.sound = (Boolean) builder.sound;
        this.badge = (Boolean) builder.badge;
        this.extraFlag = (Boolean) builder.extraFlag;
    }
}
