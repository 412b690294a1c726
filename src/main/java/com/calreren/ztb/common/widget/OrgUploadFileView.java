/*
 * Keeps the chosen validity period, the template code and the picked image path as the view's
 * state, read back by the page through the getters. The constructor reads the template code and
 * the default option's tips from XML attributes, then initViews inflates the layout, wires the
 * taps and selects the default before any listener can run. selectValidity is the one place where
 * the period and the buttons, markers, tips and expiry line change together, and the download
 * listener receives the current template code and period.
 */
package com.calreren.ztb.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.util.ImageLoader;
import permission2.PermissionHelper;
import util.ClickUtils;

/**
 * 企业授权书上传：选择授权期限、下载授权书模板、从相册选择签好的授权书图片。
 * <p>
 * Validity "00" lasts until the manager is changed or cancelled (the default); "01" is one year and
 * is offered only after "more options" is tapped. A tap on the image picks a file when none is
 * chosen, otherwise opens the image preview with the template code as its tag; a delete there comes
 * back to the page as a "delete" event with that tag, and the page then calls {@link #clearFile()}.
 */
public class OrgUploadFileView extends LinearLayout {
    public static final String VALIDITY_DEFAULT = "00";
    public static final String VALIDITY_ONE_YEAR = "01";

    private ImageView ivUpload;
    private TextView tvDownloadAuth;
    private TextView tvValidityTips;
    private TextView tvExpiredTime;
    private View btnValidityDefault;
    private View btnValidityOne;
    private View btnValidityMore;
    private View triangleViewDefault;
    private View triangleViewOne;

    private String templateCode;
    private String validityTips;
    private String validityPeriod = VALIDITY_DEFAULT;
    /**
     * Empty means no image is chosen; the upload tap tests this with TextUtils.isEmpty.
     */
    private String filePath = "";
    private OnDownloadTemplateListener downloadTemplateListener;

    public OrgUploadFileView(Context context) {
        this(context, null);
    }

