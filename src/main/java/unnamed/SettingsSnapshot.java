/*
 * Immutable copy of five builder fields, each cast to its declared type. Nulls pass through, and a
 * value of any other type throws ClassCastException.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzrb;

public final class SettingsSnapshot {

    public final Long count;
    public final zzrb target;
    public final Boolean enabled;
    public final Boolean visible;
    public final Boolean pinned;

    public SettingsSnapshot(SettingsSnapshotBuilder builder) {
        this.count = (Long) builder.count;
        this.target = (zzrb) builder.target;
        this.enabled = (Boolean) builder.enabled;
        this.visible = (Boolean) builder.visible;
        this.pinned = (Boolean) builder.pinned;
    }
}
