// A mutable float shared between a method and the helpers it calls (the health summary's y position on the page), like DisplayNameHolder for any value.
package unnamed;

public final class FloatBox {
    public float value;
}
