package com.calreren.ztb.miniprogram;

import com.calreren.ztb.common.bean.ApplicationCenterBean;
import com.calreren.ztb.common.http.response.ZTBHttpResult;

import og.e_2;
import og.f_2;
import og.o_2;
import og.t_2;

import re.c_2;

public interface MiniProgramApiService {

    @f_2("ztb-manager/serviceconfig/getServiceConfigPage")
    c_2<ZTBHttpResult<ApplicationCenterBean>> getServiceConfigPage(
            @t_2("onLine") String onLine, @t_2("useStatus")String useStatus);

    @e_2
    @o_2("ztb-appserver/third/authorize")
    c_2<ZTBHttpResult<AuthorizeResultBean>> authorize(
            @og.c_2("authType")String authType,
            @og.c_2("clientId")String clientId
    );
}
