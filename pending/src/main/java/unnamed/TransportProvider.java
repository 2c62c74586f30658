/*
 * Supplies a transport from the gz1 factory under the FIREBASE_ML_SDK name, with the encoding and
 * transformer chosen by index. Indexes 0, 2 and 4 use JSON, and 1, 3 and any other index use
 * proto. Indexes 0 and 1 pass the shared ay2.U and Cs2.f instances, while 2 and above make a new
 * transformer on every get call.
 */
package unnamed;

import com.google.android.datatransport.Encoding;

public final class TransportProvider implements com.google.firebase.inject.Provider {
   public final int index;
   public final gz1 transportFactory;

   public TransportProvider(gz1 transportFactory, int index) {
      super();
      this.index = index;
      this.transportFactory = transportFactory;
   }

   @Override
   public final Object get() {
      switch (this.index) {
         case 0: {
            Encoding encoding = Encoding.of("json");
            ay2 transformer = ay2.U;
            return this.transportFactory.a("FIREBASE_ML_SDK", encoding, transformer);
         }
         case 1: {
            Encoding encoding = Encoding.of("proto");
            Cs2 transformer = Cs2.f;
            return this.transportFactory.a("FIREBASE_ML_SDK", encoding, transformer);
         }
         case 2: {
            Encoding encoding = Encoding.of("json");
            Ax2 transformer = new Ax2();
            return this.transportFactory.a("FIREBASE_ML_SDK", encoding, transformer);
         }
         case 3: {
            Encoding encoding = Encoding.of("proto");
            wx2 transformer = new wx2();
            return this.transportFactory.a("FIREBASE_ML_SDK", encoding, transformer);
         }
         case 4: {
            Encoding encoding = Encoding.of("json");
            Jx2 transformer = new Jx2();
            return this.transportFactory.a("FIREBASE_ML_SDK", encoding, transformer);
         }
         // Any index not matched above, including a negative one, gets proto with a new Ex2.
         default: {
            Encoding encoding = Encoding.of("proto");
            Ex2 transformer = new Ex2();
            return this.transportFactory.a("FIREBASE_ML_SDK", encoding, transformer);
         }
      }
   }
}
