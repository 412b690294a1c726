/*
 * Binds each pending audit task into a list row showing its title, creation time and one inflated
 * attribute row per entry of the task's attribute list. The attribute text type picks how a value
 * behaves. "01" opens the phone dialer on tap. "02" shows a view link, saves a watermarked copy of
 * the image in the background and opens an image preview route. "03" shows a seal button that
 * routes to the seal list for the task's biz id. The mode given to the constructor sets the
 * visibility of the action buttons and of the status icon, and taps on agree, refuse and take-back
 * go to the adapter's item-child click listener.
 */
package com.calreren.ztb.org.mvp.view.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.AppUtils;
import app.util.ImageLoader;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.calreren.ztb.org.R;
import com.calreren.ztb.org.bean.OrgWaitTaskBean;

import tools.BitmapSaver;

import java.util.ArrayList;

import router.RouteNavigator;

public class OrgWaitTaskAdapter extends BaseQuickAdapter<OrgWaitTaskBean, BaseViewHolder> {

    /**
     * Fixed at construction and compared only against "00" and "01" at bind time, so the same
     * adapter instance cannot switch modes.
     */
    private String auditMode;

    public OrgWaitTaskAdapter(String mode) {
        super(R.layout.org_item_wait_task);
        auditMode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgWaitTaskBean item) {
        helper.setText(R.id.tvTaskName, item.getTaskTitle())
                .setText(R.id.tvDate, item.getCreateTime());

        TableLayout container = (TableLayout) helper.getView(R.id.tlContent);
        // Row holders are recycled, so attribute rows left from the item previously bound here
        // must be cleared, or they would pile up under the new item's rows.
        container.removeAllViews();

        // A null attribute list leaves the table empty rather than failing.
        if (item.getTaskAttributeList() != null) {
            for (OrgWaitTaskBean.TaskAttributeList model : item.getTaskAttributeList()) {
                // Each attribute row is freshly inflated, so its click listeners and the seal
                // button's visibility start from the layout defaults on every bind.
                View view = View.inflate(mContext, R.layout.org_item_task_message, null);

                TextView tvAttribute = view.findViewById(R.id.tvAttribute);
                TextView tvValue = view.findViewById(R.id.tvValue);
                View btnSeal = view.findViewById(R.id.btn_seal);

                tvAttribute.setText(model.getBizAttribute());
                tvValue.setText(model.getBizAttributeValue());

                //01电话 02图片 03印章
                if ("01".equals(model.getTextType())) {
                    tvValue.setTextColor(ContextCompat.getColor(mContext, com.calreren.ztb.common.R.color.blue_common));
                    tvValue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + model.getBizAttributeValue()));
                            // Starting an activity from a context that may not be an Activity
                            // requires the new-task flag.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        }
                    });
                } else if ("02".equals(model.getTextType())) {
                    // The shown text becomes a fixed link label, while the real value stays in the
                    // model for the tap handler.
                    tvValue.setText("点击查看");
                    tvValue.setTextColor(ContextCompat.getColor(mContext, com.calreren.ztb.common.R.color.blue_common));
                    if (!TextUtils.isEmpty(model.getBizAttributeValue())) {
                        // Saves the image to a local cache file and replaces the value with its path
                        ThreadUtils.executeByFixed(10, new ThreadUtils.SimpleTask<String>() {
                            @Override
                            public String doInBackground() throws Throwable {
                                // The name is built from the save directory, a "cache/" folder and
                                // the current time in milliseconds, for example
                                // "<dir>cache/1700000000000.jpeg".
                                String path = BitmapSaver.getSaveDir(mContext) + "cache/" + TimeUtils.getNowMills() + ".jpeg";
                                ImageUtils.save(AppUtils.addWatermark(
                                        ImageLoader.getInstance().loadBitmap(mContext, model.getBizAttributeValue())
                                ), path, Bitmap.CompressFormat.JPEG);
                                return path;
                            }

                            @Override
                            public void onSuccess(String result) {
                                // Changing the model value means taps before the save finishes
                                // preview the original value, and taps after it preview the saved
                                // file.
                                model.setBizAttributeValue(result);
                            }
                        });
                    }
                    tvValue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The preview gets a one-element list opened at index 0, always
                            // flagged as a URL whatever the value now holds.
                            ArrayList<LocalMedia> images = new ArrayList<>();
                            LocalMedia m = new LocalMedia();
                            m.setPath(model.getBizAttributeValue());
                            images.add(m);
                            RouteNavigator.getInstance().build("/public/PreviewImageActivity")
                                    .withSerializable("imageList", images)
                                    .withInt("position", 0)
                                    .withBoolean("isUrl", true)
                                    .navigation();
                        }
                    });
                } else if ("03".equals(model.getTextType())) {
                    btnSeal.setVisibility(View.VISIBLE);
                    btnSeal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The route uses the outer task's biz id, not anything from the
                            // attribute row.
                            RouteNavigator.getInstance()
                                    .build("/org/OrgApplyAuthSealListActivity")
                                    .withString("authId", item.getBizId())
                                    .navigation();
                        }
                    });
                }

                container.addView(view);
            }
        }

        // Only registers the child ids; the host decides what agree, refuse and take-back do,
        // using the position it is given.
        helper.addOnClickListener(R.id.tvAgree, R.id.tvRefuse, R.id.tvTakeBack)
                .setGone(R.id.btn_actions, "00".equals(auditMode))
                .setGone(R.id.iv_audit_status, "01".equals(auditMode));

        ImageView ivStatus = helper.getView(R.id.iv_audit_status);
        // An audit status of "01" shows the success icon; any other value, null included, shows
        // the refuse icon.
        ivStatus.setImageResource("01".equals(item.getAuditStatus())
                ? R.mipmap.org_approve_success : R.mipmap.org_approve_refuse);
    }
}
