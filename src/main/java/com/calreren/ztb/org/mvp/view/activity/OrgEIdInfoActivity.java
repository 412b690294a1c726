/*
 * Shows a company's electronic business license details and image in one of two modes. With no
 * orgId it binds the orgInfo passed in the route and loads its fileUrl as is. With an orgId it
 * requests the data from the presenter. The object that arrives in showOrgEIdInfo then goes
 * through bindOrgInfo, which downloads the image, watermarks it and saves it as a local file
 * before showing it. The scan flag picks the title and keeps the authorization notice button
 * hidden, and any EventMessage reloads the page through initData.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import databinding.OrgEIdInfoBinding;
import app.contract.OrgEIdInfoView;
import app.util.AppUtils;
import app.util.ImageLoader;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.bean.OrgEIdBean;
import com.calreren.ztb.org.mvp.model.OrgEIdInfoModel;
import com.calreren.ztb.org.mvp.presenter.OrgEIdInfoPresenter;

import tools.BitmapSaver;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.alibaba.android.arouter.launcher.ARouter;

import event.EventMessage;

@Route(path = "/org/OrgEIdInfoActivity")
public class OrgEIdInfoActivity extends ZTBBaseLoadingPageActivity<OrgEIdInfoPresenter> implements OrgEIdInfoView {

    private OrgEIdInfoBinding binding;

    @Autowired
    OrgEIdBean.OrgInfo orgInfo;

    @Autowired
    String orgId;

    @Autowired
    boolean scan;

    private String eidImagePath;

    @Override
    protected View getContentView() {
        binding = OrgEIdInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getPageTitle() {
        // The details title is used without an orgId or when opened from a scan. Only a non-scan
        // view with an orgId gets the license title.
        return TextUtils.isEmpty(orgId) || scan ? "企业详情" : "电子营业执照";
    }

    @Override
    public void initContract() {
        mPresenter = new OrgEIdInfoPresenter(new OrgEIdInfoModel(), this);
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(orgId)) {
            //查看企业详情
            mPresenter.loadEIdOrgInfo(orgId);
            if (!scan) {
                //非扫码进入，显示授权通知书按钮
                binding.authNoticeButton.setVisibility(View.VISIBLE);
            }
        } else {
            //直接显示传入的企业信息
            bindOrgInfo();
        }
    }

    @Override
    public void initListener() {
        binding.licenseImage.setOnClickListener(this::openImagePreview);
        ClickUtils.applySingleDebouncing(binding.authNoticeButton, this::openAuthNotice);
    }

    @Override
    public void initView() {

    }

    /**
     * 点击图片，查看大图
     */
    private void openImagePreview(View v) {
        ArrayList<LocalMedia> imageList = new ArrayList<>();
        LocalMedia image = new LocalMedia();
        // The path must match how bindOrgInfo loaded the image: the remote fileUrl when orgId is
        // empty, otherwise the watermarked local file, with isUrl set to match.
        image.setPath(TextUtils.isEmpty(orgId) ? orgInfo.getFileUrl() : eidImagePath);
        imageList.add(image);
        ARouter.getInstance()
                .build("/public/PreviewImageActivity")
                .withSerializable("imageList", imageList)
                .withInt("position", 0)
                .withBoolean("isUrl", TextUtils.isEmpty(orgId))
                .withBoolean("hideDelete", true)
                .navigation();
    }

    /**
     * 查看电子营业执照授权通知书
     */
    private void openAuthNotice(View v) {
        // Passes this page's orgId with fromType 2, the same value OrgEIdRegisterActivity uses to
        // confirm with a dialog and post an orgInfo refresh event.
        ARouter.getInstance()
                .build("/org/OrgEIdAuthNoticeActivity")
                .withString("orgId", orgId)
                .withInt("fromType", 2)
                .navigation();
    }

    @Override
    public void showOrgEIdInfo(OrgEIdBean.OrgInfo orgInfo) {
        // Keeps the fetched object for the preview and later rebinds. The two copies move the
        // camel-case values into the underscore fields, and bindOrgInfo shows regorg_cn.
        this.orgInfo = orgInfo;
        orgInfo.setEnttype_cn(orgInfo.getEnttypeCn());
        orgInfo.setRegorg_cn(orgInfo.getRegorgCn());
        bindOrgInfo();
    }

    private void bindOrgInfo() {
        if (TextUtils.isEmpty(orgId)) {
            //直接显示执照图片
            ImageLoader.getInstance().loadImage(this, orgInfo.getFileUrl(),
                    binding.licenseImage, R.mipmap.org_icon_license_placeholder);
        } else {
            //先在后台线程保存执照图片，再显示
            if (!TextUtils.isEmpty(orgInfo.getFileUrl())) {
                // Runs on a fixed pool of 10 threads so the synchronous bitmap load and file write
                // stay off the main thread. onSuccess runs back on the main thread and loads the
                // eidImagePath field, which downloadEidImage set to the same value it returned as
                // s.
                ThreadUtils.executeByFixed(10, new ThreadUtils.SimpleTask<String>() {
                    @Override
                    public String doInBackground() throws Throwable {
                        return downloadEidImage(orgInfo.getFileUrl()); //保存图片
                    }

                    @Override
                    public void onSuccess(String s) {
                        ImageLoader.getInstance().loadImage(mContext, eidImagePath,
                                binding.licenseImage, R.mipmap.org_icon_license_placeholder);
                    }
                });
            } else {
                binding.licenseImage.setImageResource(R.mipmap.org_icon_license_placeholder);
            }
        }
        binding.companyNameText.setText(orgInfo.getCompanyName());
        binding.unisidText.setText(orgInfo.getUnisid());
        binding.typeValueText.setText(orgInfo.getTypeValue());
        binding.nameText.setText(orgInfo.getName());
        binding.regorgCnText.setText(orgInfo.getRegorg_cn());
        binding.esdateText.setText(orgInfo.getEsdate());
        binding.regcapText.setText(orgInfo.getRegcap());
        binding.opscopeText.setText(orgInfo.getOpscope());
        binding.domText.setText(orgInfo.getDom());
        // The text fields are filled right away, so the content page appears while the license
        // image may still be downloading.
        showContentPage();
    }

    /**
     * 下载并保存电子营业执照图片
     */
    private String downloadEidImage(String fileUrl) {
        //保存电子营业执照图片
        eidImagePath = BitmapSaver.getSaveDir(this) + "cache/" + TimeUtils.getNowMills() + "-eid.jpg";
        // The path set just before has the form <save dir>cache/<current millis>-eid.jpg, so each
        // call writes a new file and eidImagePath points to the latest one.
        Bitmap bitmap = ImageLoader.getInstance().loadBitmap(mContext, fileUrl);
        Bitmap watermarkBitmap = AppUtils.addWatermark(bitmap);
        ImageUtils.save(watermarkBitmap, eidImagePath, Bitmap.CompressFormat.JPEG);
        return eidImagePath;
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Reacts to any EventMessage whatever its content, for example the orgInfo and scan_eid_auth
     * messages posted by OrgEIdRegisterActivity. initData then re-runs the fetch or rebind for the
     * current orgId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage msg) {
        //收到事件后，先显示加载动画，再重新加载数据
        showLoading();
        initData();
    }

}
