/*
 * Serializable value wrapper for a LiveKit room sid string whose equality, hash and Sid(sid=...)
 * text all come from the sid alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.livekit.android.room.Room;
import kotlinx.serialization.Serializable;

@Serializable
public final class RoomSid {
	public static final Room.Sid.Companion Companion = Room.Sid.Companion;
	public final String sid;

	public RoomSid(String sid) {
		this.sid = sid;
	}

	@Override
	public boolean equals(Object other) {
		boolean result;
		if (other instanceof RoomSid && Intrinsics.areEqual(this.sid, ((RoomSid)other).sid)) {
			result = true;
		} else {
			result = false;
		}

		return result;
	}

	@Override
	public int hashCode() {
		// Needs a non-null sid; equals tolerates null through Intrinsics.areEqual, but this call
		// does not.
		return this.sid.hashCode();
	}

	@Override
	public String toString() {
		return SpacerHelper.appendField(new StringBuilder("Sid(sid="), this.sid, ')');
	}
}
