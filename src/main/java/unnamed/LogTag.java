package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Source-retained annotation holding the key for Android log tags. */
@Retention(RetentionPolicy.SOURCE)
public @interface LogTag {
    KeyToken ANDROID_LOG_TAG = new KeyToken("android_log_tag", String.class, false, false);
}
