/*
 * Holds a set of values as an EventSink and has no behavior of its own.
 */
package unnamed;

import java.util.Set;

public final class SetHolder implements EventSink
{
	public final Set values;

	public SetHolder(Set values)
	{
		super();
		this.values = values;
	}
}
