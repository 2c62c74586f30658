/*
 * Tracks audio output devices through the platform device callback and passes additions and
 * removals to one route listener. start stores the listener and registers this callback on the
 * given handler; stop unregisters it and clears the listener. Each callback turns the platform
 * device records into CallResult route kinds with fromDeviceInfo, drops unsupported ones, and
 * reports each distinct kind once. hasDevice does not use the callbacks: it polls the current
 * output list and matches type codes for the requested kind.
 */
package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Set;

public final class AudioDeviceMonitor extends AudioDeviceCallback implements AudioDeviceWatcher {
    public final AudioManager audioManager;
    public final Handler handler;
    /**
     * Set by start and cleared by stop. The callbacks read it again for every device, so a stop
     * during delivery makes the remaining devices go unreported.
     */
    public AudioRouteManager listener;
    
    public AudioDeviceMonitor(AudioManager audioManager, Handler handler) {
        this.audioManager = audioManager;
        this.handler = handler;
    }
    
    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] infos) {
        super.onAudioDevicesAdded(infos);
        // The platform may pass null, and then nothing is reported.
        if (infos != null) {
            ArrayList list = new ArrayList();
            
            for (AudioDeviceInfo info : infos) {
                CallResult device = fromDeviceInfo(info);
                if (device != null) {
                    list.add(device);
                }
            }
            
            // The list goes through ListUtils.toSet and is iterated as a Set, so entries that
            // compare equal are reported only once.
            for (CallResult device : (Set<CallResult>) ListUtils.toSet(list)) {
                AudioRouteManager current = this.listener;
                if (current != null) {
                    current.onDeviceAdded(device);
                }
            }
        }
    }
    
    @Override
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] infos) {
        super.onAudioDevicesRemoved(infos);
        // Same collection and de-duplication as onAudioDevicesAdded, but each kind goes to
        // onDeviceRemoved.
        if (infos != null) {
            ArrayList list = new ArrayList();
            
            for (AudioDeviceInfo info : infos) {
                CallResult device = fromDeviceInfo(info);
                if (device != null) {
                    list.add(device);
                }
            }
            
            for (CallResult device : (Set<CallResult>) ListUtils.toSet(list)) {
                AudioDeviceListener current = this.listener;
                if (current != null) {
                    current.onDeviceRemoved(device);
                }
            }
        }
    }
    
    // Checks whether a connected output device matches the given kind.
    @Override
    public final boolean hasDevice(CallResult device) {
        // Walks the current outputs and stops at the first one whose type code fits the requested
        // kind.
        AudioDeviceInfo[] infos = audioManager.getDevices(2);
        boolean found = false;
        for (AudioDeviceInfo info : infos) {
            boolean matches;
            // Only the class of the requested device matters, and a BluetoothHeadset's name is not
            // compared, so any Bluetooth output satisfies the request.
            if (device instanceof BluetoothHeadset) {
                matches = info.getType() == 7 || info.getType() == 8
                        || Build.VERSION.SDK_INT >= 31 && (info.getType() == 26 || info.getType() == 27);
            } else if (device instanceof EarpieceOutput) {
                matches = info.getType() == 1;
            } else if (device instanceof SpeakerOutput) {
                matches = info.getType() == 2;
            } else {
                // Any CallResult other than these four kinds throws, so a new kind needs a branch
                // here as well as in fromDeviceInfo.
                if (!(device instanceof WiredHeadsetOutput)) {
                    throw new IllegalStateFailure(false);
                }
                matches = info.getType() == 3 || info.getType() == 4
                        || Build.VERSION.SDK_INT >= 26 && info.getType() == 22;
            }
            if (matches) {
                found = true;
                break;
            }
        }
        
        return found;
    }
    
    @Override
    public final void start(AudioRouteManager param) {
        // The listener is set before registering, so callbacks delivered right after registration
        // already have a target.
        listener = param;
        audioManager.registerAudioDeviceCallback(this, handler);
    }
    
    @Override
    public final void stop() {
        // The listener is cleared after unregistering, and the callbacks check it for null, so a
        // callback that arrives late reports nothing.
        audioManager.unregisterAudioDeviceCallback(this);
        listener = null;
    }
    
    // Maps an output device to its route kind; returns null for unsupported types.
    public static CallResult fromDeviceInfo(AudioDeviceInfo info) {
        CallResult result;
        // Example traces: type 8 gives a BluetoothHeadset named after the product. Type 26 on API
        // 30 skips the Bluetooth branch, fails every other test and yields null. Type 4 gives
        // WiredHeadsetOutput, and type 1 gives EarpieceOutput.
        if (info.getType() != 7 && info.getType() != 8) {
            if (Build.VERSION.SDK_INT >= 31) {
                if (info.getType() == 26 || info.getType() == 27) {
                    result = new BluetoothHeadset(info.getProductName().toString());
                    return result;
                }
            }
            
            if (info.getType() != 3 && info.getType() != 4 && info.getType() != 22) {
                if (info.getType() == 1)
                    result = new EarpieceOutput();
                else {
                    if (info.getType() == 2)
                        result = new SpeakerOutput();
                    else
                        result = null;
                }
            } else {
                result = new WiredHeadsetOutput();
            }
        } else {
            result = new BluetoothHeadset(info.getProductName().toString());
        }
        
        return result;
    }
}
