/*
 * A bottom panel over a dim mask that lists discount lines and a total. It starts hidden and is
 * dismissed with a slide-out animation. initViews inflates the layout and wires the list to
 * DiscountDetailListAdapter. It also routes both the close button and the mask to dismissPop,
 * which calls hideWithAnimation. The adapter draws each row from the first entry of a string map.
 */
package com.calreren.ztb.cert.mvp.view.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.internal.LinkedTreeMap;
import com.calreren.ztb.common.R;

import java.util.Set;

public class DiscountDetailPop extends RelativeLayout {

    private TextView totalDiscountText;

    private RelativeLayout contentLayout;

    private DiscountDetailListAdapter adapter;

    public DiscountDetailPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscountDetailPop(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * 隐藏动画
     */
    private void hideWithAnimation() {
        // Hides the mask at 200 ms and the whole view at 500 ms. The slide-out animation on the
        // panel starts right after these posts, so the view is removed later than the mask and the
        // animation has time to play.
        contentLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                DiscountDetailPop.this.setVisibility(GONE);
            }
        }, 500);
        contentLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_bottom_out));
        contentLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                DiscountDetailPop.this.findViewById(com.calreren.ztb.cert.R.id.dialog_mask).setVisibility(GONE);
            }
        }, 200);
    }

    private void initViews() {
        // Inflated with no parent and then added with MATCH_PARENT sizes, so the inflated root
        // fills this layout.
        View view = inflate(getContext(), com.calreren.ztb.cert.R.layout.cert_dialog_discount_detail, null);
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        //Rv
        adapter = new DiscountDetailListAdapter();
        RecyclerView rv = view.findViewById(com.calreren.ztb.cert.R.id.rv_discount_list);
        contentLayout = view.findViewById(com.calreren.ztb.cert.R.id.rl_content);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);

        totalDiscountText = view.findViewById(com.calreren.ztb.cert.R.id.tv_total_discount);

        //button
        view.findViewById(com.calreren.ztb.cert.R.id.btn_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPop(DiscountDetailPop.this);
            }
        });

        view.findViewById(com.calreren.ztb.cert.R.id.dialog_mask).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPop(DiscountDetailPop.this);
            }
        });

        // An empty listener makes the panel clickable, so taps inside it are consumed here instead
        // of falling through to views behind it.
        view.findViewById(com.calreren.ztb.cert.R.id.rl_content).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Starts hidden until the code holding this view sets it visible.
        setVisibility(GONE);

    }

    static void dismissPop(DiscountDetailPop pop) {
        pop.hideWithAnimation();
    }

    public static class DiscountDetailListAdapter extends BaseQuickAdapter<LinkedTreeMap<String, String>, BaseViewHolder> {

        public DiscountDetailListAdapter() {
            super(com.calreren.ztb.cert.R.layout.cert_item_discount_detail);
        }


        @Override
        protected void convert(BaseViewHolder helper, LinkedTreeMap<String, String> item) {
            // Only the first key of the map is used. An item {"Coupon" → "5"} sets the title to
            // "Coupon" and the value to "-￥5", and later entries are ignored. An empty map sets no
            // text, so a recycled row keeps its old text.
            Set<String> keySet = item.keySet();
            for (String key : keySet) {
                helper.setText(com.calreren.ztb.cert.R.id.tv_title, key)
                        .setText(com.calreren.ztb.cert.R.id.tv_value, "-￥" + item.get(key));
                break;
            }
        }
    }
}
