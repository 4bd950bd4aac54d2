package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.RestrictTo;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A utility class for computing the transformation matrix from a descendant {@link View} to its
 * ancestor {@link CoordinatorLayout}, including the scroll offsets of the parents in between.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class CoordinatorMatrixUtils {
  public static final ThreadLocal<Matrix> matrixLocal = new ThreadLocal<>();
  public static final ThreadLocal<RectF> rectLocal = new ThreadLocal<>();

  /**
   * Recurses up to parent first, then pre-multiplies each step, so out maps view coordinates into
   * parent coordinates. The caller must reset out beforehand, because the result is stacked onto
   * whatever it already holds.
   */
  public static void getDescendantMatrix(CoordinatorLayout parent, View view, Matrix out) {
    final ViewParent viewParent = view.getParent();
    if (viewParent instanceof View && viewParent != parent) {
      final View vp = (View) viewParent;
      getDescendantMatrix(parent, vp, out);
      // The ancestor's scroll is subtracted, so scrolled content maps to where it appears on
      // screen.
      out.preTranslate(-vp.getScrollX(), -vp.getScrollY());
    }

    out.preTranslate(view.getLeft(), view.getTop());

    final Matrix childMatrix = view.getMatrix();
    if (!childMatrix.isIdentity()) {
      out.preConcat(childMatrix);
    }
  }
}
