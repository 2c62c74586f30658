/*
 * Keeps the libcore.io.Memory Class object in a static constant.
 */
package unnamed;

import libcore.io.Memory;

public abstract class MemoryAccessor2 {
    public static final Class<?> memoryClass = Memory.class;
}
