/*
 * Inflates or binds the comm_view_feature_pick_bluetooth layout and holds its LinearLayout root
 * plus five required children: TextViews under bluetooth_name, feature_title_tv and select_action,
 * an ImageView under clear and a LinearLayout under wrap_apk. The short inflate forwards with no
 * container to the long inflate, which inflates, may attach, and calls bind. bind alone calls the
 * private constructor, so a returned binding never holds a null field.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class CommViewFeaturePickBluetoothBinding implements BindingRoot {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView bluetoothName;
    @NonNull
    public final ImageView clear;
    @NonNull
    public final TextView featureTitleTv;
    @NonNull
    public final TextView selectAction;
    @NonNull
    public final LinearLayout wrapApk;

    /**
     * With no container, the root's layout_ attributes are not applied and the view is not
     * attached anywhere.
     */
    @NonNull
    public static CommViewFeaturePickBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private CommViewFeaturePickBluetoothBinding(@NonNull LinearLayout theRoot,
    @NonNull TextView bluetoothName,
    @NonNull ImageView clear,
    @NonNull TextView featureTitleTv,
    @NonNull TextView selectAction,
    @NonNull LinearLayout wrapApk) {
        this.rootView = theRoot;
        this.bluetoothName = bluetoothName;
        this.clear = clear;
        this.featureTitleTv = featureTitleTv;
        this.selectAction = selectAction;
        this.wrapApk = wrapApk;
    }


    /**
     * Keeping attachToRoot false makes inflate return the layout root that bind needs, while a
     * given container still supplies layout parameters.
     */
    @NonNull
    public static CommViewFeaturePickBluetoothBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup container,
                                                              boolean attachToParent) {

        View theRoot = inflater.inflate(
                R.layout.comm_view_feature_pick_bluetooth, container, false);

        // attachToParent true requires a non-null container, as addView is called on it.
        if (attachToParent) {
            container.addView(theRoot);
        }

        return bind(theRoot);
    }

     /**
      * Searches bluetooth_name, clear, feature_title_tv, select_action and wrap_apk in that order
      * and throws at the first null, so each call reports one missing ID. For example, with clear
      * and wrap_apk both absent, clear fails second and is named; wrap_apk is never searched.
      */
     @NonNull
    public static CommViewFeaturePickBluetoothBinding bind(@NonNull View rootView) {

        final int idBluetoothName = R.id.bluetooth_name;
        final TextView bluetoothName = (TextView) PinyinHelper.findView(idBluetoothName, rootView);

        if (bluetoothName != null) {
            final int idClear = R.id.clear;
            // A view that carries the clear ID but is not an ImageView fails this cast with
            // ClassCastException, as does any mismatched lookup here.
            final ImageView clear = (ImageView) PinyinHelper.findView(idClear, rootView);

            if (clear != null) {
                final int idFeatureTitleTv = R.id.feature_title_tv;
                final TextView featureTitleTv = (TextView) PinyinHelper.findView(idFeatureTitleTv, rootView);

                if (featureTitleTv != null) {
                    final int idSelectAction = R.id.select_action;
                    final TextView selectAction = (TextView) PinyinHelper.findView(idSelectAction, rootView);

                    if (selectAction != null) {
                        final int idWrapApk = R.id.wrap_apk;
                        final LinearLayout wrapApk = (LinearLayout) PinyinHelper.findView(idWrapApk, rootView);

                        if (wrapApk != null) {
                            // The root is cast only after all five lookups succeed; a root that is
                            // not a LinearLayout fails here.
                            final  LinearLayout theRoot = (LinearLayout) rootView;
                            return new CommViewFeaturePickBluetoothBinding(theRoot,
                            bluetoothName,
                            clear,
                            featureTitleTv,
                            selectAction,
                            wrapApk);
                        }

                        // wrap_apk was the one missing view. getResourceName gives its
                        // package:type/entry name and throws Resources.NotFoundException for an ID
                        // the resources lack.
                        final int idNotFound = idWrapApk;
                        final String failedId = rootView.getResources().getResourceName(idNotFound);
                        final String message = "Missing required view with ID: ".concat(failedId);
                        throw new NullPointerException(message);
                    }

                    final int idNotFound = idSelectAction;
                    final String failedId = rootView.getResources().getResourceName(idNotFound);
                    final String message = "Missing required view with ID: ".concat(failedId);
                    throw new NullPointerException(message);
                }

                final int idNotFound = idFeatureTitleTv;
                final String failedId = rootView.getResources().getResourceName(idNotFound);
                final String message = "Missing required view with ID: ".concat(failedId);
                throw new NullPointerException(message);
            }

            final int idNotFound = idClear;
            final String failedId = rootView.getResources().getResourceName(idNotFound);
            final String message = "Missing required view with ID: ".concat(failedId);
            throw new NullPointerException(message);
        }

        // bluetooth_name is searched first, so its absence stops bind before any other lookup.
        final int idNotFound = idBluetoothName;
        final String failedId = rootView.getResources().getResourceName(idNotFound);
        final String message = "Missing required view with ID: ".concat(failedId);
        throw new NullPointerException(message);
    }
}
