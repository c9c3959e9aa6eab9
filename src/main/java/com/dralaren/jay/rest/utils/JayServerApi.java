package com.dralaren.jay.rest.utils;

import com.dralaren.jay.entities.AddressInfo;
import com.dralaren.jay.entities.Charge;
import com.dralaren.jay.entities.Code;
import com.dralaren.jay.entities.Concert;
import com.dralaren.jay.entities.HomeInfo;
import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.entities.OrderDetails;
import com.dralaren.jay.entities.QuestionPageInfo;
import com.dralaren.jay.entities.Upload;
import com.dralaren.jay.entities.UserInfo;
import com.dralaren.jay.entities.VersionInfo;
import com.dralaren.jay.entities.body.MessageBody;
import com.dralaren.jay.entities.body.OrderBody;
import com.dralaren.jay.entities.body.SubjectBody;
import com.dralaren.jay.entities.body.TestResultBody;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * Retrofit service interface; paths are relative, so the base URL must end in a slash, which
 * Retrofit.Builder enforces.
 */
public interface JayServerApi {

    /**
     * 获取支付预订金订单信息
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/deposit/order.action")
    Observable<JsonEntity<OrderDetails>> getDepositOrder(@Field(value = "params",encoded = false) String param);

    /**
     * 获取问题列表
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/test/subjects.action")
    Observable<JsonEntity<SubjectBody>> getSubjects(@Field(value = "params",encoded = false) String param);

    /**
     * 提交问题答案
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/test/submit.action")
    Observable<JsonEntity<TestResultBody>> submitTest(@Field(value = "params",encoded = false) String param);

    /**
     * 获取排名信息
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/test/ranking.action")
    Observable<JsonEntity<TestResultBody>> getTestRanking(@Field(value = "params",encoded = false) String param);

    /**
     * Takes the same single params field as getDepositOrder and also returns OrderDetails.
     */
    @FormUrlEncoded
    @POST("api/app/test/order.action")
    Observable<JsonEntity<OrderDetails>> getTestOrder(@Field(value = "params",encoded = false) String param);

    /**
     * 获取购买门票订单信息, 参数与返回同 getDepositOrder
     */
    @FormUrlEncoded
    @POST("api/app/ticket/order.action")
    Observable<JsonEntity<OrderDetails>> getTicketOrder(@Field(value = "params",encoded = false) String param);

    /**
     * The response is a raw JsonEntity, so no typed data comes back; the argument goes in the
     * params field like the others.
     */
    @FormUrlEncoded
    @POST("api/app/singer/join.action")
    Observable<JsonEntity> joinSinger(@Field(value = "params",encoded = false) String param);

    /**
     * 检查升级
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/common/checkUpdate.action")
    Observable<JsonEntity<VersionInfo>> checkUpdate(@Field(value = "params",encoded = false) String params);

    /**
     * 获取独唱歌手信息
     * @param concertId
     * @param singerId
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/singler/info.action")
    Observable<JsonEntity> getSingerInfo(@Field("concertId") String concertId,@Field("singerId") String singerId);

    /**
     * 支持独唱歌手
     * @param concertId
     * @param singerId
     * @param rollId
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/singler/support.action")
    Observable<JsonEntity> supportSinger(@Field("concertId") String concertId, @Field("singerId") String singerId, @Field("rollId") String rollId);

    /**
     * 获取歌手评论
     * @param concertId
     * @param singerId
     * @param rollId
     * @param startIndex
     * @param pageSize
     * @param time
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/singler/comment.action")
    Observable<JsonEntity> getSingerComments(@Field("concertId") String concertId, @Field("singerId") String singerId,
                                             @Field("rollId")String rollId,@Field("startIndex")int startIndex,
                                             @Field("pageSize")int pageSize,@Field("time")long time);

    /**
     * 提交歌手评论
     * @param concertId
     * @param singerId
     * @param rollId
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/singler/comment.action")
    Observable<JsonEntity> commentSinger(@Field("concertId") String concertId, @Field("singerId") String singerId, @Field("rollId") String rollId, @Field("content") String content);

    /**
     * 上传图片
     * @param partFile
     * @param params
     * @return
     */
    @Multipart
    @POST("api/app/user/uploadPic.action")
    Observable<JsonEntity<Upload>> uploadPic(@Part MultipartBody.Part partFile, @Part("params") RequestBody params);

