/*
 * Immutable value that pairs a BlockAction with three millisecond timestamps: requested, ready and
 * expires. equals, hashCode and toString all cover the same four fields, so two changes with the
 * same action and times compare equal and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PendingChange {
	public final BlockAction edit;
	public final long expiresMs;
	public final long readyMs;
	public final long requestedMs;

	public PendingChange(BlockAction blockAction, long requestedMs, long readyMs, long expiresMs) {
		this.edit = blockAction;
		this.requestedMs = requestedMs;
		this.readyMs = readyMs;
		this.expiresMs = expiresMs;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof PendingChange)) {
			return false;
		}
		PendingChange pendingChange = (PendingChange) obj;
		// Intrinsics.areEqual compares the actions with null-safe equality, and the three times
		// must match exactly as longs.
		if (!Intrinsics.areEqual(this.edit, pendingChange.edit) || this.requestedMs != pendingChange.requestedMs || this.readyMs != pendingChange.readyMs || this.expiresMs != pendingChange.expiresMs) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Folds in edit, then requestedMs, then readyMs, and adds the hash of expiresMs last.
		// Because equals checks the same fields, equal changes give equal hashes.
		return Long.hashCode(this.expiresMs) + ComposeUtils.hashCombineLong(ComposeUtils.hashCombineLong(this.edit.hashCode() * 31, 31, this.requestedMs), 31, this.readyMs);
	}

	@Override
	public final String toString() {
		StringBuilder stringBuilder = new StringBuilder("PendingChange(edit=");
		stringBuilder.append(this.edit);
		stringBuilder.append(", requestedMs=");
		stringBuilder.append(this.requestedMs);
		stringBuilder.append(", readyMs=");
		stringBuilder.append(this.readyMs);
		stringBuilder.append(", expiresMs=");
		// The expiry and closing parenthesis finish the text, e.g. PendingChange(edit=...,
		// requestedMs=1, readyMs=2, expiresMs=3).
		return StringBuilderUtil.appendAndBuild(this.expiresMs, ")", stringBuilder);
	}
}
