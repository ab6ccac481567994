/*
 * Exposes the account, profile, blocking, square and lookup endpoints as methods that return
 * nothing. Each one takes a BaseSubscriber and the request data, builds a Retrofit Observable from
 * the nested Api interface and hands both to apiExecutor, which comes from BaseApiManager.
 * Success, failure and the typed BaseEntity payload reach the caller only through the subscriber.
 * No state is kept here, because getApi fetches the Api implementation again on every call. report
 * is the one call that takes a prepared RequestBody instead of a map.
 */
package api;

import com.dratevex.apebase.api.BaseApiManager;
import com.dratevex.apebase.api.rxjava.BaseSubscriber;
import com.dratevex.apebase.base.BaseEntity;
import com.dratevex.apebase.base.UserInfo;
import com.dratevex.um3.ui.chat.network.ApiURLConstants;
import com.dratevex.um3.ui.home.entity.AreaCodeEntity;
import com.dratevex.um3.ui.home.entity.BlackUser;
import com.dratevex.um3.ui.home.entity.CityInfo;
import com.dratevex.um3.ui.home.entity.IpLocation;
import com.dratevex.um3.ui.home.entity.LanguageEntity;
import com.dratevex.um3.ui.home.entity.QuesInfo;
import com.dratevex.um3.ui.home.entity.SetupInfo;
import com.dratevex.um3.ui.home.entity.SquareInfo;
import com.dratevex.um3.ui.home.entity.UserToken;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * The account, profile, square and lookup calls, in the shape of ChatController: each method hands
 * the caller's map (already through ParamUtils.convertParam) to the Retrofit call of the same name
 * and subscribes the caller's subscriber through apiExecutor.toSubscribe. GET calls send the map as
 * the query, POST calls as a form.
 */
public class ApiService extends BaseApiManager {

    /**
     * Looks up the Api implementation under the key "api_service" on each call, since no field
     * holds it here. If any other object is stored under that key, the cast throws a
     * ClassCastException.
     */
    private Api getApi() {
        return (Api) getApiManagerByModel("api_service", Api.class);
    }

    /**
     * A Retrofit Observable makes its request only when it is subscribed, so this wrapper and
     * every one below leave the actual call to apiExecutor.toSubscribe. The map becomes the form
     * fields as given.
     */
    public void sendOtp(BaseSubscriber<BaseEntity<Object>> subscriber, Map<String, Object> map) {
        apiExecutor.toSubscribe(getApi().sendOtp(map), subscriber);
    }

    /**
     * The UserToken arrives inside the subscriber's BaseEntity. Keeping it for later calls is left
     * to the caller.
     */
    public void verifyOtp(BaseSubscriber<BaseEntity<UserToken>> subscriber, Map<String, Object> map) {
        apiExecutor.toSubscribe(getApi().verifyOtp(map), subscriber);
    }

    public void logout(BaseSubscriber<BaseEntity<Object>> subscriber, Map<String, Object> map) {
        apiExecutor.toSubscribe(getApi().logout(map), subscriber);
    }

    /**
     * This is a GET call, so Retrofit turns each map entry into a query parameter. A null map, key
     * or value makes Retrofit throw an IllegalArgumentException when it builds the request.
     */
    public void getUserInfo(BaseSubscriber<BaseEntity<UserInfo>> subscriber, Map<String, Object> map) {
        apiExecutor.toSubscribe(getApi().getUserInfo(map), subscriber);
    }

    public void getOtherUserInfo(BaseSubscriber<BaseEntity<UserInfo>> subscriber, Map<String, Object> map) {
        apiExecutor.toSubscribe(getApi().getOtherUserInfo(map), subscriber);
    }

    public void fillProfile(BaseSubscriber<BaseEntity<UserInfo>> subscriber, Map<String, Object> map) {
        apiExecutor.toSubscribe(getApi().fillProfile(map), subscriber);
    }

    public void setHideFromSquare(BaseSubscriber<BaseEntity<Object>> subscriber, Map<String, Object> map) {
        apiExecutor.toSubscribe(getApi().setHideFromSquare(map), subscriber);
    }

    /**
     * Unlike the other wrappers, this one passes the body through untouched, so the caller must
     * already have set its content type and JSON. Retrofit rejects a null body.
     */
    public void report(BaseSubscriber<BaseEntity<Object>> subscriber, RequestBody body) {
        apiExecutor.toSubscribe(getApi().report(body), subscriber);
    }

    public void getBlockList(BaseSubscriber<BaseEntity<BlackUser>> subscriber, Map<String, Object> map) {
        apiExecutor.toSubscribe(getApi().getBlockList(map), subscriber);
    }

