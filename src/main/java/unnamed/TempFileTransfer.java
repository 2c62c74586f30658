/*
 * Kotlin FileSystemException that carries a source file, a destination file and reason text.
 */
package unnamed;

import java.io.File;

public final class TempFileTransfer extends kotlin.io.FileSystemException {
    public TempFileTransfer(File src, File dest, String backupName) {
        super(src, dest, backupName);
    }
}
