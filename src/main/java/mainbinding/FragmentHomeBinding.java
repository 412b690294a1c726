/*
 * View binding for main_fragment_home, a RelativeLayout with twenty required descendants. inflate
 * builds the tree without attaching it, optionally adds it to a parent, and hands the root to
 * bind. bind looks each view up in a fixed order, keeping the current id in one variable. It
 * either returns a binding that holds all twenty references plus the root, or throws
 * NullPointerException naming the first id it could not find. Every field is final and set once in
 * the private constructor.
 */
package mainbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.calreren.ztb.main.R;
import com.calreren.ztb.widget.ZTBTitleBar;

/**
 * Binding for main_fragment_home: a RelativeLayout root with 20 child views, all required.
 */
public final class FragmentHomeBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the cast in bind fixes it as a
   * RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final TextView greetingText;

  public final ImageView ivBuyCert;

  public final ViewFlipper messageFlipper;

  /**
   * Bound from the id llNotice, not from an id named after this field.
   */
  public final LinearLayout noticeLayout;

  public final ZTBTitleBar titleBar;

  public final ScrollView scrollView;

  public final ImageView btnScan;

  public final ImageView ivAuthentication;

  public final ImageView ivCertManager;

  public final ImageView ivSealManager;

  public final LinearLayout llHelper;

  public final ImageView ivKefu;

  public final ImageView beginnerClose;

  public final RelativeLayout beginnerGuide;

  public final LinearLayout contentLayout;

  public final ConvenientBanner banner;

  public final RecyclerView appRecycler;

  public final ImageView emptyBanner;

  public final LinearLayout appSection;

  public final LinearLayout videoContainer;

  /**
   * Private: instances come only from bind, after every view has been found non-null.
   */
  private FragmentHomeBinding(RelativeLayout rootView, TextView greetingText, ImageView ivBuyCert,
      ViewFlipper messageFlipper, LinearLayout noticeLayout, ZTBTitleBar titleBar,
      ScrollView scrollView, ImageView btnScan, ImageView ivAuthentication,
      ImageView ivCertManager, ImageView ivSealManager, LinearLayout llHelper, ImageView ivKefu,
      ImageView beginnerClose, RelativeLayout beginnerGuide, LinearLayout contentLayout,
      ConvenientBanner banner, RecyclerView appRecycler, ImageView emptyBanner,
      LinearLayout appSection, LinearLayout videoContainer) {
    this.rootView = rootView;
    this.greetingText = greetingText;
    this.ivBuyCert = ivBuyCert;
    this.messageFlipper = messageFlipper;
    this.noticeLayout = noticeLayout;
    this.titleBar = titleBar;
    this.scrollView = scrollView;
    this.btnScan = btnScan;
    this.ivAuthentication = ivAuthentication;
    this.ivCertManager = ivCertManager;
    this.ivSealManager = ivSealManager;
    this.llHelper = llHelper;
    this.ivKefu = ivKefu;
    this.beginnerClose = beginnerClose;
    this.beginnerGuide = beginnerGuide;
    this.contentLayout = contentLayout;
    this.banner = banner;
    this.appRecycler = appRecycler;
    this.emptyBanner = emptyBanner;
    this.appSection = appSection;
    this.videoContainer = videoContainer;
  }

  /**
   * The same root view that was passed to bind.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the root gets no layout params from a container and is not attached.
   */
  public static FragmentHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without adding it, so bind sees this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.main_fragment_home, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHomeBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The block ends in a return, so the code after it runs only after a break; each failed lookup
    // jumps there with id set to the view that was missing.
    missingId: {
      // Lookups run in field order: if both greetingText and banner were absent, the error would
      // name greetingText because it is checked first.
      id = R.id.greetingText;
      TextView greetingText = ViewBindings.findChildViewById(rootView, id);
      if (greetingText == null) {
        break missingId;
      }

      id = R.id.ivBuyCert;
      ImageView ivBuyCert = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyCert == null) {
        break missingId;
      }

      id = R.id.messageFlipper;
      ViewFlipper messageFlipper = ViewBindings.findChildViewById(rootView, id);
      if (messageFlipper == null) {
        break missingId;
      }

      id = R.id.llNotice;
      LinearLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // If the view under titleBar is not a ZTBTitleBar, the implicit cast of the generic result
      // throws ClassCastException instead of taking the missing-view path.
      ZTBTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.btnScan;
      ImageView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.ivAuthentication;
      ImageView ivAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthentication == null) {
        break missingId;
      }

      id = R.id.ivCertManager;
      ImageView ivCertManager = ViewBindings.findChildViewById(rootView, id);
      if (ivCertManager == null) {
        break missingId;
      }

      id = R.id.ivSealManager;
      ImageView ivSealManager = ViewBindings.findChildViewById(rootView, id);
      if (ivSealManager == null) {
        break missingId;
      }

      id = R.id.llHelper;
      LinearLayout llHelper = ViewBindings.findChildViewById(rootView, id);
      if (llHelper == null) {
        break missingId;
      }

      id = R.id.ivKefu;
      ImageView ivKefu = ViewBindings.findChildViewById(rootView, id);
      if (ivKefu == null) {
        break missingId;
      }

      id = R.id.beginnerClose;
      ImageView beginnerClose = ViewBindings.findChildViewById(rootView, id);
      if (beginnerClose == null) {
        break missingId;
      }

      id = R.id.beginnerGuide;
      RelativeLayout beginnerGuide = ViewBindings.findChildViewById(rootView, id);
      if (beginnerGuide == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      // The same holds for the ConvenientBanner type: only an absent view, not one of the wrong
      // type, reaches the missing-id error.
      ConvenientBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.appRecycler;
      RecyclerView appRecycler = ViewBindings.findChildViewById(rootView, id);
      if (appRecycler == null) {
        break missingId;
      }

      id = R.id.emptyBanner;
      ImageView emptyBanner = ViewBindings.findChildViewById(rootView, id);
      if (emptyBanner == null) {
        break missingId;
      }

      id = R.id.appSection;
      LinearLayout appSection = ViewBindings.findChildViewById(rootView, id);
      if (appSection == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      LinearLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The argument order must match the
      // constructor's parameters, since many share the ImageView or LinearLayout type and a swap
      // would still compile.
      return new FragmentHomeBinding(
          (RelativeLayout) rootView, greetingText, ivBuyCert, messageFlipper, noticeLayout, titleBar, scrollView, btnScan, ivAuthentication, ivCertManager, ivSealManager, llHelper, ivKefu, beginnerClose, beginnerGuide, contentLayout, banner, appRecycler, emptyBanner, appSection, videoContainer);
    }
    // getResourceName gives the package:type/entry form, so a missing videoContainer is reported
    // by its full resource name rather than by its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
