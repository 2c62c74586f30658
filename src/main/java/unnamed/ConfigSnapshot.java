/*
 * Immutable copy of a ConfigSnapshotBuilder's eleven fields taken at construction, so reassigning
 * builder fields later does not change it. The Boolean and Integer fields are boxed and may be
 * null, passing on whatever the builder held; icon is cast to zzcs, which throws
 * ClassCastException for any other type.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzcs;

public final class ConfigSnapshot {
   public final String title;
   public final String subtitle;
   public final String caption;
   public final String footer;
   public final zzcs icon;
   public final String colorHex;
   public final Boolean disabled;
   public final Boolean bold;
   public final Boolean bool;
   public final Integer height;
   public final Integer width;

   public ConfigSnapshot(ConfigSnapshotBuilder builder) {
      this.title = builder.title;
      this.subtitle = builder.subtitle;
      this.caption = builder.caption;
      this.footer = builder.footer;
      this.icon = (zzcs) builder.icon;
      this.colorHex = builder.colorHex;
      this.disabled = builder.disabled;
      this.bold = builder.bold;
      this.bool = builder.bool;
      this.height = builder.height;
      this.width = builder.width;
   }
}
