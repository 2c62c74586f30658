// For the bundled copy of the Kotlin standard library's top-down directory state (DirectoryIterator): kotlin.io
// keeps FileTreeWalk's iterator private. The copy only reaches the walk through it (the holder of the enter, leave
// and fail callbacks, none of which its walks set), so it holds only that.
package unnamed;

import kotlin.io.FileTreeWalk;

public final class FileTreeWalker {
    public final FileTreeWalk callback;

    public FileTreeWalker(FileTreeWalk callback) {
        this.callback = callback;
    }
}
