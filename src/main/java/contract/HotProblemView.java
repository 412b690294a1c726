/*
 * Receives the problems as a DictionaryBean list; HotProblemModel2 declares no call of its own.
 */
package contract;

import com.calreren.ztb.common.bean.DictionaryBean;

import java.util.List;

import base.BaseView;

/**
 * 常见问题
 */
public interface HotProblemView extends BaseView {

    void showProblems(List<DictionaryBean> list);
}
