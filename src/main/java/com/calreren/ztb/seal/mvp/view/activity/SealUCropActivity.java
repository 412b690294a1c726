package com.calreren.ztb.seal.mvp.view.activity;

import com.yalantis.ucrop.UCropActivity;

/**
 * The crop screen UCropBuilder opens for a seal picture: uCrop's single-image crop, answering the
 * cropped file under the output Uri.
 */
public class SealUCropActivity extends UCropActivity {
}
