package unnamed;

import libcore.io.Memory;

public abstract class MemoryConstants {

    public static final int DEFAULT_FLAGS;
    
    static {
        DEFAULT_FLAGS = 0;
        // Resolves libcore.io.Memory when this class is loaded.
        Class<Memory> memoryClass = Memory.class;
    }
}
