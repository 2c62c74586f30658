/*
 * A LinkedHashMap that rejects put, putAll, remove and clear once its mutable flag is false, and
 * whose put and putAll reject null keys and values. Only the no-argument constructor sets the flag
 * to true, and EMPTY turns it off during static initialisation. Hashing and equality compare
 * byte-array values by content.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ImmutableLinkedHashMap extends LinkedHashMap {
	public boolean mutable;
	public static final ImmutableLinkedHashMap EMPTY = new ImmutableLinkedHashMap();

	static {
		EMPTY.mutable = false;
	}

	/**
	 * Hashes a byte array by content: it starts from the length and folds in each byte with 31, so
	 * {1,2} gives 2, then 63, then 1955. A result of 0 becomes 1. AccessType throws, and any other
	 * object uses its own hashCode.
	 */
	public static int hashOf(Object o) {
		int hc;
		if (o instanceof byte[]) {
			hc = ((byte[]) o).length;

			for (byte b : (byte[]) o) {
				hc = hc * 31 + b;
			}

			return hc != 0 ? hc : 1;
		} else if (o instanceof AccessType) {
			throw new UnsupportedOperationException();
		} else {
			return o.hashCode();
		}
	}

	public void checkMutable() {
		if (!mutable) {
			throw new UnsupportedOperationException();
		}
	}

	public ImmutableLinkedHashMap() {
		mutable = true;
	}

	/**
	 * Leaves mutable at its default false, so the new map rejects later put, putAll, remove and
	 * clear.
	 */
	public ImmutableLinkedHashMap(Map map) {
		super(map);
	}

	@Override
	public void clear() {
		checkMutable();
		super.clear();
	}

	@Override
	public Set entrySet() {
		return this.isEmpty() ? Collections.emptySet() : super.entrySet();
	}

	@Override
	public int hashCode() {
		int h = 0;

		for (Object o : this.entrySet()) {
			Map.Entry e = (Map.Entry) o;
			// Sums key hash XOR value hash over the entries, as the Map contract does, but through
			// hashOf, so byte-array values hash by content in line with equals.
			h += hashOf(e.getKey()) ^ hashOf(e.getValue());
		}

		return h;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Map)) {
			return false;
		} else {
			Map m = (Map) o;
			if (this == m) {
				return true;
			} else if (this.size() != m.size()) {
				return false;
			} else {
				Iterator i = this.entrySet().iterator();

				while (true) {
					if (i.hasNext()) {
						Map.Entry e = (Map.Entry) i.next();
						if (m.containsKey(e.getKey())) {
							Object mv = e.getValue();
							Object v = m.get(e.getKey());
							// When both values are byte arrays they are compared with
							// Arrays.equals. Any other pair, including a byte array against a
							// non-array, uses the stored value's equals.
							if ((mv instanceof byte[]) && (v instanceof byte[]) ? Arrays.equals((byte[]) mv, (byte[]) v) : mv.equals(v)) {
								continue;
							}
						}

						return false;
					}

					return true;
				}
			}
		}
	}

	@Override
	public Object put(Object key, Object value) {
		checkMutable();
		Objects.requireNonNull(key);
		Objects.requireNonNull(value);
		return super.put(key, value);
	}

	@Override
	public void putAll(Map m) {
		checkMutable();
		Iterator i = m.keySet().iterator();

		while (i.hasNext()) {
			Object k = i.next();
			Objects.requireNonNull(k);
			// Every key and value is checked before super.putAll runs, so a single null aborts the
			// call with nothing inserted.
			Objects.requireNonNull(m.get(k));
		}

		super.putAll(m);
	}

	@Override
	public Object remove(Object key) {
		checkMutable();
		return super.remove(key);
	}
}
