/*
 * Launches an activity-result request through the N4 registry under one fixed key. a(input) looks
 * up the key's request code in registry.b and records the key in registry.d while the launch runs.
 * It then calls registry.b(code, contract, input). unregister hands the key to registry.e. Both
 * branches of the kind switch run the same steps.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ActivityLauncher extends H4 {
  public final int kind;
  public final N4 registry;
  public final String key;
  public final C4 contract;

  public ActivityLauncher(N4 registry, String key, C4 contract, int kind) {
    this.kind = kind;
    this.registry = registry;
    this.key = key;
    this.contract = contract;
  }

  @Override
  public final void a(Object input) {
    switch (kind) {
      case 0: {
        N4 registry = this.registry;
        LinkedHashMap requestCodes = registry.b;
        String key = this.key;
        Object requestCode = requestCodes.get(key);
        C4 contract = this.contract;
        // A key with no stored request code fails here, before registry.d is touched or anything
        // is launched.
        if (requestCode == null) {
          String message = "Attempting to launch an unregistered ActivityResultLauncher with contract " + contract
              + " and input " + input
              + ". You must ensure the ActivityResultLauncher is registered before calling launch().";
          throw new IllegalStateException(message.toString());
        }
        // The map value is unboxed through Number. For example, key "k" mapped to 7 leads to
        // registry.b(7, contract, input).
        int code = ((Number) requestCode).intValue();
        ArrayList launchedKeys = registry.d;
        // The key is added before the launch call, so it is already recorded while registry.b
        // runs. If that call throws, the catch removes the key again and rethrows, so a failed
        // launch leaves no entry behind.
        launchedKeys.add(key);
        try {
          registry.b(code, contract, input);
          return;
        } catch (Exception e) {
          launchedKeys.remove(key);
          throw e;
        }
      }
      // Same lookup, bookkeeping and rollback as kind 0.
      default: {
        N4 registry = this.registry;
        LinkedHashMap requestCodes = registry.b;
        String key = this.key;
        Object requestCode = requestCodes.get(key);
        C4 contract = this.contract;
        if (requestCode == null) {
          String message = "Attempting to launch an unregistered ActivityResultLauncher with contract " + contract
              + " and input " + input
              + ". You must ensure the ActivityResultLauncher is registered before calling launch().";
          throw new IllegalStateException(message.toString());
        }
        int code = ((Number) requestCode).intValue();
        ArrayList launchedKeys = registry.d;
        launchedKeys.add(key);
        try {
          registry.b(code, contract, input);
          return;
        } catch (Exception e) {
          launchedKeys.remove(key);
          throw e;
        }
      }
    }
  }

  public void unregister() {
    registry.e(key);
  }
}
