/*
 * View callbacks for seal screens, each carrying one kind of result: legal seal status,
 * SealInfoBean lists, DictionaryBean lists or message strings, while two take no data at all.
 */
package app.contract;

import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.bean.LegalSealStatus;
import com.calreren.ztb.common.contract.SealInfoBean;
import base.BaseView;

import java.util.List;

public interface SealStatusView extends BaseView {
    void showLegalSealStatus(LegalSealStatus status);

    void showSealSubmitted(String message, String detail);

    void showSealUploadResult(String title, String message);

    void showMySeals(List<SealInfoBean> seals);

    void showSealRecords(List<SealInfoBean> records);

    void showSealTypes(List<DictionaryBean> types);

    void showSealEmpty();

    void showSealMessage(String message);

    void clearSealForm();

    /**
     * Shares the DictionaryBean list type with showSealTypes.
     */
    void showDictionaryList(List<DictionaryBean> dictionaries);
}
