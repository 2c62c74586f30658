package unnamed;

public final class StatusLine extends Md1 implements Fk1 {
    public String text;

    @Override
    public final String a() {
        // Builds "s=" followed by text and a CRLF terminator.
        return ComposeHelpers.appendTwoStrings(new StringBuilder("s="), this.text, "\r\n");
    }
}
