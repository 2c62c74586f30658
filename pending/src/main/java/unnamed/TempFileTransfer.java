package unnamed;

import java.io.File;

public final class TempFileTransfer extends FileTransferTask {
    public TempFileTransfer(File src, File dest, String backupName) {
        super(src, dest, backupName);
    }
}
