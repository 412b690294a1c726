/*
 * Binds the org_fragment layout, whose root is a FrameLayout, to thirty typed child-view fields.
 * The inflate overloads build the tree and pass its root to bind. bind looks up every child by id
 * in a fixed order and constructs the holder only when all thirty are found; otherwise it throws a
 * NullPointerException whose message carries the resource name of the first id that was absent.
 * The fields are final and refer only to views inside the tree given to bind. A caller who adds a
 * view to the layout must also add it to the fields, the constructor, the lookup sequence and the
 * constructor call in bind, keeping the same order.
 */
package app.bank.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.org.R;

public final class OrgFragmentBinding {
  /**
   * Typed FrameLayout, unlike the LinearLayout roots of the other bindings in this package,
   * because bind casts the passed root to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is assigned once, by the constructor, from a lookup that bind already
   * checked for null.
   */
  @NonNull
  public final LinearLayout expiredTimeView;

  @NonNull
  public final LinearLayout expiredTimeViewGroup;

  @NonNull
  public final LinearLayout expiredTimeViewLegal;

  @NonNull
  public final LinearLayout expiredTimeViewMain;

  /**
   * Declared as a TextView, and the lookup in bind casts to that type, so the view under this id
   * in the layout must be a TextView or a subclass of it, whatever its prefix suggests.
   */
  @NonNull
  public final TextView ivSwitchOrg;

  @NonNull
  public final LinearLayout llApply;

  @NonNull
  public final LinearLayout llApplyGroupManager;

  @NonNull
  public final LinearLayout llApplyOrgManager;

  @NonNull
  public final LinearLayout llCert;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEIdLicense;

  @NonNull
  public final LinearLayout llOperationRecord;

  @NonNull
  public final LinearLayout llOrgHelpCentre;

  @NonNull
  public final LinearLayout llOrgInfo;

  @NonNull
  public final LinearLayout llOrgLicense;

  @NonNull
  public final LinearLayout llOrgMember;

  @NonNull
  public final LinearLayout llOrgUpdateInfo;

  /**
   * Filled from the id R.id.ll_seal; the field name and the resource id are spelled differently,
   * so a search for one will not find the other.
   */
  @NonNull
  public final LinearLayout llSeal;

  @NonNull
  public final LinearLayout llWaitTask;

  /**
   * Declared as a ScrollView; a view of any other class under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final TextView tvEIdAuth;

  @NonNull
  public final TextView tvExpiredTimeGroup;

  @NonNull
  public final TextView tvExpiredTimeLegal;

  @NonNull
  public final TextView tvExpiredTimeMain;

  @NonNull
  public final TextView tvGroupManager;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvTaskCount;

  /**
   * Typed as a plain View, so any view class under this id satisfies the lookup and only its
   * presence is checked.
   */
  @NonNull
  public final View vGroupManager;

  @NonNull
  public final View vOperationRecord;

