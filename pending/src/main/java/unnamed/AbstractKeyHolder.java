package unnamed;

public abstract class AbstractKeyHolder extends KeyHolder {}
