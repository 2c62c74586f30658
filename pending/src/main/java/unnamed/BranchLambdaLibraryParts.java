// BranchLambda's kinds 0, 1, 2, 4, 5, 9, 10, 11 and its default kind (with the kind-5 constructor and the imports only they use): no caller constructs them (ObjectArraySet builds kind 6, ObjectHashSet kind 13), and their lines name library internals no file declares (a future holder, LiveKit's AddTrackRequest builder accessors, encoder configs, RTT bounds and signal client fields, navigation's route encoder, navigator state and Java uses of Kotlin typealiases), so they can't compile.
package unnamed;

import androidx.concurrent.futures.ResolvableFuture;
import io.livekit.android.room.track.Track;
import livekit.LivekitModels;
import livekit.LivekitModels.AudioTrackFeature;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigator;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.SizeTransform;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import kotlinx.serialization.KSerializer;
import okhttp3.WebSocket;
import kotlin.sequences.SequencesKt;

/**
 * Each kind below casts p1 and the captured object to the types that kind works on, so the kind
 * set at construction decides what both must be.
 */
final class BranchLambdaLibraryParts {
    public final Object invoke(Object p1) {
        switch (this.caseIndex) {
            case 0: {
                Throwable th = (Throwable) p1;
                FutureHolder holder = (FutureHolder) this.captured;
                // A null throwable means normal completion, and then the future must already be
                // done, otherwise "Failed requirement." is thrown.
                if (th == null) {
                    if (!((ResolvableFuture) holder.future).isDone()) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                } else if (th instanceof CancellationException) {
                    ((ResolvableFuture) holder.future).cancel(true);
                } else {
                    Throwable cause = th.getCause();
                    // The wrapped cause is preferred, and the throwable itself is used when it has
                    // none.
                    if (cause == null) cause = th;
                    ((ResolvableFuture) holder.future).setException(cause);
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                TrackRequestBuilder builder = (TrackRequestBuilder) p1;
                AudioTrackPublishOptions options = (AudioTrackPublishOptions) this.captured;
                // The request stores "disable" flags, so they are the negation of the option
                // flags: dtx=true gives disableDtx=false.
                boolean disableDtx = !options.dtx;
                // The builder's copyOnWrite is called before every write to builder.instance, as
                // protobuf-lite builders require, so the writes land on the builder's own
                // instance.
                builder.copyOnWrite();
                TrackRequest.setDisableDtx((TrackRequest) builder.instance, disableDtx);
                boolean disableRed = !options.red;
                builder.copyOnWrite();
                TrackRequest.setDisableRed((TrackRequest) builder.instance, disableRed);
                // Example: dtx=false and preconnect=true give disableDtx=true and the features
                // TF_NO_DTX then TF_PRECONNECT_BUFFER; with dtx=true and preconnect=false the
                // feature set is empty.
                Set features = new LinkedHashSet();
                if (!options.dtx) {
                    features.add(AudioTrackFeature.TF_NO_DTX);
                }
                if (options.preconnect) {
                    features.add(AudioTrackFeature.TF_PRECONNECT_BUFFER);
                }
                builder.copyOnWrite();
                TrackRequest.addAllFeatures((TrackRequest) builder.instance, features);
                Track.Source source = options.source;
                // A null source falls back to MICROPHONE.
                LivekitModels.TrackSource protoSource = source != null ? source.toProto() : LivekitModels.TrackSource.MICROPHONE;
                builder.copyOnWrite();
                TrackRequest.setSource((TrackRequest) builder.instance, protoSource);
                return UnitValue.INSTANCE;
            }
            case 2: {
                Map arguments = MapUtils.copyMap(((NavDestination) p1).getArguments());
                // The NavType of each destination argument is indexed by argument name, so later
                // lookups can be made from serializer element names.
                Map navTypes = new LinkedHashMap(MapUtils.capacityFor(arguments.size()));
                for (Map.Entry entry : (Set<Map.Entry>) arguments.entrySet()) {
                    navTypes.put(entry.getKey(), ((androidx.navigation.NavArgument) entry.getValue()).getType());
                }
                Object route = this.captured;
                KSerializer serializer = SerializerLookup.getSerializerOrThrow(ClassReflection.kotlinClassOf(route.getClass()));
                ArgumentEncoder encoder = new ArgumentEncoder(serializer, navTypes);
                // The route object is serialized through the encoder, which fills encoder.values
                // with the route's arguments.
                serializer.serialize(encoder, route);
                Map encoded = MapUtils.copyMap(encoder.values);
                NullableString routeParts = new NullableString(serializer);
                RouteArgumentAppender appender = new RouteArgumentAppender(encoded, routeParts);
                int count = serializer.getDescriptor().getElementsCount();
                // The walk follows the serializer descriptor's element order, and routeParts
                // collects the pieces that appender produces.
                for (int index = 0; index < count; index++) {
                    String name = serializer.getDescriptor().getElementName(index);
                    ComposeDefaults navType = (ComposeDefaults) navTypes.get(name);
                    // A serializer element whose name has no matching destination argument stops
                    // the build with "Cannot locate NavType for argument [name]".
                    if (navType == null) {
                        String message = ComposeNodeUpdater.concatWithSuffix(']', "Cannot locate NavType for argument [", name);
                        throw new IllegalStateException(message.toString());
                    }
                    appender.invoke(index, name, navType);
                }
                // The result is the prefix, then the path part, then the query part, in that
                // order.
                return (String) routeParts.prefix + (String) routeParts.pathPart + (String) routeParts.queryPart;
            }
            case 4: {
                AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope) p1;
                ComposeDestination composeDestination = (ComposeDestination) ((NavBackStackEntry) scope.getTargetState()).destination;
                // generateSequence starts at the target destination and applies the given function
                // for each next element, ending when it returns null.
                Iterator parents = SequencesKt.generateSequence(composeDestination, ContextTypes.readOwnerField).iterator();
                SizeTransform transform;
                while (true) {
                    if (!parents.hasNext()) {
                        transform = null;
                        break;
                    }

                    NavDestination parent = (NavDestination) parents.next();
                    transform = null;
                    // Only ComposeDestination entries can supply a transform; a ComposeNavGraph
                    // parent contributes nothing and the walk moves upward.
                    if (parent instanceof ComposeDestination) {
                        Function1 factory = ((ComposeDestination) parent).sizeTransform;
                        if (factory != null) {
                            transform = (SizeTransform) factory.invoke(scope);
                        }
                    } else if (parent instanceof androidx.navigation.compose.ComposeNavGraphNavigator.ComposeNavGraph) {
                        ((androidx.navigation.compose.ComposeNavGraphNavigator.ComposeNavGraph) parent).getClass();
                    }

                    // The closest destination whose factory returns non-null wins, so a child's
                    // transform overrides its parents'.
                    if (transform != null) break;
                }
                if (transform == null) {
                    // When no destination supplies a transform, the captured fallback decides;
                    // with no fallback the result is null.
                    Function1 fallback = (Function1) this.captured;
                    if (fallback != null) {
                        return (SizeTransform) fallback.invoke(scope);
                    }
                    return null;
                }
                return transform;
            }
            case 5: {
                NavBackStackEntry backStackEntry = (NavBackStackEntry) p1;
                NavDestination navDestination = backStackEntry.destination;
                NavDestination navDestination2 = navDestination;
                // The instanceof test is false for null, so a missing destination leads to the
                // null result below.
                if (!(navDestination instanceof NavDestination)) navDestination2 = null;
                if (navDestination2 != null) {
                    backStackEntry.getArguments();
                    Navigator navigator = (Navigator) this.captured;
                    NavDestination resolved = navigator.findDestination(navDestination2);
                    if (resolved != null) {
                        // When the navigator resolves to the same destination, the original entry
                        // is returned unchanged; otherwise a new entry is built for the resolved
                        // destination.
                        if (!resolved.equals(navDestination2)) {
                            NavigatorBackStackState state = navigator.getState();
                            // The resolved destination merges the entry's arguments, and the new
                            // entry is created with the controller's host context, lifecycle state
                            // and view-model store provider.
                            Bundle savedState = resolved.mergeArguments(backStackEntry.getArguments());
                            SelectionController controller = state.controller;
                            backStackEntry = CheckoutGateway.createEntry(controller.hostContext, resolved,
                                    savedState, controller.hostLifecycleState(),
                                    controller.viewModelStoreProvider);
                        }
                        return backStackEntry;
                    }
                }
                return null;
            }
            case 9: {
                EncoderStandardConfig standardConfig = (EncoderStandardConfig) p1;
                LinkedHashMap screenShareBoostedBppIndex = (LinkedHashMap) this.captured;

                // A null from findCodecConfig yields null, otherwise its trackBitrateInfo is
                // returned.
                EncoderCodecConfig trackCodecBitrateInfo = BitrateTuning.findCodecConfig(standardConfig, screenShareBoostedBppIndex);
                if (trackCodecBitrateInfo != null)
                    return (trackCodecBitrateInfo.trackBitrateInfo);
                else
                    return null;
            }
            case 10: {
                TrackBitrateInfo trackBitrate = (TrackBitrateInfo) p1;
                long capturedLong = trackBitrate.targetBitrateKbps;

                // Targets below 300 kbps return null.
                if (capturedLong >= 300L) {
                    DurationValue degradationState = (DurationValue) this.captured;
                    // With no captured RTT value the cap stays at 1000.
                    long qualityIndex = 1000L;
                    if (degradationState != null) {
                        double rttMin = DurationValue.toDouble(BitrateTuning.rttLow);
                        double rttMax = DurationValue.toDouble(BitrateTuning.rttHigh);
                        double normalized = (DurationValue.toDouble(degradationState.rawValue) - rttMin) / (rttMax - rttMin);
                        // Map the clamped RTT position onto a cap between 1000 and 300
                        qualityIndex = Rounding.roundToLong(1000L - MathUtils.clamp(normalized, 0.0, 1.0) * 700L);
                    }

                    // Example: a 800 kbps target gives a baseline of 720; a non-screen-share track
                    // with cap 650 returns 650, while a screen share returns 720.
                    long baseline = Rounding.roundToLong(capturedLong * 0.9);
                    // Screen shares skip the RTT cap and keep the full 90 percent baseline.
                    if (trackBitrate.isScreenShare) {
                        return Long.valueOf(baseline);
                    } else {
                        return Long.valueOf(Math.min(baseline, qualityIndex));
                    }
                }
                else return null;
            }
            case 11: {
                Void unused = (Void) p1;
                // The argument is ignored and the held result is returned as is.
                return ((ResultHolder) this.captured).result;
            }
            default: {
                Throwable cancelCause = (Throwable) p1;
                if (StringFormats.compare(1, 7) >= 0) {
                    timber.log.Timber.v((Throwable) null, "connect cancelled, abort websocket");
                }
                ServiceClient2 client = (ServiceClient2) this.captured;
                // pendingConnect is cleared before the socket is cancelled.
                client.pendingConnect = null;
                WebSocket webSocket = client.webSocket;
                // If no socket was opened yet, only the pending connect is cleared.
                if (webSocket != null) {
                    webSocket.cancel();
                }
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * Fixes the kind to 5 and captures the navigator; super(1) declares a one-argument function.
     */
    public BranchLambda(Navigator navigator, Navigator.Extras extras) {
        super(1);
        this.caseIndex = 5;
        this.captured = navigator;
    }
}
