/*
 * Pairs a file with a block size; each iterator() call builds a new FileChunkIterator over this
 * object.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;

public final class FileChunks implements ItemCollection {

    public final File file;
    public final int blockSize;

    public FileChunks(File file, int blockSize) {
        this.file = file;
        this.blockSize = blockSize;
    }

    @Override
    public final Iterator iterator() {
        return new FileChunkIterator(this);
    }
}
