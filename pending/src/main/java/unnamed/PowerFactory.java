package unnamed;

public final class PowerFactory {
    /**
     * The unit is always WATTS, and the value is passed on as given with no conversion.
     */
    public static Power watts(double value) {
        return new Power(value, PowerUnit.WATTS);
    }
}
