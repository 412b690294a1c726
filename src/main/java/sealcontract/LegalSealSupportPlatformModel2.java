/*
 * Loads, with no arguments, the list of platforms that support the legal-representative seal.
 */
package sealcontract;

import com.calreren.ztb.common.contract.PlatformInfoBean;

import java.util.List;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 支持法定代表人章的平台
 */
public interface LegalSealSupportPlatformModel2 extends BaseModel2 {

    Flowable<List<PlatformInfoBean>> getSupportPlatforms();
}
