// TaggedCallback's kinds 3, 5 and 13: no caller constructs them (callers use 0, 7, 8 and 15) and their lines name a class or members no file declares (SafetyCircleInfo, PlaybackController's play token and state as statics, PlayerState.copy$default, DisposeAction's two-argument form), so they can't compile.
package unnamed;

final class TaggedCallbackUnreached {
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 3:
                AppState2 builder = (AppState2) value;
                SafetyCircleInfo safetyCircleInfo = (SafetyCircleInfo) this.owner;
                // Replaces only circleId and ownerUid; every other field keeps its value from
                // builder.
                return builder.copy(safetyCircleInfo.id, safetyCircleInfo.ownerUid, builder.getMyName(), builder.getSharing(), builder.getShareStartedAt(), builder.getShareUntil(), builder.getDueAt(), builder.getCheckInPrompt(), builder.getPromptKind(), builder.getSosActive(), builder.getSosAt(), builder.getShareNext(), builder.getNextHours(), builder.getNextDueMin(), builder.getTellOnStart(), builder.getEmergencyNumber());
            case 5:
                float speed = ((Float) value).floatValue();
                // Reference comparison: a callback made for an earlier playToken does nothing, so
                // a stale playback cannot change the current speed.
                if (PlaybackController.playToken == this.owner) {
                    MutableStateFlow stateFlow = PlaybackController.state;
                    Object current;
                    PlayerState updated;
                    // Compare-and-set loop: if another thread updates state between the read and
                    // the write, it retries on the new value, so that update is kept and only
                    // speed changes.
                    do {
                        current = stateFlow.getValue();
                        updated = PlayerState.copy$default((PlayerState) current, false, false, false, 0, null, null, 0, 0L, 0, 0, 0, 0, 0L, null, 0.0f, false, false, speed, null, false, 0L, 0, 65011711);
                    } while (!stateFlow.compareAndSet(current, updated));
                }
                return Unit.INSTANCE;
            case 13:
                DisposableEffectScope onDispose = (DisposableEffectScope) value;
                return new DisposeAction((AudioFeedbackPlayer) this.owner, 12);
        }
    }
}
