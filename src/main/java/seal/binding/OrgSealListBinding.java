/*
 * Exposes the twelve required views of the seal_activity_org_seal_list layout: four containers, an
 * expand icon, a list, a refresh layout and five text views. inflate creates the tree detached
 * from any parent, adds it only when asked, and passes the root to bind. bind looks up each id in
 * declaration order. It returns a binding whose fields are all non-null, or throws
 * NullPointerException naming the first absent id. The root must be a LinearLayout because bind
 * casts it when building the binding.
 */
package seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.common.widget.ZTBSmartRefreshLayout;
import com.calreren.ztb.seal.R;
import com.calreren.ztb.widget.ZTBMediumBoldTextView;
import androidx.viewbinding.ViewBindings;

public final class OrgSealListBinding {
  private final LinearLayout rootView;

  /**
   * Looked up by flPersonSeal and typed as LinearLayout, so the layout must place a LinearLayout
   * under that id or the lookup's cast throws ClassCastException.
   */
  public final LinearLayout personSealLayout;

  public final ImageView expandIcon;

  public final LinearLayout applyLegalLayout;

  public final LinearLayout headerLayout;

  public final LinearLayout orgLayout;

  public final ZTBLoadingRecyclerView recyclerView;

  public final ZTBSmartRefreshLayout refreshLayout;

  public final TextView msgText;

  public final TextView noSealMsgText;

  public final ZTBMediumBoldTextView orgNameText;

  public final TextView personSealText;

  public final TextView registerText;

  private OrgSealListBinding(LinearLayout rootView, LinearLayout personSealLayout,
      ImageView expandIcon, LinearLayout applyLegalLayout, LinearLayout headerLayout,
      LinearLayout orgLayout, ZTBLoadingRecyclerView recyclerView,
      ZTBSmartRefreshLayout refreshLayout, TextView msgText, TextView noSealMsgText,
      ZTBMediumBoldTextView orgNameText, TextView personSealText, TextView registerText) {
    this.rootView = rootView;
    this.personSealLayout = personSealLayout;
    this.expandIcon = expandIcon;
    this.applyLegalLayout = applyLegalLayout;
    this.headerLayout = headerLayout;
    this.orgLayout = orgLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.msgText = msgText;
    this.noSealMsgText = noSealMsgText;
    this.orgNameText = orgNameText;
    this.personSealText = personSealText;
    this.registerText = registerText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With twelve lookups, the reported id depends on position. If both tv_msg and tvRegister are
   * absent, the break happens at tv_msg, the eighth lookup, and tvRegister is never checked.
   */
  public static OrgSealListBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.flPersonSeal;
      LinearLayout personSealLayout = ViewBindings.findChildViewById(rootView, id);
      if (personSealLayout == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.llApplyLegal;
      LinearLayout applyLegalLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyLegalLayout == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.llOrg;
      LinearLayout orgLayout = ViewBindings.findChildViewById(rootView, id);
      if (orgLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      ZTBLoadingRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      ZTBSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.tv_no_seal_msg;
      TextView noSealMsgText = ViewBindings.findChildViewById(rootView, id);
      if (noSealMsgText == null) {
        break missingId;
      }

      id = R.id.tvOrgName;
      ZTBMediumBoldTextView orgNameText = ViewBindings.findChildViewById(rootView, id);
      if (orgNameText == null) {
        break missingId;
      }

      id = R.id.tvPersonSeal;
      TextView personSealText = ViewBindings.findChildViewById(rootView, id);
      if (personSealText == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView registerText = ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Neighbouring LinearLayouts and
      // TextViews share a type, so swapping two of them would still compile but bind the wrong
      // views.
      return new OrgSealListBinding((LinearLayout) rootView, personSealLayout, expandIcon,
          applyLegalLayout, headerLayout, orgLayout, recyclerView, refreshLayout, msgText,
          noSealMsgText, orgNameText, personSealText, registerText);
    }
    // id is whatever the last assignment before the break set, i.e. the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static OrgSealListBinding inflate(LayoutInflater inflater) {
    // Null parent and no attachment, so the root is returned free-standing.
    return inflate(inflater, null, false);
  }

  public static OrgSealListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the root itself. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.seal_activity_org_seal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
