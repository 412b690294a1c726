// Stand-in for XUpdate (not served by any registry): only the members this app calls.
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;

/** Turns the version-check response into an UpdateEntity (null = nothing usable). */
public interface IUpdateParser {

    UpdateEntity parseJson(String json) throws Exception;

    void parseJson(String json, IUpdateParseCallback callback) throws Exception;

    /** True when the answer comes through parseJson(String, IUpdateParseCallback). */
    boolean isAsyncParser();
}
