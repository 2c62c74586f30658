package unnamed;

import java.util.List;

import okio.FileMetadata;
import okio.JvmSystemFileSystem;
import okio.NioSystemFileSystem;
import okio.internal.ResourceFileSystem;

/**
 * Encapsulates access to files and directories, using {@code java.nio.file} where the platform
 * provides it and a basic implementation otherwise.
 */
public abstract class FileAccess {

    public static final JvmSystemFileSystem IMPL;

    static {
        JvmSystemFileSystem fa;
        try {
            // The presence of java.nio.file.Files selects NioFileAccess; otherwise BasicFileAccess
            // is used.
            Class.forName("java.nio.file.Files");
            fa = new NioSystemFileSystem();
        } catch (ClassNotFoundException ex) {
            fa = new JvmSystemFileSystem();
        }
        IMPL = fa;
        // These results are discarded; the calls only run during class initialization.
        String separator = FilePath.separator;
        PathUtil.bufferOf(System.getProperty("java.io.tmpdir"), false);
        new ResourceFileSystem(ResourceFileSystem.class.getClassLoader(), false, fa);
    }

    public abstract okio.FileHandle openForRead(FilePath relPath);

    public abstract List listEntries(FilePath relPath);

    /**
     * Checks the existence of an entry at the given path.
     *
     * @param relPath The path to look up.
     * @return {@code true} if an entry is found for the path, {@code false} else.
     */
    public final boolean exists(FilePath relPath) {
        // True whenever findEntry returns any non-null entry.
        return findEntry(relPath) != null;
    }

    public abstract void move(FilePath srcRelPath, FilePath dstRelPath);

    public abstract void createDirectory(FilePath relPath);

    public abstract void delete(FilePath relPath);

    public abstract okio.FileHandle openForWrite(FilePath relPath);

    public abstract FileMetadata findEntry(FilePath relPath);
}
