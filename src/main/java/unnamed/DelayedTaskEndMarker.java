package unnamed;

import com.dalsatec.core.utils.DalsatecHandler;

/**
 * The end marker of a delayed bracketed task.
 */
public final class DelayedTaskEndMarker extends TaskEndMarker {

  public final int kind;

  public DelayedTaskEndMarker(int kind, DalsatecHandler target) {
    super(target);
    // The kind is kept here, while the start marker hands its kind to the superclass.
    this.kind = kind;
  }
}
