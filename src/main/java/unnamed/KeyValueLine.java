/*
 * Renders one bandwidth line beginning "b=", with the label and ":" appended by helpers only when
 * label is non-null, then count and "\r\n".
 */
package unnamed;

public final class KeyValueLine extends SdpLine {
    public int count;
    public String label;

    @Override
    public final String format() {
        return ComposeHelpers.appendIntString(
                UiHelpers2.newBuilderWith(label != null ? ComposeHelpers.appendTwoStrings(new StringBuilder("b="), label, ":") : "b="),
                count, "\r\n");
    }
}
