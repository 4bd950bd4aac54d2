/*
 * Receives the apps loaded for the multiple-app picker as an RxJava observer and forwards them to
 * the activity that created it. The activity holds the subscription and draws the groups; this
 * class only passes both along.
 */
package com.jalnezo.comm.widget.global.activity;

import java.util.List;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.Logger;

/**
 * Shows the loaded letter groups of the multiple-app picker and indexes them on the side bar.
 */
public final class AppGroupObserver implements Observer<List<MultipleAppActivity.LetterGroup>> {
    public final MultipleAppActivity activity;

    public AppGroupObserver(MultipleAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Storing the handle on the activity gives the activity the means to end the load later,
        // for example when it closes.
        activity.disposable = d;
    }

    @Override
    public void onNext(List<MultipleAppActivity.LetterGroup> groups) {
        activity.showGroups(groups);
    }

    @Override
    public void onError(Throwable e) {
        // Only the message is logged. Nothing is shown to the user, and the screen keeps whatever
        // it showed before.
        Logger.error("load apps error " + e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
