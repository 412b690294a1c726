/*
 * Binds the fourteen child views of a layout whose root is a ScrollView. They mix platform
 * widgets, a ConvenientBanner, two ZTBRoundImageView instances and a ZTBMediumBoldTextView.
 * inflate creates the tree and hands its root to bind, which looks up each child by id in
 * declaration order, casts it to its field type and passes all of them to the private constructor.
 * A missing child ends the lookups early and is reported by its resource name, so callers get
 * either a fully populated binding or an exception.
 */
package user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.calreren.ztb.user.R;
import com.calreren.ztb.widget.ZTBMediumBoldTextView;
import com.calreren.ztb.widget.ZTBRoundImageView;

public final class FragmentMyBinding {
  /**
   * The root is a ScrollView, which holds a single direct child. The bound views are looked up
   * anywhere beneath the root, not only among its direct children.
   */
  private final ScrollView rootView;

  public final ConvenientBanner banner;

  public final ImageView ivAuthentication;

  /**
   * Both this and ivHeader use the module's ZTBRoundImageView, so changing either to a plain
   * ImageView in the layout would fail the cast in bind.
   */
  public final ZTBRoundImageView ivDefaultBanner;

  public final ZTBRoundImageView ivHeader;

  public final ImageView ivSetting;

  public final LinearLayout llCDKey;

  public final LinearLayout llHeader;

  public final LinearLayout llHeaderContent;

  /**
   * Named with an rl prefix but typed and cast as LinearLayout, as are the three fields after it;
   * the field type, not the prefix, must match the layout.
   */
  public final LinearLayout rlCertPassword;

  public final LinearLayout rlContactService;

  public final LinearLayout rlOrderCentre;

  public final LinearLayout rlRecord;

  public final ZTBMediumBoldTextView tvName;

  public final TextView tvPhoneNum;

  private FragmentMyBinding(ScrollView rootView, ConvenientBanner banner,
      ImageView ivAuthentication, ZTBRoundImageView ivDefaultBanner,
      ZTBRoundImageView ivHeader, ImageView ivSetting,
      LinearLayout llCDKey, LinearLayout llHeader,
      LinearLayout llHeaderContent, LinearLayout rlCertPassword,
      LinearLayout rlContactService, LinearLayout rlOrderCentre,
      LinearLayout rlRecord, ZTBMediumBoldTextView tvName,
      TextView tvPhoneNum) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivAuthentication = ivAuthentication;
    this.ivDefaultBanner = ivDefaultBanner;
    this.ivHeader = ivHeader;
    this.ivSetting = ivSetting;
    this.llCDKey = llCDKey;
    this.llHeader = llHeader;
    this.llHeaderContent = llHeaderContent;
    this.rlCertPassword = rlCertPassword;
    this.rlContactService = rlContactService;
    this.rlOrderCentre = rlOrderCentre;
    this.rlRecord = rlRecord;
    this.tvName = tvName;
    this.tvPhoneNum = tvPhoneNum;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentMyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the ScrollView root itself. With true
    // it would return the parent, and bind would then look up ids under the wrong view and cast it
    // to ScrollView.
    View root = inflater.inflate(R.layout.user_fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMyBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.banner;
      ConvenientBanner banner = (ConvenientBanner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ivAuthentication;
      ImageView ivAuthentication = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAuthentication == null) {
        break missingId;
      }

      id = R.id.ivDefaultBanner;
      ZTBRoundImageView ivDefaultBanner = (ZTBRoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultBanner == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ZTBRoundImageView ivHeader = (ZTBRoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.llCDKey;
      LinearLayout llCDKey = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCDKey == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      // This id uses an underscore form (ll_header_content) while its neighbours are camel case,
      // so the resource name in an error message will differ from the field name.
      id = R.id.ll_header_content;
      LinearLayout llHeaderContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHeaderContent == null) {
        break missingId;
      }

      id = R.id.rlCertPassword;
      LinearLayout rlCertPassword = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCertPassword == null) {
        break missingId;
      }

      id = R.id.rlContactService;
      LinearLayout rlContactService = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlContactService == null) {
        break missingId;
      }

      id = R.id.rlOrderCentre;
      LinearLayout rlOrderCentre = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlOrderCentre == null) {
        break missingId;
      }

      id = R.id.rlRecord;
      LinearLayout rlRecord = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRecord == null) {
        break missingId;
      }

      id = R.id.tvName;
      ZTBMediumBoldTextView tvName = (ZTBMediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhoneNum;
      TextView tvPhoneNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      // Fifteen arguments are passed by position. Many share the LinearLayout or ImageView type,
      // so the order must track the constructor or views will be silently swapped.
      return new FragmentMyBinding((ScrollView) rootView, banner, ivAuthentication, ivDefaultBanner,
          ivHeader, ivSetting, llCDKey, llHeader, llHeaderContent, rlCertPassword, rlContactService,
          rlOrderCentre, rlRecord, tvName, tvPhoneNum);
    }
    // Example: with llCDKey absent, the five lookups before it succeed and id equals R.id.llCDKey
    // at the break. The exception names that id even if later ones such as tvPhoneNum are missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
