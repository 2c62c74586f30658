// SessionData's companion (Firebase Sessions' SessionData.Companion), written from the copy's
// callers: SessionData only creates it.
package unnamed;

public final class SessionDataCompanion {
}
