package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzcs;

/**
 * The builder of ConfigSnapshot (the bundled copy of ML Kit barcode's logging value class zzvd),
 * the library's zzvb: it keeps these fields private, and the copy reads them directly.
 */
public final class ConfigSnapshotBuilder {
    public String title;
    public String subtitle;
    public String caption;
    public String footer;
    public zzcs icon;
    public String colorHex;
    public Boolean disabled;
    public Boolean bold;
    public Boolean bool;
    public Integer height;
    public Integer width;
}
