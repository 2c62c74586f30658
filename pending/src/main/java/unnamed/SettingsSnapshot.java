package unnamed;

public final class SettingsSnapshot {

    public final Long count;
    public final SizeInfo target;
    public final Boolean enabled;
    public final Boolean visible;
    public final Boolean pinned;

    public SettingsSnapshot(MetadataBuilder builder) {
        this.count = (Long) builder.count;
        this.target = (SizeInfo) builder.target;
        this.enabled = (Boolean) builder.enabled;
        this.visible = (Boolean) builder.visible;
        this.pinned = (Boolean) builder.pinned;
    }
}
