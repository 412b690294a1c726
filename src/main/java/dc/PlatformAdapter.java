/*
 * Shows a list of PlatformInfoBean items in a RecyclerView, one row per platform with its name,
 * its icon and a tick when it is selected. setData replaces the adapter's own list and redraws
 * every row. getPositionForLetter and isCategoryFirstItem read that same list to find where a
 * letter's group starts and whether a row begins one, which only gives contiguous groups when the
 * list is ordered by letter. Row clicks go to the listener from setOnRVItemClickListener with the
 * position current at click time.
 */
package dc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageLoader;

import com.calreren.ztb.common.contract.PlatformInfoBean;
import com.calreren.ztb.platform.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The platforms of the platform pickers, in the order given (grouped by index letter), with the
 * chosen one ticked.
 */
public class PlatformAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter. setData copies into it rather than keeping the caller's list.
     */
    private final List<PlatformInfoBean> data = new ArrayList<>();
    private OnRVItemClickListener onRVItemClickListener;

    /**
     * Installs a vertical LinearLayoutManager only when the RecyclerView has none, and leaves any
     * existing manager in place.
     */
    public PlatformAdapter(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
    }

    public void setOnRVItemClickListener(OnRVItemClickListener listener) {
        onRVItemClickListener = listener;
    }

    /**
     * A null argument just empties the list. notifyDataSetChanged redraws every row, since no
     * finer change is tracked.
     */
    public void setData(List<PlatformInfoBean> platforms) {
        data.clear();
        if (platforms != null) {
            data.addAll(platforms);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list. Changes made through it are not followed by any notify call
     * from this adapter.
     */
    public List<PlatformInfoBean> getData() {
        return data;
    }

    public PlatformInfoBean getItem(int position) {
        // Out-of-range positions, including -1, give null instead of an IndexOutOfBoundsException.
        // The click handler and isCategoryFirstItem rely on this.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /** The first platform under that index letter, or -1. */
    public int getPositionForLetter(char letter) {
        // Linear scan that returns the first match. It compares only the first character, ignoring
        // case and skipping null or empty letters, so letter 'b' matches a platform whose letter
        // is "B".
        for (int i = 0; i < data.size(); i++) {
            String belong = data.get(i).getBelongLetter();
            if (belong != null && !belong.isEmpty() && Character.toUpperCase(belong.charAt(0)) == Character.toUpperCase(letter)) {
                return i;
            }
        }
        return -1;
    }

    /** Whether the platform at that position starts a letter group. */
    public boolean isCategoryFirstItem(int position) {
        PlatformInfoBean item = getItem(position);
        if (item == null) {
            return false;
        }
        // For position 0, getItem(-1) is null, so the first row always starts a group. With
        // letters A, A, B, positions 0 and 2 give true and position 1 gives false.
        PlatformInfoBean previous = getItem(position - 1);
        return previous == null || !String.valueOf(previous.getBelongLetter()).equals(item.getBelongLetter());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.platform_item_select_platform, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is created. Its
        // views are found on each bind instead of being cached.
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(itemView) { };
        itemView.setOnClickListener(v -> {
            // Read at click time, so the position is current even after items move. It is -1 when
            // the holder is no longer bound, and getItem then filters that case out.
            int position = holder.getBindingAdapterPosition();
            if (onRVItemClickListener != null && getItem(position) != null) {
                onRVItemClickListener.onRVItemClick(parent, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Positions passed here are within data.size(), so get is used directly without the null
        // check.
        PlatformInfoBean platform = data.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_platform_name)).setText(platform.getPlatformName());
        ImageLoader.getInstance().loadWithPlaceholder(holder.itemView.getContext(), platform.getPlatformIconUrl(),
                (ImageView) holder.itemView.findViewById(R.id.iv_platform_logo));
        // Visibility is set in both cases because rows are recycled, and a tick left from an
        // earlier platform would otherwise remain.
        holder.itemView.findViewById(R.id.ivSelect).setVisibility(platform.isSelected() ? View.VISIBLE : View.GONE);
    }

    /**
     * The parent passed on is the RecyclerView that created the row, and position indexes the
     * adapter's list.
     */
    public interface OnRVItemClickListener {
        void onRVItemClick(ViewGroup parent, View itemView, int position);
    }
}
