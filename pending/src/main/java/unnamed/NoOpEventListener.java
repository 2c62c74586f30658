package unnamed;

public abstract class NoOpEventListener {
   public void onSizeChanged(int size) {
   }

   public void onDataChanged(int position, EventPayload payload) {
   }

   public void onItemChanged(int position, EventDetail detail) {
   }

   public void onStateChanged(int i) {
   }
}
