// One line of a session description (SDP); each subclass gives its own text, e.g. "b=label:count\r\n".
package unnamed;

public abstract class SdpLine {
    public abstract String format();
}
