/*
 * Gives typed access to the common_activity_dictionary_list layout, whose LinearLayout root must
 * contain a ZTBLoadingRecyclerView with ID recyclerView. The inflate overloads create the layout
 * and pass it to bind, which finds that one child and wraps it together with the root.
 */
package app.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.common.R;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;

public final class CommonActivityDictionaryListBinding {
    private final LinearLayout rootView;
    public final ZTBLoadingRecyclerView recyclerView;

    private CommonActivityDictionaryListBinding(LinearLayout rootView, ZTBLoadingRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static CommonActivityDictionaryListBinding bind(View view) {
        int id = R.id.recyclerView;
        ZTBLoadingRecyclerView recyclerView = (ZTBLoadingRecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new CommonActivityDictionaryListBinding((LinearLayout) view, recyclerView);
    }

    public static CommonActivityDictionaryListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommonActivityDictionaryListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the call returns the layout's
        // own root rather than parent. The view is then added by hand, and a null parent with
        // attachToParent true throws at addView.
        View view = inflater.inflate(R.layout.common_activity_dictionary_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
