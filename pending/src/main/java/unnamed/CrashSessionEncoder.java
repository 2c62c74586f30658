package unnamed;

import java.io.IOException;

public final class CrashSessionEncoder implements aP0 {
   public static final CrashSessionEncoder INSTANCE;
   public static final L60 generatorKey;
   public static final L60 identifierKey;
   public static final L60 appQualitySessionIdKey;
   public static final L60 startedAtKey;
   public static final L60 endedAtKey;
   public static final L60 crashedKey;
   public static final L60 appKey;
   public static final L60 userKey;
   public static final L60 osKey;
   public static final L60 deviceKey;
   public static final L60 eventsKey;
   public static final L60 generatorTypeKey;

   public CrashSessionEncoder() {
   }

   /**
    * Writes the fields in a fixed order under the key names set up below. identifier is encoded to
    * bytes with LQ.a instead of being written as text. startedAt, crashed and generatorType go
    * through g, d and e rather than a, and these calls must stay matched to the field types in un.
    */
   @Override
   public final void a(Object obj, Object obj2) throws IOException {
      KQ sessionData = (KQ)obj;
      bP0 objectEncoderContext = (bP0)obj2;
      un session = (un) sessionData;
      objectEncoderContext.a(generatorKey, session.a);
      objectEncoderContext.a(identifierKey, session.b.getBytes(LQ.a));
      objectEncoderContext.a(appQualitySessionIdKey, session.c);
      objectEncoderContext.g(startedAtKey, session.d);
      objectEncoderContext.a(endedAtKey, session.e);
      objectEncoderContext.d(crashedKey, session.f);
      objectEncoderContext.a(appKey, session.g);
      objectEncoderContext.a(userKey, session.h);
      objectEncoderContext.a(osKey, session.i);
      objectEncoderContext.a(deviceKey, session.j);
      objectEncoderContext.a(eventsKey, session.k);
      objectEncoderContext.e(generatorTypeKey, session.l);
   }

   static {
      INSTANCE = new CrashSessionEncoder();
      generatorKey = L60.b("generator");
      identifierKey = L60.b("identifier");
      appQualitySessionIdKey = L60.b("appQualitySessionId");
      startedAtKey = L60.b("startedAt");
      endedAtKey = L60.b("endedAt");
      crashedKey = L60.b("crashed");
      appKey = L60.b("app");
      userKey = L60.b("user");
      osKey = L60.b("os");
      deviceKey = L60.b("device");
      eventsKey = L60.b("events");
      generatorTypeKey = L60.b("generatorType");
   }
}
