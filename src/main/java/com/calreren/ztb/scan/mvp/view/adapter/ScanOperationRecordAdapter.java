/*
 * Binds operation-record rows with platform name, operation name, time and operator, and loads the
 * platform icon. The userType given at construction decides, for every row alike, whether the
 * operator line appears.
 */
package com.calreren.ztb.scan.mvp.view.adapter;

import android.widget.ImageView;

import app.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.scan.R;
import com.calreren.ztb.scan.bean.ScanOperationRecordBean;

public class ScanOperationRecordAdapter extends BaseQuickAdapter<ScanOperationRecordBean,BaseViewHolder> {

    //为"00"时显示操作人
    private String userType;

    public ScanOperationRecordAdapter(String userType){
        super(R.layout.scan_item_operation_record);
        this.userType = userType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScanOperationRecordBean item) {
        // setGone here takes a visibility flag, so tv_user is visible only when userType equals
        // "00", and a null userType hides it.
        helper.setText(R.id.tv_name,item.getPlatformName())
                .setText(R.id.tv_operation,item.getOperationName())
                .setText(R.id.tv_time,item.getCreateTime())
                .setText(R.id.tv_user,item.getUserName())
                .setGone(R.id.tv_user,"00".equals(userType));
        // The icon is loaded into iv_logo through the shared ImageLoader, using a placeholder
        // while the URL loads.
        ImageLoader.getInstance().loadWithPlaceholder(mContext,item.getPlatformIconUrl(),(ImageView) helper.getView(R.id.iv_logo));
    }
}
