/*
 * Zero-argument callback, chosen by selector, that writes one boolean to SharedPreferences and
 * keeps a Compose state in step with it.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class PreferenceToggleAction implements Function0 {
  public final int selector;

  public final SharedPreferences preferences;
  public final MutableState state$delegate;

  public PreferenceToggleAction(final SharedPreferences sharedPreferences, final MutableState MutableStateVar, int i) {
    this.selector = i;
    this.preferences = sharedPreferences;
    this.state$delegate = MutableStateVar;
  }

  @Override
  public final Object invoke() {
    // 0 records closed and sets the state true. 1 flips the state and saves the new value under
    // front. Any other value records switchPlayNotice and sets the state true.
    switch (this.selector) {
      case 0:
        // apply writes asynchronously, so the state update does not wait for the disk write.
        this.preferences.edit().putBoolean("closed", true).apply();
        this.state$delegate.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
      case 1:
        MutableState MutableStateVar = this.state$delegate;
        // The state is flipped first and then read back, so the saved value is the new one. If the
        // state was false, true is written.
        MutableStateVar.setValue(!((Boolean) MutableStateVar.getValue()).booleanValue());
        this.preferences.edit().putBoolean("front", ((Boolean) MutableStateVar.getValue()).booleanValue()).apply();
        return Unit.INSTANCE;
      default:
        this.preferences.edit().putBoolean("switchPlayNotice", true).apply();
        this.state$delegate.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
  }
}
