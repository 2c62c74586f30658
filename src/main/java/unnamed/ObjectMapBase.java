package unnamed;

// For the bundled copy of androidx.collection's object-to-float map (ObjectFloatTable): the served
// ObjectFloatMap names these fields otherwise and has no constructor Java can call.
public abstract class ObjectMapBase {
    // one control byte per slot, eight to a long
    public long[] controlBytes;
    public Object[] keys;
    public float[] values;
    public int capacity;
    public int size;
}
