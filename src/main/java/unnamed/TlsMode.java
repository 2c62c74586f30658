/*
 * Three constants with no fields or behavior beyond enum defaults.
 */
package unnamed;

public enum TlsMode {
    FAKE,
    MTLS,
    CUSTOM_MANAGERS;

    TlsMode() {}
}
