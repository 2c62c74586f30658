/*
 * Immutable value holding a network type and a mobile subtype that may be absent. Both are exposed
 * through the base class getters, and equality and hashing are computed from exactly those two
 * fields.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo.MobileSubtype;
import com.google.android.datatransport.cct.internal.NetworkConnectionInfo.NetworkType;

/**
 * Network connection info; the type and the subtype may both be null.
 */
public final class NetworkConnectionInfo extends com.google.android.datatransport.cct.internal.NetworkConnectionInfo {
   public final NetworkType networkType;
   public final MobileSubtype mobileSubtype;

   public NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
      this.networkType = networkType;
      this.mobileSubtype = mobileSubtype;
   }

   @Override
   public NetworkType getNetworkType() {
      return networkType;
   }

   @Override
   public MobileSubtype getMobileSubtype() {
      return mobileSubtype;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) return true;
      // Equality accepts any instance of the base type and reads it through its getters, so it can
      // match other implementations of that type.
      if (!(o instanceof com.google.android.datatransport.cct.internal.NetworkConnectionInfo)) return false;
      com.google.android.datatransport.cct.internal.NetworkConnectionInfo other = (com.google.android.datatransport.cct.internal.NetworkConnectionInfo) o;
      // A null field matches only null on the other side; a non-null field is compared with
      // equals.
      return (this.networkType == null ? other.getNetworkType() == null : this.networkType.equals(other.getNetworkType()))
         && (this.mobileSubtype == null ? other.getMobileSubtype() == null : this.mobileSubtype.equals(other.getMobileSubtype()));
   }

   @Override
   public int hashCode() {
      final int PRIME = 1000003;
      int result = 1;
      // Multiplication binds tighter than XOR, so each step is (result * 1000003) ^ hash. With
      // both fields null, the int overflows to -721379959.
      result = result * PRIME ^ (this.networkType == null ? 0 : this.networkType.hashCode());
      result = result * PRIME ^ (this.mobileSubtype == null ? 0 : this.mobileSubtype.hashCode());
      return result;
   }

   @Override
   public String toString() {
      return "NetworkConnectionInfo{" +
         "networkType=" + networkType +
         ", mobileSubtype=" + mobileSubtype +
         "}";
   }
}
