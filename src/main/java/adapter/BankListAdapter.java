/*
 * Backs a RecyclerView list that shows OrgGroupOrBankBean rows followed by any number of footer
 * views, all from one adapter. Positions below data.size() are banks and share one inflated row
 * layout. Each later position is a footer whose view type encodes its index into footers, so
 * onCreateViewHolder can fetch that exact view. getItem returns null for footer positions, and
 * binding, clicks and group-start checks all rely on that null to skip footers.
 * isCategoryFirstItem compares only neighbouring rows, so it expects the list to arrive already
 * grouped by belong letter.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calreren.ztb.R;
import com.calreren.ztb.org.bean.OrgGroupOrBankBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The banks of the bank picker, grouped by their index letter, with footer rows after the last
 * bank.
 */
public class BankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Bank rows share type 0. Footer types start at 1 and count upward, one type per footer (see
     * getItemViewType).
     */
    private static final int TYPE_BANK = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * Holds the adapter's own list, filled from the one given to setData. Later changes to the
     * caller's list are not seen until setData runs again.
     */
    private final List<OrgGroupOrBankBean> data = new ArrayList<>();
    /**
     * Footer views in the order they were added. A footer's index here is its view type minus
     * TYPE_FOOTER.
     */
    private final List<View> footers = new ArrayList<>();
    private OnRVItemClickListener onRVItemClickListener;

    public BankListAdapter(RecyclerView recyclerView) {
        // Installs a vertical LinearLayoutManager only when the list has none. It does not attach
        // this adapter to the list.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
    }

    public void setOnRVItemClickListener(OnRVItemClickListener listener) {
        onRVItemClickListener = listener;
    }

    public void setData(List<OrgGroupOrBankBean> banks) {
        // A null list empties the adapter. Footers stay, because only data is cleared.
        data.clear();
        if (banks != null) {
            data.addAll(banks);
        }
        notifyDataSetChanged();
    }

    public List<OrgGroupOrBankBean> getData() {
        // Returns the internal list itself. Edits through it change what the adapter shows but
        // send no notify call.
        return data;
    }

    /** The bank at an adapter position, or null for a footer row. */
    public OrgGroupOrBankBean getItem(int position) {
        // Out-of-range positions include -1, which a click can report for a row that is no longer
        // bound, and every footer position.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void addFooterView(View footer) {
        footers.add(footer);
        notifyDataSetChanged();
    }

    /** The adapter that shows the banks and the footers (this one). */
    public RecyclerView.Adapter<RecyclerView.ViewHolder> getHeaderAndFooterAdapter() {
        return this;
    }

    /** The first bank under that index letter, or -1. */
    public int getPositionForLetter(char letter) {
        for (int i = 0; i < data.size(); i++) {
            String belong = data.get(i).getBelongLetter();
            // Matches on the first character of the belong letter, compared in upper case, so 'b'
            // finds a group stored as 'B'. Beans with a null or empty letter are skipped.
            if (belong != null && !belong.isEmpty() && Character.toUpperCase(belong.charAt(0)) == Character.toUpperCase(letter)) {
                return i;
            }
        }
        return -1;
    }

    /** Whether the bank at that position starts a letter group. */
    public boolean isCategoryFirstItem(int position) {
        OrgGroupOrBankBean item = getItem(position);
        if (item == null) {
            return false;
        }
        // For position 0 this looks up -1, gets null, and so counts as a group start. With letters
        // A, A, B the results are true, false, true.
        OrgGroupOrBankBean previous = getItem(position - 1);
        // String.valueOf keeps a null letter on the previous bean from throwing here.
        return previous == null || !String.valueOf(previous.getBelongLetter()).equals(item.getBelongLetter());
    }

    @Override
    public int getItemCount() {
        return data.size() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, 3 banks and 2 footers give type 0 to positions 0 to 2, type 1 to position 3
        // and type 2 to position 4.
        return position < data.size() ? TYPE_BANK : TYPE_FOOTER + position - data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= TYPE_FOOTER) {
            // Reverses getItemViewType, so type 2 maps to footers.get(1).
            View footer = footers.get(viewType - TYPE_FOOTER);
            // A view can have only one parent, so a footer still held by an earlier holder is
            // detached before it is wrapped again.
            if (footer.getParent() != null) {
                ((ViewGroup) footer.getParent()).removeView(footer);
            }
            FrameLayout holder = new FrameLayout(parent.getContext());
            // The wrapper fills the list width and takes the footer's height.
            holder.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
            holder.addView(footer);
            return new RecyclerView.ViewHolder(holder) { };
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.org_item_bank, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(itemView) { };
        itemView.setOnClickListener(v -> {
            // The position is read at click time rather than captured here, because holders are
            // reused for other rows.
            int position = holder.getBindingAdapterPosition();
            // The getItem check drops clicks that report no bound position.
            if (onRVItemClickListener != null && getItem(position) != null) {
                onRVItemClickListener.onRVItemClick(parent, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OrgGroupOrBankBean bank = getItem(position);
        if (bank == null) {
            // Footer holders have nothing to bind.
            return;
        }
        ((TextView) holder.itemView.findViewById(R.id.tvBankName)).setText(bank.getBankName());
        // GONE rather than INVISIBLE, so an unselected row leaves no space for this image.
        holder.itemView.findViewById(R.id.ivBankSelected).setVisibility(bank.isSelected() ? View.VISIBLE : View.GONE);
    }

    public interface OnRVItemClickListener {
        void onRVItemClick(ViewGroup parent, View itemView, int position);
    }
}
