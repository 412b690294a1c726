package messagesignconfirm;

import scanconfirm.ScanConfirmView;

/**
 * 扫码签名确认页
 */
public interface MessageSignConfirmView extends ScanConfirmView {
}
