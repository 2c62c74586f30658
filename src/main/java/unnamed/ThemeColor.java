/*
 * Four fixed theme colours, each pairing a packed long colour value with the label shown for it.
 */
package unnamed;

public enum ThemeColor {

    GOLD(4294688548L, "Gold"),
    ROSE(4294210230L, "Rose"),
    SKY(4284524026L, "Sky"),
    MINT(4281652121L, "Mint");

    public final long colorValue;
    public final String label;

    ThemeColor(long j, String label) {
        this.colorValue = j;
        this.label = label;
    }

    public final long getColorValue() { return this.colorValue; }

    public final String getLabel() { return this.label; }
}
