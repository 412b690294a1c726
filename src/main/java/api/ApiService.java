package api;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.main.bean.MessageListBean;
import com.calreren.ztb.main.bean.SkinBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 首页与消息接口
 */
public interface ApiService {

    // 首页滚动消息
    @POST("ztb-appserver/message/listHomeMessage")
    Flowable<ZTBHttpResult<List<MessageListBean>>> getHomeMessages();

    // 首页公告
    @POST("ztb-appserver/message/getNoticeMessage")
    Flowable<ZTBHttpResult<MessageListBean>> getNoticeMessage();

    // 当前生效的节日皮肤
    @POST("ztb-appserver/skin/getActiveSkin")
    Flowable<ZTBHttpResult<SkinBean>> getSkin();

    // 消息列表（分页）
    @POST("ztb-appserver/message/listMessage")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<List<MessageListBean>>> getMessages(@Field("current") int current,
                                                                @Field("size") int size);

    // 全部标为已读
    @POST("ztb-appserver/message/readAllMessage")
    Flowable<ZTBHttpResult<ZTBHttpResult>> clearAll();

    // 单条标为已读
    @POST("ztb-appserver/message/readMessage")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<ZTBHttpResult>> markRead(@Field("msgId") String msgId);
}
