/*
 * An IOException that carries an integer code along with its message and optional cause.
 */
package unnamed;

import java.io.IOException;

public final class CodedIOException extends IOException {
    public int code;

    /**
     * The message-only form sets code to 7; the cause-taking form leaves it at the int default of
     * 0.
     */
    public CodedIOException(String msg) {
        super(msg);
        code = 7;
    }


    public CodedIOException(String msg, int code) {
        super(msg);
        this.code = code;
    }

    public CodedIOException(String msg, Throwable throwable) {
        super(msg, throwable);
    }

}
