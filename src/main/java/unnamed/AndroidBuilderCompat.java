/*
 * Static one-line forwarders that apply settings to framework builders and views the caller
 * already holds: a job's required network and foreground importance, text-layout line spacing,
 * view shadow colors, and creating and building precomputed-text params. None of them keeps state,
 * and each acts only on its arguments.
 */
package unnamed;

import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

/** Thin wrappers around framework builder and view calls. */
public abstract class AndroidBuilderCompat {

  public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
    builder.setRequiredNetwork(networkRequest);
  }

  public static void buildParams(PrecomputedText.Params.Builder builder) {
    // The built params are discarded, so this call only runs the builder's build step.
    builder.build();
  }

  public static PrecomputedText.Params.Builder newParamsBuilder(TextPaint textPaint) {
    return new PrecomputedText.Params.Builder(textPaint);
  }

  public static void setOutlineAmbientShadowColor(int color, View view) {
    view.setOutlineAmbientShadowColor(color);
  }

  public static void setOutlineSpotShadowColor(int color, View view) {
    view.setOutlineSpotShadowColor(color);
  }

  public static void setImportantWhileForeground(JobInfo.Builder builder) {
    builder.setImportantWhileForeground(true);
  }

  public static void setUseLineSpacingFromFallbacks(StaticLayout.Builder builder, boolean enabled) {
    builder.setUseLineSpacingFromFallbacks(enabled);
  }
}
