/*
 * When invoked, opens the url of a MindSource through the Compose UriHandler and returns Unit.
 * Both variant branches do the same thing, so the variant value does not change the behaviour, and
 * the column scope passed to the constructor is not stored.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.platform.UriHandler;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class OpenUriAction implements Function0 {
    public final UriHandler uriHandler;
    public final MindSource url;
    public final int variant;

    public OpenUriAction(final ColumnScopeInstance columnScopeInstance, final UriHandler uriHandler, final MindSource url, final int variant) {
        this.variant = variant;
        this.uriHandler = uriHandler;
        this.url = url;
    }

    @Override
    public final Object invoke() {
        final int variant = this.variant;
        final UriHandler uriHandler = this.uriHandler;
        final MindSource url = this.url;
        switch (variant) {
            case 0: {
                // Catching Throwable rather than Exception means errors thrown by openUri are
                // swallowed as well, so the caller always gets Unit back.
                try {
                    uriHandler.openUri(url.url);
                } catch (Throwable e) {
                    // A link that cannot be opened is ignored.
                }
                return Unit.INSTANCE;
            }
            default: {
                try {
                    uriHandler.openUri(url.url);
                } catch (Throwable e) {
                    // A link that cannot be opened is ignored.
                }
                return Unit.INSTANCE;
            }
        }
    }
}
