/*
 * Fetches a NotesRepository from the ComponentKey component of FirebaseApp.instance() on first use
 * and caches it in a static field. The repository is flushed only when its loaded flag is set, and
 * any Exception from the lookup or the flush is swallowed.
 */
package unnamed;

public abstract class SessionHelper {
    public static NotesRepository cachedSession;

    public static final void refreshSession() {
        try {
            if (SessionHelper.cachedSession == null) {
                SessionHelper.cachedSession = (NotesRepository) ((ComponentHolder) (ComponentKey) FirebaseApp.instance().getComponent(ComponentKey.class)).repositoryProvider.get();
            }
            NotesRepository notesRepository = SessionHelper.cachedSession;
            if (notesRepository.loaded) {
                notesRepository.flush();
            }
        } catch (Exception e) {
            // Failures are ignored.
        }
    }
}
