/*
 * Describes one call. The kind-0 constructor checks each part for null, stores the full method
 * name as key and the service name before its last slash as state, and keeps the call type, the
 * request and response marshallers and a sampling flag; toString lists those parts for kind 0
 * alone. The kind-2 constructor stores its strings and a callback without checks, and
 * buildFullMethodName builds the kind of name that kind 0 splits.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function1;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.Observable;
import androidx.camera.view.PreviewView;
import com.google.protobuf.ExtensionRegistryLite;
import io.grpc.KnownLength;
import io.grpc.MethodDescriptor;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.util.Range;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class CallHandler {
   /**
    * Records which constructor ran, 0 or 2, and so what the other fields hold.
    */
   public final int kind;
   public final Object type;
   public Object marshaller;
   public final Object key;
   public Object owner;
   public boolean ready;
   public Object state;

   /**
    * Joins with one slash, so "pkg.Svc" and "Call" give "pkg.Svc/Call"; slashes already inside
    * either part are kept.
    */
   public static String buildFullMethodName(String fullServiceName, String methodName) {
      NullChecks.requireNonNull(fullServiceName, "fullServiceName");
      NullChecks.requireNonNull(methodName, "methodName");
      return fullServiceName + "/" + methodName;
   }

   @Override
   public String toString() {
      switch (this.kind) {
         case 0:
            DescriptionBuilder helper = TypeDescriptors2.describe(this);
            helper.add((String) this.key, "fullMethodName");
            helper.add((MethodDescriptor.MethodType) this.type, "type");
            // No field stores idempotent or safe, so both always print false.
            helper.addFlag("idempotent", false);
            helper.addFlag("safe", false);
            helper.addFlag("sampledToLocalTracing", this.ready);
            helper.add((MethodDescriptor.Marshaller) this.marshaller, "requestMarshaller");
            helper.add((MethodDescriptor.Marshaller) this.owner, "responseMarshaller");
            helper.add(null, "schemaDescriptor");
            // Null parts such as the schema descriptor are left out of the text.
            helper.omitNulls = true;
            return helper.toString();
         default:
            return super.toString();
      }
   }

   public CallHandler(String methodKey, String methodState, boolean ready, String methodType, String methodMarshaller, Function1 callback) {
      this.kind = 2;
      this.key = methodKey;
      this.state = methodState;
      this.ready = ready;
      this.type = methodType;
      this.marshaller = methodMarshaller;
      this.owner = callback;
   }

   public CallHandler(MethodDescriptor.MethodType callType, String fullMethodName, MethodDescriptor.Marshaller requestMarshaller, MethodDescriptor.Marshaller responseMarshaller, boolean sampled) {
      this.kind = 0;
      new AtomicReferenceArray<>(2);
      NullChecks.requireNonNull(callType, "type");
      this.type = callType;
      NullChecks.requireNonNull(fullMethodName, "fullMethodName");
      this.key = fullMethodName;
      // The service name is everything before the last slash: "a.B/C" gives "a.B", "x/y/z" gives
      // "x/y", and a name without a slash gives null.
      int slash = fullMethodName.lastIndexOf('/');
      this.state = slash == -1 ? null : fullMethodName.substring(0, slash);
      NullChecks.requireNonNull(requestMarshaller, "requestMarshaller");
      this.marshaller = requestMarshaller;
      NullChecks.requireNonNull(responseMarshaller, "responseMarshaller");
      this.owner = responseMarshaller;
      this.ready = sampled;
   }
}
