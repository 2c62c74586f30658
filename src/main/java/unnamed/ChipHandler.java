package unnamed;

/**
 * Material's clear text end icon delegate (ClearTextEndIconDelegate, package-private in the
 * library): whether its icon should show, and showing or hiding it, as FocusListener uses them.
 */
public abstract class ChipHandler extends EndIconHandler {
    public abstract boolean currentState();

    public abstract void applyState(boolean visible);
}
