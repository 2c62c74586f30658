/*
 * Walks one directory for a file-tree traversal: each step call returns the next file. The
 * directory's entries are listed lazily, on the first call after the directory itself has been
 * returned. The started flag, the cached children array and the index hold the position between
 * calls.
 */
package unnamed;

import java.io.File;

public final class DirectoryIterator extends FileWalkStep {

    public boolean started;

    public File[] children;

    public int index;

    public final FileTreeWalker walker;

    public DirectoryIterator(FileTreeWalker walker, File file) {
        super(file);
        this.walker = walker;
    }

    // Returns the directory itself first, then each of its entries, then null.
    @Override
    public final File step() {
        FileTreeWalker walker = this.walker;
        if (!this.started) {
            walker.callback.getClass();
            this.started = true;
            return this.root;
        }
        File[] files = this.children;
        boolean exhausted = false;
        if (files != null && this.index >= files.length) {
            exhausted = true;
        }
        if (exhausted) {
            walker.callback.getClass();
            return null;
        }
        // The directory is listed once and the array is cached. If listFiles gives null or an
        // empty array, this call returns null.
        if (files == null) {
            File directory = this.root;
            File[] children = directory.listFiles();
            this.children = children;
            if (children == null) {
                walker.callback.getClass();
            }
            File[] listed = this.children;
            if (listed == null || listed.length == 0) {
                walker.callback.getClass();
                return null;
            }
        }
        File[] entries = this.children;
        // With two entries, successive calls return root, entries[0], entries[1], then null.
        int i = this.index;
        this.index = i + 1;
        return entries[i];
    }
}
