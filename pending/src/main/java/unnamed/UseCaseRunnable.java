/*
 * Applies one use-case change to a camera handle as a Runnable, so the change can be queued and
 * run later. Mode 0 marks the named use case active and first creates its state entry from the
 * captured settings if none exists. Any other mode only stores the new settings. Both modes then
 * rebuild the session configuration.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class UseCaseRunnable implements Runnable {
    public final int mode;
    public final CameraHandle controller;
    public final String useCaseName;
    public final CaptureSettings select;
    public final UseCaseOptions options;
    public final SessionListener outputListener;
    public final ArrayList sharedCameras;

    public UseCaseRunnable(CameraHandle cameraHandle, String name, CaptureSettings captureSettings, UseCaseOptions useCaseOptions, SessionListener sessionListener, ArrayList cameras, int mode) {
        this.mode = mode;
        this.controller = cameraHandle;
        this.useCaseName = name;
        this.select = captureSettings;
        this.options = useCaseOptions;
        this.outputListener = sessionListener;
        this.sharedCameras = cameras;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                CameraHandle cameraHandle = this.controller;
                String useCaseName = this.useCaseName;
                cameraHandle.debugLog("Use case " + useCaseName + " ACTIVE");
                // Entries are keyed by use-case name, and the first sighting of a name gets a new
                // UseCaseState here, so the active flag below always has an entry to set.
                LinkedHashMap useCaseEntries = (LinkedHashMap) cameraHandle.attachState.useCaseStates;
                UseCaseState useCaseState = (UseCaseState) useCaseEntries.get(useCaseName);
                if (useCaseState == null) {
                    useCaseState = new UseCaseState(this.select, this.options, this.outputListener, this.sharedCameras);
                    useCaseEntries.put(useCaseName, useCaseState);
                }
                useCaseState.active = true;
                // The captured settings still go through updateUseCase for a newly created entry,
                // and updateSessionConfig comes last in both modes.
                cameraHandle.attachState.updateUseCase(useCaseName, this.select, this.options, this.outputListener, this.sharedCameras);
                cameraHandle.updateSessionConfig();
                return;
            default:
                // Unlike mode 0, this branch neither creates an entry nor touches the active flag.
                CameraHandle updatedHandle = this.controller;
                String updatedName = this.useCaseName;
                updatedHandle.debugLog("Use case " + updatedName + " UPDATED");
                updatedHandle.attachState.updateUseCase(updatedName, this.select, this.options, this.outputListener, this.sharedCameras);
                updatedHandle.updateSessionConfig();
                return;
        }
    }
}
