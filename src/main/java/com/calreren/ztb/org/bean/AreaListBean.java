/*
 * Holds a three-level region tree: each top entry has its cities and each city has its districts.
 * Every level answers getPickerViewText with its name, so one picker can show any level. There are
 * no setters, and every getter returns the stored value as it is.
 */
package com.calreren.ztb.org.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 行政区划（省）或国家/地区，含下级市、区
 */
public class AreaListBean implements Serializable {

    private String key;
    private String code;
    private String name;
    /**
     * hasChildren is a separate field and is not worked out from cityList.
     */
    private boolean hasChildren;
    private List<CityListBean> cityList;

    public String getKey() {
        return key;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }

    /**
     * Returns the stored list itself, which is null when absent.
     */
    public List<CityListBean> getCityList() {
        return cityList;
    }

    /**
     * 选择器中显示的文字
     */
    public String getPickerViewText() {
        return name;
    }

    /**
     * 市
     */
    public static class CityListBean implements Serializable {

        private String code;
        private String name;
        private List<AreaBean> areaList;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        /**
         * Like getCityList, returns the stored list and not a copy.
         */
        public List<AreaBean> getAreaList() {
            return areaList;
        }

        /**
         * 选择器中显示的文字
         */
        public String getPickerViewText() {
            return name;
        }

        /**
         * 区、县
         */
        public static class AreaBean implements Serializable {

            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            /**
             * 选择器中显示的文字
             */
            public String getPickerViewText() {
                return name;
            }
        }
    }
}
