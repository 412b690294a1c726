package decryptconfirm;

import scanconfirm.ScanConfirmView;

/**
 * 扫码解密确认页
 */
public interface DecryptConfirmView extends ScanConfirmView {
}
