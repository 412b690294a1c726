package contract;

import base.BaseView;

/**
 * 电子认证服务协议页
 */
public interface CertCAWebView extends BaseView {
}
