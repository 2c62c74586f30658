// For the bundled copy of the Kotlin standard library's top-down directory state (DirectoryIterator): kotlin.io
// keeps FileTreeWalk's WalkState private. Only what the copy uses: the root and the step it overrides.
package unnamed;

import java.io.File;

public abstract class FileWalkStep {
    public final File root;

    public FileWalkStep(File root) {
        this.root = root;
    }

    // The next file of the walk, or null when this state is done.
    public abstract File step();
}
