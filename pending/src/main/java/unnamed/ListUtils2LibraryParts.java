// Copies of library internals (LiveKit codec support, Tink key managers and (de)serializers, Firebase component factories, byte helpers), with ListUtils2's implements list: no app code calls them and they name classes no file declares, so they can't compile.
package unnamed;

import livekit.org.webrtc.l;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction;

/**
 * Each interface method this class implements works on its own. Only constructPrimitive and
 * createFactory branch on the kind field, so the interface a caller reaches the object through
 * decides which code runs.
 */
final class ListUtils2LibraryParts implements MediaSupport, ComponentFactory, ByteSink, CodecInfoSupport, ValueMapper2, IndexedChecker, SizeProvider, Transformer, PrimitiveConstructionFunction, KeyFactory2, PrimitiveFactory2, KeyCreator {
   /**
    * Selects the branch in constructPrimitive and createFactory. The only constructor sets it to
    * 11, which matches neither case 22 nor case 5, so instances built here take the default branch
    * of both methods.
    */
   private int kind;

   /**
    * The tag argument is never read. Every instance built this way gets kind 11.
    */
   public ListUtils2LibraryParts(FactoryTag tag) {
      this.kind = 11;
   }

   @Override
   public Object constructPrimitive(Key key) throws GeneralSecurityException {
      // Kind 22 builds a set primitive from a prefixed key's hash type and key bytes. Any other
      // kind casts the key to a legacy wrapper, and a key of another class throws
      // ClassCastException.
      switch (kind) {
         case 22: {
            PrefixedKey prefixed = (PrefixedKey) key;
            // Both forType and create receive the same hash type, taken from the key's parameters.
            CryptoEngine engine = EngineFactory.forType(prefixed.parameters.hashType).create(prefixed.parameters.hashType);
            KeyMaterial material = prefixed.keyMaterial;
            return new SetPrimitive(engine, material.toByteArray());
         }
         default: {
            LegacyKeyWrapper wrapper = (LegacyKeyWrapper) key;
            // The parameters are validated before the secret bytes are read, so an invalid wrapper
            // throws before any primitive is built.
            KeyValidator.validate(wrapper.params);
            return new AeadPrimitive(((KeyMaterial) wrapper.secret.material).toByteArray(), wrapper.prefix);
         }
      }
   }

   @Override
   public Object apply(Object o) {
      // Identity mapping: the argument comes back unchanged, null included.
      return o;
   }

   @Override
   public boolean isSupported(MediaCodecInfo info) {
      return l.b(info);
   }

   @Override
   public byte[] copyFrom(byte[] source, int offset, int length) {
      // A negative length throws NegativeArraySizeException at allocation. If offset plus length
      // runs past the source, arraycopy throws IndexOutOfBoundsException; for example, offset 8
      // and length 4 on a 10-byte source throws.
      byte[] copy = new byte[length];
      System.arraycopy(source, offset, copy, 0, length);
      return copy;
   }

   @Override
   public boolean accepts(Object item) {
      // The item must be an ItemSource, or the cast throws ClassCastException. The same holds in
      // rank.
      return ((ItemSource) item).isAccepted();
   }

   @Override
   public int rank(Object item) {
      return ((ItemSource) item).getRank();
   }

   @Override
   public Condition2 deriveKey(SerializedKey key) throws GeneralSecurityException {
      // Only the ECIES private-key type URL is accepted. Any other URL fails with
      // IllegalArgumentException, not GeneralSecurityException.
      String typeUrl = (String) key.typeUrl;
      if (!typeUrl.equals("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey")) {
         throw new IllegalArgumentException("Wrong type URL in call to EciesProtoSerialization.parseParameters: " + typeUrl);
      }

      ParsedParams parsed;
      try {
         // A protobuf parse failure is rethrown as GeneralSecurityException, with the original
         // exception kept as its cause.
         parsed = ParsedParams.parseFrom((ByteBlock) key.value, ExtensionTable.EMPTY);
      } catch (InvalidProtocolBufferException e) {
         throw new GeneralSecurityException("Parsing EciesParameters failed: ", e);
      }
      EciesFormat format = parsed.getParams();
      // The result combines the serialized key's output prefix with the parsed format.
      return EciesKeyFactory.toParameters((PrefixKind) key.outputPrefix, format);
   }

