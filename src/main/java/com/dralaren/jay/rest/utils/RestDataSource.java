/*
 * Network-backed Repository built on Retrofit with RxJava call adapters. The constructor creates
 * the JayServerApi proxy once. Each public method packs its arguments into a JSON string through
 * params, calls one endpoint, and maps the envelope with one of three functions. HttpResultFunc is
 * used for payload calls, HttpEmptyResultFunc for calls that return only the envelope type, and
 * HttpResultOrderFunc for order calls. params is evaluated as soon as a method is called, but the
 * HTTP request is made only when the returned Observable is subscribed. Scheduling is left to the
 * callers.
 */
package com.dralaren.jay.rest.utils;

import com.dralaren.jay.ApplicationContext;
import com.dralaren.jay.R;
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
import com.dralaren.jay.repository.Repository;
import com.google.gson.Gson;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;

/**
 * Repository 的网络实现：每个请求把自己的参数和公共参数合成一个 JSON，放在表单字段 params 中，
 * 键名即 Repository 方法的参数名；返回的 JsonEntity 经结果函数判断 code 后取出 data。
 */
public class RestDataSource implements Repository {

    /**
     * Retrofit proxy for the server endpoints. It is created once in the constructor and reused
     * for every call.
     */
    private final JayServerApi api;
    private final PublicParamsCreator publicParamsCreator;
    /**
     * The same instance serializes request params and, through GsonConverterFactory, parses
     * responses.
     */
    private final Gson gson = new Gson();

    @Inject
    public RestDataSource(PublicParamsCreator publicParamsCreator) {
        this.publicParamsCreator = publicParamsCreator;
        // The base URL comes from the api_base_url string resource. It is read through the static
        // ApplicationContext.context, which must be set before this constructor runs.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApplicationContext.context.getString(R.string.api_base_url))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        api = retrofit.create(JayServerApi.class);
    }

    /**
     * 公共参数加上按“键, 值, 键, 值…”给出的参数，转成 JSON。
     */
    private String params(Object... keysAndValues) {
        // Starts from the public parameters and then adds each key-value pair. A key that matches
        // a public one overwrites it. For example, params("orderId", "42") yields the public
        // entries plus orderId set to "42". An odd-length argument list throws
        // ArrayIndexOutOfBoundsException on the last key, and a non-String key throws
        // ClassCastException.
        Map<String, Object> params = publicParamsCreator.createParams();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return gson.toJson(params);
    }

    @Override
    public Observable<VersionInfo> checkUpdate() {
        // Takes no arguments of its own, so only the public parameters are sent.
        return api.checkUpdate(params()).map(new HttpResultFunc<VersionInfo>());
    }

    @Override
    public Observable<HomeInfo> getHome(int startIndex, int pageSize, long time) {
        // Paging uses the startIndex, pageSize and time triple, with the same keys as
        // getQuestionList and getNewsList. The numbers are written as JSON numbers.
        return api.getConcertList(params("startIndex", startIndex, "pageSize", pageSize, "time", time))
                .map(new HttpResultFunc<HomeInfo>());
    }

    @Override
    public Observable<OrderBody> getMyOrders(int status, int startIndex, long time, int pageSize) {
        // The argument order differs from getHome: status comes first and pageSize last. The
        // server sees only the JSON keys, not the order.
        return api.getMyOrders(params("status", status, "startIndex", startIndex, "time", time, "pageSize", pageSize))
                .map(new HttpResultFunc<OrderBody>());
    }

    @Override
    public Observable<Upload> uploadPic(File file) {
        MultipartBody.Part partFile = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        RequestBody params = RequestBody.create(MediaType.parse("text/plain"), params());
        return api.uploadPic(partFile, params).map(new HttpResultFunc<Upload>());
    }

    @Override
    public Observable<JsonEntity> joinSinger(String concertId, String singerId) {
        // Calls mapped with HttpEmptyResultFunc emit the envelope type itself, because they carry
        // no payload.
        return api.joinSinger(params("concertId", concertId, "singerId", singerId)).map(new HttpEmptyResultFunc());
    }

    @Override
    public Observable<JsonEntity> sendCode(String phone, int kind) {
        // kind is passed through as a number. checkVerificationCode sends the same phone and kind
        // keys.
        return api.sendVerificationCode(params("phone", phone, "kind", kind)).map(new HttpEmptyResultFunc());
    }

