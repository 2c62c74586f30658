/*
 * An Outcome carrying a reason string; two instances are equal when their reasons are equal, the
 * hash is the reason's hash, and toString prints Refused(reason=...).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Refused implements Outcome {
public final String reason;

public Refused(String reason) {
this.reason = reason;
}

public final String getReason() {
return this.reason;
}

@Override
public final boolean equals(Object obj) {
if (this == obj) {
return true;
}
if (!(obj instanceof Refused)) {
return false;
}
Refused refused = (Refused) obj;
return Intrinsics.areEqual(this.reason, refused.reason);
}

@Override
public final int hashCode() {
return this.reason.hashCode();
}

@Override
public final String toString() {
return ComposeHelpers.appendTwoStrings(new StringBuilder("Refused(reason="), this.reason, ")");
}
}