   @Override
   public Object toPrimitive(KeyEntry entry) throws GeneralSecurityException {
      // Dispatch runs on the key's runtime class, and the first instanceof that matches wins. A
      // key matching none of the seven classes throws GeneralSecurityException naming its class.
      Key key = entry.getKey();
      Object primitive;
      if (key instanceof KeyDataA) {
         primitive = ProtoFactoryA.create((KeyDataA) key);
      } else if (key instanceof KeyDataB) {
         primitive = SetPrimitive.create((KeyDataB) key);
      } else if (key instanceof KeyDataC) {
         primitive = PrimitiveRegistry.create((KeyDataC) key);
      } else if (key instanceof KeyDataD) {
         primitive = EncryptFactoryD.create((KeyDataD) key);
      } else if (key instanceof KeyDataE) {
         KeyDataE keyE = (KeyDataE) key;
         // When CipherWrapper reports availability, the primitive uses the provider of a freshly
         // made cipher. Otherwise it falls back to SetPrimitive with the same key and prefix
         // bytes, passing 4 here and 0 in the KeyDataF branch.
         if (CipherWrapper.isAvailable()) {
            Cipher cipher = CipherWrapper.newCipher();
            primitive = new CipherWrapper(((KeyMaterial) keyE.secret.material).toByteArray(), keyE.prefix.toByteArray(), cipher.getProvider());
         } else {
            primitive = new SetPrimitive(((KeyMaterial) keyE.secret.material).toByteArray(), keyE.prefix.toByteArray(), 4);
         }
      } else if (key instanceof KeyDataF) {
         KeyDataF keyF = (KeyDataF) key;
         if (CipherWrapper.isAvailable()) {
            Cipher cipher = CipherWrapper.newCipher();
            primitive = new CipherWrapperB(((KeyMaterial) keyF.secret.material).toByteArray(), keyF.prefix.toByteArray(), cipher.getProvider());
         } else {
            primitive = new SetPrimitive(((KeyMaterial) keyF.secret.material).toByteArray(), keyF.prefix.toByteArray(), 0);
         }
      } else {
         if (!(key instanceof KeyDataG)) {
            throw new GeneralSecurityException("Unknown key class: ".concat(String.valueOf(key.getClass())));
         }
         primitive = ProtoFactoryB.create((KeyDataG) key);
      }
      return primitive;
   }

   @Override
   public SerializedKey serializeKey(Condition2 parameters) throws GeneralSecurityException {
      // Only the parameters' variant is carried. The value bytes come from a default message, so
      // no key material goes into this serialization.
      return SerializedKey.create("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", ChaChaParams.toProto(((KeyParamsA) parameters).variant), ProtoMessage9.getDefault().toBytes());
   }

   @Override
   public int getVersion() {
      // Constant version 1, whatever the instance's kind.
      return 1;
   }

   @Override
   public int writeTo(ByteWriter writer, int value, Object out, int unused) throws IOException {
      // The out argument must be an OutputStream. The last argument is ignored, and the method
      // always returns 0.
      writer.write((OutputStream) out, value);
      return 0;
   }

   @Override
   public Object createFactory(DependencyContainer container) {
      // Kind 5 collects every registered plugin into a set. Every other kind, including the 11 the
      // constructor sets, builds an insight factory from a provider.
      switch (kind) {
         case 5: {
            Set plugins = container.getAll(Provider2.of(RegisteredPlugin.class));
            return new PluginSet(plugins);
         }
         default:
            return new InsightFactory(container.getProvider(InsightGenerator.class));
      }
   }

   @Override
   public ProtoKeySerialization serializePrivateKey(Key key) throws GeneralSecurityException {
      Completer access = Completer.DEFAULT;
      HpkeKeyFormat hpkeKey = (HpkeKeyFormat) key;
      // copyOnWrite is called before each direct change to builder.instance. This is the
      // protobuf-lite builder pattern: the message being mutated is not one already handed out by
      // build.
      MessageBuilderBase builder = HpkePrivateKeyProto.newBuilder();
      builder.copyOnWrite();
      HpkePrivateKeyProto.initVersion((HpkePrivateKeyProto) builder.instance);
      HpkeParamsProto publicKey = HpkeHelper.toPublicKeyProto(hpkeKey.publicKey);
      builder.copyOnWrite();
      HpkePrivateKeyProto.setPublicKey((HpkePrivateKeyProto) builder.instance, publicKey);
      // The private key bytes are read through the DEFAULT access token, then copied whole into a
      // new byte block.
      byte[] privateBytes = hpkeKey.privateKey.toBytes(access);
      ArrayByteBlock block = ByteBlock.copyOf(privateBytes, 0, privateBytes.length);
      builder.copyOnWrite();
      HpkePrivateKeyProto.setPrivateKey((HpkePrivateKeyProto) builder.instance, block);
      // The output prefix type comes from the public key parameters' variant, and the id
      // requirement comes from the key itself.
      return ProtoKeySerialization.create("type.googleapis.com/google.crypto.tink.HpkePrivateKey", ((HpkePrivateKeyProto) builder.build()).toByteString(), MaterialKind.PRIVATE, HpkeHelper.toPrefixType(hpkeKey.publicKey.parameters.variant),
            hpkeKey.getIdRequirement());
   }
}
