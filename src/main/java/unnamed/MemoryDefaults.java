package unnamed;

import libcore.io.Memory;

/**
 * Abstract holder whose only constant, DEFAULT_FLAGS, is always 0.
 */
public abstract class MemoryDefaults {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        // Resolves libcore's Memory class when this class is initialised.
        Class<Memory> memoryClass = Memory.class;
    }
}
