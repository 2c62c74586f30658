package unnamed;

import java.io.IOException;

public final class LibraryInfoEncoder implements ValueEncoder {
  public static final LibraryInfoEncoder INSTANCE = new LibraryInfoEncoder();

  /**
   * These names are the keys written to the output. Renaming one changes the encoded data.
   */
  public static final FieldKey ARCH_KEY = FieldKey.of("arch");
  public static final FieldKey LIBRARY_NAME_KEY = FieldKey.of("libraryName");
  public static final FieldKey BUILD_ID_KEY = FieldKey.of("buildId");

  @Override
  public final void encode(Object value, Object context)
      throws IOException {
    LibraryInfo libraryInfo = (LibraryInfo) value;
    EncodingContext encodingContext = (EncodingContext) context;
    // Only LibraryInfoImpl is supported. Any other LibraryInfo throws ClassCastException.
    LibraryInfoImpl info = (LibraryInfoImpl) libraryInfo;
    encodingContext.add(ARCH_KEY, info.arch);
    encodingContext.add(LIBRARY_NAME_KEY, info.libraryName);
    encodingContext.add(BUILD_ID_KEY, info.buildId);
  }
}
