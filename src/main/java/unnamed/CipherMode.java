/*
 * Lists three cipher modes: NONE, GCM and CUSTOM.
 */
package unnamed;

public enum CipherMode {
  NONE,
  GCM,
  CUSTOM
}
