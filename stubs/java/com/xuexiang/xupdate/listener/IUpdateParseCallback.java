// Stand-in for XUpdate (not served by any registry): only the members this app calls.
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateParseCallback {

    void onParseResult(UpdateEntity updateEntity);
}
