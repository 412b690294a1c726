/*
 * View callbacks for invite details and a separately supplied QR code Bitmap.
 */
package app.contract;

import android.graphics.Bitmap;

import com.calreren.ztb.org.bean.OrgInviteInfoBean;
import base.BaseView;

public interface OrgInviteQrView extends BaseView {
    
    void showInviteInfo(OrgInviteInfoBean inviteInfo);
    
    void showQrCode(Bitmap bitmap);
    
}
