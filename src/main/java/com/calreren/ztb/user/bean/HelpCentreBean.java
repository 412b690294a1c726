/*
 * Groups a named help-centre section with its list of DictionaryBean entries, and HelpCentreModel
 * returns a list of these.
 */
package com.calreren.ztb.user.bean;

import com.calreren.ztb.common.bean.DictionaryBean;

import java.io.Serializable;
import java.util.List;

public class HelpCentreBean implements Serializable {
    /**
     * Serialization succeeds only if the list and each DictionaryBean in it are themselves
     * serializable.
     */
    private List<DictionaryBean> dictList;
    private String name;

    public List<DictionaryBean> getDictList() {
        return dictList;
    }

    public String getName() {
        return name;
    }

    public void setDictList(List<DictionaryBean> dictList) {
        this.dictList = dictList;
    }

    public void setName(String name) {
        this.name = name;
    }
}
