/*
 * Drawable wrapper that keeps a base state set and puts it before every state passed to setState.
 * The wrapped drawable therefore sees the base states followed by the current ones. Both setters
 * skip the work and return false when the new array equals the stored one.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.util.Arrays;

public class StateListDrawableWrapper extends DrawableWrapper {

   public int[] baseStates = new int[0];

   public int[] currentStates = new int[0];

   public StateListDrawableWrapper(Drawable inner) {
      this(inner, inner.getState());
   }

   public StateListDrawableWrapper(Drawable inner, int[] baseStates) {
      super(inner);
      setBaseStates(baseStates);
   }

   /**
    * Arrays.binarySearch needs states sorted in ascending order, or matches can be missed.
    */
   public static boolean containsAnyState(StateListDrawable drawable, int[] states) {
      int numStates = StateListDrawableUtils.getStateCount(drawable);
      for (int i = 0; i < numStates; i++) {
         int[] set = StateListDrawableUtils.getStateSet(drawable, i);
         for (int state : set) {
            if (Arrays.binarySearch(states, state) >= 0) {
               return true;
            }
         }
      }
      return false;
   }

   public static int[] concatStates(int[] states1, int[] states2) {
      int[] concat = new int[states1.length + states2.length];
      System.arraycopy(states1, 0, concat, 0, states1.length);
      System.arraycopy(states2, 0, concat, states1.length, states2.length);
      return concat;
   }

   public boolean setBaseStates(int[] baseStates) {
      if (!Arrays.equals(baseStates, this.baseStates)) {
         this.baseStates = baseStates;
         // Changing the base states reapplies them with the last current states and returns what
         // the wrapped setState reports.
         return super.setState(concatStates(baseStates, currentStates));
      }
      return false;
   }

   @Override
   public boolean setState(int[] state) {
      if (!Arrays.equals(state, currentStates)) {
         currentStates = state;
         return super.setState(concatStates(baseStates, state));
      }
      return false;
   }
}
