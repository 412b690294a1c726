/*
 * Turns the version endpoint's JSON into an XUpdate UpdateEntity, deciding whether an update
 * exists by comparing the server version with the running app's version name. Parsing is
 * synchronous, and both parseJson overloads share getParseResult, so the callback form just
 * forwards its result. A null result stands for "no usable update info".
 */
package com.calreren.ztb.common.http.update;

import com.blankj.utilcode.util.AppUtils;
import com.xuexiang.xupdate.entity.UpdateEntity;

import com.google.gson.Gson;

import com.xuexiang.xupdate.listener.IUpdateParseCallback;

import com.xuexiang.xupdate.proxy.IUpdateParser;

/**
 * description：自定义版本更新解析器
 */

public class ZTBUpdateParser implements IUpdateParser {

    /**
     * When true, responses whose mandatory flag is "02" are dropped.
     */
    private boolean mIsIgnorable;

    public ZTBUpdateParser(boolean isIgnorable) {
        mIsIgnorable=isIgnorable;
    }

    /**
     * Compares dot-separated numeric versions segment by segment. For "1.10" vs "1.9", the first
     * segments tie and the second differ by 1, giving 1. Extra trailing segments only matter when
     * nonzero, so "1.2.0" equals "1.2" while "1.2.1" beats "1.2". A non-numeric segment or a null
     * argument lands in the catch and yields 0, meaning equal.
     */
    public static int compareVersion(String v1, String v2) {

        try {
            if (v1.equals(v2)) {
                return 0;
            }
            String[] version1Array = v1.split("\\.");
            String[] version2Array = v2.split("\\.");
            int index = 0;
            int minLen = Math.min(version1Array.length, version2Array.length);
            int diff = 0;
            // The assignment inside the condition leaves the last segment difference in diff when
            // the loop stops.
            while (index < minLen
                    && (diff = Integer.parseInt(version1Array[index]) - Integer.parseInt(version2Array[index])) == 0) {
                index++;
            }
            // With an equal common prefix, only the longer array's remaining segments can break
            // the tie.
            if (diff == 0) {
                for (int i = index; i < version1Array.length; i++) {
                    if (Integer.parseInt(version1Array[i]) > 0) {
                        return 1;
                    }
                }

                for (int i = index; i < version2Array.length; i++) {
                    if (Integer.parseInt(version2Array[i]) > 0) {
                        return -1;
                    }
                }
                return 0;
            } else {
                return diff > 0 ? 1 : -1;
            }
        } catch (Exception e) {
            return 0;
        }

    }

    @Override
    public UpdateEntity parseJson(String json) throws Exception {

        return getParseResult(json);
    }

    @Override
    public void parseJson(String s, IUpdateParseCallback callback) throws Exception {

        callback.onParseResult(getParseResult(s));
    }

    @Override
    public boolean isAsyncParser() {
        return false;
    }


    private UpdateEntity getParseResult(String json){
        VersionBean versionBean;

        try {
                // Malformed JSON is swallowed and reported as null instead of being thrown to
                // XUpdate.
                versionBean = new Gson().fromJson(json, VersionBean.class);
        } catch (Exception e) {
            return null;
        }

        if (versionBean == null||versionBean.getData()==null) {
            return null;
        }

        // For ignorable checks, records flagged "02" are discarded before any version comparison.
        if(mIsIgnorable && "02".equals(versionBean.getData().getIsMandatory())){
            return null;
        }

        // hasUpdate needs the server version to be strictly greater, so equal or unparseable
        // versions give false; the flag "01" marks the entity as forced.
        return new UpdateEntity()
                        .setHasUpdate(ZTBUpdateParser.compareVersion(versionBean.getData().getVersion(), AppUtils.getAppVersionName()) > 0)
                        .setForce("01".equals(versionBean.getData().getIsMandatory()))
                        .setVersionName(versionBean.getData().getVersion())
                        .setUpdateContent(versionBean.getData().getContents())
                        .setDownloadUrl(versionBean.getData().getUrl());
    }

}
