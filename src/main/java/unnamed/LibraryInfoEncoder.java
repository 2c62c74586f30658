/*
 * Firebase ObjectEncoder that writes a library's arch, libraryName and buildId as three named
 * fields, using descriptors created once and shared through the single INSTANCE.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import java.io.IOException;

public final class LibraryInfoEncoder implements ObjectEncoder {
  public static final LibraryInfoEncoder INSTANCE = new LibraryInfoEncoder();

  public static final FieldDescriptor ARCH_KEY = FieldDescriptor.of("arch");
  public static final FieldDescriptor LIBRARY_NAME_KEY = FieldDescriptor.of("libraryName");
  public static final FieldDescriptor BUILD_ID_KEY = FieldDescriptor.of("buildId");

  @Override
  public final void encode(Object value, Object context)
      throws IOException {
    // The value must actually be a LibraryInfoImpl, since the fields are read from that class;
    // anything else fails the cast before any field is written.
    LibraryInfo libraryInfo = (LibraryInfo) value;
    ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
    LibraryInfoImpl info = (LibraryInfoImpl) libraryInfo;
    encodingContext.add(ARCH_KEY, info.arch);
    encodingContext.add(LIBRARY_NAME_KEY, info.libraryName);
    encodingContext.add(BUILD_ID_KEY, info.buildId);
  }
}
