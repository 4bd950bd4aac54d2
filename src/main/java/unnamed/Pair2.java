/*
 * Holds two final values; the constructor casts its arguments to the type parameters.
 */
package unnamed;

import java.io.Serializable;

public final class Pair2<F, S> {
   public final F first;
   public final S second;

   public Pair2(Serializable first, Object second) {
      this.first = (F) first;
      this.second = (S) second;
   }
}
