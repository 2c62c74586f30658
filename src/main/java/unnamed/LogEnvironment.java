package unnamed;

/**
 * Firebase Sessions' LogEnvironment enum (library not served); written from the copy's callers,
 * which name only the production environment.
 */
public enum LogEnvironment {
    LOG_ENVIRONMENT_PROD
}
