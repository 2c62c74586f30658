/*
 * Two static per-thread slots; booleanFlag reads FALSE only on the thread that loaded this class,
 * and null on other threads.
 */
package unnamed;

public abstract class ThreadFlags {
   public static final ThreadLocal threadValue = new ThreadLocal();
   public static final ThreadLocal booleanFlag;

   public ThreadFlags() {
   }
   
   static {
	      ThreadLocal local = new ThreadLocal();
	      local.set(Boolean.FALSE);
	      booleanFlag = local;
	   }
}