    public OrgUploadFileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrgUploadFileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OrgUploadFileView);
        // Either attribute may be missing, leaving null until the setters run; a null tips text
        // just hides the tips line.
        templateCode = a.getString(R.styleable.OrgUploadFileView_orgTemplateCode);
        validityTips = a.getString(R.styleable.OrgUploadFileView_orgValidityTips);
        a.recycle();
        // Must come after the attribute reads, because selectValidity in initViews already shows
        // validityTips.
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_org_view_upload_file, this, true);
        ivUpload = findViewById(R.id.ivUpload);
        tvDownloadAuth = findViewById(R.id.tvDownloadAuth);
        tvValidityTips = findViewById(R.id.tvValidityTips);
        tvExpiredTime = findViewById(R.id.tvExpiredTime);
        btnValidityDefault = findViewById(R.id.btnValidityDefault);
        btnValidityOne = findViewById(R.id.btnValidityOne);
        btnValidityMore = findViewById(R.id.btnValidityMore);
        triangleViewDefault = findViewById(R.id.triangleViewDefault);
        triangleViewOne = findViewById(R.id.triangleViewOne);

        btnValidityOne.setVisibility(GONE);
        btnValidityMore.setVisibility(VISIBLE);
        selectValidity(VALIDITY_DEFAULT);

        btnValidityDefault.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectValidity(VALIDITY_DEFAULT);
            }
        });
        btnValidityOne.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The period switches before the warning opens, so it stays one year however the
                // dialog is closed.
                selectValidity(VALIDITY_ONE_YEAR);
                new ZTBAlertDialog.AlertBuilder(getContext())
                        .setTitle("提示")
                        .setMessage("一年有效期请务必在授权到期前更新授权，否则将影响企业办理招标投标业务")
                        .setPositiveButton("我已知悉风险", null)
                        .show();
            }
        });
        // One-way reveal of the one-year option.
        btnValidityMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                btnValidityOne.setVisibility(VISIBLE);
                btnValidityMore.setVisibility(GONE);
            }
        });
        tvDownloadAuth.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (downloadTemplateListener != null) {
                    // templateCode is null when neither the attribute nor setTemplateCode supplied
                    // it.
                    downloadTemplateListener.onDownloadTemplate(templateCode, validityPeriod);
                }
            }
        });
        ivUpload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A quick second tap would open the picker or the preview twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (TextUtils.isEmpty(filePath)) {
                    // Only the first returned path is used; a null or empty list leaves the
                    // current state as it was.
                    PermissionHelper.requestStoragePermission(getContext(), new PermissionHelper.MediaPathsListener() {
                        @Override
                        public void onSuccess(List<String> paths) {
                            if (paths != null && !paths.isEmpty()) {
                                setFilePath(paths.get(0));
                            }
                        }
                    });
                } else {
                    previewFile();
                }
            }
        });
    }

    /**
     * Example: choosing "01" selects the one-year button, moves the triangle under it and shows an
     * expiry date one calendar year from today as yyyy-MM-dd. Any other value, not only "00", is
     * handled as the default.
     */
    private void selectValidity(String period) {
        validityPeriod = period;
        boolean oneYear = VALIDITY_ONE_YEAR.equals(period);
        btnValidityDefault.setSelected(!oneYear);
        btnValidityOne.setSelected(oneYear);
        triangleViewDefault.setVisibility(oneYear ? INVISIBLE : VISIBLE);
        triangleViewOne.setVisibility(oneYear ? VISIBLE : INVISIBLE);
        if (oneYear) {
            tvValidityTips.setText("授权一年有效，请务必在到期前更新授权，否则将影响企业办理招标投标业务");
            Calendar calendar = Calendar.getInstance();
            // Calendar.add keeps the date valid: from 29 February the result is 28 February of the
            // next year.
            calendar.add(Calendar.YEAR, 1);
            String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
            tvExpiredTime.setText("授权有效期至" + date);
            tvExpiredTime.setVisibility(VISIBLE);
        } else {
            tvValidityTips.setText(validityTips);
            tvExpiredTime.setVisibility(GONE);
        }
        // Hides the tips line whenever its text is empty, so a missing tips attribute leaves no
        // blank line.
        tvValidityTips.setVisibility(TextUtils.isEmpty(tvValidityTips.getText()) ? GONE : VISIBLE);
    }

    private void previewFile() {
        ArrayList<LocalMedia> previewList = new ArrayList<>();
        LocalMedia media = new LocalMedia();
        media.setPath(filePath);
        previewList.add(media);
        // The preview gets a one-item list at position 0; the tag lets the page match a delete
        // event back to this view.
        ARouter.getInstance().build("/public/PreviewImageActivity")
                .withSerializable("imageList", previewList)
                .withInt("position", 0)
                .withString("tag", templateCode)
                .navigation();
    }

    private void setFilePath(String path) {
        filePath = path;
        ImageLoader.getInstance().loadImage(getContext(), path, ivUpload, R.mipmap.icon_upload_authorization);
    }

    /** The chosen image's path, or "" when none is chosen. */
    public String getFilePath() {
        return filePath;
    }

    /** Forgets the chosen image; the next tap picks a new one. */
    public void clearFile() {
        filePath = "";
        // Puts back the placeholder so the box looks empty again, matching the empty filePath.
        ivUpload.setImageResource(R.mipmap.icon_upload_authorization);
    }

    public String getValidityPeriod() {
        return validityPeriod;
    }

    /** The template to download, also the tag of the preview's delete event. */
    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    /** Text under the default validity option. */
    public void setValidityTips(String validityTips) {
        this.validityTips = validityTips;
        // The text is refreshed only while the default is selected; with one year chosen, the new
        // text appears when the default is selected again.
        if (VALIDITY_DEFAULT.equals(validityPeriod)) {
            selectValidity(VALIDITY_DEFAULT);
        }
    }

    public void setOnDownloadTemplateListener(OnDownloadTemplateListener listener) {
        this.downloadTemplateListener = listener;
    }

    public interface OnDownloadTemplateListener {
        void onDownloadTemplate(String templateCode, String validityPeriod);
    }
}
