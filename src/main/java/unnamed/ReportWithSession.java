/*
 * Value holder whose constructor rejects only a null session id, throwing NullPointerException
 * with the message "Null sessionId"; the report and file are stored as given. equals, hashCode and
 * toString each combine all three fields. toString labels the type CrashlyticsReportWithSessionId.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import java.io.File;

// Crashlytics report paired with its session id and report file
public final class ReportWithSession {

    public final CrashlyticsReport report;

    public final String sessionId;

    public final File reportFile;

    public ReportWithSession(CrashlyticsReport report,
                             String sessionId,
                             File reportFile) {
        this.report = report;
        if (sessionId == null) {
            throw new NullPointerException("Null sessionId");
        } else {
            this.sessionId = sessionId;
            this.reportFile = reportFile;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (obj instanceof ReportWithSession) {
            final ReportWithSession otherReport = (ReportWithSession) obj;
            // Another ReportWithSession with an equal report, session id and file is equal.
            // Objects of any other type never are.
            return report.equals(otherReport.report) &&
                   sessionId.equals(otherReport.sessionId) &&
                   reportFile.equals(otherReport.reportFile);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // XORs each field's hash into the running value and multiplies by 1000003 between fields,
        // in the order report, session id, file. Because of that order, swapping two field values
        // changes the result.
        int result = (report.hashCode() ^ 1000003) * 1000003;
        result = (result ^ sessionId.hashCode()) * 1000003;
        return result ^ reportFile.hashCode();
    }

    @Override
    public String toString() {
        return "CrashlyticsReportWithSessionId{report=" + report +
                        ", sessionId=" + sessionId + ", reportFile=" + reportFile + "}";
    }
}
