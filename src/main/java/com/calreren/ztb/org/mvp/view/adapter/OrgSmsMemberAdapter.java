/*
 * Lists contacts for SMS invitations in a plain RecyclerView adapter that keeps its own copy of
 * the list. setData fills the list, and refreshCategories records where each index letter begins.
 * isCategoryFirstItem and getPositionForCategory answer from those recorded starts. Row taps and
 * invite-button taps go to two separate listeners, and both are optional.
 */
package com.calreren.ztb.org.mvp.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calreren.ztb.org.R;
import com.calreren.ztb.org.bean.OrgSmsMemberBean;

import java.util.ArrayList;
import java.util.List;

import app.util.ImageLoader;
import recycler.OnRecyclerItemClickListener;

/**
 * The phone contacts of the SMS invitation, grouped by index letter; each row has an invite
 * button.
 */
public class OrgSmsMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * setData copies into this list, so later changes to the caller's list do not show here.
     */
    private final List<OrgSmsMemberBean> data = new ArrayList<>();
    /** The first position of each index letter, rebuilt by refreshCategories. */
    private final List<Integer> categoryStarts = new ArrayList<>();
    /**
     * Either listener may be left null, and its taps are then ignored.
     */
    private OnRecyclerItemClickListener onRecyclerItemClickListener;
    private OnItemClickListener onItemClickListener;

    public OrgSmsMemberAdapter(RecyclerView recyclerView) {
        // Adds a vertical LinearLayoutManager only when none is set; an existing manager is kept.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        onRecyclerItemClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setData(List<OrgSmsMemberBean> members) {
        // A null list clears the adapter. Call refreshCategories afterwards, because the old
        // starts may point past the new end of the list.
        data.clear();
        if (members != null) {
            data.addAll(members);
        }
        notifyDataSetChanged();
    }

    public OrgSmsMemberBean getItem(int position) {
        return data.get(position);
    }

    /** Marks where each index letter starts; call after setData. */
    public void refreshCategories() {
        categoryStarts.clear();
        for (int i = 0; i < data.size(); i++) {
            // Compares each letter with the one before it: letters A, A, B, B, C give starts 0, 2
            // and 4. A null letter is compared as the text null, so a row with a null letter, and
            // the row after it, count as starts.
            if (i == 0 || !String.valueOf(data.get(i).belongLetter).equals(data.get(i - 1).belongLetter)) {
                categoryStarts.add(i);
            }
        }
    }

    public boolean isCategoryFirstItem(int position) {
        // A linear search of the starts, with position boxed to Integer for the comparison.
        return categoryStarts.contains(position);
    }

    /** The first contact under that index letter, or -1. */
    public int getPositionForCategory(char letter) {
        for (int start : categoryStarts) {
            String belong = data.get(start).belongLetter;
            // Only the first character counts, ignoring case: with starts 0, 2 and 4 for A, B and
            // C, both 'b' and 'B' give 2. Empty or null letters never match.
            if (belong != null && !belong.isEmpty() && Character.toUpperCase(belong.charAt(0)) == Character.toUpperCase(letter)) {
                return start;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.org_item_search_invitation, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass is used, and views are looked up
        // again on each bind.
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(itemView) { };
        itemView.setOnClickListener(v -> {
            // The position is read when the click happens, so a recycled holder reports its
            // current row. NO_POSITION, which occurs during a pending update, is ignored.
            int position = holder.getBindingAdapterPosition();
            if (onRecyclerItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onRecyclerItemClickListener.onItemClick(parent, v, position);
            }
        });
        itemView.findViewById(R.id.check).setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                // Passes the bean itself, taken from the adapter's list at the moment of the
                // click.
                onItemClickListener.showInviteConfirm(data.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OrgSmsMemberBean member = data.get(position);
        ((TextView) holder.itemView.findViewById(R.id.name)).setText(member.getUserName());
        ((TextView) holder.itemView.findViewById(com.calreren.ztb.R.id.phone)).setText(member.imgUrl);
        ImageView header = holder.itemView.findViewById(R.id.header);
        ImageLoader.getInstance().loadWithPlaceholder(holder.itemView.getContext(), member.headerUrl, header);
    }

    /** The invite button of a row. */
    public interface OnItemClickListener {
        void showInviteConfirm(OrgSmsMemberBean member);
    }
}
