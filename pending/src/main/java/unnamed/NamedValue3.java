/*
 * Final NamedBase subtype that only passes its key to the superclass constructor.
 */
package unnamed;

public final class NamedValue3 extends NamedBase {

    public NamedValue3(String key) {
        super(key);
    }
}
