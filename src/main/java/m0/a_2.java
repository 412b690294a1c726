package m0;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The view bindings' name for androidx {@link ViewBindings}: a(rootView, id) is
 * ViewBindings.findChildViewById.
 */
public final class a_2 {

    private a_2() {
    }

    public static <T extends View> T a(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
