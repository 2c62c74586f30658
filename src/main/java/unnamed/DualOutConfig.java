/*
 * Immutable pair of OutConfigs with value equality: equals, hashCode and toString all use both
 * fields.
 */
package unnamed;

import androidx.camera.core.processing.util.OutConfig;

/**
 * Holds the primary and secondary out configs.
 */
public final class DualOutConfig {

  public final OutConfig primaryOutConfig;
  public final OutConfig secondaryOutConfig;

  public DualOutConfig(OutConfig primaryOutConfig, OutConfig secondaryOutConfig) {
    this.primaryOutConfig = primaryOutConfig;
    this.secondaryOutConfig = secondaryOutConfig;
  }

  public boolean equals(Object object) {
    boolean z = true;
    if (object == this) {
      return true;
    }
    if (object instanceof DualOutConfig) {
      DualOutConfig dualSettingsStrategyOptions = (DualOutConfig) object;
      // Both fields are compared with equals, so a null field on this object throws
      // NullPointerException here.
      if (!this.primaryOutConfig.equals(
          dualSettingsStrategyOptions.primaryOutConfig)
          || !this.secondaryOutConfig.equals(
          dualSettingsStrategyOptions.secondaryOutConfig)) {
        z = false;
      }
      return z;
    }
    return false;
  }

  /**
   * Mixes the two hashes: with both hashes 0 the result is (0 ^ 1000003) * 1000003 =
   * 1000006000009, which wraps in int arithmetic to -721379959.
   */
  public int hashCode() {
    return (((primaryOutConfig.hashCode() ^ 1000003) * 1000003)
        ^ this.secondaryOutConfig.hashCode());
  }

  public String toString() {
    return "DualOutConfig{primaryOutConfig=" + this.primaryOutConfig + ", secondaryOutConfig="
        + this.secondaryOutConfig + "}";
  }
}
