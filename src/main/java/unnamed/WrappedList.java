/*
 * Immutable wrapper around an ItemSequence, with a shared EMPTY instance over an empty list.
 * equals, hashCode and toString delegate to the sequence.
 */
package unnamed;

import java.util.Collections;

public final class WrappedList {
	public final ItemSequence items;
	public static final ByDateComparator MAX_SIZE;
	public static final WrappedList EMPTY;

	static {
		MAX_SIZE = new ByDateComparator(9);
		EMPTY = new WrappedList(new ItemSequence(Collections.emptyList()));
	}

	public WrappedList(ItemSequence items) {
		super();
		this.items = items;
	}

	@Override
	public final boolean equals(Object other) {
		return other instanceof WrappedList && ((WrappedList)other).items.equals(this.items);
	}

	@Override
	public final int hashCode() {
		// The bits are inverted, so the hash differs from the wrapped sequence's own hash.
		return ~this.items.hashCode();
	}

	@Override
	public final String toString() {
		return this.items.toString();
	}
}
