/*
 * Pure list updates for SafetyOp queues: each call works on a copy and returns it, except
 * updateAttempt when no entry matches. appendAndTrim adds an operation and caps the list at 40
 * entries. updateAttempt removes an entry, or counts one more try for it and drops it once its try
 * count would reach 30, unless it is an emergency alert.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class BoundedListUtils {
   public static ArrayList appendAndTrim(List list, SafetyOp op) {
      ArrayList result = new ArrayList<>((Collection) list);
      String action = op.action;
      // For the two action values tested here, an op whose action matches an existing entry with
      // checkin set is replaced by a SafetyOp.copy of itself made with true and 0, and entries
      // matched by the PlanPriceFormatter predicate are removed before it is appended.
      if (Intrinsics.areEqual(action, "") || Intrinsics.areEqual(action, "rename")) {
         SafetyOp replacement = op;
         if (!result.isEmpty()) {
            Iterator iterator = result.iterator();
            while (iterator.hasNext()) {
               SafetyOp existing = (SafetyOp) iterator.next();
               if (Intrinsics.areEqual(existing.action, action) && existing.checkin) {
                  replacement = SafetyOp.copy(op, true, 0, 223);
                  break;
               }
            }
         }

         CollectionsKt.removeAll(result, new PlanPriceFormatter(op, 4));
         op = replacement;
      }

      result.add(op);

      // Keep at most 40 entries, dropping non-emergency ones first
      while (result.size() > 40) {
         Iterator iterator = result.iterator();

         Object candidate;
         while (true) {
            if (!iterator.hasNext()) {
               candidate = null;
               break;
            }

            candidate = iterator.next();
            if (!((SafetyOp) candidate).isEmergencyAlert()) {
               break;
            }
         }

         SafetyOp toRemove = (SafetyOp) candidate;
         // If every entry is an emergency alert, the element from ListUtils.lastElement is dropped
         // instead; with 41 entries whose first two are emergencies, the third is removed.
         if (toRemove == null) {
            toRemove = (SafetyOp) ListUtils.lastElement(result);
         }

         result.remove(toRemove);
      }

      return result;
   }

   public static List updateAttempt(String opId, List list, boolean remove) {
      Iterator iterator = list.iterator();
      int index = 0;
      while (true) {
         if (!iterator.hasNext()) {
            index = -1;
            break;
         }

         if (Intrinsics.areEqual(((SafetyOp) iterator.next()).opId, opId)) {
            break;
         }

         index++;
      }

      // No matching opId returns the very list passed in, not a copy.
      if (index < 0) {
         return list;
      } else {
         ArrayList updated = new ArrayList<>((Collection) list);
         SafetyOp op = (SafetyOp) updated.get(index);
         if (remove) {
            updated.remove(index);
         } else {
            boolean emergency = op.isEmergencyAlert();
            int tries = op.tries;
            // A non-emergency op with tries 29 is removed since 29 + 1 >= 30, while one with tries
            // 28 is kept with tries 29; emergency alerts are never dropped here, only counted up.
            if (!emergency && tries + 1 >= 30) {
               updated.remove(index);
            } else {
               tries++;
               updated.set(index, SafetyOp.copy(op, false, tries, 127));
            }
         }

         return updated;
      }
   }
}
