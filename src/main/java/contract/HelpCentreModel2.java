package contract;

import com.calreren.ztb.user.bean.HelpCentreBean;

import java.util.List;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 帮助中心
 */
public interface HelpCentreModel2 extends BaseModel2 {

    /**
     * The help questions, grouped.
     */
    Flowable<List<HelpCentreBean>> getHelpQuestions();
}
