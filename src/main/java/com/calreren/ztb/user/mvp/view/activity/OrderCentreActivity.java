/*
 * Paged order list built on ZTBBaseListActivity. This class supplies the recycler view, refresh
 * layout and adapter, and loadListData asks the presenter for a page of 20 orders, which
 * showOrders appends. Each row's invoice button either opens the invoice application screen or
 * fetches invoice details, and the copy button copies the order number. A "refresh" event reloads
 * the list.
 */
package com.calreren.ztb.user.mvp.view.activity;

import contract.OrderView;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClipboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.user.R;
import com.calreren.ztb.user.bean.InvoiceDetailBean;
import com.calreren.ztb.user.bean.OrderCentreBean;
import com.calreren.ztb.user.mvp.model.OrderCentreModel;
import com.calreren.ztb.user.mvp.presenter.OrderCentrePresenter;
import com.calreren.ztb.user.mvp.view.adpter.OrderCentreAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import util.ClickUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import databinding.OrderCentreBinding;

import event.EventMessage;

/**
 * 类的描述:订单中心
 */
@Route(path = "/my/OrderCentreActivity")
public class OrderCentreActivity extends ZTBBaseListActivity<OrderCentrePresenter,OrderCentreBean> implements OrderView {

    private OrderCentreBinding binding;

    /**
     * Remembers the row whose invoice detail is being fetched, because showInvoiceDetail needs
     * that order's pay amount.
     */
    private OrderCentreBean selectedOrder;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initContract() {
        mPresenter = new OrderCentrePresenter(new OrderCentreModel(),this);
    }

    @Override
    protected String getPageTitle() {
        return "订单中心";
    }

    @Override
    protected View getContentView() {
        binding = OrderCentreBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initLHView() {
        
    }

    @Override
    protected ZTBLoadingRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshView() {
        return binding.refreshLayout;
    }

    @Override
    protected BaseQuickAdapter<OrderCentreBean, BaseViewHolder> getBaseQuickAdapter() {
        return new OrderCentreAdapter();
    }

    @Override
    protected void loadListData(int pageNum) {
        // The page size is fixed at 20.
        mPresenter.loadOrderList(pageNum,20);
    }

    @Override
    protected void initLHListener() {
        baseAdapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the invoice button is guarded against fast repeat clicks; copying is not.
        if (view.getId() == R.id.tvButton) {
            //申请/查看发票
            if (ClickUtils.isFastClick()){
                return;
            }
            // Invoice status "00" or "02" opens the application screen with orderId, payAmount and
            // fromType 2. Any other status, including null, loads the existing invoice instead.
            if ("00".equals(baseAdapter.getItem(position).getInvoiceStatus()) ||
                    "02".equals(baseAdapter.getItem(position).getInvoiceStatus())) {
                ARouter.getInstance().build("/my/SelectInvoiceActivity")
                        .withString("orderId",baseAdapter.getItem(position).getOrderId())
                        .withString("money", baseAdapter.getItem(position).getPayAmount())
                        .withInt("fromType",2)
                        .navigation();
            }else {
                // Saved before the request so the detail callback can pair the result with this
                // order.
                selectedOrder = baseAdapter.getItem(position);
                //查看订单详情里面的发票信息
                showLoading();
                mPresenter.loadInvoiceDetail(selectedOrder.getOrderId());
            }
        } else if (view.getId() == R.id.tvCopy) {
            //复制
            ClipboardUtils.copyText(baseAdapter.getItem(position).getOrderSn());
            showMessage("复制成功");
        }
    }

    @Override
    public void showOrders(List<OrderCentreBean> orders) {
        // New orders are appended to what is already listed rather than replacing it.
        addData(orders);
    }

    @Override
    public void showInvoiceDetail(InvoiceDetailBean detail) {
        // A detail opens only when useStatus is "01"; any other value shows the error dialog
        // instead.
        if ("01".equals(detail.getUseStatus())) {
            ARouter.getInstance().build("/my/InvoiceDetailActivity")
                    .withString("money", selectedOrder.getPayAmount())
                    .withSerializable("invoiceDetail",detail)
                    .navigation();
        }else {
            showErrorConfirmDialog("发票获取失败，请稍后再试，如一直未成功获取到发票信息，请联系客服");
        }
    }

    //接收Evenbus传输的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage message) {
        // A "refresh" message triggers a list reload; other types are ignored.
        if ("refresh".equals(message.getType())) {
            refreshList();
        }
    }

}