    public void blockUser(BaseSubscriber<BaseEntity<Object>> subscriber, Map<String, Object> map) {
        apiExecutor.toSubscribe(getApi().blockUser(map), subscriber);
    }

    public void cancelBlock(BaseSubscriber<BaseEntity<Object>> subscriber, Map<String, Object> map) {
        apiExecutor.toSubscribe(getApi().cancelBlock(map), subscriber);
    }

    public void sendOtpCode(BaseSubscriber<BaseEntity<Object>> subscriber, Map<String, Object> map) {
        apiExecutor.toSubscribe(getApi().sendOtpCode(map), subscriber);
    }

    public void verifyDeleteCode(BaseSubscriber<BaseEntity<Object>> subscriber, Map<String, Object> map) {
        apiExecutor.toSubscribe(getApi().verifyDeleteCode(map), subscriber);
    }

    /**
     * The Api docs below require the code from sendOtpCode to pass verifyDeleteCode before this
     * call. Nothing in this class checks that order.
     */
    public void deleteAccount(BaseSubscriber<BaseEntity<Object>> subscriber, Map<String, Object> map) {
        apiExecutor.toSubscribe(getApi().deleteAccount(map), subscriber);
    }

    /**
     * The paging values page and page_size go in the map. The result is a single SquareInfo rather
     * than a list.
     */
    public void getSquareUsers(BaseSubscriber<BaseEntity<SquareInfo>> subscriber, Map<String, Object> map) {
        apiExecutor.toSubscribe(getApi().getSquareUsers(map), subscriber);
    }

    public void getAppInfo(BaseSubscriber<BaseEntity<SetupInfo>> subscriber, Map<String, Object> map) {
        apiExecutor.toSubscribe(getApi().getAppInfo(map), subscriber);
    }

    public void getIpLocation(BaseSubscriber<BaseEntity<IpLocation>> subscriber, Map<String, Object> map) {
        apiExecutor.toSubscribe(getApi().getIpLocation(map), subscriber);
    }

    /**
     * getCountries, getProvinces and getCities form a chain per the Api docs. A country_iso_code
     * selects the provinces, and a country_iso_code together with a province_iso_code selects the
     * cities.
     */
    public void getCountries(BaseSubscriber<BaseEntity<List<CityInfo>>> subscriber, Map<String, Object> map) {
        apiExecutor.toSubscribe(getApi().getCountries(map), subscriber);
    }

    public void getProvinces(BaseSubscriber<BaseEntity<List<CityInfo>>> subscriber, Map<String, Object> map) {
        apiExecutor.toSubscribe(getApi().getProvinces(map), subscriber);
    }

    public void getCities(BaseSubscriber<BaseEntity<List<CityInfo>>> subscriber, Map<String, Object> map) {
        apiExecutor.toSubscribe(getApi().getCities(map), subscriber);
    }

    public void getAreaCodeList(BaseSubscriber<BaseEntity<List<AreaCodeEntity>>> subscriber, Map<String, Object> map) {
        apiExecutor.toSubscribe(getApi().getAreaCodeList(map), subscriber);
    }

    public void getQuestionList(BaseSubscriber<BaseEntity<List<QuesInfo>>> subscriber, Map<String, Object> map) {
        apiExecutor.toSubscribe(getApi().getQuestionList(map), subscriber);
    }

    public void getLanguageList(BaseSubscriber<BaseEntity<LanguageEntity>> subscriber, Map<String, Object> map) {
        apiExecutor.toSubscribe(getApi().getLanguageList(map), subscriber);
    }

    /**
     * The Retrofit interface behind ApiService; paths in ApiURLConstants.
     */
    public interface Api {
        /** {code, phone_number}: the server makes an SMS code for the phone. */
        @FormUrlEncoded
        @POST(ApiURLConstants.SEND_OTP)
        Observable<BaseEntity<Object>> sendOtp(@FieldMap Map<String, Object> map);

        /** {code, phone_number, otp_code, registration_id?}: answers the session token. */
        @FormUrlEncoded
        @POST(ApiURLConstants.VERIFY_OTP)
        Observable<BaseEntity<UserToken>> verifyOtp(@FieldMap Map<String, Object> map);

        /** {registration_id?}: ends the session of the token. */
        @FormUrlEncoded
        @POST(ApiURLConstants.LOGOUT)
        Observable<BaseEntity<Object>> logout(@FieldMap Map<String, Object> map);

        /** The user of the token. */
        @GET(ApiURLConstants.USER_INFO)
        Observable<BaseEntity<UserInfo>> getUserInfo(@QueryMap Map<String, Object> map);

        /** {uuid}: another user's profile. */
        @GET(ApiURLConstants.OTHER_USER_INFO)
        Observable<BaseEntity<UserInfo>> getOtherUserInfo(@QueryMap Map<String, Object> map);