    @Override
    public Observable<QuestionPageInfo> getQuestionList(String concertId, int startIndex, int pageSize, long time) {
        return api.getQuestionList(params("concertId", concertId, "startIndex", startIndex, "pageSize", pageSize, "time", time))
                .map(new HttpResultFunc<QuestionPageInfo>());
    }

    @Override
    public Observable<UserInfo> login(String identify, String password) {
        // Nothing here hashes the password, so the server receives exactly the value passed in.
        // RequestParamsUtils.encryptMd5 produces the form its comment describes.
        return api.login(params("identify", identify, "password", password)).map(new HttpResultFunc<UserInfo>());
    }

    @Override
    public Observable<Code> checkVerificationCode(String phone, String verificationCode, int kind) {
        return api.checkVerificationCode(params("phone", phone, "verificationCode", verificationCode, "kind", kind))
                .map(new HttpResultFunc<Code>());
    }

    @Override
    public Observable<JsonEntity> register(String phone, String verificationToken, String password) {
        // register and resetPassword send identical keys and differ only in the endpoint.
        return api.register(params("phone", phone, "verificationToken", verificationToken, "password", password))
                .map(new HttpEmptyResultFunc());
    }

    @Override
    public Observable<JsonEntity> addAddress(String name, String provinceCode, String cityCode, String areaCode, String address, String phone, String emailCode, int isDefault) {
        // isDefault is an int here, so it becomes a JSON number. In changeAddress it is a String,
        // so it becomes a JSON string.
        return api.addAddress(params("name", name, "provinceCode", provinceCode, "cityCode", cityCode, "areaCode", areaCode,
                "address", address, "phone", phone, "emailCode", emailCode, "isDefault", isDefault)).map(new HttpEmptyResultFunc());
    }

    @Override
    public Observable<JsonEntity> changeAddress(String name, String provinceCode, String cityCode, String areaCode, String address, String phone, String emailCode, String isDefault, String addressId) {
        // Uses the same keys as addAddress plus addressId. Because isDefault is a String here,
        // ChangeAddress's "1" or "0" is written as a JSON string.
        return api.changeAddress(params("name", name, "provinceCode", provinceCode, "cityCode", cityCode, "areaCode", areaCode,
                "address", address, "phone", phone, "emailCode", emailCode, "isDefault", isDefault, "addressId", addressId))
                .map(new HttpEmptyResultFunc());
    }

    @Override
    public Observable<JsonEntity> deleteAddress(String addressId, int isDefault) {
        // The default flag is sent together with the id, as a number.
        return api.deleteAddress(params("addressId", addressId, "isDefault", isDefault)).map(new HttpEmptyResultFunc());
    }

    /**
     * JayServerApi 没有下单接口（订单由 getDepositOrder / getTestOrder / getTicketOrder 生成），只能报错。
     */
    @Override
    public Observable<JsonEntity> createOrder(String userId, String concertId, String addressId, String postCode, String detailAddress, String consigneeName, String number, String ticketInfo, int p) {
        // The error is raised on subscription rather than on this call, so callers receive it
        // through onError.
        return Observable.error(new UnsupportedOperationException("JayServerApi has no createOrder endpoint"));
    }

    @Override
    public Observable<JsonEntity> logout() {
        // Only the public parameters are sent with this request.
        return api.logout(params()).map(new HttpEmptyResultFunc());
    }

    @Override
    public Observable<MessageBody> getNewsList(int startIndex, int pageSize, long time, int type) {
        // The envelope is unwrapped first, and MessageConverterFunc then receives the MessageBody
        // payload. The two maps cannot be swapped, because the converter's input is the payload,
        // not the envelope.
        return api.getNewsList(params("startIndex", startIndex, "pageSize", pageSize, "time", time, "type", type))
                .map(new HttpResultFunc<MessageBody>())
                .map(new MessageConverterFunc());
    }

    @Override
    public Observable<Concert> getConcertDetail(String concertId) {
        return api.getConcertDetail(params("concertId", concertId)).map(new HttpResultFunc<Concert>());
    }

    @Override
    public Observable<JsonEntity> setDefaultAddress(String addressId) {
        return api.setDefaultAddress(params("addressId", addressId)).map(new HttpEmptyResultFunc());
    }

