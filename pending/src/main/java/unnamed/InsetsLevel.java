/*
 * Final subclass that hands its single int argument straight to the BackupRequest2 constructor.
 */
package unnamed;

public final class InsetsLevel extends BackupRequest2 {

    public InsetsLevel(int fraction) {
        super(fraction);
    }
}
