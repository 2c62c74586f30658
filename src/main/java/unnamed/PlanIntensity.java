/*
 * Three plan intensity levels: normal, lighter and stronger.
 */
package unnamed;

public enum PlanIntensity {
    NORMAL,
    LIGHTER,
    STRONGER
}
