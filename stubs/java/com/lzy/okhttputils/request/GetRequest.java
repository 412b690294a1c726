// Stand-in for okhttputils 1.x (com.lzy, not served by any registry): only the members this app calls, on okhttp3.
package com.lzy.okhttputils.request;

import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest() {
        return new Request.Builder().url(url).headers(headers.build()).tag(tag).get().build();
    }
}