    /**
     * 提交反馈
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/common/feedback.action")
    Observable<JsonEntity> submitFeedback(@Field(value = "params",encoded = false) String params);

    /**
     * 获取歌曲信息
     * @param concertId
     * @param demandId
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/song/info.action")
    Observable<JsonEntity> getSongInfo(@Field("concertId") String concertId,@Field("demandId") String demandId);

    /**
     * 支持歌曲
     * @param concertId
     * @param demandId
     * @param songId
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/song/support.action")
    Observable<JsonEntity> supportSong(@Field("concertId") String concertId, @Field("demandId") String demandId, @Field("songId") String songId);

    /**
     * 获取歌曲评论
     * @param concertId
     * @param demandId
     * @param songId
     * @param startIndex
     * @param pageSize
     * @param time
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/singler/comments.action")
    Observable<JsonEntity> getSongComments(@Field("concertId") String concertId, @Field("demandId") String demandId,
                                             @Field("songId")String songId,@Field("startIndex")int startIndex,
                                             @Field("pageSize")int pageSize,@Field("time")long time);

    /**
     * 提交歌曲评论
     * @param concertId
     * @param demandId
     * @param songId
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/singler/comment.action")
    Observable<JsonEntity> commentSong(@Field("concertId") String concertId, @Field("demandId") String demandId, @Field("songId") String songId, @Field("content") String content);

    /**
     * 登录接口
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/account/login.action")
    Observable<JsonEntity<UserInfo>> login(@Field(value = "params",encoded = false) String params);

    /**
     * 注册接口
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/account/register.action")
    Observable<JsonEntity> register(@Field(value = "params",encoded = false) String params);

    /**
     * 重置密码接口
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/account/resetPassword.action")
    Observable<JsonEntity> resetPassword(@Field(value = "params",encoded = false) String params);

    /**
     * 请求验证码接口
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/account/sendVerificationCode.action")
    Observable<JsonEntity> sendVerificationCode(@Field(value = "params",encoded = false) String params);

    /**
     * 验证码验证接口
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/account/checkVerificationCode.action")
    Observable<JsonEntity<Code>> checkVerificationCode(@Field(value = "params",encoded = false) String params);

    /**
     * 修改密码接口
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/account/changePassword.action")
    Observable<JsonEntity> changePassword(@Field(value = "params",encoded = false) String params);

    /**
     * 退出登录接口
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/account/logout.action")
    Observable<JsonEntity> logout(@Field(value = "params",encoded = false) String params);

    /**
     * 获取支付charge
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/order/charge.action")
    Observable<JsonEntity<Charge>> createCharge(@Field(value = "params",encoded = false) String params);

    /**
     * 取消订单接口
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/order/cancel.action")
    Observable<JsonEntity> cancelOrder(@Field(value = "params",encoded = false) String params);

    /**
     * 获取我的信息接口
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/user/userInfo.action")
    Observable<JsonEntity<UserInfo>> getUserInfo(@Field(value = "params",encoded = false) String params);

    /**
     * 更新用户信息接口
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/user/changeUserInfo.action")
    Observable<JsonEntity> changeUserInfo(@Field(value = "params",encoded = false) String params);

    /**
     * 获取我的订单列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/user/myOrders.action")
    Observable<JsonEntity<OrderBody>> getMyOrders(@Field(value = "params",encoded = false) String params);

    /**
     * 获取订单详情
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/user/myOrderDetail.action")
    Observable<JsonEntity<OrderDetails>> getOrderDetail(@Field(value = "params",encoded = false) String params);

    /**
     * 添加地址
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/address/addAddress.action")
    Observable<JsonEntity> addAddress(@Field(value = "params",encoded = false) String params);

    /**
     * 删除地址
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/address/deleteAddress.action")
    Observable<JsonEntity> deleteAddress(@Field(value = "params",encoded = false) String params);

    /**
     * 修改地址
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/address/changeAddress.action")
    Observable<JsonEntity> changeAddress(@Field(value = "params",encoded = false) String params);

    /**
     * 获取地址列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/address/addressList.action")
    Observable<JsonEntity<AddressInfo>> getAddressList(@Field(value = "params",encoded = false) String params);

    /**
     * 设为默认地址
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/address/setDefaultAddress.action")
    Observable<JsonEntity> setDefaultAddress(@Field(value = "params",encoded = false) String params);

    /**
     * 获取QA列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/question/questionList.action")
    Observable<JsonEntity<QuestionPageInfo>> getQuestionList(@Field(value = "params",encoded = false) String params);

    /**
     * 提交问题
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/question/submitQuestion.action")
    Observable<JsonEntity> submitQuestion(@Field(value = "params",encoded = false) String params);

    /**
     * 获取消息列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/news/newsList.action")
    Observable<JsonEntity<MessageBody>> getNewsList(@Field(value = "params",encoded = false) String params);

    /**
     * 删除消息
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/news/deleteNews.action")
    Observable<JsonEntity> deleteNews(@Field(value = "params",encoded = false) String params);

    /**
     * 获取演唱会列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/concert/concertList.action")
    Observable<JsonEntity<HomeInfo>> getConcertList(@Field(value = "params",encoded = false) String params);

    /**
     * 获取演唱会详情
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/concert/concertDetail.action")
    Observable<JsonEntity<Concert>> getConcertDetail(@Field(value = "params",encoded = false) String params);

}
