/*
 * Immutable value holding a notification id, the Notification to show and a foreground service
 * type, with equality, hashing and text built from all three.
 */
package unnamed;

import android.app.Notification;

public final class ForegroundInfo {
   public final int mForegroundServiceType;
   public final Notification mNotification;
   public final int mNotificationId;

   public ForegroundInfo(int notificationId, Notification notification, int foregroundServiceType) {
      this.mNotificationId = notificationId;
      this.mNotification = notification;
      this.mForegroundServiceType = foregroundServiceType;
   }

   @Override
   public final boolean equals(Object other) {
      // The two ints are compared before Notification.equals. mNotification must not be null,
      // because equals and hashCode call it directly.
      if(this == other) {
        return true;
      } else if(other != null && ForegroundInfo.class == other.getClass()) {
          ForegroundInfo info = (ForegroundInfo)other;
          if(this.mNotificationId != info.mNotificationId) {
              return false;
          }
          if(this.mForegroundServiceType != info.mForegroundServiceType) {
              return false;
          }
          return this.mNotification.equals(info.mNotification);
      } else {
          return false;
      }
   }

   @Override
   public final int hashCode() {
      // Combines the fields in base 31 in the order id, type, notification. For example, id 1 and
      // type 8 give (1*31+8)*31 = 1209 plus the notification's hash, and int overflow wraps.
      return ((this.mNotificationId * 31 + this.mForegroundServiceType) * 31 + this.mNotification.hashCode());
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ForegroundInfo{");
      builder.append("mNotificationId=");
      builder.append(this.mNotificationId);
      builder.append(", mForegroundServiceType=");
      builder.append(this.mForegroundServiceType);
      builder.append(", mNotification=");
      builder.append(this.mNotification);
      builder.append('}');
      return builder.toString();
   }
}
