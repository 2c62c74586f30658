/*
 * Writes a Crashlytics session into an encoder context as twelve named fields, using one shared
 * instance and descriptors built once in the static block. encode receives the session and context
 * as untyped objects and casts the session to Session2 to read its fields. It then adds each field
 * under its descriptor in a fixed order. Only identifier is converted first, to UTF-8 bytes; every
 * other field is added as stored.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class CrashSessionEncoder implements ObjectEncoder {
   public static final CrashSessionEncoder INSTANCE;
   public static final FieldDescriptor generatorKey;
   public static final FieldDescriptor identifierKey;
   public static final FieldDescriptor appQualitySessionIdKey;
   public static final FieldDescriptor startedAtKey;
   public static final FieldDescriptor endedAtKey;
   public static final FieldDescriptor crashedKey;
   public static final FieldDescriptor appKey;
   public static final FieldDescriptor userKey;
   public static final FieldDescriptor osKey;
   public static final FieldDescriptor deviceKey;
   public static final FieldDescriptor eventsKey;
   public static final FieldDescriptor generatorTypeKey;

   public CrashSessionEncoder() {
   }

   @Override
   public final void encode(Object obj, Object obj2) throws IOException {
      CrashlyticsReport.Session sessionData = (CrashlyticsReport.Session)obj;
      ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)obj2;
      // This cast throws ClassCastException for any session that is not a Session2.
      Session2 session = (Session2) sessionData;
      objectEncoderContext.add(generatorKey, session.generator);
      // A null identifier throws NullPointerException here, after the generator has already been
      // added to the context.
      objectEncoderContext.add(identifierKey, session.identifier.getBytes(StandardCharsets.UTF_8));
      objectEncoderContext.add(appQualitySessionIdKey, session.appQualitySessionId);
      objectEncoderContext.add(startedAtKey, session.startedAt);
      objectEncoderContext.add(endedAtKey, session.endedAt);
      objectEncoderContext.add(crashedKey, session.crashed);
      objectEncoderContext.add(appKey, session.app);
      objectEncoderContext.add(userKey, session.user);
      objectEncoderContext.add(osKey, session.os);
      objectEncoderContext.add(deviceKey, session.device);
      objectEncoderContext.add(eventsKey, session.events);
      objectEncoderContext.add(generatorTypeKey, session.generatorType);
   }

   static {
      // INSTANCE is created before the descriptors, but encode reads them only when called, which
      // happens after the static block has finished.
      INSTANCE = new CrashSessionEncoder();
      // The name given to each FieldDescriptor.of call is the key written for that field, so
      // renaming one changes the encoded output.
      generatorKey = FieldDescriptor.of("generator");
      identifierKey = FieldDescriptor.of("identifier");
      appQualitySessionIdKey = FieldDescriptor.of("appQualitySessionId");
      startedAtKey = FieldDescriptor.of("startedAt");
      endedAtKey = FieldDescriptor.of("endedAt");
      crashedKey = FieldDescriptor.of("crashed");
      appKey = FieldDescriptor.of("app");
      userKey = FieldDescriptor.of("user");
      osKey = FieldDescriptor.of("os");
      deviceKey = FieldDescriptor.of("device");
      eventsKey = FieldDescriptor.of("events");
      generatorTypeKey = FieldDescriptor.of("generatorType");
   }
}
