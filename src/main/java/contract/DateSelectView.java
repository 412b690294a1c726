/*
 * Callbacks for date selection: a raw ZTBHttpResult and a list of java.util.Date values.
 */
package contract;

import com.calreren.ztb.common.http.response.ZTBHttpResult;

import java.util.Date;
import java.util.List;

import base.BaseView;

/**
 * 日历选择
 */

public interface DateSelectView extends BaseView {

    void showResult(ZTBHttpResult result);

    void showDates(List<Date> dates);
}
