package contract;

/**
 * 证书管理：与证书列表取同样的数据
 */
public interface CertManageModel extends CertListModel {
}
