package unnamed;

/**
 * Flogger's LogContext.Key as the copy calls it: only LOG_CAUSE (INSTANCE), the key that
 * SimpleMessageFormatter's copy (ProviderMaps) ignores by default.
 */
public final class DefaultProvider {
    public static final KeyToken INSTANCE = new KeyToken("cause", Throwable.class, false, false);
}
