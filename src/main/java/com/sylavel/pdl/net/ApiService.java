/*
 * Declares the Retrofit endpoints the app calls. Each returned Observable performs its request
 * only when subscribed, and paths are relative to the base URL of the Retrofit instance that
 * builds this interface. Retrofit rejects null keys or values in the FieldMap and QueryMap
 * arguments. The two multipart uploads carry their files as body parts and still put their
 * remaining params in the query string. Endpoints declared with a raw HttpResult leave the payload
 * untyped, so callers get no mapped data object from them.
 */
package com.sylavel.pdl.net;

import okhttp3.RequestBody;

import com.sylavel.pdl.mvp.entry.BankCardCheckResult;
import com.sylavel.pdl.mvp.entry.BankCardInfo;
import com.sylavel.pdl.mvp.entry.BaofuBindCardSendMsgResult;
import com.sylavel.pdl.mvp.entry.BaofuPaySendMsgResult;
import com.sylavel.pdl.mvp.entry.CheckUpdateResult;
import com.sylavel.pdl.mvp.entry.EmergencyContact;
import com.sylavel.pdl.mvp.entry.HomeBannerResult;
import com.sylavel.pdl.mvp.entry.HomeCardInfo;
import com.sylavel.pdl.mvp.entry.HomeGoodsResult;
import com.sylavel.pdl.mvp.entry.IdCardAuthInfo;
import com.sylavel.pdl.mvp.entry.IdCardInfo;
import com.sylavel.pdl.mvp.entry.KeFuResult;
import com.sylavel.pdl.mvp.entry.LoginData;
import com.sylavel.pdl.mvp.entry.OrderDetailResult;
import com.sylavel.pdl.mvp.entry.OrderListResult;
import com.sylavel.pdl.mvp.entry.PaymentChannal;
import com.sylavel.pdl.mvp.entry.PersonInfo;
import com.sylavel.pdl.mvp.entry.ReceiveAddressInfo;
import com.sylavel.pdl.mvp.entry.UserInfoAuthInfo;
import com.sylavel.pdl.mvp.entry.WorkInfo;
import com.sylavel.pdl.mvp.entry.YysUrlResult;
import com.sylavel.pdl.mvp.entry.ZhifubaoUrlResult;
import com.sylavel.pdl.mvp.entry.ZhimaUrlResult;
import com.sylavel.pdl.mvp.entry.base.HttpResult;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * Every call returns an rx.Observable stream of HttpResult. Form POSTs send params as url-encoded fields,
 * and GETs put them in the query string.
 */
public interface ApiService {

	// ===========订单支付===========================

	@FormUrlEncoded
	@POST("api/order/repayment/init")
	rx.Observable<HttpResult<BaofuPaySendMsgResult>> initRepayment(
		@FieldMap Map<String, String> params);

	/**
	 * Raw HttpResult: the generic payload is untyped, so callers read only the wrapper.
	 */
	@FormUrlEncoded
	@POST("api/order/repayment/confirm")
	rx.Observable<HttpResult> confirmRepayment(
		@FieldMap Map<String, String> params);


	// ===========基础===========================

	@FormUrlEncoded
	@POST("api/platform/promote/feedback")
	rx.Observable<HttpResult> submitFeedback(
		@FieldMap Map<String, String> params);

	/**
	 * This path sits under api/repayment, not api/order/repayment like the two calls above, so it
	 * reaches a different endpoint despite the similar name.
	 */
	@FormUrlEncoded
	@POST("api/repayment/update")
	rx.Observable<HttpResult> updateRepayment(
		@FieldMap Map<String, String> params);


	// ===========用户===========================

	@GET("api/lease/user/acquire/verify_code")
	rx.Observable<HttpResult> getVerifyCode(
		@QueryMap Map<String, String> params);

	/**
	 * Only call in the user group that yields typed data, a LoginData inside the HttpResult.
	 */
	@FormUrlEncoded
	@POST("api/lease/user/verify_code_login")
	rx.Observable<HttpResult<LoginData>> loginByVerifyCode(
		@FieldMap Map<String, String> params);


	// ===========租用===========================

