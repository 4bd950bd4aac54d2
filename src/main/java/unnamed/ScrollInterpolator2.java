/*
 * Interpolator that delegates both getInterpolation and getAmount to the current interpolator.
 * start always resets current to the single AccelerateInterpolator and configures it for a move
 * from one amount to another.
 */
package unnamed;

public final class ScrollInterpolator2 extends BaseInterpolator {

    public final AccelerateInterpolator defaultInterpolator;
    public ValueInterpolator current;
    public Callback fallback;


    public ScrollInterpolator2() {

        defaultInterpolator = new AccelerateInterpolator();
        defaultInterpolator.reversed = false;
        current = defaultInterpolator;
    }


    @Override
    public final float getInterpolation(float input) {

        return current.getInterpolation(input);
    }


    @Override
    public final float getAmount() {

        return current.getProgress();
    }


    public void start(float from, float to, float velocity, float accel, float friction, float tension) {

        current = defaultInterpolator;
        defaultInterpolator.startAmount = from;

        // A downward move is flagged reversed and gets a positive distance with the velocity
        // negated: going from 10 to 4 passes -velocity and 6. The call hands over friction and
        // tension before accel.
        final boolean reverse = from > to;
        defaultInterpolator.reversed = reverse;

        if (reverse) {

            defaultInterpolator.start(-velocity, from - to, friction, tension, accel);
        }
        else {

            defaultInterpolator.start(velocity, to - from, friction, tension, accel);
        }

    }
}
