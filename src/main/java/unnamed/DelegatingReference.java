/*
 * Abstract SingleGroupHolder that forwards the group, kind and value getters, plus reset, release
 * and setGroups, to the holder returned by delegate(). Subclasses supply delegate and may override
 * release, setGroups and toString, which are not final.
 */
package unnamed;

import java.util.List;

public abstract class DelegatingReference extends SingleGroupHolder
{
	@Override
	public final List getGroups()
	{
		return delegate().getGroups();
	}

	@Override
	public final io.grpc.Attributes getKind()
	{
		return delegate().getKind();
	}

	@Override
	public final Object getValue()
	{
		return delegate().getValue();
	}

	@Override
	public final void reset()
	{
		delegate().reset();
	}

	@Override
	public void release()
	{
		delegate().release();
	}

	@Override
	public void setGroups(List group)
	{
		delegate().setGroups(group);
	}

	@Override
	public String toString()
	{
		DescriptionBuilder description = TypeDescriptors2.describe(this);
		description.add(delegate(), "delegate");
		return description.toString();
	}

	public abstract SingleGroupHolder delegate();
}
