/*
 * Billing response result holding a code, a secondary code and a debug message. createDefault
 * returns a builder preset to code 0 and an empty message, and toString maps the code to its
 * ResponseCodeName, falling back to RESPONSE_CODE_UNSPECIFIED for codes it does not know.
 */
package unnamed;

public final class ResponseStatus {
    public int code;
    public int secondaryCode;
    public String debugMessage;

    public static ResponseStatusBuilder createDefault() {
        ResponseStatusBuilder response = new ResponseStatusBuilder(0);
        response.responseCode = 0;
        response.debugMessage = "";
        return response;
    }

    @Override
    public final String toString() {
        int i = this.code;
        int level = com.google.android.gms.internal.play_billing.zze.zza;
        com.google.common.collect.ImmutableMap codes = ResponseCodeName.byCode;
        Integer valueOf = Integer.valueOf(i);
        ResponseCodeName responseCodeName = (ResponseCodeName) (codes.containsKey(valueOf) ? codes.get(valueOf) : ResponseCodeName.RESPONSE_CODE_UNSPECIFIED);
        String str = this.debugMessage;
        String str2 = ", Debug Message: ";
        String str3 = "Response Code: ";
        // The output has the form Response Code: <name>, Debug Message: <message>.
        return UiHelpers.concatFour(str3, responseCodeName.toString(), str2, str);
    }
}
