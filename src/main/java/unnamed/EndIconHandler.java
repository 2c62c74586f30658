package unnamed;

/**
 * Material's text field end icon delegate (EndIconDelegate, package-private in the library): the
 * base that FocusListener's targets share, and its icon state refresh as FocusListener calls it.
 */
public abstract class EndIconHandler {
    public abstract void refresh();
}
