package unnamed;

import android.os.IInterface;

/**
 * Marker interface for a binder-backed service that declares nothing beyond IInterface.
 */
public interface MessagingService extends IInterface {}
