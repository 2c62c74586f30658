package unnamed;

public abstract class FactoryBase extends KeyFormatParams {
    public abstract OutputPrefix createDelegate();
}
