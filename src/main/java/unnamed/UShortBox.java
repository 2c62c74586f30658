// The box of kotlin.UShort, its short held in a public field, as the copy of UShortArray
// (ReadOnlyUShortList) reads it.
package unnamed;

public final class UShortBox {
    public final short value;

    public UShortBox(short value) {
        this.value = value;
    }
}
