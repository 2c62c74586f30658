// Abstract supertype of a crash report's stack-frame value (StackFrame); FrameEncoder takes frames by it.
package unnamed;

public abstract class FrameBase {
}
