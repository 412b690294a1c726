package signcontract;

import scanconfirm.ScanConfirmView;

/**
 * 扫码签章确认页
 */
public interface SignConfirmView extends ScanConfirmView {
}
