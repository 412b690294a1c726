/*
 * Model contract giving platform lists as Flowable streams, either from a name search or from a
 * category code with a search term and isBuyed.
 */
package bc;

import base.BaseModel2;

import com.calreren.ztb.common.contract.PlatformInfoBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 交易平台列表：按名称搜索全部平台，或列出某身份可下单的平台
 */
public interface IPlatformSelectModel extends BaseModel2 {

    Flowable<List<PlatformInfoBean>> searchPlatforms(String name);

    Flowable<List<PlatformInfoBean>> fetchPlatformsByCategory(String categoryCode, String searchTerm, String isBuyed);
}
