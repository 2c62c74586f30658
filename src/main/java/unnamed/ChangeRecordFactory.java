package unnamed;

import java.util.Locale;
import java.util.UUID;

/** Creates session records, each following the previous one. */
public final class ChangeRecordFactory {
  public final IdentitySource identitySource;
  public final Clock timeSource;

  public ChangeRecordFactory(Clock timeSource, IdentitySource identitySource) {
    this.timeSource = timeSource;
    this.identitySource = identitySource;
  }

  /** Returns the record after {@code prevSession}, or the first record when it is null. */
  public final SessionDetails newRecord(SessionDetails prevSession) {
    // A random UUID in lower case without hyphens: 32 hex characters.
    String sessionId = TextOps.replace(UUID.randomUUID().toString(), "-", "").toLowerCase(Locale.ROOT);
    // Every record in a chain carries the first record's id. The first record uses its own id.
    String digest = prevSession == null ? null : prevSession.firstSessionId;
    if (digest == null) {
      digest = sessionId;
    }
    // The first record has index 0.
    int sessionIndex = prevSession != null ? prevSession.sessionIndex + 1 : 0;
    // Time in microseconds from the injected clock.
    long timestamp = this.timeSource.now().micros;
    return new SessionDetails(sessionIndex, timestamp, sessionId, digest);
  }
}
