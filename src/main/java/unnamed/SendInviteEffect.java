/*
 * A suspend lambda that shares a pending partner invite. It acts when showShare is true and the
 * invite has status "PENDING" with a non-blank code. It looks up a key stored for the current pair
 * in the "hs_pairkeys" preferences and, when one exists, combines it with the invite code through
 * PairingHelper.join. It then builds the message, hands it to shareText and sets showShare back to
 * false. In every other case it does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.security.SecureRandom;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

public final class SendInviteEffect extends SuspendLambda implements TwoArgSuspendFunction {
    public final PartnerLinkDoc invite;
    public final Context context;
    public final MutableState showShare;
    public final State pairInfo;

    public SendInviteEffect(PartnerLinkDoc invite, Context context, MutableState showShare, State pairInfo, Continuation continuation) {
        super(2, continuation);
        this.invite = invite;
        this.context = context;
        this.showShare = showShare;
        this.pairInfo = pairInfo;
    }

    /**
     * Copies the captured invite, context and states into a new instance bound to the given
     * continuation; the value argument is not used.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MutableState showState = this.showShare;
        State pairLoadingState = this.pairInfo;
        return new SendInviteEffect(
                invite,
                context,
                showState,
                pairLoadingState,
                continuation
        );
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;

        // Builds a fresh instance through create and runs its body at once with Unit. The body has
        // no suspension point, so the work is done before invoke returns Unit.
        SendInviteEffect effect = (SendInviteEffect) this.create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutableState showShare = this.showShare;

        // Nothing happens unless the share flag is set. The flag is reset only after a share, so
        // an invite that is not pending leaves it true.
        if ((Boolean) showShare.getValue()) {
            PartnerLinkDoc invite = this.invite;
            if (invite != null) {
                String state = invite.getStatus();
                boolean isPending = Intrinsics.areEqual(state, "PENDING");
                if (isPending && !StringUtils.isNullOrBlank(invite.getInviteCode())) {
                    // pairInfo is cast to LoadingState, and its pairKeyId is the preferences key
                    // looked up below.
                    LoadingState pairState = (LoadingState) pairInfo.getValue();
                    String pairId = pairState.pairKeyId;
                    Context context = this.context;
                    Context appContext = context.getApplicationContext();
                    // Mode 0 is the private mode of getSharedPreferences. A missing entry gives
                    // null, and then the plain invite code is shared.
                    SharedPreferences prefs = appContext.getSharedPreferences("hs_pairkeys", 0);
                    String storedKey = prefs.getString(pairId, null);

                    String shareCode = invite.getInviteCode();
                    if (storedKey != null) {
                        SecureRandom random = PairingHelper.random;
                        String codeToShare = invite.getInviteCode();
                        String joined = PairingHelper.join(codeToShare, storedKey);
                        // When join gives null, the plain invite code is shared instead.
                        if (joined == null) {
                            joined = invite.getInviteCode();
                        }

                        shareCode = joined;
                    }

                    CharSequence title = "Share invite";
                    String message = QrCodeKtKt.buildInviteMessage(shareCode, null);
                    FriendStreakNamesKt.shareText(
                            context,
                            (String) title,
                            message,
                            shareCode,
                            null
                    );
                    showShare.setValue(Boolean.FALSE);
                }
            }
        }

        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
