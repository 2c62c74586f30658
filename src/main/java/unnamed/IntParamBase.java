package unnamed;

/**
 * The base of the copy's FlatBuffers table kinds (IntParamDerived), which takes the kind.
 */
public abstract class IntParamBase extends Table {
    public final int kind;

    public IntParamBase(int kind) {
        this.kind = kind;
    }
}
