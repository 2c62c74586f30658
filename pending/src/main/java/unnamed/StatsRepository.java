/*
 * Contract for a stats store whose fetch, query and filter methods return HashMaps, beside report,
 * update and limit methods.
 */
package unnamed;

import java.util.HashMap;
import java.util.TreeSet;

public interface StatsRepository {
    
    void notifyUpdate(int p1, HashMap p2);
        
    HashMap fetchSummary(int p1, int p2, String p3);
        
    HashMap queryStats(ListPath p1, int p2);
        
    Overlay buildReport(MutationContext p1);
        
    HashMap filterEntries(TreeSet p1);
        
    void setLimit(int p1);
}
