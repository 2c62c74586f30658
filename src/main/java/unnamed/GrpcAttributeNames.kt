// The gRPC attribute key under the name the Kotlin copies of gRPC internals (ResultFuture.kt) use; the Java copies name io.grpc.Attributes.Key directly.
package unnamed

typealias AttributeKey = io.grpc.Attributes.Key<*>
