/*
 * Wraps the operation-record screen's layout, whose root is a DrawerLayout, and exposes its views
 * as typed public fields. Both inflate overloads build the view tree and hand it to bind. bind
 * looks up each of the fourteen children by id in a fixed order and then either builds an instance
 * or throws. Because the constructor is private, every instance comes from bind with all fields
 * non-null. The binding only holds view references and has no other state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.calreren.ztb.R;
import com.calreren.ztb.widget.ZTBTitleBar;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for scan_activity_operation_record: a DrawerLayout root with 14 child views, all required.
 */
public final class ScanOperationRecordBinding {
  /**
   * The top view of the layout, returned by getRoot. bind casts the passed view to DrawerLayout
   * without checking, so a layout with any other root type fails there with a ClassCastException.
   */
  private final DrawerLayout rootView;

  public final ZTBTitleBar titleBar;

  public final TextView btnReset;

  public final LinearLayout operationTypeContainer;

  public final LinearLayout orgMemberContainer;

  public final TextView tvStartTime;

  public final TextView tvEndTime;

  public final TextView btnConfirm;

  /**
   * Points at the same object as rootView, because bind passes the root, cast to DrawerLayout, for
   * both parameters. No separate child lookup exists for it.
   */
  public final DrawerLayout drawerLayout;

  public final LinearLayout searchBar;

  public final TabLayout tabLayout;

  public final RecyclerView platformList;

  public final ViewPager viewPager;

  public final LinearLayout operationTypeSection;

  public final LinearLayout orgMemberSection;

  public final LinearLayout platformSection;

  private ScanOperationRecordBinding(DrawerLayout rootView, ZTBTitleBar titleBar,
      TextView btnReset, LinearLayout operationTypeContainer, LinearLayout orgMemberContainer,
      TextView tvStartTime, TextView tvEndTime, TextView btnConfirm, DrawerLayout drawerLayout,
      LinearLayout searchBar, TabLayout tabLayout, RecyclerView platformList, ViewPager viewPager,
      LinearLayout operationTypeSection, LinearLayout orgMemberSection,
      LinearLayout platformSection) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.btnReset = btnReset;
    this.operationTypeContainer = operationTypeContainer;
    this.orgMemberContainer = orgMemberContainer;
    this.tvStartTime = tvStartTime;
    this.tvEndTime = tvEndTime;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.searchBar = searchBar;
    this.tabLayout = tabLayout;
    this.platformList = platformList;
    this.viewPager = viewPager;
    this.operationTypeSection = operationTypeSection;
    this.orgMemberSection = orgMemberSection;
    this.platformSection = platformSection;
  }

  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container from which to derive the root's
   * layout params.
   */
  public static ScanOperationRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScanOperationRecordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater give the root layout
    // params that suit parent, while still returning the layout's own root. That root is then
    // added by hand. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.scan_activity_operation_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere. All fourteen ids must be found among rootView's
   * descendants, and each found view must be of the declared field type, because the generic
   * lookup casts its result to the variable's type.
   */
  public static ScanOperationRecordBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the id whose lookup
      // failed, not any later one.
      id = R.id.titleBar;
      ZTBTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.grid_operation_type;
      LinearLayout operationTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (operationTypeContainer == null) {
        break missingId;
      }

      id = R.id.grid_member;
      LinearLayout orgMemberContainer = ViewBindings.findChildViewById(rootView, id);
      if (orgMemberContainer == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.searchBar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tlTab;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.rv_platform;
      RecyclerView platformList = ViewBindings.findChildViewById(rootView, id);
      if (platformList == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout operationTypeSection = ViewBindings.findChildViewById(rootView, id);
      if (operationTypeSection == null) {
        break missingId;
      }

      id = R.id.ll_member;
      LinearLayout orgMemberSection = ViewBindings.findChildViewById(rootView, id);
      if (orgMemberSection == null) {
        break missingId;
      }

      id = R.id.ll_platform;
      LinearLayout platformSection = ViewBindings.findChildViewById(rootView, id);
      if (platformSection == null) {
        break missingId;
      }

      DrawerLayout drawerLayout = (DrawerLayout) rootView;
      // Reached only when all fourteen lookups returned non-null views.
      return new ScanOperationRecordBinding(
          (DrawerLayout) rootView, titleBar, btnReset, operationTypeContainer, orgMemberContainer, tvStartTime, tvEndTime, btnConfirm, (DrawerLayout) rootView, searchBar, tabLayout, platformList, viewPager, operationTypeSection, orgMemberSection, platformSection);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
