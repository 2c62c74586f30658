/*
 * Lists client operating systems with fixed protobuf numbers 0 to 3, and getNumber returns the
 * stored number for each constant.
 */
package unnamed;

public enum ClientOs implements com.google.protobuf.Internal.EnumLite {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int number;

    ClientOs(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return number;
    }
}
