package encryptconfirm;

import scanconfirm.ScanConfirmView;

/**
 * 扫码加密确认页
 */
public interface EncryptConfirmView extends ScanConfirmView {
}
