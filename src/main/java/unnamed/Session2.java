/*
 * Immutable Crashlytics report session holding generator, identifier, timing, crash flag, app,
 * user, operating system, device, event list and generator type. Values enter through the
 * constructor and leave through the getters. toBuilder copies them all into a SessionBuilder for
 * modified copies, and equals, hashCode and toString cover every field in the same order.
 * generator, identifier and app are dereferenced in equals and hashCode, so they must be non-null;
 * the other reference fields may be null.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session;
import java.util.List;

public final class Session2 extends Session {
    public final String generator;
    public final String identifier;
    public final String appQualitySessionId;
    public final long startedAt;
    /**
     * Nullable boxed Long; equals and hashCode compare and hash null as a value of its own.
     */
    public final Long endedAt;
    public final boolean crashed;
    public final Application app;
    public final User user;
    public final OperatingSystem os;
    public final Device device;
    /**
     * The list is stored by reference, not copied, so the caller, the builder and getEvents all
     * share it.
     */
    public final List events;
    public final int generatorType;

    /**
     * Takes every field positionally in declaration order, so swapping the three leading strings
     * compiles but mixes them up.
     */
    public Session2(String str, String str2, String str3, long j, Long l, boolean z, Application applicationInfo, User userInfo, OperatingSystem operatingSystemInfo, Device deviceInfo, List list, int i) {
        this.generator = str;
        this.identifier = str2;
        this.appQualitySessionId = str3;
        this.startedAt = j;
        this.endedAt = l;
        this.crashed = z;
        this.app = applicationInfo;
        this.user = userInfo;
        this.os = operatingSystemInfo;
        this.device = deviceInfo;
        this.events = list;
        this.generatorType = i;
    }

    public final SessionBuilder toBuilder() {
        SessionBuilder sessionBuilder = new SessionBuilder();
        sessionBuilder.generator = this.generator;
        sessionBuilder.identifier = this.identifier;
        sessionBuilder.appQualitySessionId = this.appQualitySessionId;
        sessionBuilder.startedAt = this.startedAt;
        sessionBuilder.endedAt = this.endedAt;
        sessionBuilder.crashed = this.crashed;
        sessionBuilder.app = this.app;
        sessionBuilder.user = this.user;
        sessionBuilder.os = this.os;
        sessionBuilder.device = this.device;
        // The builder receives the same list reference, so a change made to the list through
        // either object is seen by both.
        sessionBuilder.events = this.events;
        sessionBuilder.generatorType = this.generatorType;
        sessionBuilder.setMask = 7;
        return sessionBuilder;
    }

    @Override
    public final String toString() {
        String str = this.generator;
        String str2 = this.identifier;
        String str3 = this.appQualitySessionId;
        long j = this.startedAt;
        Long l = this.endedAt;
        boolean z = this.crashed;
        Application applicationInfo = this.app;
        User userInfo = this.user;
        OperatingSystem operatingSystemInfo = this.os;
        Device deviceInfo = this.device;
        List list = this.events;
        int i = this.generatorType;
        // Starts with a capacity of 610 characters so appending rarely regrows the buffer, then
        // appends each field with its name in declaration order.
        StringBuilder sb = new StringBuilder(610);
        sb.append("Session{generator=");
        sb.append(str);
        sb.append(", identifier=");
        sb.append(str2);
        sb.append(", appQualitySessionId=");
        sb.append(str3);
        sb.append(", startedAt=");
        sb.append(j);
        sb.append(", endedAt=");
        sb.append(l);
        sb.append(", crashed=");
        sb.append(z);
        sb.append(", app=");
        sb.append(applicationInfo);
        sb.append(", user=");
        sb.append(userInfo);
        sb.append(", os=");
        sb.append(operatingSystemInfo);
        sb.append(", device=");
        sb.append(deviceInfo);
        sb.append(", events=");
        sb.append(list);
        sb.append(", generatorType=");
        // The helper receives the builder, generatorType and the closing "}", and its result is
        // the returned string.
        return ComposeHelpers.appendIntString(sb, i, "}");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Checks the two required strings first, then each nullable field null-safely, then the
        // primitives and app, ending with generatorType; the first mismatch falls through to
        // false.
        if (obj instanceof Session) {
            Session2 session2 = (Session2) ((Session) obj);
            if (this.generator.equals(session2.generator) && this.identifier.equals(session2.identifier)) {
                String str = this.appQualitySessionId;
                // Null-safe comparison: two nulls match, and a null never equals a non-null.
                if (str == null ? session2.appQualitySessionId == null : str.equals(session2.appQualitySessionId)) {
                    if (this.startedAt == session2.startedAt) {
                        Long l = this.endedAt;
                        if (l == null ? session2.endedAt == null : l.equals(session2.endedAt)) {
                            if (this.crashed == session2.crashed && this.app.equals(session2.app)) {
                                User userInfo = this.user;
                                if (userInfo == null ? session2.user == null : userInfo.equals(session2.user)) {
                                    OperatingSystem operatingSystemInfo = this.os;
                                    if (operatingSystemInfo == null ? session2.os == null : operatingSystemInfo.equals(session2.os)) {
                                        Device deviceInfo = this.device;
                                        if (deviceInfo == null ? session2.device == null : deviceInfo.equals(session2.device)) {
                                            List list = this.events;
                                            if (list == null ? session2.events == null : list.equals(session2.events)) {
                                                if (this.generatorType == session2.generatorType) {
                                                    return true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is XORed into the running value, which is then multiplied by 1000003;
        // null fields contribute 0.
        int hashCode = (((this.generator.hashCode() ^ 1000003) * 1000003) ^ this.identifier.hashCode()) * 1000003;
        String str = this.appQualitySessionId;
        int hashCode2 = str == null ? 0 : str.hashCode();
        long j = this.startedAt;
        // startedAt is folded to an int by XOR-ing its high and low 32 bits; for example 1L << 32
        // becomes 1.
        int i = (((hashCode ^ hashCode2) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003;
        Long l = this.endedAt;
        // crashed contributes 1231 when true and 1237 when false, the same values Boolean.hashCode
        // uses.
        int hashCode3 = ((((i ^ (l == null ? 0 : l.hashCode())) * 1000003) ^ (!this.crashed ? 1237 : 1231)) * 1000003) ^ this.app.hashCode();
        User userInfo = this.user;
        int hashCode4 = hashCode3 * 1000003;
        int hashCode5 = userInfo == null ? 0 : userInfo.hashCode();
        OperatingSystem operatingSystemInfo = this.os;
        int hashCode6 = (hashCode4 ^ hashCode5) * 1000003;
        int hashCode7 = operatingSystemInfo == null ? 0 : operatingSystemInfo.hashCode();
        Device deviceInfo = this.device;
        int hashCode8 = hashCode6 ^ hashCode7;
        int hashCode9 = ((hashCode8 * 1000003) ^ (deviceInfo == null ? 0 : deviceInfo.hashCode())) * 1000003;
        List list = this.events;
        // generatorType is XORed in last with no final multiply; equal sessions match on every
        // field, so they always produce equal hashes.
        return ((hashCode9 ^ (list != null ? list.hashCode() : 0)) * 1000003) ^ this.generatorType;
    }

    @Override
    public String getGenerator() {
        return this.generator;
    }

    @Override
    public String getIdentifier() {
        return this.identifier;
    }

    @Override
    public String getAppQualitySessionId() {
        return this.appQualitySessionId;
    }

    @Override
    public long getStartedAt() {
        return this.startedAt;
    }

    @Override
    public Long getEndedAt() {
        return this.endedAt;
    }

    @Override
    public boolean isCrashed() {
        return this.crashed;
    }

    @Override
    public Application getApp() {
        return this.app;
    }

    @Override
    public User getUser() {
        return this.user;
    }

    @Override
    public OperatingSystem getOs() {
        return this.os;
    }

    @Override
    public Device getDevice() {
        return this.device;
    }

    @Override
    public List<Event> getEvents() {
        // Returns the stored list itself rather than a copy.
        return this.events;
    }

    @Override
    public int getGeneratorType() {
        return this.generatorType;
    }
}
