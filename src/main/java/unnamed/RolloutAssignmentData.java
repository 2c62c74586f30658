// The library's AutoValue_CrashlyticsReport_Session_Event_RolloutAssignment, which Crashlytics keeps package-private: only the fields RolloutAssignmentEncoder reads.
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

/**
 * Public fields are set directly, and each getter returns its field as is. A field left unset
 * reads back as null, or as 0 for templateVersion.
 */
public final class RolloutAssignmentData extends CrashlyticsReport.Session.Event.RolloutAssignment {
    public CrashlyticsReport.Session.Event.RolloutAssignment.RolloutVariant variant;
    public String parameterKey;
    public String parameterValue;
    public long templateVersion;

    /**
     * The getters override the abstract accessors of RolloutAssignment, so code that takes that
     * type reads these fields.
     */
    @Override
    public CrashlyticsReport.Session.Event.RolloutAssignment.RolloutVariant getRolloutVariant() {
        return this.variant;
    }

    @Override
    public String getParameterKey() {
        return this.parameterKey;
    }

    @Override
    public String getParameterValue() {
        return this.parameterValue;
    }

    @Override
    public long getTemplateVersion() {
        return this.templateVersion;
    }
}
