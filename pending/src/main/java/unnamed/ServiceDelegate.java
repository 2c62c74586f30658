package unnamed;

public final class ServiceDelegate extends Delegate
{
    public ServiceDelegate(BuilderParent builder)
	{
        super(builder);
    }
}
