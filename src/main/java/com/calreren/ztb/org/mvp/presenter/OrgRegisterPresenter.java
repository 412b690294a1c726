/*
 * Backs the org registration form. It loads the province, city and area tree, looks up an org to
 * open its detail screen, loads org info for display, and submits either a basic or a full
 * registration. Area data is reshaped into index-aligned nested lists before it reaches the view.
 * The registration submits share one result callback and one error dialog on the view. Most
 * requests go through the model, but loadOrgInfo calls the org service directly. Each failure path
 * hides loading and shows the text from ZTBExceptionHelper.
 */
package com.calreren.ztb.org.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.org.bean.AreaListBean;
import com.calreren.ztb.org.bean.OrgRegisterBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;

import app.contract.OrgAreaModel;
import app.contract.OrgAreaView;
import router.RouteNavigator;

public class OrgRegisterPresenter extends BasePresenter<OrgAreaModel, OrgAreaView> {

    public OrgRegisterPresenter(OrgAreaModel model, OrgAreaView rootView) {
        super(model, rootView);
    }

    /**
     * This is the only method here that calls showLoading itself. On success it does not hide
     * loading: it passes the whole bean as "orgInfo" to OrgDetailActivity and finishes the current
     * activity.
     */
    public void openOrgDetail(String orgId) {
        mRootView.showLoading();
        addSubscribe(mModel
                .getOrgInfoByArea(orgId)
                .subscribeWith(new DisposableSubscriber<OrgInfoBean>() {
                    @Override
                    public void onNext(OrgInfoBean orgListBean) {
                        RouteNavigator.getInstance()
                                .build("/org/OrgDetailActivity")
                                .withSerializable("orgInfo", orgListBean)
                                .navigation();
                        mRootView.getActivity().finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Builds three levels aligned by index for the view. For province i, districtArrayList.get(i)
     * holds its cities, and streetArrayList.get(i).get(j) holds the areas of city j. areaCode is
     * passed back to the view unchanged with the results.
     */
    public void loadAreaList(String areaCode) {
        addSubscribe(mModel.getAreaList(areaCode)
                .subscribeWith(new DisposableSubscriber<List<AreaListBean>>() {
                    @Override
                    public void onNext(List<AreaListBean> areaListBeans) {
                        // Example: two provinces, the first with hasChildren true and 3 cities,
                        // the second with hasChildren false. districtArrayList then holds a list
                        // of 3 cities and an empty one, and streetArrayList 3 area lists and none.
                        ArrayList<ArrayList<AreaListBean.CityListBean>> districtArrayList = new ArrayList<>();
                        ArrayList<ArrayList<ArrayList<AreaListBean.CityListBean.AreaBean>>> streetArrayList = new ArrayList<>();
                        // An empty response gives empty outer lists, and showAreaList is still
                        // called.
                        for (int i = 0; i < areaListBeans.size(); i++) {
                            // A province without children, or with a null city list, adds empty
                            // lists, so the outer lists line up with areaListBeans by index.
                            if (areaListBeans.get(i).isHasChildren() && areaListBeans.get(i).getCityList() != null) {
                                ArrayList<AreaListBean.CityListBean> districtList = new ArrayList<>();
                                ArrayList<ArrayList<AreaListBean.CityListBean.AreaBean>> mArea = new ArrayList<>();
                                for (int j = 0; j < areaListBeans.get(i).getCityList().size(); j++) {
                                    // City objects are added as the same instances from the
                                    // response, not copies.
                                    districtList.add(areaListBeans.get(i).getCityList().get(j));
                                    ArrayList<AreaListBean.CityListBean.AreaBean> pu = new ArrayList<>();
                                    // The areas go into a new list per city, so the view's inner
                                    // lists are separate ArrayLists from the beans' own lists,
                                    // though they hold the same area objects.
                                    pu.addAll(areaListBeans.get(i).getCityList().get(j).getAreaList());
                                    mArea.add(pu);
                                }
                                // Both per-province lists are appended in the same step, which
                                // keeps districtArrayList and streetArrayList the same length as
                                // areaListBeans.
                                districtArrayList.add(districtList);
                                streetArrayList.add(mArea);
                            } else {
                                districtArrayList.add(new ArrayList<>());
                                streetArrayList.add(new ArrayList<>());
                            }
                        }
                        // Loading is hidden only after the whole tree is built, just before the
                        // view gets all three levels.
                        mRootView.hideLoading();
                        mRootView.showAreaList(areaListBeans, districtArrayList, streetArrayList, areaCode);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Unlike the other calls, this goes to ZTBServiceProvider's org service rather than the model.
     * The bean reaches showOrgInfo as received.
     */
    public void loadOrgInfo(String orgId) {
        addSubscribe(ZTBServiceProvider.getInstance()
                .getOrgService().getOrgInfo(orgId)
                .subscribeWith(new DisposableSubscriber<OrgInfoBean>() {
                    @Override
                    public void onNext(OrgInfoBean orgListBean) {
                        mRootView.hideLoading();
                        mRootView.showOrgInfo(orgListBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Sends six form fields with no verification code or files. The bean returned is handed to
     * onOrgRegisterResult without being read.
     */
    public void submitOrgBasicInfo(String areaCode, String orgName, String creditCode, String legalName,String certNo,String phone) {
        addSubscribe(mModel
                .registerOrgBasic(areaCode, orgName, creditCode, legalName,certNo,phone)
                .subscribeWith(new DisposableSubscriber<OrgRegisterBean>() {
                    @Override
                    public void onNext(OrgRegisterBean orgRegisterBean) {
                        mRootView.hideLoading();
                        mRootView.onOrgRegisterResult(orgRegisterBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        // Registration errors use a confirm dialog rather than showMessage, in
                        // both submit methods.
                        mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }


    /**
     * Adds the verification code and two file URLs to the basic fields. It uses the same
     * onOrgRegisterResult callback as submitOrgBasicInfo, so the view cannot tell from the
     * callback which submit produced a result.
     */
    public void submitOrgFullInfo(String areaCode, String orgName, String creditCode, String legalName,
                                   String identity, String phone,String code,
                                   String businessLicenseUrl, String legalIdCardFrontUrl) {
        addSubscribe(mModel
                .registerOrgFull(areaCode, orgName, creditCode, legalName, identity, phone,code, businessLicenseUrl, legalIdCardFrontUrl)
                .subscribeWith(new DisposableSubscriber<OrgRegisterBean>() {
                    @Override
                    public void onNext(OrgRegisterBean orgRegisterBean) {
                        mRootView.hideLoading();
                        mRootView.onOrgRegisterResult(orgRegisterBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
