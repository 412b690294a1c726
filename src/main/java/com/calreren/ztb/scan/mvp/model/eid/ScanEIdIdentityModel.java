package com.calreren.ztb.scan.mvp.model.eid;

import com.calreren.ztb.scan.mvp.model.ScanSelectIdentityModel;

import eidcontract.EIdIdentityModel;

/**
 * 电子营业执照核验-选择身份：只用到共用的身份列表，核验在确认页
 */
public class ScanEIdIdentityModel extends ScanSelectIdentityModel implements EIdIdentityModel {
}
