package unnamed;

// For the bundled copy of androidx.collection's object-to-int map (MutableObjectIntMap): the served ObjectIntMap
// names these fields otherwise and has no constructor Java can call.
public abstract class AbstractObjectMap {
    // one control byte per slot, eight to a long
    public long[] controlBytes;
    public Object[] keys;
    public int[] values;
    // the slot count
    public int mask;
    public int size;
}
