/*
 * Suspend lambda that copies a PeerConnection's local and remote session descriptions into two
 * shared holders, converting each to LiveKit's protobuf form with toProtoSessionDescription.
 * invoke builds a fresh instance bound to the connection and runs invokeSuspend directly. The body
 * has no suspension point, so it finishes in one pass and returns Unit.
 */
package unnamed;

import livekit.org.webrtc.PeerConnection;
import livekit.org.webrtc.SessionDescription;
import livekit.LivekitRtc;
import io.livekit.android.webrtc.SessionDescriptionExtKt;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PeerSessionDescriptionLambda extends SuspendLambda implements TwoArgSuspendFunction {

   public Object peerConnection;

   public final DisplayNameHolder localHolder;

   public final DisplayNameHolder remoteHolder;

   public PeerSessionDescriptionLambda(
      DisplayNameHolder displayNameHolder,
      DisplayNameHolder displayNameHolder2,
      Continuation continuation
   ) {
      super(2, continuation);
      localHolder = displayNameHolder;
      remoteHolder = displayNameHolder2;
   }


   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Each call gets a new instance but the same two holders, so every invocation writes to the
      // same value fields.
      PeerSessionDescriptionLambda lambda = new PeerSessionDescriptionLambda(localHolder, remoteHolder, continuation);
      lambda.peerConnection = value;
      return lambda;
   }


    @Override
    public final Object invoke(Object o, Object p2) {
        // The first argument is cast to PeerConnection, so anything else raises ClassCastException
        // before any holder is touched.
        return ((PeerSessionDescriptionLambda)create((PeerConnection)o, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }


   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the resume value carries a failure; invoke always passes Unit, which goes
      // through unchanged.
      ResultKt.throwOnFailure(result);
      PeerConnection peerConnection = (PeerConnection) this.peerConnection;
      LivekitRtc.SessionDescription descriptionPayload = null;
      SessionDescription localDescription = peerConnection.getLocalDescription();
      // An absent description writes null, replacing whatever an earlier run stored, so each
      // holder always reflects the latest read.
      localHolder.value = localDescription != null ? SessionDescriptionExtKt.toProtoSessionDescription(localDescription) : null;
      SessionDescription remoteDescription = peerConnection.getRemoteDescription();
      if (remoteDescription != null) {
          descriptionPayload = SessionDescriptionExtKt.toProtoSessionDescription(remoteDescription);
      }
      remoteHolder.value = descriptionPayload;
      return Unit.INSTANCE;
   }
}
