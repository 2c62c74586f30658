/*
 * Value object for an app id, device model, OS version and an AndroidAppInfo. Equality, hashing
 * and text form run over those four fields plus two constants: a fixed session SDK version and the
 * production log environment.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationInfo {
    public final String appId;
    public final AndroidAppInfo androidAppInfo;
    public final String deviceModel;
    public final String osVersion;

    public ApplicationInfo(String appId, String deviceModel, String osVersion, AndroidAppInfo androidAppInfo) {
        this.appId = appId;
        this.deviceModel = deviceModel;
        this.osVersion = osVersion;
        this.androidAppInfo = androidAppInfo;
    }

    /**
     * appId is compared with Intrinsics.areEqual, which accepts null on either side. The other
     * three fields are compared with equals called on this object's values, so those must be
     * non-null. The constant version and environment are the same for every instance, so they are
     * not compared.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApplicationInfo)) {
            return false;
        }
        ApplicationInfo applicationInfo = (ApplicationInfo) obj;
        String str = applicationInfo.appId;
        return Intrinsics.areEqual(this.appId, str) && this.deviceModel.equals(applicationInfo.deviceModel) && this.osVersion.equals(applicationInfo.osVersion) && this.androidAppInfo.equals(applicationInfo.androidAppInfo);
    }

    /**
     * Folds the values with multiplier 31 in the order appId, deviceModel, the constant, osVersion
     * (through UiHelpers2.hashString), the log environment, then androidAppInfo. appId.hashCode()
     * is called directly, so appId must be non-null here.
     */
    @Override
    public final int hashCode() {
        // 48517566 is the hash code of the session SDK version "3.0.7"
        return this.androidAppInfo.hashCode() + ((LogEnvironment.LOG_ENVIRONMENT_PROD.hashCode() + UiHelpers2.hashString((((this.deviceModel.hashCode() + (this.appId.hashCode() * 31)) * 31) + 48517566) * 31, 31, this.osVersion)) * 31);
    }

    @Override
    public final String toString() {
        return "ApplicationInfo(appId=" + this.appId + ", deviceModel=" + this.deviceModel + ", sessionSdkVersion=3.0.7, osVersion=" + this.osVersion + ", logEnvironment=" + LogEnvironment.LOG_ENVIRONMENT_PROD + ", androidAppInfo=" + this.androidAppInfo + ')';
    }
}
