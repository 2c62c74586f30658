package unnamed;

public interface SyncTarget extends SyncSource, Qf0 {
}
