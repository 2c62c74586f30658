/*
 * Keeps a solver goal as a list of ChangeTracker variables, each with nine strength coefficients
 * in targetMatrix. These are compared from index 8 down, so a higher index outranks any lower one.
 * getPivotCandidate scans the list for the variable whose coefficients are lowest in that order
 * and still negative, and updateFromRow folds a pivoted row into the goal. addVariable and
 * removeVariable keep the list and each variable's dirty flag in step. The shared cursor is
 * pointed at one variable at a time, so its node field reflects only the last variable visited.
 */
package unnamed;

import androidx.constraintlayout.solver.Cache;
import java.util.Arrays;

public final class GoalRow extends ArrayRowBase {
   public ChangeTracker[] variables;
   public ChangeTracker[] sortedVariables;
   public int size;
   public PriorityNode cursor;

   @Override
   public final ChangeTracker getPivotCandidate(boolean[] usedColumns) {
      // -1 means no candidate has been found yet.
      int index = -1;

      nextVariable:
      for (int i = 0; i < this.size; i++) {
         ChangeTracker variable = this.variables[i];
         // Variables whose column is already marked in usedColumns are skipped.
         if (!usedColumns[variable.index]) {
            PriorityNode candidateCursor = this.cursor;
            candidateCursor.node = variable;

            if (index == -1) {
               // the first candidate is taken only if its highest non-zero strength is negative
               for (int k = 8; k >= 0; k--) {
                  float value = candidateCursor.node.targetMatrix[k];
                  if (value > 0.0F) {
                     continue nextVariable;
                  }
                  if (value < 0.0F) {
                     index = i;
                     continue nextVariable;
                  }
               }
            } else {
               // Later candidates are compared with the current best from the highest strength
               // down; the first differing coefficient decides, and the smaller one wins. If both
               // are zero at index 8 and the best has -1 at index 7 while the candidate has -3,
               // the candidate becomes the best. Anything that beats a negative best is itself
               // negative, so no separate sign check is needed.
               ChangeTracker bestVariable = this.variables[index];

               for (int k = 8; k >= 0; k--) {
                  float bestCoeff = bestVariable.targetMatrix[k];
                  float candidateCoeff = candidateCursor.node.targetMatrix[k];
                  if (candidateCoeff != bestCoeff) {
                     if (candidateCoeff < bestCoeff) {
                        index = i;
                     }
                     break;
                  }
               }
            }
         }
      }

      // Null when no unused variable has a negative leading coefficient.
      return index == -1 ? null : this.variables[index];
   }

   @Override
   public final void updateFromRow(ArrayRowBase row, boolean flag) {
      // A row with no pivot variable leaves the goal unchanged.
      ChangeTracker pivotVar = row.pivotVariable;
      if (pivotVar != null) {
         LinkedVariables rowVariables = row.rowVariables;
         int varCount = rowVariables.size();

         for (int i = 0; i < varCount; i++) {
            ChangeTracker var = rowVariables.getVariable(i);
            float value = rowVariables.getValue(i);
            PriorityNode c = this.cursor;
            c.node = var;
            // A dirty variable is already in the goal, so the scaled pivot coefficients are added
            // to its own. Entries that end below 0.0001 in magnitude are snapped to zero, and a
            // variable whose nine entries all end at zero is removed.
            if (var.dirty) {
               boolean empty = true;

               for (int k = 0; k < 9; k++) {
                  c.node.targetMatrix[k] += pivotVar.targetMatrix[k] * value;
                  if (Math.abs(c.node.targetMatrix[k]) < 0.0001F) {
                     c.node.targetMatrix[k] = 0.0F;
                  } else {
                     empty = false;
                  }
               }

               if (empty) {
                  c.owner.removeVariable(c.node);
               }
            } else {
               // A variable not yet in the goal gets value times the pivot coefficients and is
               // then added; a value of 2 and a pivot coefficient of 0.5 give 1.0.
               for (int k = 0; k < 9; k++) {
                  float coeff = pivotVar.targetMatrix[k];
                  if (coeff != 0.0F) {
                     float newValue = value * coeff;
                     if (Math.abs(newValue) < 0.0001F) {
                        newValue = 0.0F;
                     }

                     c.node.targetMatrix[k] = newValue;
                  } else {
                     c.node.targetMatrix[k] = 0.0F;
                  }
               }

               this.addVariable(var);
            }

            this.constant = this.constant + row.constant * value;
         }

         // The pivot variable is dropped last, once its contribution has been spread over the
         // row's other variables.
         this.removeVariable(pivotVar);
      }
   }

   /**
    * Doubles the array when it is full, appends the variable and registers this goal as a listener
    * on it.
    */
   public final void addVariable(ChangeTracker v) {
      if (this.size + 1 > this.variables.length) {
         this.variables = Arrays.copyOf(this.variables, this.variables.length * 2);
         this.sortedVariables = Arrays.copyOf(this.variables, this.variables.length * 2);
      }

      this.variables[this.size] = v;
      this.size++;
      if (this.size > 1 && this.variables[this.size - 1].index > v.index) {
         for (int i = 0; i < this.size; i++) {
            this.sortedVariables[i] = this.variables[i];
         }

         Arrays.sort(this.sortedVariables, 0, this.size, new SortComparator(3));

         for (int k = 0; k < this.size; k++) {
            this.variables[k] = this.sortedVariables[k];
         }
      }

      // updateFromRow checks dirty to choose between adding to a variable's coefficients and
      // overwriting them.
      v.dirty = true;
      v.addListener(this);
   }

   /**
    * Shifts later entries left so order is kept. Only the first match is removed, and a variable
    * not in the list leaves the row unchanged.
    */
   public final void removeVariable(ChangeTracker v) {
      for (int i = 0; i < this.size; i++) {
         if (this.variables[i] == v) {
            for (int j = i; j < this.size - 1; j++) {
               this.variables[j] = this.variables[j + 1];
            }

            this.size--;
            v.dirty = false;
            break;
         }
      }
   }

   @Override
   public final String toString() {
      // Renders as " goal -> (constant) : " followed by each variable as shown through the cursor.
      String result = " goal -> (" + this.constant + ") : ";

      for (int i = 0; i < this.size; i++) {
         ChangeTracker v = this.variables[i];
         PriorityNode c = this.cursor;
         c.node = v;
         result = result + c + " ";
      }

      return result;
   }

   public GoalRow(Cache nullableString) {
      super(nullableString);
   }
}