  /**
   * Private; bind is the only caller and passes the views in exactly this parameter order, so the
   * two lists must change together.
   */
  private OrgFragmentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout expiredTimeView,
      @NonNull LinearLayout expiredTimeViewGroup, @NonNull LinearLayout expiredTimeViewLegal,
      @NonNull LinearLayout expiredTimeViewMain, @NonNull TextView ivSwitchOrg,
      @NonNull LinearLayout llApply, @NonNull LinearLayout llApplyGroupManager,
      @NonNull LinearLayout llApplyOrgManager, @NonNull LinearLayout llCert,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llEIdLicense,
      @NonNull LinearLayout llOperationRecord, @NonNull LinearLayout llOrgHelpCentre,
      @NonNull LinearLayout llOrgInfo, @NonNull LinearLayout llOrgLicense,
      @NonNull LinearLayout llOrgMember, @NonNull LinearLayout llOrgUpdateInfo,
      @NonNull LinearLayout llSeal, @NonNull LinearLayout llWaitTask, @NonNull ScrollView svMain,
      @NonNull TextView tvEIdAuth, @NonNull TextView tvExpiredTimeGroup,
      @NonNull TextView tvExpiredTimeLegal, @NonNull TextView tvExpiredTimeMain,
      @NonNull TextView tvGroupManager, @NonNull TextView tvManager, @NonNull TextView tvOrgName,
      @NonNull TextView tvTaskCount, @NonNull View vGroupManager,
      @NonNull View vOperationRecord) {
    this.rootView = rootView;
    this.expiredTimeView = expiredTimeView;
    this.expiredTimeViewGroup = expiredTimeViewGroup;
    this.expiredTimeViewLegal = expiredTimeViewLegal;
    this.expiredTimeViewMain = expiredTimeViewMain;
    this.ivSwitchOrg = ivSwitchOrg;
    this.llApply = llApply;
    this.llApplyGroupManager = llApplyGroupManager;
    this.llApplyOrgManager = llApplyOrgManager;
    this.llCert = llCert;
    this.llContent = llContent;
    this.llEIdLicense = llEIdLicense;
    this.llOperationRecord = llOperationRecord;
    this.llOrgHelpCentre = llOrgHelpCentre;
    this.llOrgInfo = llOrgInfo;
    this.llOrgLicense = llOrgLicense;
    this.llOrgMember = llOrgMember;
    this.llOrgUpdateInfo = llOrgUpdateInfo;
    this.llSeal = llSeal;
    this.llWaitTask = llWaitTask;
    this.svMain = svMain;
    this.tvEIdAuth = tvEIdAuth;
    this.tvExpiredTimeGroup = tvExpiredTimeGroup;
    this.tvExpiredTimeLegal = tvExpiredTimeLegal;
    this.tvExpiredTimeMain = tvExpiredTimeMain;
    this.tvGroupManager = tvGroupManager;
    this.tvManager = tvManager;
    this.tvOrgName = tvOrgName;
    this.tvTaskCount = tvTaskCount;
    this.vGroupManager = vGroupManager;
    this.vOperationRecord = vOperationRecord;
  }

  /**
   * Returns the FrameLayout that bind received, for the caller to place in a hierarchy.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no layout parameters from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static OrgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used only to resolve the root's layout parameters; attaching is
   * left to the branch below. A true attachToParent with a null parent throws NullPointerException
   * at addView.
   */
  @NonNull
  public static OrgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.org_fragment, parent, false);
    // Attaching here instead of in the inflater keeps root pointing at the new FrameLayout, which
    // bind needs; an inflater that attaches returns the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs thirty lookups in sequence, from expiredTimeView to vOperationRecord, and stops at the
   * first null. For example, if all views through llOrgUpdateInfo are found and the one under
   * R.id.ll_seal is not, id equals R.id.ll_seal when the block is left, and the message names that
   * resource. Views later in the order are not looked up at all after a miss.
   */
  @NonNull
  public static OrgFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block report the missing
      // view without tracking it separately.
      id = R.id.expiredTimeView;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. The generic result is cast to LinearLayout at this assignment, so a different view
      // class under this id fails with ClassCastException rather than being reported as missing.
      LinearLayout expiredTimeView = ViewBindings.findChildViewById(rootView, id);
      if (expiredTimeView == null) {
        break missingId;
      }

      id = R.id.expiredTimeViewGroup;
      LinearLayout expiredTimeViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (expiredTimeViewGroup == null) {
        break missingId;
      }

      id = R.id.expiredTimeViewLegal;
      LinearLayout expiredTimeViewLegal = ViewBindings.findChildViewById(rootView, id);
      if (expiredTimeViewLegal == null) {
        break missingId;
      }

      id = R.id.expiredTimeViewMain;
      LinearLayout expiredTimeViewMain = ViewBindings.findChildViewById(rootView, id);
      if (expiredTimeViewMain == null) {
        break missingId;
      }

      id = R.id.ivSwitchOrg;
      TextView ivSwitchOrg = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchOrg == null) {
        break missingId;
      }

      id = R.id.llApply;
      LinearLayout llApply = ViewBindings.findChildViewById(rootView, id);
      if (llApply == null) {
        break missingId;
      }

      id = R.id.llApplyGroupManager;
      LinearLayout llApplyGroupManager = ViewBindings.findChildViewById(rootView, id);
      if (llApplyGroupManager == null) {
        break missingId;
      }

      id = R.id.llApplyOrgManager;
      LinearLayout llApplyOrgManager = ViewBindings.findChildViewById(rootView, id);
      if (llApplyOrgManager == null) {
        break missingId;
      }

      id = R.id.llCert;
      LinearLayout llCert = ViewBindings.findChildViewById(rootView, id);
      if (llCert == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llEIdLicense;
      LinearLayout llEIdLicense = ViewBindings.findChildViewById(rootView, id);
      if (llEIdLicense == null) {
        break missingId;
      }

      id = R.id.llOperationRecord;
      LinearLayout llOperationRecord = ViewBindings.findChildViewById(rootView, id);
      if (llOperationRecord == null) {
        break missingId;
      }

      id = R.id.llOrgHelpCentre;
      LinearLayout llOrgHelpCentre = ViewBindings.findChildViewById(rootView, id);
      if (llOrgHelpCentre == null) {
        break missingId;
      }

      id = R.id.llOrgInfo;
      LinearLayout llOrgInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOrgInfo == null) {
        break missingId;
      }

      id = R.id.llOrgLicense;
      LinearLayout llOrgLicense = ViewBindings.findChildViewById(rootView, id);
      if (llOrgLicense == null) {
        break missingId;
      }

      id = R.id.llOrgMember;
      LinearLayout llOrgMember = ViewBindings.findChildViewById(rootView, id);
      if (llOrgMember == null) {
        break missingId;
      }

      id = R.id.llOrgUpdateInfo;
      LinearLayout llOrgUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOrgUpdateInfo == null) {
        break missingId;
      }

      // The id R.id.ll_seal uses a different spelling from the other ids; the view found under it
      // is stored as llSeal.
      id = R.id.ll_seal;
      LinearLayout llSeal = ViewBindings.findChildViewById(rootView, id);
      if (llSeal == null) {
        break missingId;
      }

      id = R.id.llWaitTask;
      LinearLayout llWaitTask = ViewBindings.findChildViewById(rootView, id);
      if (llWaitTask == null) {
        break missingId;
      }

      id = R.id.svMain;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tvEIdAuth;
      TextView tvEIdAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvEIdAuth == null) {
        break missingId;
      }

      id = R.id.tvExpiredTimeGroup;
      TextView tvExpiredTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredTimeGroup == null) {
        break missingId;
      }

      id = R.id.tvExpiredTimeLegal;
      TextView tvExpiredTimeLegal = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredTimeLegal == null) {
        break missingId;
      }

      id = R.id.tvExpiredTimeMain;
      TextView tvExpiredTimeMain = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredTimeMain == null) {
        break missingId;
      }

      id = R.id.tvGroupManager;
      TextView tvGroupManager = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupManager == null) {
        break missingId;
      }

      id = R.id.tvManager;
      TextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tvOrgName;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tvTaskCount;
      TextView tvTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCount == null) {
        break missingId;
      }

      id = R.id.vGroupManager;
      // Assigning to View performs no narrowing cast, so this step can fail only when the id is
      // absent.
      View vGroupManager = ViewBindings.findChildViewById(rootView, id);
      if (vGroupManager == null) {
        break missingId;
      }

      id = R.id.vOperationRecord;
      View vOperationRecord = ViewBindings.findChildViewById(rootView, id);
      if (vOperationRecord == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeeded. The root must be a FrameLayout, or this
      // cast throws ClassCastException.
      return new OrgFragmentBinding((FrameLayout) rootView, expiredTimeView, expiredTimeViewGroup,
          expiredTimeViewLegal, expiredTimeViewMain, ivSwitchOrg, llApply, llApplyGroupManager,
          llApplyOrgManager, llCert, llContent, llEIdLicense, llOperationRecord, llOrgHelpCentre,
          llOrgInfo, llOrgLicense, llOrgMember, llOrgUpdateInfo, llSeal, llWaitTask, svMain,
          tvEIdAuth, tvExpiredTimeGroup, tvExpiredTimeLegal, tvExpiredTimeMain, tvGroupManager,
          tvManager, tvOrgName, tvTaskCount, vGroupManager, vOperationRecord);
    }
    // Only a break from the block leads here. getResourceName turns the saved numeric id into its
    // full resource name, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time means a layout that lacks any of the thirty views fails when it is
    // inflated, not at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
