package unnamed

import android.os.Build
import java.io.File
import java.io.IOException
import java.nio.file.Files

/** Readies the folder of a DataStore file before the store opens it. */
object DataStoreFiles {
    /** Makes sure the parent directory of [file] exists, removing a conflicting sessions file. */
    @JvmStatic
    fun prepare(file: File) {
        val parent = file.parentFile ?: return
        // Only a non-directory named "firebaseSessions" is deleted. Any other file in the way
        // falls through, and the directory creation below then fails.
        if (parent.exists() && !parent.isDirectory && parent.name == "firebaseSessions" && !parent.delete()) {
            throw IOException("Failed to delete conflicting file: $parent")
        }
        if (parent.isDirectory) {
            return
        }
        // On API 26 and above, creation goes through java.nio.file.Path, and failures surface
        // with their cause. Below that, mkdirs() only reports false.
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                Files.createDirectories(parent.toPath())
            } catch (e: Exception) {
                throw IOException("Failed to create directory: $parent", e)
            }
        } else if (!parent.mkdirs() && !parent.isDirectory) {
            throw IOException("Failed to create directory: $parent")
        }
    }
}
