/*
 * An abstract callback: subclasses must implement setEnabled, while onChanged does nothing unless
 * overridden.
 */
package unnamed;

public abstract class FlagListener {

    public abstract void setEnabled(boolean enabled);

    public void onChanged(boolean changed) {}
}
