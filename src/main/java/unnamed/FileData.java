/*
 * Crashlytics file payload holding a name and raw bytes, equal to any File implementation that has
 * the same name and byte content.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import java.util.Arrays;

public final class FileData extends CrashlyticsReport.FilesPayload.File {
    public final String filename;
    public final byte[] contents;
    
    /**
     * The arguments come as contents then filename, the reverse of the field order. The array is
     * stored as given and not copied, so later writes to it change equals and hashCode.
     */
    public FileData(byte[] contents, String filename) {
        this.filename = filename;
        this.contents = contents;
    }
    
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
           return true;
        } else {
            boolean equal;
            if (other instanceof CrashlyticsReport.FilesPayload.File) {
                CrashlyticsReport.FilesPayload.File file = (CrashlyticsReport.FilesPayload.File) other;
                if (!this.filename.equals(file.getFilename())) {
                    equal = false;
                } else if (Arrays.equals(this.contents, file.getContents())) {
                    equal = true;
                } else {
                    equal = false;
                }
            } else {
                equal = false;
            }
            return equal;
        }
    }
    
    @Override
    public final int hashCode() {
        // Multiplication binds before XOR. The name hash is mixed with 1000003 and multiplied,
        // then XORed with the content hash, which is 0 for a null array.
        return (this.filename.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(this.contents);
    }
    
    @Override
    public final String toString() {
        return "File{filename=" + this.filename + ", contents=" + Arrays.toString(this.contents) + "}";
    }

    @Override
    public String getFilename() {
        return this.filename;
    }

    @Override
    public byte[] getContents() {
        return this.contents;
    }
}
