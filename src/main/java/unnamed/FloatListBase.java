// androidx.collection's FloatList, which Java cannot extend (its constructor is private): the
// content array and size that the copied MutableFloatList (GrowableFloatList) grows. A new list
// starts at MutableFloatList's default capacity of 16.
package unnamed;

public abstract class FloatListBase {
    public float[] values = new float[16];
    public int count;
}
