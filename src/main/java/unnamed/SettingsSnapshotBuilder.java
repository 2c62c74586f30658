package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzrb;

/**
 * The builder of SettingsSnapshot (the bundled copy of ML Kit barcode's logging value class zzqq),
 * the library's zzqo: it keeps these fields private, and the copy reads them directly.
 */
public final class SettingsSnapshotBuilder {
    public Long count;
    public zzrb target;
    public Boolean enabled;
    public Boolean visible;
    public Boolean pinned;
}
