package com.dralaren.jay.repository;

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

import java.io.File;

import rx.Observable;

/**
 * Data source for the presenters; every call returns an RxJava 1 Observable that reports its
 * result or error through the stream.
 */
public interface Repository {

    Observable<VersionInfo> checkUpdate();

    Observable<HomeInfo> getHome(int showType, int posiTop, long timestamp);

    Observable<OrderBody> getMyOrders(int showType, int type, long timestamp, int page);

    Observable<Upload> uploadPic(File file);

    Observable<JsonEntity> joinSinger(String id);

    /**
     * sendCode, checkVerificationCode and setDefaultAddress each take an int kind besides their
     * other arguments.
     */
    Observable<JsonEntity> sendCode(String phone,int kind);

    Observable<QuestionPageInfo> getQuestionList(String concertId, int page, int type, long timestamp);

    Observable<UserInfo> login(String identify,String password);

    Observable<Code> checkVerificationCode(String phone, String verificationCode,int kind);

    Observable<JsonEntity> register(String trim, String id, String s);

    /**
     * isDefault is an int here but a String in changeAddress, so callers must match each
     * signature.
     */
    Observable<JsonEntity> addAddress(String province, String city, String area, String detailAddress, String postCode, int isDefault);

    /**
     * Argument order is the address fields, then isDefault as a String, then addressId and a
     * trailing int.
     */
    Observable<JsonEntity> changeAddress(String province, String city, String area, String detailAddress, String postCode, String isDefault, String addressId, int i);

    /**
     * Nine arguments, mostly Strings; the compiler will not catch two swapped Strings, so keep the
     * order exactly.
     */
    Observable<JsonEntity> createOrder(String userId, String concertId, String addressId, String postCode, String detailAddress, String consigneeName, String number, String ticketInfo, int p);

    Observable<JsonEntity> logout();

    Observable<MessageBody> getNewsList(int refreshType, int showType, long timestamp, int page);

    Observable<Concert> getConcertDetail(String concertId);

    Observable<JsonEntity> setDefaultAddress(String addressId,int kind);

    Observable<JsonEntity> resetPassword(String phone, String password);

    Observable<JsonEntity> changePassword(String oldPass, String newPass, String confirmPass);

    Observable<UserInfo> getUserInfo();

    Observable<JsonEntity> submitFeedback(String content);

    Observable<Charge> createCharge(String orderId, int channel);

    Observable<JsonEntity> cancelOrder(String type,String orderId);

    Observable<TestResultBody> submitTest(String concertId, String answers, String userName);

    Observable<AddressInfo> getAddressList();

    Observable<OrderDetails> getOrderDetail(String orderid);

    Observable<SubjectBody> getSubjects(String answer, String concertId);

    Observable<OrderDetails> getDepositOrder(String concertId);

    Observable<JsonEntity> changeUserInfo(String value, String key);

    Observable<JsonEntity> deleteNews(String news);

    Observable<OrderDetails> getTestOrder(String phone, String id);

    Observable<JsonEntity> submitQuestion(String questionJson);

    Observable<TestResultBody> getTestRanking(String id, String userIdentity);
}
