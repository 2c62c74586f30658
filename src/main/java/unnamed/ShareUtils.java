package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Opens a share chooser for the title and optional text, with an app link appended.
 */
public abstract class ShareUtils {

    public static void shareText(final Context context, final String title, final String text) {
        final Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
        final StringBuilder sb = new StringBuilder();
        sb.append(StringExtensions.trimChars(StringExtensions.trim(title).toString(), '"', (char) 8220, (char) 8221));
        sb.append("");
        if (!StringExtensions.isBlank(text)) {
            sb.append("");
            sb.append(StringExtensions.trim(text).toString());
        }
        sb.append("\n\nShared from Pathway. Get the app: https://play.google.com/store/apps/details?id=com.example.pathway");
        final Intent shareIntent = intent.putExtra(Intent.EXTRA_TEXT, sb.toString());

        try {
            context.startActivity(Intent.createChooser(shareIntent, "Share")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (final Throwable e) {
            // Failures to start the chooser are ignored.
        }
    }

}
/* end of file */