        /** {fill_type: guide|other, field: value...}: answers the updated user. */
        @FormUrlEncoded
        @POST(ApiURLConstants.FILL_PROFILE)
        Observable<BaseEntity<UserInfo>> fillProfile(@FieldMap Map<String, Object> map);

        /** {hide_from_square: true|false}. */
        @FormUrlEncoded
        @POST(ApiURLConstants.HIDE_FROM_SQUARE)
        Observable<BaseEntity<Object>> setHideFromSquare(@FieldMap Map<String, Object> map);

        /** JSON {user_uuid, reasons, description, content_types} plus the common fields. */
        @POST(ApiURLConstants.REPORT)
        Observable<BaseEntity<Object>> report(@Body RequestBody body);

        /**
         * The caller's map is sent as the query. The payload is typed as a single BlackUser
         * entity, not a List.
         */
        @GET(ApiURLConstants.BLOCK_LIST)
        Observable<BaseEntity<BlackUser>> getBlockList(@QueryMap Map<String, Object> map);

        /** {user_uuid}. */
        @FormUrlEncoded
        @POST(ApiURLConstants.BLOCK_USER)
        Observable<BaseEntity<Object>> blockUser(@FieldMap Map<String, Object> map);

        /** {user_uuid}. */
        @FormUrlEncoded
        @POST(ApiURLConstants.CANCEL_BLOCK)
        Observable<BaseEntity<Object>> cancelBlock(@FieldMap Map<String, Object> map);

        /** SMS code to the phone of the token's account, for deleting it. */
        @FormUrlEncoded
        @POST(ApiURLConstants.DELETE_ACCOUNT_SEND_OTP)
        Observable<BaseEntity<Object>> sendOtpCode(@FieldMap Map<String, Object> map);

        /** {otp_code}: checks the deletion code. */
        @FormUrlEncoded
        @POST(ApiURLConstants.DELETE_ACCOUNT_VERIFY_OTP)
        Observable<BaseEntity<Object>> verifyDeleteCode(@FieldMap Map<String, Object> map);

        /** Deletes the token's account once its deletion code was verified. */
        @FormUrlEncoded
        @POST(ApiURLConstants.DELETE_ACCOUNT)
        Observable<BaseEntity<Object>> deleteAccount(@FieldMap Map<String, Object> map);

        /** {language?, gender?, age_min, age_max, mbti_types?, page, page_size}. */
        @GET(ApiURLConstants.SQUARE_USERS)
        Observable<BaseEntity<SquareInfo>> getSquareUsers(@QueryMap Map<String, Object> map);

        /**
         * No parameters are documented, so whatever map the caller passes, even an empty one,
         * becomes the query string.
         */
        @GET(ApiURLConstants.APP_INFO)
        Observable<BaseEntity<SetupInfo>> getAppInfo(@QueryMap Map<String, Object> map);

        /**
         * Like the other lookups, this reads only the query map. The result is a single
         * IpLocation.
         */
        @GET(ApiURLConstants.IP_LOCATION)
        Observable<BaseEntity<IpLocation>> getIpLocation(@QueryMap Map<String, Object> map);

        /**
         * No filter key is documented, unlike getProvinces and getCities below. The result is a
         * List of CityInfo, the same element type those two use.
         */
        @GET(ApiURLConstants.COUNTRIES)
        Observable<BaseEntity<List<CityInfo>>> getCountries(@QueryMap Map<String, Object> map);

        /** {country_iso_code}. */
        @GET(ApiURLConstants.PROVINCES)
        Observable<BaseEntity<List<CityInfo>>> getProvinces(@QueryMap Map<String, Object> map);

        /** {country_iso_code, province_iso_code}. */
        @GET(ApiURLConstants.CITIES)
        Observable<BaseEntity<List<CityInfo>>> getCities(@QueryMap Map<String, Object> map);

        /**
         * This is a plain GET whose map becomes the query. The payload is a List of
         * AreaCodeEntity.
         */
        @GET(ApiURLConstants.AREA_CODES)
        Observable<BaseEntity<List<AreaCodeEntity>>> getAreaCodeList(@QueryMap Map<String, Object> map);

        /**
         * This is a plain GET whose map becomes the query. The payload is a List of QuesInfo.
         */
        @GET(ApiURLConstants.QUESTIONS)
        Observable<BaseEntity<List<QuesInfo>>> getQuestionList(@QueryMap Map<String, Object> map);

        /**
         * Unlike the other list lookups, this one is typed as a single LanguageEntity rather than
         * a List.
         */
        @GET(ApiURLConstants.LANGUAGES)
        Observable<BaseEntity<LanguageEntity>> getLanguageList(@QueryMap Map<String, Object> map);
    }
}
