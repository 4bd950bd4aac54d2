/*
 * Callback that forwards an Integer to onDown on whichever listener the given ControlSeekbar holds
 * at the moment call runs, not the listener it held when this callback was built.
 */
package com.jalnezo.comm.widget.global.view;

import unnamed.ValueCallback;

public final class ControlSeekbarClosure2 extends ValueCallback<Integer> {
    public final ControlSeekbar seekbar;

    public ControlSeekbarClosure2(ControlSeekbar seekbar, Integer value) {
        super(value);
        this.seekbar = seekbar;
    }

    @Override
    public final void call(Integer value) {
        seekbar.listener.onDown(value);
    }
}
