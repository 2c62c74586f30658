/*
 * Protobuf enum of four chip types; getNumber returns each constant's wire number, 0 to 3.
 */
package unnamed;

public enum ChipType implements com.google.protobuf.Internal.EnumLite {
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3);

    public final int code;

    ChipType(int i) {
        this.code = i;
    }

    @Override
    public final int getNumber() {
        return this.code;
    }
}
