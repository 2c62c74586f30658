/*
 * Value holder for a failure message: it is compared and hashed by that message alone and printed
 * as Failed(message=...).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Failed outcome carrying a message.
 */
public final class FailedResult implements Outcome {
	public final String message;

	public FailedResult(String message) {
		this.message = message;
	}

	public final String getMessage() {
		return message;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof FailedResult)) {
			return false;
		} else {
			// Intrinsics.areEqual compares null-safely, so two instances whose messages are both
			// null count as equal.
			return Intrinsics.areEqual(message, ((FailedResult)other).message);
		}
	}

	@Override
	public final int hashCode() {
		return message.hashCode();
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder("Failed(message=");
		return ComposeHelpers.appendTwoStrings(builder, message, ")");
	}
}
