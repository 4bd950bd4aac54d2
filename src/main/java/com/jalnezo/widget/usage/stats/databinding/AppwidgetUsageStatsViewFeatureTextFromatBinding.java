/*
 * Inflates a layout holding two text views and binds them into a holder whose root is a
 * LinearLayout. Both inflate methods end in bind, which looks up each required child by id and
 * throws when one is absent, so a returned binding always has both views set.
 */
package com.jalnezo.widget.usage.stats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetUsageStatsViewFeatureTextFromatBinding implements BindingRoot {
   private final LinearLayout rootView;

   public final TextView featureTitleTv;

   public final TextView targetTextFormat;

   public static AppwidgetUsageStatsViewFeatureTextFromatBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static AppwidgetUsageStatsViewFeatureTextFromatBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
      // Inflation never attaches here, so the call returns the inflated view itself rather than
      // the parent. Attaching is done by hand afterwards, and parent must be non-null when
      // attachToParent is true.
      View root = inflater.inflate(R.layout.appwidget_usage_stats_view_feature_text_fromat, parent, false);

      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   private AppwidgetUsageStatsViewFeatureTextFromatBinding(LinearLayout rootView,
       TextView featureTitleTv, TextView targetTextFormat) {
      this.rootView = rootView;
      this.featureTitleTv = featureTitleTv;
      this.targetTextFormat = targetTextFormat;
   }

   public static AppwidgetUsageStatsViewFeatureTextFromatBinding bind(View rootView) {
      int id;
      // Each lookup stores its id before searching, so a break leaves id holding the first view
      // that was not found. Only the success path returns; rootView is cast to LinearLayout there.
      missingId: {
         id = R.id.feature_title_tv;
         TextView featureTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
         if (featureTitleTv == null) {
            break missingId;
         }

         id = R.id.target_text_format;
         TextView targetTextFormat = (TextView) PinyinHelper.findChildViewById(id, rootView);
         if (targetTextFormat == null) {
            break missingId;
         }

         return new AppwidgetUsageStatsViewFeatureTextFromatBinding((LinearLayout) rootView, featureTitleTv, targetTextFormat);
      }

      // The message uses the full resource name of the failing id, so it names the view that the
      // layout lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
