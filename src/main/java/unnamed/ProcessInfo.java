/*
 * Immutable value record for one process, holding its name, pid, importance and a default-process
 * flag, with field-by-field equality, a matching hash and a readable string form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ProcessInfo {
    
    public final boolean isDefaultProcess;
        
    public final int pid;
        
    public final String processName;
        
    public final int importance;
    
    /**
     * The argument order is pid, importance, name, flag, which differs from the field order;
     * swapping the two ints still compiles.
     */
    public ProcessInfo(int pid_, int n, String string, boolean z) {
        super();
        this.processName = string;
        this.pid = pid_;
        this.importance = n;
        this.isDefaultProcess = z;
    }
    
    @Override
    public final boolean equals(Object that) {
        if (this == that)return true;
        
        if (!(that instanceof ProcessInfo))return false;
        
        final ProcessInfo processInfo = (ProcessInfo)that;
        if (!Intrinsics.areEqual(this.processName, processInfo.processName))return false;
        
        if (this.pid != processInfo.pid)return false;
        
        if (this.importance != processInfo.importance)return false;
        
        if (this.isDefaultProcess != processInfo.isDefaultProcess)return false;
        
        return true;
    }
    
    @Override
    public final int hashCode() {
        // A null processName throws NullPointerException here, although equals accepts null names
        // through Intrinsics.areEqual.
        int hashCode = this.processName.hashCode();
        final int n = hashCode * 31;
        hashCode = this.pid;
        // The name's hash is multiplied by 31 before pid is combined, then importance, and the
        // flag's Boolean hash is added last.
        final int n2 = IntHasher.combine(hashCode, n, 31);
        hashCode = this.importance;
        return Boolean.hashCode(this.isDefaultProcess) + IntHasher.combine(hashCode, n2, 31);
    }
    
    @Override
    public final String toString() {
        // The string form labels the type ProcessDetails rather than ProcessInfo, so searches of
        // logged output must use that name.
        final StringBuilder sb = new StringBuilder("ProcessDetails(processName=");
        sb.append(this.processName);
        sb.append(", pid=");
        sb.append(this.pid);
        sb.append(", importance=");
        sb.append(this.importance);
        sb.append(", isDefaultProcess=");
        return UiHelpers2.appendBooleanAndChar(sb, this.isDefaultProcess, ')');
    }
}
