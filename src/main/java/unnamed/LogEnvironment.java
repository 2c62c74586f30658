package unnamed;

/**
 * Firebase Sessions' LogEnvironment enum (library not served); the copy's callers name only the
 * production environment.
 */
public enum LogEnvironment {
    LOG_ENVIRONMENT_PROD
}
