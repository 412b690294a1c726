/*
 * Screen where the user types a redemption code and submits it for exchange. A click on the
 * exchange button goes through submitExchangeCode, which checks for a fast repeat click, an empty
 * field and real-name verification before handing the normalised code to the presenter. On success
 * the presenter calls onExchangeSuccess, which opens the confirmation screen with the returned
 * bean. The title bar's right text opens the exchange record list, and a later "refresh" event
 * clears the input field.
 */
package com.calreren.ztb.cdkey.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.cdkey.bean.ExchangeInfoBean;
import com.calreren.ztb.cdkey.mvp.model.ExchangeCodeModel;
import com.calreren.ztb.cdkey.mvp.presenter.ExchangeCodePresenter;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.service.ZTBServiceProvider;

import util.ClickUtils;

import util.IdNumberMaskTransformation;

import cdkeybinding.ExchangeCodeBinding;

import contract.ExchangeCodeView;

import event.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import router.RouteNavigator;

/**
 * 兑换码
 */
@Route(path = "/cdkey/ExchangeCodeActivity")
public class ExchangeCodeActivity extends ZTBBaseLoadingPageActivity<ExchangeCodePresenter> implements ExchangeCodeView {

    private ExchangeCodeBinding binding;

    @Override
    protected View getContentView() {
        binding = ExchangeCodeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new ExchangeCodePresenter(new ExchangeCodeModel(), this);
    }

    @Override
    protected String getPageTitle() {
        return "兑换码";
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // Every button click goes through submitExchangeCode, which holds all the checks.
        binding.btnExchange.setOnClickListener(v -> submitExchangeCode(v));
    }

    @Override
    public void initView() {
        showContentPage();
        getTitleBar().getRightTextView().setText("兑换记录");
        getTitleBar().setRightViewClick(v -> RouteNavigator.getRouter().build("/cdkey/ExchangeRecordActivity").navigation());
        // The transformation only changes how the text is displayed, so getText still returns the
        // raw characters that the user typed.
        binding.etExchangeCode.setTransformationMethod(new IdNumberMaskTransformation());
    }


    private void submitExchangeCode(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Trimming is used only for this check, so input made only of whitespace is rejected as
        // empty.
        if (TextUtils.isEmpty(binding.etExchangeCode.getText().toString().trim())) {
            showMessage("请输入兑换码");
            return;
        }
        //需要判断 是否完成实名认证
        if (ZTBServiceProvider.getInstance().getUserService().isRealNameVerified()) {
            // Only space characters are removed, while other whitespace stays. For example, " ab
            // 12 " becomes "ab12" and is sent to the presenter as "AB12".
            String exchangeCode = binding.etExchangeCode.getText().toString().replace(" ", "");
            showLoading();
            mPresenter.exchange(exchangeCode.toUpperCase());
        } else {
            showErrorConfirmDialog("请先完成实名认证后，方可使用兑换码功能");
        }
    }


    @Override
    public void onExchangeSuccess(ExchangeInfoBean exchangeInfoBean) {
        // The key "exchangeInfo" must match the extra that the confirmation screen's autowired
        // injector reads.
        RouteNavigator.getRouter().build("/cdkey/ExchangeCodeUseActivity").withSerializable("exchangeInfo", exchangeInfoBean).navigation();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage eventMsg) {
        // Only the "refresh" action is handled; it is posted when a redemption is confirmed, so
        // the used code is cleared. Other actions are ignored.
        if ("refresh".equals(eventMsg.getAction())) {
            binding.etExchangeCode.setText("");
        }
    }

}