	@GET("api/lease/advertising/list")
	rx.Observable<HttpResult<HomeBannerResult>> getBanners(
		@QueryMap Map<String, String> params);

	/**
	 * GET: Retrofit URL-encodes the map entries into the query string.
	 */
	@GET("api/lease/product/list")
	rx.Observable<HttpResult<HomeGoodsResult>> getGoods(
		@QueryMap Map<String, String> params);

	/**
	 * Form POST with a raw HttpResult, so the outcome is read from the wrapper alone.
	 */
	@FormUrlEncoded
	@POST("api/lease/order/create")
	rx.Observable<HttpResult> createOrder(
		@FieldMap Map<String, String> params);

	// ===========地址===========================

	@FormUrlEncoded
	@POST("api/user/delivery_address")
	rx.Observable<HttpResult> saveAddress(
		@FieldMap Map<String, String> params);

	/**
	 * Same path as saveAddress; only the HTTP method, GET here and POST there, tells the two
	 * requests apart.
	 */
	@GET("api/user/delivery_address")
	rx.Observable<HttpResult<ReceiveAddressInfo>> getAddress(
		@QueryMap Map<String, String> params);

	// ===========取消订单===========================

	@FormUrlEncoded
	@POST("api/lease/order/cancel_order")
	rx.Observable<HttpResult> cancelOrder(
		@FieldMap Map<String, String> params);


	// ===========用户信息===========================

	@Multipart
	@POST("api/lease/user/real_name_auth_verify_identity")
	rx.Observable<HttpResult> verifyIdentity(
		@Part("image_best_file\"; filename=\"image_best_file") RequestBody imageBestFile,
		@Part("delta_file\"; filename=\"delta_file") RequestBody deltaFile,
		@QueryMap Map<String, String> params);

	/**
	 * The part name closes the quoted name and appends a filename parameter, so the part header
	 * becomes form-data; name="id_card_image_file"; filename="id_card_image_file". verifyIdentity
	 * uses the same form for both of its file parts.
	 */
	@Multipart
	@POST("api/user/real_name_auth_id_card_upload")
	rx.Observable<HttpResult<IdCardInfo>> uploadIdCardImage(
		@Part("id_card_image_file\"; filename=\"id_card_image_file") RequestBody idCardImageFile,
		@QueryMap Map<String, String> params);

