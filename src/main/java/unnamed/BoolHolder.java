/*
 * Holds one mutable public boolean, which is false until assigned.
 */
package unnamed;

public final class BoolHolder {

  public boolean value;
}
