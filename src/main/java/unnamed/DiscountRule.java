// A price rule for one product id (PeriodFormatter.discountOverrides): the original and discounted prices, and when the discount ends (0: never).
package unnamed;

public final class DiscountRule {
    public double original;
    public double discounted;
    public long expiresAt;
}
