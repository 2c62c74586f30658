/*
 * Writes debug log lines under a fixed tag, prefixing each message with a stored string, and stays
 * silent whenever that string is null. One constructor takes the package name as the tag and the
 * uppercase hex of the package certificate hash as the prefix; the other takes both from the
 * caller.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppLogger {

     public final String label;
     public final String signature;

     public AppLogger(Context context) {
          String packageName = context.getPackageName();
          Preconditions.checkNotNull(packageName);
          this.label = packageName;
          byte[] signatureBytes;

          try{
               // keeps the checked catch below compilable
               if (false) {
                    throw (PackageManager.NameNotFoundException) null;
               }
               signatureBytes = com.google.android.gms.common.util.AndroidUtilsLight.getPackageCertificateHashBytes(context, this.label);
          } catch (PackageManager.NameNotFoundException e) {
               this.signature = null;
               return;
          }

          if(signatureBytes == null) {
               this.signature = null;
          } else {
               this.signature = com.google.android.gms.common.util.Hex.bytesToStringUppercase(signatureBytes, false);
          }
     }

     public AppLogger(String tag, String value) {
          int length = tag.length();
          String message = "tag \"%s\" is longer than the %d character maximum";
          // Tags over 23 characters fail here with an IllegalArgumentException carrying the
          // formatted message, before any field is set.
          Preconditions.checkArgument(length <= 23, message, new Object[]{tag, Integer.valueOf(23)});
          this.label = tag;
          // A null or empty value maps to a null signature, which turns log into a no-op.
          if(value != null) {
               length = value.length();
               if(length > 0) {
                    this.signature = value;
                    return;
               }
          }

          this.signature = null;
     }

     /**
      * Example: tag "Sync" with value "[a] " makes log("done") write "[a] done" at debug level
      * under tag "Sync".
      */
     public void log(String message) {
          if(this.signature != null) {
               android.util.Log.d(this.label, this.signature.concat(message));
          }

     }
}
