package app.contract;

import android.graphics.Bitmap;

import com.calreren.ztb.org.bean.OrgInviteInfoBean;
import base.BasePresenter2;

public interface OrgInviteQrView extends BasePresenter2 {
    
    void showInviteInfo(OrgInviteInfoBean inviteInfo);
    
    /**
     * Receives the QR code as an already rendered Bitmap.
     */
    void showQrCode(Bitmap bitmap);
    
}
