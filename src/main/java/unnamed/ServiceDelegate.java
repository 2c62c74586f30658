/*
 * Protobuf lite builder over a GeneratedMessageBase message that adds nothing of its own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ServiceDelegate extends GeneratedMessageLite.Builder
{
    public ServiceDelegate(GeneratedMessageBase builder)
	{
        super(builder);
    }
}
