package unnamed;

public interface ExtensionMarker extends MarkerBase {}
