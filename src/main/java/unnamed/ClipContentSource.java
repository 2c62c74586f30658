/*
 * Read access to a clip's URI, link URI, description and content, plus clear.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public interface ClipContentSource {
    Uri getUri();

    void clear();

    Uri getLinkUri();

    ClipDescription getDescription();

    Object getContent();
}
