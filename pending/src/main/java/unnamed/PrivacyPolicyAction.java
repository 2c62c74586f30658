/*
 * A no-argument callback bound to a HealthPrivacyActivity whose action depends on which
 * constructor built it. The two-argument constructor makes invoke open the privacy policy page
 * through a VIEW intent, and the one-argument constructor makes invoke finish the activity. invoke
 * returns Unit in both cases.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.compose.foundation.layout.ColumnScopeInstance;

import com.alvalio.app.health.HealthPrivacyActivity;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class PrivacyPolicyAction implements Function0 {
    /**
     * 0 means open the policy page and any other value means finish; only the constructors set it.
     */
    public final int state;
    public final HealthPrivacyActivity activity;

    /**
     * The ColumnScopeInstance argument is not stored; it only selects state 0.
     */
    public PrivacyPolicyAction(ColumnScopeInstance columnScopeInstance, HealthPrivacyActivity healthPrivacyActivity) {
        this.state = 0;
        this.activity = healthPrivacyActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit2 = Unit.INSTANCE;
        HealthPrivacyActivity healthPrivacyActivity = this.activity;
        switch (this.state) {
            case 0:
                List list = HealthPrivacyActivity.ITEMS;
                try {
                    healthPrivacyActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://app.example/privacy")));
                    break;
                } catch (Throwable unused) {
                    break;
                }
            default:
                List list2 = HealthPrivacyActivity.ITEMS;
                healthPrivacyActivity.finish();
                break;
        }
        return unit2;
    }

    public PrivacyPolicyAction(HealthPrivacyActivity healthPrivacyActivity) {
        this.state = 1;
        this.activity = healthPrivacyActivity;
    }
}
