/*
 * Delivers incoming data for one call to its handler on the call's executor. The Metadata
 * constructor sets mode 0, which passes the headers to the handler's onStart. The producer
 * constructor sets mode 1, which parses each queued stream with the context's marshaller and
 * passes the result to unbind. Once the call's error is set, neither mode delivers anything; a
 * failure in either sets it to CANCELLED with the cause and cancels the stream.
 */
package unnamed;

import io.grpc.Metadata;
import io.grpc.Status;
import io.grpc.internal.StreamListener;

import java.io.InputStream;
import java.util.logging.Logger;

public final class ReadTask extends TaskRunnable4 {
public final int mode;
public final BenchmarkLogger call;
public final Object payload;

public ReadTask(BenchmarkLogger benchmarkLogger, Metadata callback2) {
super(((CallContext) benchmarkLogger.context).executor, 2);
this.mode = 0;
this.call = benchmarkLogger;
this.payload = callback2;
}

public ReadTask(BenchmarkLogger benchmarkLogger, StreamListener.MessageProducer methodLoadMonitor) {
super(((CallContext) benchmarkLogger.context).executor, 2);
this.mode = 1;
this.call = benchmarkLogger;
this.payload = methodLoadMonitor;
}

@Override
public final void runWithLock() {
switch (this.mode) {
case 0:
Trace.begin();
try {
Trace.link();
Trace.impl.getClass();
BenchmarkLogger benchmarkLogger = this.call;
// Headers are dropped when an earlier task already failed the call.
if ((Status) benchmarkLogger.error == null) {
try {
((TaskHandler) benchmarkLogger.handler).onStart((Metadata) this.payload);
} catch (Throwable th2) {
Status error = Status.CANCELLED.withCause(th2).withDescription("Failed to read headers");
benchmarkLogger.error = error;
((CallContext) benchmarkLogger.context).stream.cancel(error);
}
}
} catch (Throwable interceptorsAppended3) {
try {
Trace.impl.getClass();
} catch (Throwable interceptorsAppended4) {
interceptorsAppended3.addSuppressed(interceptorsAppended4);
}
throw interceptorsAppended3;
}
Trace.impl.getClass();
return;
// Any mode other than 0 reads messages.
default:
Trace.begin();
TraceImpl scope;
try {
Trace.link();
scope = Trace.impl;
scope.getClass();
readMessages();
} catch (Throwable interceptorsAppended) {
try {
Trace.impl.getClass();
} catch (Throwable interceptorsAppended2) {
interceptorsAppended.addSuppressed(interceptorsAppended2);
}
throw interceptorsAppended;
}
scope.getClass();
return;
}
}

public void readMessages() {
BenchmarkLogger benchmarkLogger = this.call;
Status error = (Status) benchmarkLogger.error;
CallContext context = (CallContext) benchmarkLogger.context;
StreamListener.MessageProducer methodLoadMonitor = (StreamListener.MessageProducer) this.payload;
if (error != null) {
// already failed: just drain and close the pending streams
Logger logger = PickerUtil.logger;
while (true) {
InputStream intStream = methodLoadMonitor.next();
if (intStream == null) {
return;
}
PickerUtil.closeQuietly(intStream);
}
}
try {
while (true) {
InputStream intStream = methodLoadMonitor.next();
if (intStream == null) {
return;
}
// A parse or handler failure closes this stream quietly and rethrows into the outer catch, which
// drains and closes every stream still queued before cancelling the call.
try {
((TaskHandler) benchmarkLogger.handler).unbind(context.marshaller.parse(intStream));
} catch (Throwable th) {
PickerUtil.closeQuietly(intStream);
throw th;
}
// The stream is closed only after the handler has taken the parsed value; a failing close also
// lands in the outer catch.
intStream.close();
}
} catch (Throwable th) {
Logger logger = PickerUtil.logger;
while (true) {
InputStream intStream = methodLoadMonitor.next();
if (intStream == null) {
break;
}
PickerUtil.closeQuietly(intStream);
}
Status failure = Status.CANCELLED.withCause(th).withDescription("Failed to read message.");
benchmarkLogger.error = failure;
context.stream.cancel(failure);
return;
}
}
}
