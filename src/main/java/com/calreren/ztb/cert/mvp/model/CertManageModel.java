package com.calreren.ztb.cert.mvp.model;

/**
 * The certificate manager shows the same lists as the certificate list.
 */
public class CertManageModel extends CertListModel implements contract.CertManageModel {
}
