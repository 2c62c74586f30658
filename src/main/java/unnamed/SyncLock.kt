// A plain object whose monitor serves as a lock (ViewModelUtils.LOCK); the number tells apart the holders built from one class.
package unnamed

class SyncLock(kind: Int)
