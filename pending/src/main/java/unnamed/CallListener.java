/*
 * Tracks the audio output devices open to a call and picks one to route audio to. Devices sit in a
 * sorted concurrent set whose comparator is built from the route list that filterRoutes returns.
 * addDevice, removeDevice and setRoutes each change that set and then run updateSelection, which
 * picks a device and hands it to setSelected. setSelected records it as pendingDevice, notifies
 * the callback and, in state 2, runs startCommunication, which saves audio settings, takes focus
 * and calls applyRoute. The strategy field chooses how applyRoute works: speakerphone toggling for
 * 0, communication-device selection for any other value.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentSkipListSet;
import kotlin.collections.GroupingKt;

public final class CallListener implements CallEventListener {
    /**
     * Built on first use from ValueFactory.messageClassesA and shared by every instance;
     * filterRoutes returns this very list for an empty or equal argument.
     */
    public static final SynchronizedLazy DEFAULT_ROUTES = new SynchronizedLazy(ValueFactory.messageClassesA);
    public final AudioOutput audioOutput;
    public ListenerBroadcaster callback;
    public final DeviceProvider deviceProvider;
    public boolean focusRequested;
    /**
     * Ordered by a DeviceComparator over routes, so it must be rebuilt whenever routes changes;
     * its iteration order is the preference order that updateSelection walks.
     */
    public ConcurrentSkipListSet devices;
    public final RuntimeHelper logger;
    public CallResult pendingDevice;
    public List routes;
    public CallResult selectedDevice;
    public final int strategy;
    /**
     * Starts at 3 and becomes 2 once startCommunication has taken focus; setSelected calls
     * startCommunication only when it is 2.
     */
    public int state;

    public CallListener(Context context, AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener, DeviceProvider deviceProvider, RuntimeHelper logger, List list, AudioOutput audioOutput, int strategy) {
        this.strategy = strategy;
        this.logger = logger;
        this.audioOutput = audioOutput;
        this.state = 3;
        this.deviceProvider = deviceProvider;
        this.focusRequested = true;
        this.routes = filterRoutes(list);
        devices = new ConcurrentSkipListSet(new DeviceComparator(routes, 0));
        Iterable routeClasses = (Iterable) routes;
        ArrayList routeNames = new ArrayList(ListUtils.collectionSizeOrDefault(routeClasses, 10));
        for (Class route : (Iterable<Class>) routeClasses) {
            routeNames.add(route.getSimpleName());
        }
        routeNames.toString();
    }

    /**
     * Returns the default routes reordered so that the given classes come first, in the given
     * order, and throws IllegalArgumentException when any entry repeats. Example: defaults [A, B,
     * C, D] and list [C, A] leave [B, D] after removeAll; C is then inserted at 0 and A at 1,
     * giving [C, A, B, D].
     */
    public static List filterRoutes(List list) {
        ListIterableHolder holder = new ListIterableHolder();
        holder.source = list;
        // Counts each key of the list through the holder; any count above one ends up in
        // duplicates and makes the call fail.
        Map counts = GroupingKt.eachCount(holder);

        LinkedHashMap duplicates = new LinkedHashMap();
        for (Object element : counts.entrySet()) {
            if (((Number) ((Map.Entry) element).getValue()).intValue() > 1) {
                duplicates.put(((Map.Entry) element).getKey(), ((Map.Entry) element).getValue());
            }
        }

        if (!duplicates.isEmpty()) {
            throw new IllegalArgumentException("Failed requirement.");
        } else if (list.isEmpty() || list.equals((List) DEFAULT_ROUTES.getValue())) {
            // The shared default list itself is returned, not a copy, so changing the result would
            // change the defaults for every instance.
            return (List) DEFAULT_ROUTES.getValue();
        } else {
            // Preferred routes go first, the other defaults follow in their order
            List result = new ArrayList((Collection) DEFAULT_ROUTES.getValue());

            // Removing the preferred classes first keeps each from appearing twice after
            // insertion; classes absent from the defaults are still inserted.
            result.removeAll(list);

            int index = 0;
            for (Object item : list) {
                int nextIndex = index + 1;
                // index can only go negative after int overflow, which
                // ListUtils.throwCountOverflow reports.
                if (index < 0) {
                    ListUtils.throwCountOverflow();
                    throw null;
                }
                result.add(index, (Class) item);
                index = nextIndex;
            }

            return result;
        }
    }

    /**
     * Skips an earpiece while a wired headset is listed; that check uses equals on a list copy,
     * while the set itself matches entries through its comparator.
     */
    public void addDevice(CallResult availableDevice) {
        Objects.toString(availableDevice);
        logger.getClass();
        if (!(availableDevice instanceof EarpieceOutput) || !ListUtils.toList(devices).contains(new WiredHeadset())) {
            // True only when the set held no equal entry; it does not reflect the earpiece removal
            // below.
            boolean changed = devices.add(availableDevice);
            if (availableDevice instanceof WiredHeadset) {
                // A wired headset takes the place of the earpiece
                boolean removed = false;

                Iterator iterator = devices.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next() instanceof EarpieceOutput) {
                        iterator.remove();
                        removed = true;
                    }
                }

                // Clearing the selection makes updateSelection choose again instead of keeping a
                // device no longer in the set.
                if (removed && (selectedDevice instanceof EarpieceOutput)) {
                    selectedDevice = null;
                }
            }

            updateSelection(this, changed);
        }
    }

    /**
     * With strategy 0 the speaker goes on only for SpeakerOutput and off for Bluetooth, earpiece
     * and wired headset, with the microphone unmuted in all four cases; any other device type
     * changes nothing.
     */
    public final void applyRoute(CallResult callResult) {
        switch (strategy) {
            case 0 -> {
                callResult.toString();
                logger.getClass();
                if (callResult instanceof BluetoothHeadset) {
                    audioOutput.setMicMuted(false);
                    audioOutput.setSpeakerOn(false);
                } else if (callResult instanceof EarpieceOutput) {
                    audioOutput.setMicMuted(false);
                    audioOutput.setSpeakerOn(false);
                } else if (callResult instanceof WiredHeadset) {
                    audioOutput.setMicMuted(false);
                    audioOutput.setSpeakerOn(false);
                } else if (callResult instanceof SpeakerOutput) {
                    audioOutput.setSpeakerOn(true);
                    audioOutput.setMicMuted(false);
                }
                return;
            }
            default -> {
                callResult.toString();
                logger.getClass();
                boolean applied = false;
                // deviceProvider must be an AudioRouteController here, or the cast throws
                // ClassCastException.
                Iterable<AudioDeviceInfo> available = ((AudioRouteController) deviceProvider).manager.getAvailableCommunicationDevices();
                Iterator<AudioDeviceInfo> iterator = available.iterator();

                AudioDeviceInfo target = null;
                while (iterator.hasNext()) {
                    AudioDeviceInfo candidate = iterator.next();
                    // The first available device whose AudioDeviceKeys.keyOf value equals the
                    // requested device is used.
                    if (NullSafeEquals.areEqual(AudioDeviceKeys.keyOf(candidate), callResult)) {
                        target = candidate;
                        break;
                    }
                }
                AudioDeviceInfo device = target;

                if (device != null) {
                    AudioManager audioManager = audioOutput.manager;
                    // setCommunicationDevice reports whether the platform accepted the device; if
                    // there is no match or it is refused, routing stays as it was.
                    boolean changed = audioManager.setCommunicationDevice(device);
                    if (changed) {
                        applied = true;
                    }
                }

                if (!applied) {
                    callResult.toString();
                }
            }
        }
    }

    /**
     * Keeps the current selection while it is non-null, still in the set and available; otherwise
     * takes the first available device in comparator order, or null if there is none. Example:
     * with devices [wired, speaker] and wired unavailable, speaker is chosen.
     */
    public static void updateSelection(CallListener listener, boolean changed) {
        CallResult selected = listener.selectedDevice;

        if (selected == null || !listener.devices.contains(selected) || !listener.deviceProvider.isAvailable(selected)) {
            Iterator<CallResult> iterator = listener.devices.iterator();
            while (true) {

                if (iterator.hasNext()) {
                    CallResult candidate = iterator.next();
                    if (listener.deviceProvider.isAvailable(candidate)) {
                        selected = candidate;
                        break;
                    }
                } else {
                    selected = null;
                    break;
                }
            }
        }

        listener.setSelected(changed, selected);
    }

    /**
     * Both strategy branches do the same work: drop the device, clear the selection if it matched,
     * and add an earpiece back when a wired headset leaves while communication is allowed, with
     * changed true if either step altered the set.
     */
    @Override
    public final void removeDevice(CallResult callResult) {
        switch (strategy) {
            case 0 -> {
                Objects.toString(callResult);
                logger.getClass();
                boolean changed = devices.remove(callResult);
                if (NullSafeEquals.areEqual(selectedDevice, callResult)) {
                    selectedDevice = null;
                }

                if (callResult instanceof WiredHeadset && audioOutput.isCommunicationAllowed()) {
                    changed |= devices.add(new EarpieceOutput());
                }

                updateSelection(this, changed);
                return;
            }
            default -> {
                Objects.toString(callResult);
                logger.getClass();
                boolean changed = devices.remove(callResult);
                if (NullSafeEquals.areEqual(selectedDevice, callResult)) {
                    selectedDevice = null;
                }

                if (callResult instanceof WiredHeadset && audioOutput.isCommunicationAllowed()) {
                    changed |= devices.add(new EarpieceOutput());
                }

                updateSelection(this, changed);
                return;
            }
        }

    }

    /**
     * The argument is compared with the filtered list, so an empty argument is filtered again on
     * every call.
     */
    public final void setRoutes(List list) {
        if (!list.equals(routes)) {
            ConcurrentSkipListSet oldDevices = devices;
            routes = filterRoutes(list);

            // The comparator is fixed when the set is built, so a new set is made and the old
            // devices are re-added to sort them under the new route order.
            devices = new ConcurrentSkipListSet(new DeviceComparator(routes, 0));
            devices.addAll(oldDevices);
            Iterable routeClasses = (Iterable) routes;
            ArrayList routeNames = new ArrayList(ListUtils.collectionSizeOrDefault(routeClasses, 10));
            for (Class route : (Iterable<Class>) routeClasses) {
                routeNames.add(route.getSimpleName());
            }
            routeNames.toString();
            logger.getClass();
            // With false, the callback runs only if the chosen device differs from pendingDevice.
            updateSelection(this, false);
        }
    }

    /**
     * When the device equals pendingDevice, the callback runs only if changed is true. Otherwise
     * pendingDevice changes only while audioMode is a call mode, and the callback then runs with
     * the devices and pendingDevice even if it kept its old value.
     */
    public final void setSelected(boolean changed, CallResult callResult) {
        if (NullSafeEquals.areEqual(pendingDevice, callResult)) {
            if (changed && callback != null) {
                ListenerBroadcaster listenerBroadcaster = callback;
                listenerBroadcaster.invoke(ListUtils.toList(devices), pendingDevice);
            }
            return;
        }
        if (isCommunicationState()) {
            Objects.toString(selectedDevice);
            RuntimeHelper runtimeHelper = logger;
            runtimeHelper.getClass();
            pendingDevice = callResult;
            if (state == 2) {
                startCommunication();
            }
        }

        ListenerBroadcaster listenerBroadcaster = callback;
        if (listenerBroadcaster != null) {
            listenerBroadcaster.invoke(ListUtils.toList(devices), pendingDevice);
        }
    }

    public final void startCommunication() {
        // StringFormats.toStateCode maps state to a code; code 2 throws IllegalStateException and
        // unlisted codes do nothing.
        switch (StringFormats.toStateCode(state)) {
            case 0 -> {
                // Save the current audio settings, then take audio focus for the call
                AudioManager manager = audioOutput.manager;
                // The previous mode, microphone mute and speakerphone values are kept in
                // audioOutput so they can be put back.
                audioOutput.savedAudioMode = manager.getMode();
                audioOutput.savedMicrophoneMute = manager.isMicrophoneMute();
                audioOutput.savedSpeakerphoneOn = manager.isSpeakerphoneOn();
                manager.setMicrophoneMute(false);
                if (focusRequested) {
                    audioOutput.buildInfo.getClass();
                    AudioManager.OnAudioFocusChangeListener focusListener = audioOutput.focusChangeListener;
                    // API 26 and later need an AudioFocusRequest, which is kept in
                    // audioOutput.focusRequest; older versions use the listener form with stream
                    // 0, AudioManager.STREAM_VOICE_CALL.
                    if (Build.VERSION.SDK_INT >= 26) {
                        int focusGain = audioOutput.focusGain;
                        int usage = audioOutput.audioUsage;
                        int contentType = audioOutput.contentType;
                        audioOutput.focusRequestFactory.getClass();
                        AudioAttributes attributes = new AudioAttributes.Builder().setUsage(usage).setContentType(contentType).build();
                        AudioFocusHelper.requestAudioFocus(manager,
                                audioOutput.focusRequest = FocusRequestBuilders.configure(FocusRequestBuilders.newBuilder(focusGain).setAudioAttributes(attributes)).setOnAudioFocusChangeListener(focusListener).build());
                    } else {
                        manager.requestAudioFocus(focusListener, 0, audioOutput.focusGain);
                    }
                    manager.setMode(audioOutput.audioMode);
                }
                CallResult pending = pendingDevice;
                // A pending device is routed only in a call mode; state becomes 2 in either case.
                if (pending != null && isCommunicationState()) {
                    applyRoute(pending);
                }
                state = 2;
                return;
            }
            case 1 -> {
                 // Communication is already set up in this state, so only the pending route is
                 // applied again.
                 CallResult callResult = pendingDevice;
                 if (callResult != null && isCommunicationState()) {
                     applyRoute(callResult);
                 }

                return;
            }
            case 2 -> throw new IllegalStateException();
            default -> {
            }
        }
    }


    /**
     * True for AudioManager.MODE_IN_CALL (2) and MODE_IN_COMMUNICATION (3); it reads the
     * configured audioMode, not the manager's current mode.
     */
    public final boolean isCommunicationState() {
        int mode = audioOutput.audioMode;
        return mode == 3 || mode == 2;
    }
}
