// Test on an int code (an error or enum code); ErrorCodeFilter answers it per mode.
package unnamed;

public interface IntCodeFilter {
    boolean accepts(int code);
}
