/*
 * Callbacks that deliver app configuration: a dictionary list and a ConfigBean, each through its
 * own method.
 */
package contract;

import com.calreren.ztb.common.bean.ConfigBean;
import com.calreren.ztb.common.bean.DictionaryBean;

import java.util.List;

import base.BaseView;

/**
 * <p>
 * 输出app需要的信息：配置
 *
 * </p>
 */

public interface ConfigView extends BaseView {

    void showDictionaries(List<DictionaryBean> dictionaryList);
    void showConfig(ConfigBean configBean);
}
