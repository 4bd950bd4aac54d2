package unnamed;

import com.dalsatec.core.utils.DalsatecHandler;

/**
 * The start marker of a delayed bracketed task.
 */
public final class DelayedTaskStartMarker extends TaskStartMarker {

  public DelayedTaskStartMarker(int kind, DalsatecHandler target) {
    // Kind and handler both go to the superclass.
    super(kind, target);
  }
}
