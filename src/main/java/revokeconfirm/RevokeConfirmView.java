package revokeconfirm;

import scanconfirm.ScanConfirmView;

/**
 * 扫码撤章确认页
 */
public interface RevokeConfirmView extends ScanConfirmView {
}
