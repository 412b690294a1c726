package contract;

import com.calreren.ztb.common.bean.DictionaryBean;

import java.util.List;

import base.BaseView;

/**
 * 按模板制作个人印章
 */
public interface MakeSealView extends BaseView {

    void showSealMade();

    /**
     * No seal of the kind is in use: the drawn seal goes up.
     */
    void showMakeSealForm();

    void showSealTypes(List<DictionaryBean> sealTypes);
}
