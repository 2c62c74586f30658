/*
 * Deferred action that, when invoked, sends the stored session description to the owner's client
 * and returns Unit.
 */
package unnamed;

import livekit.org.webrtc.SessionDescription;
import com.google.protobuf.GeneratedMessageLite;
import livekit.LivekitRtc;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SetDescriptionAction extends Lambda implements NullaryFunction {
    public final ServiceHolder owner;
    public final SessionDescription description;
    public final int sdpType;

    public SetDescriptionAction(ServiceHolder owner, SessionDescription description, int sdpType) {
        super(0);
        this.owner = owner;
        this.description = description;
        this.sdpType = sdpType;
    }

    @Override
    public final Object invoke() {
        ServiceClient2 client = this.owner.client;
        Integer type = this.sdpType;
        // The boxed sdpType travels with the description into PayloadFactory, which yields the
        // LivekitRtc payload.
        LivekitRtc.SessionDescription payload = PayloadFactory.create(this.description, type);
        GeneratedMessageLite.Builder builder = RequestMessage.newBuilder();
        // copyOnWrite gives the builder its own mutable instance before the static setter writes
        // the payload into it.
        builder.copyOnWrite();
        RequestMessage.setPayload((RequestMessage) builder.instance, payload);
        client.send((RequestMessage) builder.build());
        return Unit.INSTANCE;
    }
}