    @Override
    public Observable<JsonEntity> resetPassword(String phone, String verificationToken, String password) {
        return api.resetPassword(params("phone", phone, "verificationToken", verificationToken, "password", password))
                .map(new HttpEmptyResultFunc());
    }

    @Override
    public Observable<JsonEntity> changePassword(String oldPass, String newPass) {
        // As with login, both passwords are sent unchanged.
        return api.changePassword(params("oldPass", oldPass, "newPass", newPass)).map(new HttpEmptyResultFunc());
    }

    @Override
    public Observable<UserInfo> getUserInfo() {
        return api.getUserInfo(params()).map(new HttpResultFunc<UserInfo>());
    }

    @Override
    public Observable<JsonEntity> submitFeedback(String content) {
        return api.submitFeedback(params("content", content)).map(new HttpEmptyResultFunc());
    }

    @Override
    public Observable<Charge> createCharge(String orderId, int channel) {
        return api.createCharge(params("orderId", orderId, "channel", channel)).map(new HttpResultFunc<Charge>());
    }

    @Override
    public Observable<JsonEntity> cancelOrder(String orderId) {
        return api.cancelOrder(params("orderId", orderId)).map(new HttpEmptyResultFunc());
    }

    @Override
    public Observable<TestResultBody> submitTest(String concertId, String testId, String answers) {
        // answers is already a string, so Gson writes it as a JSON string nested inside params,
        // not as an array. A TestResultRequestModel answer list must be turned into that string
        // first.
        return api.submitTest(params("concertId", concertId, "testId", testId, "answers", answers))
                .map(new HttpResultFunc<TestResultBody>());
    }

    @Override
    public Observable<AddressInfo> getAddressList() {
        return api.getAddressList(params()).map(new HttpResultFunc<AddressInfo>());
    }

    @Override
    public Observable<OrderDetails> getOrderDetail(String orderId) {
        // Order calls use HttpResultOrderFunc instead of HttpResultFunc, so their code check
        // differs from the other payload calls.
        return api.getOrderDetail(params("orderId", orderId)).map(new HttpResultOrderFunc());
    }

    @Override
    public Observable<SubjectBody> getSubjects(String concertId, String testId) {
        return api.getSubjects(params("concertId", concertId, "testId", testId)).map(new HttpResultFunc<SubjectBody>());
    }

    @Override
    public Observable<OrderDetails> getDepositOrder(String concertId) {
        return api.getDepositOrder(params("concertId", concertId)).map(new HttpResultOrderFunc());
    }

    @Override
    public Observable<JsonEntity> changeUserInfo(String avatar, String nickName, String birthday, String provinceCode, String cityCode, int sex) {
        // sex is sent as the int stored in UserInfo, where 0 means male. The region codes go under
        // provinceCode and cityCode.
        return api.changeUserInfo(params("avatar", avatar, "nickName", nickName, "birthday", birthday,
                "provinceCode", provinceCode, "cityCode", cityCode, "sex", sex)).map(new HttpEmptyResultFunc());
    }

    @Override
    public Observable<JsonEntity> deleteNews(String newsId) {
        return api.deleteNews(params("newsId", newsId)).map(new HttpEmptyResultFunc());
    }

    @Override
    public Observable<OrderDetails> getTestOrder(String concertId, String testId) {
        return api.getTestOrder(params("concertId", concertId, "testId", testId)).map(new HttpResultOrderFunc());
    }

    @Override
    public Observable<OrderDetails> getTicketOrder(String concertId) {
        // GenerateTicketOrder reaches this method. It shares the order-specific result function
        // with getDepositOrder and getTestOrder.
        return api.getTicketOrder(params("concertId", concertId)).map(new HttpResultOrderFunc());
    }

    @Override
    public Observable<JsonEntity> submitQuestion(String concertId, String content) {
        return api.submitQuestion(params("concertId", concertId, "content", content)).map(new HttpEmptyResultFunc());
    }

    @Override
    public Observable<TestResultBody> getTestRanking(String concertId, String testId) {
        // Sends the same concertId and testId keys as getSubjects and returns the same
        // TestResultBody type as submitTest.
        return api.getTestRanking(params("concertId", concertId, "testId", testId)).map(new HttpResultFunc<TestResultBody>());
    }
}
