/*
 * Wraps a stream that waits on a ChannelManager, keeping its pick arguments and tracers. On start
 * it may add a wait-for-ready marker to the headers. On close it updates the owner's state under
 * the owner's lock. It passes each inbound transport status to every tracer it holds.
 */
package unnamed;

import io.grpc.CallOptions;
import io.grpc.ClientStreamTracer;
import io.grpc.Status;

/**
 * A pending stream of a {@link ChannelManager}, kept with its pick arguments and stream tracers.
 */
public final class DelayedClientStream extends Runner
{
	/**
	 * Captures the gRPC context that is current on the thread that constructs the stream.
	 */
	public final io.grpc.Context lock = io.grpc.Context.current();

	public final ChannelManager owner;
	public final PickArgs callOptions;
	public final ClientStreamTracer[] tracers;

	public DelayedClientStream(ChannelManager owner, PickArgs callOptions, ClientStreamTracer[] tracers)
	{
		this.owner = owner;
		this.callOptions = callOptions;
		this.tracers = tracers;
	}

	@Override
	public final void start(Headers headers)
	{
		CallOptions callOptions = this.callOptions.options;
		Boolean shouldWaitForReady = callOptions.waitForReady;
		// Boolean.TRUE.equals treats a null waitForReady as unset, so only an explicit true adds
		// the marker.
		if(Boolean.TRUE.equals(shouldWaitForReady))
		{
			headers.values.add("wait_for_ready");
		}

		super.start(headers);
	}

	@Override
	public final void closed(Status reason)
	{
		ChannelManager owner = this.owner;
		super.closed(reason);

		// The owner's state changes only after super.closed has run, and owner.d.a() runs only
		// after this lock is released.
		synchronized(owner.b)
		{
			ChannelManager owner2 = this.owner;
			if(owner2.g != null)
			{
				// The rest runs only if this stream was still in owner.i, so a second close finds
				// nothing to remove and skips it.
				boolean correctStream = owner2.i.remove(this);
				if(!owner2.h() && correctStream) {

					owner2.d.b(owner2.f);
					ChannelManager current = owner2;
					if(current.j != null)
					{
						current.d.b(current.g);
						current.g = null;
					}
				}
			}
		}

		owner.d.a();
	}

	@Override
	public final void inboundHeaders(Status req)
	{
		ClientStreamTracer[] tracerArr = this.tracers;
		for(ClientStreamTracer tracer: tracerArr)
		{
			tracer.onTransportStatus(req);
		}
	}
}
