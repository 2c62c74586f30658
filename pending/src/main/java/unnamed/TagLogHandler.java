/*
 * Picks an Android log tag for each record and forwards the record to AndroidLogHelper with level
 * ALL, the default loggable tags and the default formatter. The tag is taken from the record's
 * metadata, then from this handler's name, then from the calling class.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public final class TagLogHandler extends NamedMatcher {
    public final Level level;
    public final Set loggableTags;
    public final ElementWriter formatter;

    public TagLogHandler(String str) {
        super(str, 1);
        this.level = Level.ALL;
        this.loggableTags = AndroidLogHelper.DEFAULT_LOGGABLE_TAGS;
        this.formatter = AndroidLogHelper.DEFAULT_FORMATTER;
    }

    @Override
    public final void publish(LogRecordData logRecord) {
        String tag = (String) logRecord.getMetadata().findValue(LogTag.ANDROID_LOG_TAG);
        if (tag == null) {
            tag = this.name;
        }
        // The caller's class is used only when both the metadata tag and the handler name are
        // null. That needs a log site, which the record lacks before postProcess() has run.
        if (tag == null) {
            LogSiteInfo logSite = logRecord.logSite;
            if (logSite == null) {
                throw new IllegalStateException("cannot request log site information prior to postProcess()");
            }
            String className = logSite.getClassName();
            // Cuts at the first '$' after the last '.' and keeps the package: a.b.Outer$Inner$1
            // becomes a.b.Outer, and a name without '$' stays whole.
            int lastDot = className.lastIndexOf('.');
            // Strip nested or anonymous class suffixes from the simple name
            int lastDollar = className.indexOf('$', lastDot);
            if (lastDollar >= 0) {
                className = className.substring(0, lastDollar);
            }
            tag = className;
        }
        LogUtils.truncateTag(tag);
        Level level = this.level;
        Set loggableTags = this.loggableTags;
        AndroidLogHelper.publishRecord(logRecord, level, loggableTags, this.formatter);
    }

    @Override
    public final boolean isLoggable(Level level) {
        // Returns true for every level.
        return true;
    }
}
