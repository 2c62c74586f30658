// SessionData's companion (Firebase Sessions' SessionData.Companion): SessionData only creates it.
package unnamed;

public final class SessionDataCompanion {
}
