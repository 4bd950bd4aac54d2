/*
 * Binds the main discover layout, exposing twelve children through public fields and the root
 * through getRoot. Unlike the other bindings, only six children are required: the sticky header,
 * more button, recycler view, search icon and tab layout, while logo, search box, search button,
 * hot-search label, tab shade, toolbar box and top layout may be absent and then stay null.
 * Callers must therefore null-check those optional fields before use. The root is not cast, so any
 * view type can serve as root.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.view.DiscoverRecyclerView;
import com.example.raccoon.dialogwidget.app.view.DiscoverStickyHeaderLayout;
import com.google.android.material.tabs.TabLayout;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class FragmentMainDiscoverBinding implements BindingRoot {
  /**
   * Typed as plain View, so bind accepts a root of any class without a cast.
   */
  private final View rootView;

  public final DiscoverStickyHeaderLayout discoverStickyHead;

  public final ImageView logo;

  public final ImageButton moreBtn;

  public final DiscoverRecyclerView recyclerView;

  public final LinearLayout searchBox;

  public final RelativeLayout searchBtn;

  public final TextView searchHotLabel;

  public final ImageView searchIcon;

  public final TabLayout tabLayout;

  public final View tabLayoutShade;

  public final LinearLayout toolbarBox;

  public final LinearLayout topLayout;

  /**
   * Private; bind passes non-null values for the required views and possibly null ones for the
   * optional views.
   */
  private FragmentMainDiscoverBinding(View rootView,
      DiscoverStickyHeaderLayout discoverStickyHead, ImageView logo,
      ImageButton moreBtn, DiscoverRecyclerView recyclerView,
      LinearLayout searchBox, RelativeLayout searchBtn,
      TextView searchHotLabel, ImageView searchIcon, TabLayout tabLayout,
      View tabLayoutShade, LinearLayout toolbarBox,
      LinearLayout topLayout) {
    this.rootView = rootView;
    this.discoverStickyHead = discoverStickyHead;
    this.logo = logo;
    this.moreBtn = moreBtn;
    this.recyclerView = recyclerView;
    this.searchBox = searchBox;
    this.searchBtn = searchBtn;
    this.searchHotLabel = searchHotLabel;
    this.searchIcon = searchIcon;
    this.tabLayout = tabLayout;
    this.tabLayoutShade = tabLayoutShade;
    this.toolbarBox = toolbarBox;
    this.topLayout = topLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentMainDiscoverBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null for the addView call.
   */
  public static FragmentMainDiscoverBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root, not the parent that
    // LayoutInflater would return when attaching.
    View root = inflater.inflate(R.layout.fragment_main_discover, parent, false);
    // Attaching is done by hand so the caller's request is still honoured.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMainDiscoverBinding bind(View rootView) {
    // Looks up the children; the required ones report the first missing id, the optional
    // ones (logo, search box parts, shade, toolbar and top layout) may stay null.
    int id;
    // Only required lookups break out of this block; a null optional child never reaches the error
    // path.
    missingId: {
      id = R.id.discover_sticky_head;
      DiscoverStickyHeaderLayout discoverStickyHead =
          (DiscoverStickyHeaderLayout) PinyinHelper.findChildView(id, rootView);
      if (discoverStickyHead == null) {
        break missingId;
      }

      // Optional: looked up by id directly and kept even when null, with no break.
      ImageView logo = (ImageView) PinyinHelper.findChildView(R.id.logo, rootView);

      id = R.id.more_btn;
      ImageButton moreBtn = (ImageButton) PinyinHelper.findChildView(id, rootView);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      DiscoverRecyclerView recyclerView = (DiscoverRecyclerView) PinyinHelper.findChildView(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // These three search views are optional and may each be null in the returned binding.
      LinearLayout searchBox = (LinearLayout) PinyinHelper.findChildView(R.id.search_box, rootView);

      RelativeLayout searchBtn = (RelativeLayout) PinyinHelper.findChildView(R.id.search_btn, rootView);

      TextView searchHotLabel = (TextView) PinyinHelper.findChildView(R.id.search_hot_label, rootView);

      id = R.id.search_icon;
      ImageView searchIcon = (ImageView) PinyinHelper.findChildView(id, rootView);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) PinyinHelper.findChildView(id, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      // Looked up as a plain View with no cast, since any view type is accepted here; it may be
      // null.
      View tabLayoutShade = PinyinHelper.findChildView(R.id.tab_layout_shade, rootView);

      LinearLayout toolbarBox = (LinearLayout) PinyinHelper.findChildView(R.id.toolbar_box, rootView);

      // Example: a layout lacking toolbar_box and top_layout still binds, with those two fields
      // null.
      LinearLayout topLayout = (LinearLayout) PinyinHelper.findChildView(R.id.top_layout, rootView);

      return new FragmentMainDiscoverBinding(rootView, discoverStickyHead, logo, moreBtn,
          recyclerView, searchBox, searchBtn, searchHotLabel, searchIcon, tabLayout, tabLayoutShade,
          toolbarBox, topLayout);
    }
    // Example: if tab_layout is missing, id equals R.id.tab_layout and the exception names it in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
