/*
 * Connects the cert_activity_pay layout to typed view fields. inflate builds the view tree from
 * the layout and hands its root to bind. bind looks up each required child by id and calls the
 * private constructor only when every lookup succeeds, so a binding never holds a null view.
 * Callers either inflate a fresh tree or bind a root that is already inflated, then reach views
 * through the public fields and the root through getRoot. Beyond these final references the
 * binding keeps no state and does no work after it is built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;
import com.calreren.ztb.cert.mvp.view.dialog.DiscountDetailPop;
import com.calreren.ztb.widget.ZTBTitleBar;

/**
 * Binding for cert_activity_pay: a FrameLayout root (the screen and the discount pop-up over it) with 25 child views, all required.
 */
public final class ActivityCertPayBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind, cast
   * to FrameLayout.
   */
  private final FrameLayout rootView;

  /**
   * Each public view field is final, set once by the constructor from the view bind found under
   * the root, and non-null because bind throws instead of building a binding when a lookup fails.
   */
  public final LinearLayout orgSelectLayout;

  public final LinearLayout platformSelectLayout;

  public final LinearLayout certSelectLayout;

  public final LinearLayout bottomLayout;

  public final TextView payButton;

  public final LinearLayout identityTipView;

  /**
   * One of two RecyclerViews here, the other being priceTypeRecyclerView; the binding only holds
   * them, and nothing in it sets adapters or layout managers.
   */
  public final RecyclerView packageRecyclerView;

  public final ZTBTitleBar headerView;

  public final LinearLayout selectLayout;

  public final LinearLayout fastApplyLayout;

  public final LinearLayout applyingLayout;

  public final TextView orgNameText;

  public final TextView certNameText;

  public final LinearLayout priceTypeLayout;

  public final LinearLayout packageLayout;

  public final RecyclerView priceTypeRecyclerView;

  public final TextView tipFirstText;

  public final TextView tipSecondText;

  public final TextView tipThirdText;

  public final TextView amountText;

  public final TextView platformNameText;

  public final TextView applyingText;

  public final LinearLayout certLayout;

  public final TextView tvDiscountDetail;

  /**
   * The pop-up is a child of the same root, so bind looks it up like any other view, and it must
   * exist in the layout even while hidden, or binding fails.
   */
  public final DiscountDetailPop popDiscount;

  /**
   * Private, so bind is the only way to get an instance. Many parameters share a type (eleven
   * LinearLayouts, ten TextViews, two RecyclerViews), so an argument swapped in the call from bind
   * would still compile but would point a field at the wrong view.
   */
  private ActivityCertPayBinding(FrameLayout rootView, LinearLayout orgSelectLayout,
      LinearLayout platformSelectLayout, LinearLayout certSelectLayout, LinearLayout bottomLayout,
      TextView payButton, LinearLayout identityTipView, RecyclerView packageRecyclerView,
      ZTBTitleBar headerView, LinearLayout selectLayout, LinearLayout fastApplyLayout,
      LinearLayout applyingLayout, TextView orgNameText, TextView certNameText,
      LinearLayout priceTypeLayout, LinearLayout packageLayout, RecyclerView priceTypeRecyclerView,
      TextView tipFirstText, TextView tipSecondText, TextView tipThirdText, TextView amountText,
      TextView platformNameText, TextView applyingText, LinearLayout certLayout,
      TextView tvDiscountDetail, DiscountDetailPop popDiscount) {
    this.rootView = rootView;
    this.orgSelectLayout = orgSelectLayout;
    this.platformSelectLayout = platformSelectLayout;
    this.certSelectLayout = certSelectLayout;
    this.bottomLayout = bottomLayout;
    this.payButton = payButton;
    this.identityTipView = identityTipView;
    this.packageRecyclerView = packageRecyclerView;
    this.headerView = headerView;
    this.selectLayout = selectLayout;
    this.fastApplyLayout = fastApplyLayout;
    this.applyingLayout = applyingLayout;
    this.orgNameText = orgNameText;
    this.certNameText = certNameText;
    this.priceTypeLayout = priceTypeLayout;
    this.packageLayout = packageLayout;
    this.priceTypeRecyclerView = priceTypeRecyclerView;
    this.tipFirstText = tipFirstText;
    this.tipSecondText = tipSecondText;
    this.tipThirdText = tipThirdText;
    this.amountText = amountText;
    this.platformNameText = platformNameText;
    this.applyingText = applyingText;
    this.certLayout = certLayout;
    this.tvDiscountDetail = tvDiscountDetail;
    this.popDiscount = popDiscount;
  }

  /**
   * Returns the FrameLayout given to bind; every child field sits beneath it, so this is the view
   * to attach or display.
   */
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes produce no LayoutParams until the
   * caller attaches it somewhere.
   */
  public static ActivityCertPayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies LayoutParams. The root
   * is then added by hand when attachToParent is true; in that case parent must be non-null or
   * addView throws a NullPointerException.
   */
  public static ActivityCertPayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cert_activity_pay, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws for a missing view, the root is
      // still left in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the 25 ids in field order and stores each one in id before its lookup, so after a break
   * id still holds the view that was missing. If several are missing, only the first in this order
   * is reported. The lookup searches the views below rootView, so the root's own id never matches.
   * A found view of the wrong class fails with ClassCastException at the typed local.
   */
  public static ActivityCertPayBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Any break leaves this block with id set to the failing lookup and skips the constructor. If
    // every lookup succeeds the block ends in return, so the code after it runs only on failure.
    missingId: {
      id = R.id.orgSelectLayout;
      LinearLayout orgSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (orgSelectLayout == null) {
        break missingId;
      }

      id = R.id.platformSelectLayout;
      LinearLayout platformSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (platformSelectLayout == null) {
        break missingId;
      }

      id = R.id.certSelectLayout;
      LinearLayout certSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (certSelectLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.payButton;
      TextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.identityTipView;
      LinearLayout identityTipView = ViewBindings.findChildViewById(rootView, id);
      if (identityTipView == null) {
        break missingId;
      }

      id = R.id.packageRecyclerView;
      RecyclerView packageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (packageRecyclerView == null) {
        break missingId;
      }

      id = R.id.headerView;
      ZTBTitleBar headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.fastApplyLayout;
      LinearLayout fastApplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (fastApplyLayout == null) {
        break missingId;
      }

      id = R.id.applyingLayout;
      LinearLayout applyingLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyingLayout == null) {
        break missingId;
      }

      id = R.id.orgNameText;
      TextView orgNameText = ViewBindings.findChildViewById(rootView, id);
      if (orgNameText == null) {
        break missingId;
      }

      id = R.id.certNameText;
      TextView certNameText = ViewBindings.findChildViewById(rootView, id);
      if (certNameText == null) {
        break missingId;
      }

      id = R.id.priceTypeLayout;
      LinearLayout priceTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceTypeLayout == null) {
        break missingId;
      }

      id = R.id.packageLayout;
      LinearLayout packageLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageLayout == null) {
        break missingId;
      }

      id = R.id.priceTypeRecyclerView;
      RecyclerView priceTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (priceTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.tipFirstText;
      TextView tipFirstText = ViewBindings.findChildViewById(rootView, id);
      if (tipFirstText == null) {
        break missingId;
      }

      id = R.id.tipSecondText;
      TextView tipSecondText = ViewBindings.findChildViewById(rootView, id);
      if (tipSecondText == null) {
        break missingId;
      }

      id = R.id.tipThirdText;
      TextView tipThirdText = ViewBindings.findChildViewById(rootView, id);
      if (tipThirdText == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.platformNameText;
      TextView platformNameText = ViewBindings.findChildViewById(rootView, id);
      if (platformNameText == null) {
        break missingId;
      }

      id = R.id.applyingText;
      TextView applyingText = ViewBindings.findChildViewById(rootView, id);
      if (applyingText == null) {
        break missingId;
      }

      id = R.id.certLayout;
      LinearLayout certLayout = ViewBindings.findChildViewById(rootView, id);
      if (certLayout == null) {
        break missingId;
      }

      id = R.id.tvDiscountDetail;
      TextView tvDiscountDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountDetail == null) {
        break missingId;
      }

      id = R.id.popDiscount;
      DiscountDetailPop popDiscount = ViewBindings.findChildViewById(rootView, id);
      if (popDiscount == null) {
        break missingId;
      }

      // Reached only after all 25 lookups found a view. The cast assumes the layout root is a
      // FrameLayout; any other root type throws ClassCastException here rather than a missing-view
      // error.
      return new ActivityCertPayBinding(
          (FrameLayout) rootView, orgSelectLayout, platformSelectLayout, certSelectLayout, bottomLayout, payButton, identityTipView, packageRecyclerView, headerView, selectLayout, fastApplyLayout, applyingLayout, orgNameText, certNameText, priceTypeLayout, packageLayout, priceTypeRecyclerView, tipFirstText, tipSecondText, tipThirdText, amountText, platformNameText, applyingText, certLayout, tvDiscountDetail, popDiscount);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, for example
    // ending in :id/popDiscount, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller gets either a binding whose fields are
    // all non-null or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
