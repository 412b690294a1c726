/*
 * Binds seven views of org_activity_search: a ZTBClearEditText input, a RecyclerView, a
 * RelativeLayout, a LinearLayout with an ImageView, and two TextViews. Either inflate overload
 * passes the root to bind. bind returns an instance only when all seven IDs resolve, and otherwise
 * throws a NullPointerException naming the first one missing. Showing or hiding the result and
 * empty groups is left to the code that holds the binding.
 */
package app.bank.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.org.R;
import com.calreren.ztb.widget.ZTBClearEditText;

public final class SearchBinding {
  private final LinearLayout rootView;

  /**
   * Bound from etSearch; the view there must be a ZTBClearEditText or a subclass.
   */
  public final ZTBClearEditText searchInput;

  /**
   * The empty-state fields come from mixed ID styles: emptyPreview from iv_empty_preview,
   * emptyLayout from llEmpty, emptyText from tvEmpty.
   */
  public final ImageView emptyPreview;

  public final LinearLayout emptyLayout;

  public final RecyclerView recycler;

  /**
   * Bound from rlOrgList; the field name does not follow the ID.
   */
  public final RelativeLayout resultLayout;

  public final TextView emptyText;

  public final TextView registerText;

  /**
   * Private; only bind creates instances, so every field is non-null.
   */
  private SearchBinding(LinearLayout rootView, ZTBClearEditText searchInput,
      ImageView emptyPreview, LinearLayout emptyLayout, RecyclerView recycler,
      RelativeLayout resultLayout, TextView emptyText, TextView registerText) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.emptyPreview = emptyPreview;
    this.emptyLayout = emptyLayout;
    this.recycler = recycler;
    this.resultLayout = resultLayout;
    this.emptyText = emptyText;
    this.registerText = registerText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent contributes layout parameters to inflation; attaching happens only through the later
   * addView, which needs parent to be non-null.
   */
  public static SearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.org_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchBinding bind(View rootView) {
    // A missing view breaks out of the block so that its ID can be reported.
    int id;
    missingId: {
      // The lookup order fixes which ID is reported when several are absent; etSearch is checked
      // before all the others.
      id = R.id.etSearch;
      ZTBClearEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.iv_empty_preview;
      ImageView emptyPreview = ViewBindings.findChildViewById(rootView, id);
      if (emptyPreview == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rlOrgList;
      RelativeLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView registerText = ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      // All seven lookups passed; the cast still fails with ClassCastException if the root is not
      // a LinearLayout.
      return new SearchBinding((LinearLayout) rootView, searchInput, emptyPreview, emptyLayout,
          recycler, resultLayout, emptyText, registerText);
    }
    // Only the first missing ID, still held in id, is put in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
