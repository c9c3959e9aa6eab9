/*
 * Data-access contract behind the presenters, where every method returns an rx.Observable that
 * delivers either a typed result or an error. Calls whose reply carries no useful payload return a
 * raw JsonEntity, while the rest return the entity or body type directly. Paged lists take
 * startIndex, pageSize and a long time value, but the argument order is not the same across
 * methods, so each call must be checked against its own signature.
 */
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

public interface Repository {

    Observable<VersionInfo> checkUpdate();

    /**
     * Returns one page of HomeInfo; startIndex and pageSize select the page, with time passed last
     * as a third paging value.
     */
    Observable<HomeInfo> getHome(int startIndex, int pageSize, long time);

    /**
     * Argument order differs from getHome: status comes first and time sits before pageSize, so
     * the two cannot be called with the same positional pattern.
     */
    Observable<OrderBody> getMyOrders(int status, int startIndex, long time, int pageSize);

    Observable<Upload> uploadPic(File file);

    Observable<JsonEntity> joinSinger(String concertId, String singerId);

    /**
     * sendCode and checkVerificationCode each take an int kind besides their other arguments.
     */
    Observable<JsonEntity> sendCode(String phone,int kind);

    /**
     * Paging values follow concertId in the order startIndex, pageSize, time.
     */
    Observable<QuestionPageInfo> getQuestionList(String concertId, int startIndex, int pageSize, long time);

    Observable<UserInfo> login(String identify,String password);

    Observable<Code> checkVerificationCode(String phone, String verificationCode,int kind);

    Observable<JsonEntity> register(String phone, String verificationToken, String password);

    /**
     * isDefault is an int here, while changeAddress takes the same flag as a String.
     */
    Observable<JsonEntity> addAddress(String name, String provinceCode, String cityCode, String areaCode, String address, String phone, String emailCode, int isDefault);

    /**
     * Argument order is the address fields, then isDefault as a String, then addressId.
     */
    Observable<JsonEntity> changeAddress(String name, String provinceCode, String cityCode, String areaCode, String address, String phone, String emailCode, String isDefault, String addressId);

    /**
     * The address's isDefault flag is passed alongside its id, again as an int.
     */
    Observable<JsonEntity> deleteAddress(String addressId, int isDefault);

    /**
     * Every argument except the last is a String, including number.
     */
    Observable<JsonEntity> createOrder(String userId, String concertId, String addressId, String postCode, String detailAddress, String consigneeName, String number, String ticketInfo, int p);

    Observable<JsonEntity> logout();

    /**
     * type is the last argument, after the paging values startIndex, pageSize and time.
     */
    Observable<MessageBody> getNewsList(int startIndex, int pageSize, long time, int type);

    Observable<Concert> getConcertDetail(String concertId);

    Observable<JsonEntity> setDefaultAddress(String addressId);

    Observable<JsonEntity> resetPassword(String phone, String verificationToken, String password);

    Observable<JsonEntity> changePassword(String oldPass, String newPass);

    Observable<UserInfo> getUserInfo();

    Observable<JsonEntity> submitFeedback(String content);

    /**
     * channel is an int, and the result is a typed Charge rather than a raw JsonEntity.
     */
    Observable<Charge> createCharge(String orderId, int channel);

    Observable<JsonEntity> cancelOrder(String orderId);

    /**
     * All answers travel as a single String argument.
     */
    Observable<TestResultBody> submitTest(String concertId, String testId, String answers);

    Observable<AddressInfo> getAddressList();

    Observable<OrderDetails> getOrderDetail(String orderId);

    Observable<SubjectBody> getSubjects(String concertId, String testId);

    /**
     * Deposit and ticket orders are fetched by concertId alone, while getTestOrder also needs a
     * testId; all three yield OrderDetails.
     */
    Observable<OrderDetails> getDepositOrder(String concertId);

    /**
     * sex is the only int; every other profile field is passed as a String.
     */
    Observable<JsonEntity> changeUserInfo(String avatar, String nickName, String birthday, String provinceCode, String cityCode, int sex);

    Observable<JsonEntity> deleteNews(String newsId);

    Observable<OrderDetails> getTestOrder(String concertId, String testId);

    Observable<OrderDetails> getTicketOrder(String concertId);

    Observable<JsonEntity> submitQuestion(String concertId, String content);

    Observable<TestResultBody> getTestRanking(String concertId, String testId);
}
