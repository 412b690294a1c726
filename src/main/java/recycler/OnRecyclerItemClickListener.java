package recycler;

import android.view.View;
import android.view.ViewGroup;

/**
 * A tap on a row of a list.
 */
public interface OnRecyclerItemClickListener {

    void onItemClick(ViewGroup parent, View itemView, int position);
}
