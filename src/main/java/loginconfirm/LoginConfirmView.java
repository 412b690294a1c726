package loginconfirm;

import scanconfirm.ScanConfirmView;

/**
 * 扫码登录确认页
 */
public interface LoginConfirmView extends ScanConfirmView {
}
