/*
 * Screen for requesting seal-use authorization, working in one of two modes held in applyType:
 * "00" for organization seals, where the user picks seals and business scenarios, and "01" for the
 * legal representative seal, where every listed scenario is sent. initView builds the four list
 * adapters and locks users flagged as org or group manager into "01" mode; initListener attaches
 * handlers to those adapters, so it has to run after initView. initData and each tab click ask the
 * presenter to load data for the current applyType, and the presenter answers through the
 * SealStatusView callbacks that fill the lists, notices and deadline texts. The platform comes
 * either from the intent or from a "select_platform" event. submitApply checks the form in a fixed
 * order, and doApply then sends the request to submitSealApply or submitSealUpdate depending on
 * applyType.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.bean.LegalSealStatus;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.contract.PlatformInfoBean;
import com.calreren.ztb.common.contract.SealInfoBean;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.org.mvp.model.OrgApplySealModel;
import com.calreren.ztb.org.mvp.presenter.OrgApplySealPresenter;
import com.calreren.ztb.org.mvp.view.adapter.OrgApplyAuthBizAdapter;
import com.calreren.ztb.org.mvp.view.adapter.OrgApplyAuthSealAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.contract.SealStatusView;
import app.bank.binding.ActivityOrgApplySealBinding;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import router.RouteNavigator;
import util.CalendarUtil;
import util.ClickUtils;

@Route(path = "/org/OrgApplySealActivity")
public class OrgApplySealActivity extends ZTBBaseLoadingPageActivity<OrgApplySealPresenter> implements SealStatusView {

    ActivityOrgApplySealBinding binding;
    private OrgApplyAuthSealAdapter sealGridAdapter;
    private OrgApplyAuthSealAdapter sealHorAdapter;
    private OrgApplyAuthBizAdapter bizGridAdapter;
    private OrgApplyAuthBizAdapter bizHorAdapter;
    @Autowired
    OrgInfoBean orgInfo;
    @Autowired
    PlatformInfoBean platformInfo;
    /**
     * The platform that submission uses. It is set from platformInfo in initView or from the
     * "select_platform" event, and while it is null submitApply stops with a prompt.
     */
    private PlatformInfoBean selectedPlatform;
    /**
     * Both deadlines are kept so the tab click handlers can show the matching deadline text again
     * after switching.
     */
    private String orgAuthDeadline;
    private String legalAuthDeadline;
    /**
     * Decides which adapters getSelectedSeals/getSelectedBizKeys read, whether seals are required,
     * and which presenter method doApply calls.
     */
    String applyType = "00";
    /**
     * 开始日期
     */
    private final Calendar startCalendar = CalendarUtil.now();
    /**
     * 结束日期
     */
    private final Calendar endCalendar = CalendarUtil.now();
    @Autowired
    boolean fromScan;//是否是扫码跳转过来

    @Override
    protected View getContentView() {
        binding = ActivityOrgApplySealBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getPageTitle() {
        // Uses the same manager check as initView, so the title matches the legal-only layout
        // those users get.
        if ("01".equals(orgInfo.getIsOrgManager()) || "01".equals(orgInfo.getIsGroupManager())) {
            return "申请法定代表人章";
        }
        return "发起提交";
    }

    @Override
    public void initContract() {
        mPresenter = new OrgApplySealPresenter(new OrgApplySealModel(), this);
    }

    @Override
    public void initData() {
        // Loads with whatever applyType holds when this runs. initView switches it to "01" for
        // managers.
        mPresenter.loadAuthInfo(orgInfo.getOrgId(), applyType);
    }

    @Override
    public void initListener() {
        binding.layoutPlatform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection screen is only opened when no platform came with the intent. The
                // choice returns through onEventBusDispose.
                if (platformInfo == null) {
                    //跳选择平台界面
                    RouteNavigator.getInstance().build("/platform/PlatformSelectActivity").navigation();
                }
            }
        });
        binding.layoutStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(OrgApplySealActivity.this);
                openStartPicker();
            }
        });
        binding.layoutEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(OrgApplySealActivity.this);
                openEndPicker();
            }
        });
        sealGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                KeyboardUtils.hideSoftInput(OrgApplySealActivity.this);
                // Only flips the item's selected flag. getSelectedSealIds reads these flags at
                // submit time.
                sealGridAdapter.getItem(position).setSelected(!sealGridAdapter.getItem(position).isSelected());
                sealGridAdapter.notifyItemChanged(position);
            }
        });
        bizGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                KeyboardUtils.hideSoftInput(OrgApplySealActivity.this);
                bizGridAdapter.getItem(position).setSelected(!bizGridAdapter.getItem(position).isSelected());
                bizGridAdapter.notifyItemChanged(position);
                // The scenario with key "01" controls the seal section. Selecting it shows
                // layoutSealSelect, which makes a seal choice mandatory in "00" mode, and
                // deselecting it hides the section so no seals are sent.
                if ("01".equals(bizGridAdapter.getItem(position).getDictKey())) {
                    binding.layoutSealSelect.setVisibility(bizGridAdapter.getItem(position).isSelected() ? View.VISIBLE : View.GONE);
                }
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored so the same application is not submitted twice.
                if (!ClickUtils.isFastClick()) {
                    submitApply();
                }
            }
        });
        binding.tvOrgTab.setOnClickListener(this::onOrgTabClick);
        binding.tvLegalTab.setOnClickListener(this::onLegalTabClick);
    }

    @Override
    public void initView() {
        // Organization seals are laid out three to a row. showSealRecords relies on this column
        // count for its filler view.
        binding.rvOrgSeal.setLayoutManager(new GridLayoutManager(mContext, 3));
        sealGridAdapter = new OrgApplyAuthSealAdapter(com.calreren.ztb.org.R.layout.org_item_apply_seal_select);
        binding.rvOrgSeal.setAdapter(sealGridAdapter);
        binding.rvOrgBiz.setLayoutManager(new LinearLayoutManager(mContext));
        // Created with applyType as it is at this point, which is "00" until the manager branch
        // below changes it.
        bizGridAdapter = new OrgApplyAuthBizAdapter(applyType);
        binding.rvOrgBiz.setAdapter(bizGridAdapter);
        // The divider skips the first item and is inset 15dp on both sides.
        binding.rvOrgBiz.addItemDecoration(BGADivider.newDrawableDivider(R.drawable.shape_divider).setStartSkipCount(1).
                setMarginLeftResource(R.dimen.dp_15).setMarginRightResource(R.dimen.dp_15));
        binding.rvLegalSeal.setLayoutManager(new LinearLayoutManager(mContext));
        sealHorAdapter = new OrgApplyAuthSealAdapter(com.calreren.ztb.org.R.layout.org_item_apply_seal_select_hor);;
        binding.rvLegalSeal.setAdapter(sealHorAdapter);
        binding.rvLegalBiz.setLayoutManager(new LinearLayoutManager(mContext));
        bizHorAdapter = new OrgApplyAuthBizAdapter("01");
        binding.rvLegalBiz.setAdapter(bizHorAdapter);
        // Org or group managers see only the legal representative part, with the tabs hidden and
        // applyType forced to "01".
        if ("01".equals(orgInfo.getIsOrgManager()) || "01".equals(orgInfo.getIsGroupManager())) {
            binding.layoutTab.setVisibility(View.GONE);
            applyType = "01";
            binding.tvOrgTip.setVisibility(View.GONE);
            binding.layoutOrgAuth.setVisibility(View.GONE);
            binding.layoutLegalAuth.setVisibility(View.VISIBLE);
            getTitleBar().setTitleText("申请法定代表人章");
            binding.tvLegalNotice.setVisibility(View.VISIBLE);
            binding.tvOrgNotice.setVisibility(View.GONE);
        } else {
            binding.tvOrgTab.setSelected(true);
        }
        // Resets both calendars to now. The time text views stay empty, so submit still demands an
        // explicit pick of both times.
        startCalendar.setTime(new Date());
        endCalendar.setTime(new Date());
        if ("01".equals(orgInfo.getIsOrgManager())) {
            binding.tvLegalSealEmpty.setText("企业尚未制作法定代表人章，请前往\"企业印章\"处申请或制作！");
        }
        // A platform passed in is fixed for this screen: the arrow is hidden and the row's click
        // handler no longer opens the selector.
        if (platformInfo != null) {
            selectedPlatform = platformInfo;
            binding.tvPlatformName.setText(platformInfo.getPlatformName());
            binding.ivPlatformArrow.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onEventBusDispose(String eventName, Bundle message) {
        if ("select_platform".equals(eventName)) {
            // The event bundle must carry the chosen platform under "platform". It replaces any
            // earlier choice.
            selectedPlatform = (PlatformInfoBean) message.getSerializable("platform");
            binding.tvPlatformName.setText(selectedPlatform.getPlatformName());
        }
    }

    @Override
    public void showSealMessage(String message) {
        // A null or empty message hides the whole tip area.
        if (!TextUtils.isEmpty(message)) {
            binding.layoutTip.setVisibility(View.VISIBLE);
            binding.tvTip.setText(message);
        } else {
            binding.layoutTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDictionaryList(List<DictionaryBean> bean) {

        // Feeds the organization scenario list. Its items start with whatever selected flags the
        // beans carry.
        bizGridAdapter.setNewData(bean);

    }

    @Override
    public void showMySeals(List<SealInfoBean> sealInfoBeans) {
        sealHorAdapter.setNewData(sealInfoBeans);
        // A null or empty list hides the recycler and shows the empty-seal text instead.
        binding.rvLegalSeal.setVisibility(sealInfoBeans != null && sealInfoBeans.size() > 0 ? View.VISIBLE : View.GONE);
        binding.tvLegalSealEmpty.setVisibility(sealInfoBeans != null && sealInfoBeans.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showSealRecords(List<SealInfoBean> sealInfoBeans) {
        sealGridAdapter.setNewData(sealInfoBeans);
        binding.rvOrgSeal.setVisibility(sealInfoBeans != null && sealInfoBeans.size() > 0 ? View.VISIBLE : View.GONE);
        binding.tvOrgSealEmpty.setVisibility(sealInfoBeans != null && sealInfoBeans.size() > 0 ? View.GONE : View.VISIBLE);
        // The filler appears only when there are one or two seals, meaning the single grid row of
        // three is not full. For example, 2 seals show it, while 0 or 3 seals hide it.
        binding.viewOrgSealFill.setVisibility(sealInfoBeans != null && sealInfoBeans.size() > 0 && sealInfoBeans.size() < 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSealTypes(List<DictionaryBean> sealTypeBeans) {
        // Feeds the legal scenario list. In "01" mode every entry in it is submitted, whether
        // selected or not.
        bizHorAdapter.setNewData(sealTypeBeans);
    }

    @Override
    public void showSealSubmitted(String message, String applyType) {
        // Picks the notice by the applyType passed in, not the screen's current mode, so a late
        // reply for the other tab still lands in its own notice.
        if ("01".equals(applyType)) {
            binding.tvLegalNotice.setText(message);
        } else {
            binding.tvOrgNotice.setText(message);
        }
    }

    @Override
    public void showSealUploadResult(String deadLine, String applyType) {
        // The legal deadline is stored and set as text here. It is shown now if the legal tab is
        // active, and otherwise when the legal tab is selected.
        if ("01".equals(applyType)) {
            legalAuthDeadline = deadLine;
            if (!TextUtils.isEmpty(deadLine)) {
                if ("01".equals(this.applyType)) {
                    binding.tvLegalDeadline.setVisibility(View.VISIBLE);
                }
                binding.tvLegalDeadline.setText(String.format("审核人审批授权截止日期：%s,请及时联系审核人更新授权，到期后将影响企业办理招标投标业务。", deadLine));
            }
        } else {
            // Stored so onOrgTabClick can show the organization deadline again after a switch.
            orgAuthDeadline = deadLine;
            if (!TextUtils.isEmpty(deadLine)) {
                binding.tvOrgDeadline.setVisibility(View.VISIBLE);
                binding.tvOrgDeadline.setText(String.format("审核人审批授权截止日期：%s,请及时联系审核人更新授权，到期后将影响企业办理招标投标业务。", deadLine));
            }
        }
    }

    @Override
    public void showLegalSealStatus(LegalSealStatus bean) {
        //根据法定代表人章申请状态跳对应界面
        if ("00".equals(bean.getAuditStatus()) || "01".equals(bean.getAuditStatus())) {
            // The screen is finished after either navigation, so the user does not return to this
            // form.
            RouteNavigator.getInstance().build("/seal/ApplyLegalSealActivity").withSerializable("orgInfo", orgInfo).navigation();
        } else {
            RouteNavigator.getInstance().build("/seal/ApplyLegalSealReviewActivity").withSerializable("orgInfo", orgInfo).navigation();
        }
        finish();
    }

    @Override
    public void showSealEmpty() {
        // Only organization managers get this dialog. For anyone else the empty result is ignored.
        if (!"01".equals(orgInfo.getIsOrgManager())) {
            return;
        }
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle("提示")
                .setMessage("您还没有获得法定代表人章使用授权，请申请授权后再使用。您也可稍后前往“企业印章”处申请授权。")
                .setPositiveButton("申请授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The presenter answers through showLegalSealStatus, which routes to the
                        // right legal seal screen and closes this one.
                        showLoading();
                        mPresenter.loadSealStatus(orgInfo.getOrgId());
                    }
                }).setNegativeButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).show();
    }

    @Override
    public void clearSealForm() {
        // The only way out of this dialog is its button, which closes the screen.
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle("您已拥有法定代表人章签章授权，无须重复申请。")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
    }

    /**
     * 机构Tab选中事件
     */
    private void onOrgTabClick(View view) {
        // Switching to organization mode resets the tab styling, hides the legal deadline, and
        // shows the organization deadline only if one was stored.
        KeyboardUtils.hideSoftInput(this);
        binding.tvOrgTab.setSelected(true);
        binding.tvOrgTab.setTextColor(ContextCompat.getColor(mContext, R.color.blue_common));
        binding.tvLegalTab.setSelected(false);
        binding.tvLegalTab.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        applyType = "00";
        binding.layoutOrgAuth.setVisibility(View.VISIBLE);
        binding.layoutLegalAuth.setVisibility(View.GONE);
        binding.tvOrgTip.setText("企业授权由组管理员审核，您可同时申请签章/撤章、加密解密授权。");
        binding.tvOrgNotice.setVisibility(View.VISIBLE);
        binding.tvLegalNotice.setVisibility(View.GONE);
        binding.tvOrgTip.setVisibility(View.VISIBLE);
        binding.tvLegalDeadline.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(orgAuthDeadline)) {
            binding.tvOrgDeadline.setVisibility(View.VISIBLE);
        }
        // Data is reloaded on every tab click, even when that tab was already selected.
        mPresenter.loadAuthInfo(orgInfo.getOrgId(), applyType);
    }

    /**
     * 法定代表人Tab选中事件
     */
    private void onLegalTabClick(View view) {
        KeyboardUtils.hideSoftInput(this);
        binding.tvLegalTab.setSelected(true);
        binding.tvLegalTab.setTextColor(ContextCompat.getColor(mContext, R.color.blue_common));
        binding.tvOrgTab.setSelected(false);
        binding.tvOrgTab.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        applyType = "01";
        binding.layoutOrgAuth.setVisibility(View.GONE);
        binding.layoutLegalAuth.setVisibility(View.VISIBLE);
        binding.tvOrgTip.setVisibility(View.GONE);
        binding.tvOrgNotice.setVisibility(View.GONE);
        binding.tvLegalNotice.setVisibility(View.VISIBLE);
        // The legal deadline is shown only if showSealUploadResult stored one earlier.
        if (!TextUtils.isEmpty(legalAuthDeadline)) {
            binding.tvLegalDeadline.setVisibility(View.VISIBLE);
        }
        binding.tvOrgDeadline.setVisibility(View.GONE);
        mPresenter.loadAuthInfo(orgInfo.getOrgId(), applyType);
    }

    /**
     * 提交操作，校验表单并提交数据
     */
    private void submitApply() {
        // The checks run in order, and the first one that fails shows its prompt and stops the
        // submit.
        if (null == selectedPlatform) {
            showMessage("请选择交易平台");
            return;
        }
        // Seal ids are collected in legal mode, or in organization mode when the seal section is
        // visible. Otherwise the value is "". For example, in "00" mode with scenario "01"
        // unselected, no seals are read.
        String sealIds = (binding.layoutSealSelect.getVisibility() == View.VISIBLE && "00".equals(applyType)) || "01".equals(applyType) ? getSelectedSealIds() : "";
        if (TextUtils.isEmpty(sealIds)) {
            // An empty selection is turned into null, so the presenter gets null rather than ""
            // when no seals apply.
            sealIds = null;
        }
        // Uses the same condition as above, so a missing seal only blocks submission when seals
        // were required.
        if (TextUtils.isEmpty(sealIds) && ((binding.layoutSealSelect.getVisibility() == View.VISIBLE && "00".equals(applyType)) || "01".equals(applyType))) {
            showMessage("请选择印章");
            return;
        }
        // In "01" mode this holds every scenario key, so the check below only fails there if the
        // legal list is empty.
        String bizKeys = getSelectedBizKeys();

        if (TextUtils.isEmpty(bizKeys)) {
            showMessage("请选择业务场景");
            return;
        }

        // The text, not the calendar, tells whether the user picked a time, because the calendars
        // are always set to now.
        if (TextUtils.isEmpty(binding.tvStartTime.getText())) {
            showMessage("请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(binding.tvEndTime.getText())) {
            showMessage("请选择结束时间");
            return;
        }
        // Both times are cut to whole minutes by formatting and parsing back. Equal minutes count
        // as not later, so a start of 09:30 and an end of 09:30 is rejected.
        long startTime = TimeUtils.string2Millis(TimeUtils.date2String(startCalendar.getTime(), "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
        long endTime = TimeUtils.string2Millis(TimeUtils.date2String(endCalendar.getTime(), "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
        if (endTime <= startTime) {
            showMessage("结束时间应大于开始时间");
            return;
        }
        if (TextUtils.isEmpty(binding.etApplyDesc.getText())) {
            showMessage("请填写申请说明");
            return;
        }
        //根据申请类型调用不同的接口
        doApply(bizKeys, sealIds);
    }

    /**
     * 发起申请
     *
     * @param bizKeys 所选业务场景
     * @param sealIds 所选印章
     */
    private void doApply(String bizKeys, String sealIds) {
        // Both presenter calls take the same arguments, with times as "yyyy-MM-dd HH:mm" text and
        // the scan flag from the intent.
        if ("00".equals(applyType)) {
            mPresenter.submitSealApply(orgInfo.getOrgId(), selectedPlatform.getPlatformCode(), sealIds, bizKeys, TimeUtils.date2String(startCalendar.getTime(), "yyyy-MM-dd HH:mm"), TimeUtils.date2String(endCalendar.getTime(), "yyyy-MM-dd HH:mm"), binding.etApplyDesc.getText().toString(),fromScan);
        } else {
            mPresenter.submitSealUpdate(orgInfo.getOrgId(), selectedPlatform.getPlatformCode(), sealIds, bizKeys, TimeUtils.date2String(startCalendar.getTime(), "yyyy-MM-dd HH:mm"), TimeUtils.date2String(endCalendar.getTime(), "yyyy-MM-dd HH:mm"), binding.etApplyDesc.getText().toString(),fromScan);
        }

    }

    /**
     * 判断业务场景选中的ID
     *
     * @return 业务场景选中ID 多个id以逗号隔开
     */
    private String getSelectedBizKeys() {
        StringBuilder sb = new StringBuilder();
        // Reads the organization list in "00" mode and the legal list otherwise. In "01" mode
        // every entry is taken: unselected keys A and B give "A,B".
        List<DictionaryBean> bizKeyList = "00".equals(applyType) ? bizGridAdapter.getData() : bizHorAdapter.getData();
        for (DictionaryBean bizKeyBean : bizKeyList) {
            if (bizKeyBean.isSelected() || "01".equals(applyType)) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(bizKeyBean.getDictKey());
            }
        }
        return sb.toString();
    }

    /**
     * 获取勾选的印章ID多个选中id用","隔开
     */
    private String getSelectedSealIds() {
        StringBuilder sb = new StringBuilder();
        // Only items whose selected flag is set are joined. For example, selecting s1 and s3 gives
        // "s1,s3", and selecting none gives "".
        List<SealInfoBean> tempList = "00".equals(applyType) ? sealGridAdapter.getData() : sealHorAdapter.getData();
        for (SealInfoBean sealInfoBean : tempList) {
            if (sealInfoBean.isSelected()) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(sealInfoBean.getSealId());
            }
        }
        return sb.toString();
    }

    /**
     * 选择开始日期
     */
    private void openStartPicker() {
        // A confirmed pick updates both the calendar and the shown text, and submitApply needs
        // both.
        TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                startCalendar.setTime(date);
                binding.tvStartTime.setText(TimeUtils.date2String(startCalendar.getTime(), "yyyy-MM-dd HH:mm"));

            }


        }).setType(new boolean[]{true, true, true, true, true, false}).setCancelText("取消")
                .setSubmitText("确定")
                .setSubCalSize(18)
                .setContentTextSize(18)
                .setTitleText("选择开始时间")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setDate(startCalendar)
                .setRangDate(CalendarUtil.getRangeStart(), CalendarUtil.getRangeEnd(10))
                .isCenterLabel(false);
        builder.build().show();
    }

    /**
     * 选择结束日期
     */
    private void openEndPicker() {

        // No check against the start time is made here. The end-after-start rule is enforced only
        // in submitApply.
        TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                endCalendar.setTime(date);
                binding.tvEndTime.setText(TimeUtils.date2String(endCalendar.getTime(), "yyyy-MM-dd HH:mm"));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubCalSize(18)
                .setContentTextSize(18)
                .setTitleText("选择结束时间")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setDate(endCalendar)
                .setRangDate(CalendarUtil.getRangeStart(), CalendarUtil.getRangeEnd(10))
                .isCenterLabel(false);
        builder.build().show();

    }

    @Override
    public boolean useEventBus() {
        // Returning true is what lets onEventBusDispose receive the "select_platform" event from
        // the selection screen.
        return true;
    }
}
