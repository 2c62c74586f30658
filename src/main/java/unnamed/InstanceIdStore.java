/*
 * Supplies an ML Kit instance identifier kept in the "com.google.mlkit.internal" shared
 * preferences, creating a random UUID on the first request. COMPONENT declares the class to
 * Firebase components, requires MlKitContext and Context, and leaves construction to
 * InstanceIdStoreFactory.
 */
package unnamed;

import android.content.Context;
import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.mlkit.common.sdkinternal.MlKitContext;

import java.util.UUID;

public final class InstanceIdStore {
  public static final Component COMPONENT;
  public final Context context;

  static {
    Component.Builder builder = Component.builder(InstanceIdStore.class);
    builder.add(Dependency.required(MlKitContext.class));
    builder.add(Dependency.required(Context.class));
    builder.factory(new InstanceIdStoreFactory());
    COMPONENT = builder.build();
  }

  public InstanceIdStore(Context context) {
    this.context = context;
  }

  /**
   * synchronized keeps two concurrent first calls on the same instance from each storing a
   * different ID. Separate instances are not coordinated by this lock.
   */
  public final synchronized String getOrCreateInstanceId() {
    String existingId = context.getSharedPreferences("com.google.mlkit.internal", 0).getString("ml_sdk_instance_id", null);

    if (existingId != null) {
      return existingId;
    }

    String newId = UUID.randomUUID().toString();
    // apply writes to disk asynchronously but updates the in-memory preferences at once, so the
    // next call reads this ID back.
    context.getSharedPreferences("com.google.mlkit.internal", 0).edit().putString("ml_sdk_instance_id", newId).apply();

    return newId;
  }
}
