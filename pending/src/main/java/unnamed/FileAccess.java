package unnamed;

/**
 * Encapsulates access to files and directories, using {@code java.nio.file} where the platform
 * provides it and a basic implementation otherwise.
 */
public abstract class FileAccess {

    public static final BasicFileAccess IMPL;

    static {
        BasicFileAccess fa;
        try {
            // The presence of java.nio.file.Files selects NioFileAccess; otherwise BasicFileAccess
            // is used.
            Class.forName("java.nio.file.Files");
            fa = new NioFileAccess();
        } catch (ClassNotFoundException ex) {
            fa = new BasicFileAccess();
        }
        IMPL = fa;
        // These results are discarded; the calls only run during class initialization.
        String separator = FilePath.separator;
        FilePaths.of(System.getProperty("java.io.tmpdir"), false);
        new ResourceFileAccess(ResourceFileAccess.class.getClassLoader());
    }

    public abstract okio.FileHandle openForRead(FilePath relPath);

    public abstract DirectoryListing listEntries(FilePath relPath);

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

    public abstract CameraController findEntry(FilePath relPath);
}
