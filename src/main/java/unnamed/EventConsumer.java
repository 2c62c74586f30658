/*
 * Adapts a ConsumeResponseListener to a java.util.function.Consumer: each BillingResult it accepts
 * goes to the listener together with the purchase token of the stored ConsumeParams.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import java.util.function.Consumer;

public final class EventConsumer implements Consumer {
    public final ConsumeResponseListener analytics;
    public final ConsumeParams source;

    public EventConsumer(ConsumeResponseListener analytics, ConsumeParams source) {
        this.analytics = analytics;
        this.source = source;
    }

    @Override
    public final void accept(Object obj) {
        // Any payload other than a BillingResult fails here with a ClassCastException.
        BillingResult s0 = (BillingResult) obj;
        // The token is read from the params on each call, not once at construction.
        this.analytics.onConsumeResponse(s0, this.source.getPurchaseToken());
    }
}
