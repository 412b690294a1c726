/*
 * Inflates a list-with-search layout and binds seven children, among them an EditText, a
 * RecyclerView and a custom IndexView. inflate hands the root to bind. bind looks up each id in
 * field order and builds the object through the private constructor only when every view is
 * present; the first absent id ends the search with a NullPointerException. After construction the
 * object only hands out final references.
 */
package app.bank.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;
import com.calreren.ztb.widget.IndexView;

/**
 * Binding for org_activity_select_bank: a LinearLayout root with 7 child views, all required.
 */
public final class OrgSelectBankBinding {
  /**
   * bind casts the root to LinearLayout, so binding a root of another type throws
   * ClassCastException.
   */
  private final LinearLayout rootView;

  public final EditText searchInput;

  public final TextView registerButton;

  public final RecyclerView recyclerView;

  public final IndexView letterIndexView;

  public final TextView letterTip;

  public final LinearLayout emptyLayout;

  public final TextView emptyText;

  private OrgSelectBankBinding(LinearLayout rootView, EditText searchInput,
      TextView registerButton, RecyclerView recyclerView, IndexView letterIndexView,
      TextView letterTip, LinearLayout emptyLayout, TextView emptyText) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.registerButton = registerButton;
    this.recyclerView = recyclerView;
    this.letterIndexView = letterIndexView;
    this.letterTip = letterTip;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static OrgSelectBankBinding inflate(LayoutInflater inflater) {
    // A null parent and false leave the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  public static OrgSelectBankBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching still lets the inflater derive layout params from parent.
    View root = inflater.inflate(R.layout.org_activity_select_bank, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrgSelectBankBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each break leaves id at the lookup that failed, so the message names exactly one id even if
    // several are missing.
    missingId: {
      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.registerButton;
      TextView registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The found view must be an IndexView or a subclass; another class carrying this id throws
      // ClassCastException at this assignment rather than breaking out.
      id = R.id.letterIndexView;
      IndexView letterIndexView = ViewBindings.findChildViewById(rootView, id);
      if (letterIndexView == null) {
        break missingId;
      }

      id = R.id.letterTip;
      TextView letterTip = ViewBindings.findChildViewById(rootView, id);
      if (letterTip == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed.
      return new OrgSelectBankBinding(
          (LinearLayout) rootView, searchInput, registerButton, recyclerView, letterIndexView, letterTip, emptyLayout, emptyText);
    }
    // getResourceName gives the package:type/entry form of the failed id and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
