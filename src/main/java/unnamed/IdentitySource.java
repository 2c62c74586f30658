// The id source Firebase Sessions' session generator is handed (ChangeRecordFactory keeps it); the
// copy draws its ids from UUID.randomUUID itself and calls nothing on it.
package unnamed;

public interface IdentitySource {
}
