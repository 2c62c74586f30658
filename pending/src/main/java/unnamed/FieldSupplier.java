/*
 * Each get call returns the instance held by the source holder's current module, read again at
 * call time.
 */
package unnamed;

public final class FieldSupplier implements ExtensionMarker {

  public final ModuleHolder source;

  public FieldSupplier(ModuleHolder source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    return source.module.instance;
  }
}
