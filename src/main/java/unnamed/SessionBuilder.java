/*
 * Collects the fields of a Crashlytics report session one setter at a time and builds a Session2
 * from them. Each setter stores its value and returns this, so calls chain. A null generator,
 * identifier or app is refused as soon as it is set. The three primitive properties can't be null,
 * so each records that it was set as a bit in setMask. build() checks both kinds together and
 * names every absent required property before it constructs anything.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import java.util.List;

// Crashlytics' AutoValue_CrashlyticsReport_Session.Builder, which the library keeps
// package-private: Session2.toBuilder() makes it, and it builds a Session2.
public final class SessionBuilder extends CrashlyticsReport.Session.Builder {
    public String generator;
    public String identifier;
    public String appQualitySessionId;
    public long startedAt;
    public Long endedAt;
    public boolean crashed;
    public CrashlyticsReport.Session.Application app;
    public CrashlyticsReport.Session.User user;
    public CrashlyticsReport.Session.OperatingSystem os;
    public CrashlyticsReport.Session.Device device;
    /**
     * Raw List: setEvents stores whatever list it gets, unchecked.
     */
    public List events;
    public int generatorType;
    // Bits 1, 2 and 4: startedAt, crashed and generatorType have been set.
    public byte setMask;

    @Override
    public CrashlyticsReport.Session.Builder setGenerator(String generator) {
        // Null is refused here, at set time, with a NullPointerException rather than later at
        // build.
        if (generator == null) {
            throw new NullPointerException("Null generator");
        }
        this.generator = generator;
        return this;
    }

    @Override
    public CrashlyticsReport.Session.Builder setIdentifier(String identifier) {
        if (identifier == null) {
            throw new NullPointerException("Null identifier");
        }
        this.identifier = identifier;
        return this;
    }

    @Override
    public CrashlyticsReport.Session.Builder setAppQualitySessionId(String appQualitySessionId) {
        // Optional: stored as given, null included, and not checked by build().
        this.appQualitySessionId = appQualitySessionId;
        return this;
    }

    @Override
    public CrashlyticsReport.Session.Builder setStartedAt(long startedAt) {
        this.startedAt = startedAt;
        // Bit 1 marks startedAt as set, so an explicit 0 still counts; setCrashed and
        // setGeneratorType use bits 2 and 4.
        this.setMask = (byte) (this.setMask | 1);
        return this;
    }

    @Override
    public CrashlyticsReport.Session.Builder setEndedAt(Long endedAt) {
        this.endedAt = endedAt;
        return this;
    }

    @Override
    public CrashlyticsReport.Session.Builder setCrashed(boolean crashed) {
        this.crashed = crashed;
        this.setMask = (byte) (this.setMask | 2);
        return this;
    }

    @Override
    public CrashlyticsReport.Session.Builder setApp(CrashlyticsReport.Session.Application app) {
        if (app == null) {
            throw new NullPointerException("Null app");
        }
        this.app = app;
        return this;
    }

    @Override
    public CrashlyticsReport.Session.Builder setUser(CrashlyticsReport.Session.User user) {
        this.user = user;
        return this;
    }

    @Override
    public CrashlyticsReport.Session.Builder setOs(CrashlyticsReport.Session.OperatingSystem os) {
        this.os = os;
        return this;
    }

    @Override
    public CrashlyticsReport.Session.Builder setDevice(CrashlyticsReport.Session.Device device) {
        this.device = device;
        return this;
    }

    @Override
    public CrashlyticsReport.Session.Builder setEvents(List<CrashlyticsReport.Session.Event> events) {
        this.events = events;
        return this;
    }

    @Override
    public CrashlyticsReport.Session.Builder setGeneratorType(int generatorType) {
        this.generatorType = generatorType;
        this.setMask = (byte) (this.setMask | 4);
        return this;
    }

    @Override
    public CrashlyticsReport.Session build() {
        // All three set bits make 7. Any gap lists the absent properties in a fixed order: with
        // only startedAt and crashed set and the three objects present, the mask is 3 and the
        // message is "Missing required properties: generatorType".
        if (this.setMask != 7 || this.generator == null || this.identifier == null || this.app == null) {
            StringBuilder missing = new StringBuilder();
            if (this.generator == null) {
                missing.append(" generator");
            }
            if (this.identifier == null) {
                missing.append(" identifier");
            }
            if ((this.setMask & 1) == 0) {
                missing.append(" startedAt");
            }
            if ((this.setMask & 2) == 0) {
                missing.append(" crashed");
            }
            if (this.app == null) {
                missing.append(" app");
            }
            if ((this.setMask & 4) == 0) {
                missing.append(" generatorType");
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        // The stored values go over in this order; endedAt, user, os, device, events and
        // appQualitySessionId may still be null.
        return new Session2(this.generator, this.identifier, this.appQualitySessionId, this.startedAt, this.endedAt, this.crashed, this.app, this.user, this.os, this.device, this.events, this.generatorType);
    }
}
