/*
 * Binds one AdvertisingBean into a banner page. initView looks up the image view once. updateUI
 * then loads each bean's picture URL into that view through the shared ImageLoader, with a
 * placeholder.
 */
package banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.util.ImageLoader;

import com.calreren.ztb.common.R;
import com.calreren.ztb.common.bean.AdvertisingBean;

import com.bigkoo.convenientbanner.holder.Holder;

public class BannerViewHolder extends Holder<AdvertisingBean> {

    private ImageView bannerImage;

    private Context context;

    public BannerViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    @Override
    protected void initView(View viewRoot) {
        bannerImage = viewRoot.findViewById(R.id.iv_banner_img);
    }

    @Override
    public void updateUI(AdvertisingBean data) {
        // Needs initView to have set bannerImage before the first call.
        ImageLoader.getInstance().loadWithPlaceholder(context, data.getPictureUrl(), bannerImage);
    }
}
