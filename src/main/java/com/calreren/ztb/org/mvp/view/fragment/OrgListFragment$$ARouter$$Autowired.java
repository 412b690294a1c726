package com.calreren.ztb.org.mvp.view.fragment;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class OrgListFragment$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    OrgListFragment substitute = (OrgListFragment)target;
    // Both stay false without the route's extras (a fragment made by hand has no arguments).
    if (substitute.getArguments() != null) {
      substitute.showTitle = substitute.getArguments().getBoolean("showTitle", substitute.showTitle);
      substitute.fromMessage = substitute.getArguments().getBoolean("fromMessage", substitute.fromMessage);
    }
  }
}