	/**
	 * This save and the next two send form fields and return a raw HttpResult; their read
	 * counterparts are the *_query calls further down.
	 */
	@FormUrlEncoded
	@POST("api/user/info")
	rx.Observable<HttpResult> saveUserInfo(
		@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("api/user/work")
	rx.Observable<HttpResult> saveWorkInfo(
		@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("api/user/contacts")
	rx.Observable<HttpResult> saveContacts(
		@FieldMap Map<String, String> params);


	/**
	 * FieldMap values are plain strings, so the caller must serialize any list into field values
	 * first; uploadMobileContacts works the same way.
	 */
	@FormUrlEncoded
	@POST("api/user/mobile_action_list")
	rx.Observable<HttpResult> uploadMobileActions(
		@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("api/user/mobile_contacts")
	rx.Observable<HttpResult> uploadMobileContacts(
		@FieldMap Map<String, String> params);


	/**
	 * These reads use form POSTs rather than GET, so the parameters travel in the request body,
	 * not in the URL.
	 */
	@FormUrlEncoded
	@POST("api/user/info_query")
	rx.Observable<HttpResult<PersonInfo>> getPersonInfo(
		@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("api/user/work_query")
	rx.Observable<HttpResult<WorkInfo>> getWorkInfo(
		@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("api/user/contacts_query")
	rx.Observable<HttpResult<EmergencyContact>> getEmergencyContact(
		@FieldMap Map<String, String> params);


	/**
	 * Also a POST even though it only fetches data; the reply is typed HomeCardInfo.
	 */
	@FormUrlEncoded
	@POST("api/home/info")
	rx.Observable<HttpResult<HomeCardInfo>> getHomeCard(
		@FieldMap Map<String, String> params);

	// ===========运营商认证===========================

	@FormUrlEncoded
	@POST("api/user/yys/uniform/get_url")
	rx.Observable<HttpResult<YysUrlResult>> getYysUrl(
		@FieldMap Map<String, String> params);

	/**
	 * Form POST with an untyped result, sharing the api/user/yys/uniform prefix with getYysUrl.
	 */
	@FormUrlEncoded
	@POST("api/user/yys/uniform/callback")
	rx.Observable<HttpResult> submitYysCallback(
		@FieldMap Map<String, String> params);

	// ===========银行卡认证===========================

	@FormUrlEncoded
	@POST("api/user/bankcard_binding")
	rx.Observable<HttpResult> bindBankCard(
		@FieldMap Map<String, String> params);

	/**
	 * Typed BankCardCheckResult, unlike bindBankCard above, which returns a raw HttpResult.
	 */
	@FormUrlEncoded
	@POST("api/user/bankcard/replace_check")
	rx.Observable<HttpResult<BankCardCheckResult>> checkBankCardReplace(
		@FieldMap Map<String, String> params);


	// ===========历史订单===========================

	@GET("api/lease/order/historical_orders")
	rx.Observable<HttpResult<OrderListResult>> getOrderList(
		@QueryMap Map<String, String> params);

	/**
	 * GET whose map goes into the query string; the reply is typed OrderDetailResult.
	 */
	@GET("api/lease/order/detail")
	rx.Observable<HttpResult<OrderDetailResult>> getOrderDetail(
		@QueryMap Map<String, String> params);


	// ===========APP升级===========================

	@GET("api/query_client_update")
	rx.Observable<HttpResult<CheckUpdateResult>> checkUpdate(
		@QueryMap Map<String, String> params);

	@GET("api/lease/customer_service_info")
	rx.Observable<HttpResult<KeFuResult>> getCustomerService(
		@QueryMap Map<String, String> params);

	/**
	 * POST read with typed data; getUserInfoAuth below sends its parameters the same way.
	 */
	@FormUrlEncoded
	@POST("api/user/show_id_card_images")
	rx.Observable<HttpResult<IdCardAuthInfo>> getIdCardImages(
		@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("api/user/info_uniform_query")
	rx.Observable<HttpResult<UserInfoAuthInfo>> getUserInfoAuth(
		@FieldMap Map<String, String> params);

	//==========					芝麻信用			=========================

	@GET("api/zmxy/get_authorize_url")
	rx.Observable<HttpResult<ZhimaUrlResult>> getZhimaUrl(
		@QueryMap Map<String, String> params);

	/**
	 * Form POST under api/user, whereas getZhimaUrl above makes a GET with query parameters.
	 */
	@FormUrlEncoded
	@POST("api/user/alipay/get_url")
	rx.Observable<HttpResult<ZhifubaoUrlResult>> getZhifubaoUrl(
		@FieldMap Map<String, String> params);

	//==========					指纹信息			=========================


	@FormUrlEncoded
	@POST("api/user/finger_print/update")
	rx.Observable<HttpResult> updateFingerPrint(
		@FieldMap Map<String, String> params);


	//==========					支付渠道	，宝付		=========================


	@FormUrlEncoded
	@POST("api/user/bankcard/payment_type_query")
	rx.Observable<HttpResult<PaymentChannal>> getPaymentChannels(
		@FieldMap Map<String, String> params);


	/**
	 * This call and the next two share one path prefix; the middle confirm call returns a raw
	 * HttpResult and the other two return typed data.
	 */
	@FormUrlEncoded
	@POST("api/user/bankcard/baofoo/pre_bind")
	rx.Observable<HttpResult<BaofuBindCardSendMsgResult>> preBindBaofuCard(
		@FieldMap Map<String, String> params);


	@FormUrlEncoded
	@POST("api/user/bankcard/baofoo/confirm_bind")
	rx.Observable<HttpResult> confirmBaofuBind(
		@FieldMap Map<String, String> params);


	@FormUrlEncoded
	@POST("api/user/bankcard/baofoo/card_bin_query")
	rx.Observable<HttpResult<BankCardInfo>> queryBaofuCardBin(
		@FieldMap Map<String, String> params);
}
