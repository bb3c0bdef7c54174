package com.sylavel.pdl.net;

import com.sylavel.pdl.common.ServerConfig;
import com.sylavel.pdl.di.component.ApplicationComponent;
import com.sylavel.pdl.di.module.PresenterModule;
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
import com.sylavel.pdl.mvp.entry.UserInfo;
import com.sylavel.pdl.mvp.entry.UserInfoAuthInfo;
import com.sylavel.pdl.mvp.entry.WorkInfo;
import com.sylavel.pdl.mvp.entry.YysUrlResult;
import com.sylavel.pdl.mvp.entry.ZhifubaoUrlResult;
import com.sylavel.pdl.mvp.entry.ZhimaUrlResult;
import com.sylavel.pdl.mvp.entry.base.HttpResult;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.functions.Func1;

/**
 * 网络请求入口：每个接口返回 HttpResult 的 data，code 不是 200 时转成 ResultException，
 * 所有错误经 ErrorResumeFunc 转成 ApiException。登录后每个请求带上请求头 session_token。
 */
public class ApiClient {

	/** 服务器返回成功的 code */
	public static final int SUCCESS = 200;

	/**
	 * Created on first use by getInstance and then kept for the life of the process.
	 */
	private static ApiClient instance;

	UserSessionImpl userSession;

	private OkHttpClient okHttpClient;
	private ApiService apiService;

	/**
	 * Synchronized so that two threads calling at once can't each build a client with its own
	 * connection pool.
	 */
	public static synchronized ApiClient getInstance() {
		if (instance == null) {
			instance = new ApiClient();
		}
		return instance;
	}

	private ApiClient() {
		// Injection has to come before the client is built. The interceptor below reads
		// userSession on every request and would throw NullPointerException if the field were
		// still unset.
		ApplicationComponent.builder()
				.presenterModule(new PresenterModule())
				.build()
				.injectListener(this);
		okHttpClient = new OkHttpClient.Builder()
				.addInterceptor(new Interceptor() {
					@Override
					public Response intercept(Chain chain) throws IOException {
						Request.Builder builder = chain.request().newBuilder();
						// The user is read on each request, so logging in or out takes effect
						// without rebuilding the client. With no user or no token, the request
						// goes out without the header.
						UserInfo user = userSession.getUser();
						if (user != null && user.getSession_token() != null) {
							// header() replaces any session_token already on the request rather
							// than adding a second one.
							builder.header("session_token", user.getSession_token());
						}
						return chain.proceed(builder.build());
					}
				})
				.build();
		// reset() needs okHttpClient, so it has to stay after the builder above.
		reset();
	}

	/**
	 * 切换服务器后重建，之后的请求发往 ServerConfig.getBaseUrl()
	 */
	public void reset() {
		ServerConfig.resetBaseUrl();
		// Only apiService is rebuilt; the same okHttpClient and its token interceptor are reused.
		// Observables made from the old apiService keep the old base URL.
		apiService = new Retrofit.Builder()
				.baseUrl(ServerConfig.getBaseUrl())
				.client(okHttpClient)
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.build()
				.create(ApiService.class);
	}

	/**
	 * 退出登录：取消还在进行的请求（之后的请求按当前用户带 token）
	 */
	public void clearSession() {
		// Cancels every call on this client's dispatcher, queued or running, including calls
		// unrelated to the session. A cancelled call fails with an IOException and goes through
		// the error path.
		okHttpClient.dispatcher().cancelAll();
	}

	@SuppressWarnings("unchecked")
	private <T> Observable<T> request(Observable<? extends HttpResult> observable) {
		// If map throws a ResultException, it becomes onError. onErrorResumeNext then hands it to
		// ErrorResumeFunc, together with network and parse errors.
		return observable.map(new Func1<HttpResult, T>() {
			@Override
			public T call(HttpResult result) {
				if (result.code != SUCCESS) {
					throw new ResultException(result.code, result.message);
				}
				// Unchecked cast: T comes from the caller's declared return type, not from the
				// response. A data of another type shows up only where the subscriber uses it, as
				// a ClassCastException; a null data is passed on as null.
				return (T) result.data;
			}
		}).onErrorResumeNext(new ErrorResumeFunc<T>());
	}

	/**
	 * keyValues alternate key and value, and an odd count throws ArrayIndexOutOfBoundsException. A
	 * null value drops its key, e.g. params("mobile", null) gives an empty map, so optional fields
	 * are left out rather than sent empty. A repeated key keeps the last non-null value.
	 */
	private static Map<String, String> params(String... keyValues) {
		Map<String, String> params = new HashMap<>();
		for (int i = 0; i < keyValues.length; i += 2) {
			if (keyValues[i + 1] != null) {
				params.put(keyValues[i], keyValues[i + 1]);
			}
		}
		return params;
	}

	// ===========用户===========================

	public Observable<Object> getVerifyCode(String mobile) {
		return request(apiService.getVerifyCode(params("mobile", mobile)));
	}

	public Observable<LoginData> loginByVerifyCode(String mobile, String verifyCode, String clientId, String blackBox) {
		return request(apiService.loginByVerifyCode(params("mobile", mobile, "verify_code", verifyCode,
				"client_id", clientId, "black_box", blackBox)));
	}

	public Observable<HomeCardInfo> getHomeCardInfo() {
		return request(apiService.getHomeCard(params()));
	}

	public Observable<Object> updateFingerPrint(String blackBox) {
		return request(apiService.updateFingerPrint(params("black_box", blackBox)));
	}

	// ===========租用===========================

	public Observable<HomeBannerResult> getHomeBanners() {
		return request(apiService.getBanners(params()));
	}

	public Observable<HomeGoodsResult> getHomeGoods() {
		return request(apiService.getGoods(params()));
	}

	/**
	 * 商品 id 加上商品 h5 页面 commitOrder 传来的五个值
	 */
	public Observable<Object> submitLoanApplication(String productId, String borrowAmount, String monthsAmount,
			String packageCount, String goodsType, String period) {
		return request(apiService.createOrder(params("product_id", productId, "bank_card_no", borrowAmount,
				"card_password", monthsAmount, "bank_name", packageCount, "card_type", goodsType, "sms_code", period)));
	}

	public Observable<OrderListResult> getOrderList(String page, String size) {
		return request(apiService.getOrderList(params("page", page, "size", size)));
	}

	public Observable<OrderDetailResult> getOrderDetail(String id) {
		return request(apiService.getOrderDetail(params("id", id)));
	}

	/**
	 * 取消订单
	 */
	public Observable<Object> cancelOrder(String orderId) {
		return request(apiService.cancelOrder(params("order_id", orderId)));
	}

	// ===========订单支付===========================

	public Observable<BaofuPaySendMsgResult> sendBaofuPaySms(String orderId) {
		return request(apiService.initRepayment(params("order_id", orderId)));
	}

	public Observable<Object> verifyBaofuPaySms(String transId, String verifyCode) {
		return request(apiService.confirmRepayment(params("trans_id", transId, "verify_code", verifyCode)));
	}

	/**
	 * 连连支付结果
	 */
	public Observable<Object> submitPaymentResult(String noOrder, String oidPaybill, String resultPay,
			String retCode, String retMsg) {
		return request(apiService.updateRepayment(params("no_order", noOrder, "oid_paybill", oidPaybill,
				"result_pay", resultPay, "ret_code", retCode, "ret_msg", retMsg)));
	}

	public Observable<Object> uploadPromoteFeedback(String promoteId, String jumpType) {
		return request(apiService.submitFeedback(params("promote_id", promoteId, "jump_type", jumpType)));
	}

	// ===========系统===========================

	public Observable<CheckUpdateResult> getCheckUpdate() {
		return request(apiService.checkUpdate(params()));
	}

	public Observable<KeFuResult> getKeFu() {
		return request(apiService.getCustomerService(params()));
	}

	// ===========用户信息===========================

	public Observable<PersonInfo> getPersonInfo() {
		return request(apiService.getPersonInfo(params()));
	}

	public Observable<Object> saveUserInfo(String countyCode, String address, int degree, int maritalStatus,
			int residenceTime) {
		// The ints are sent as decimal strings, e.g. degree 3 as "3". They can't be null, so these
		// three keys are always present.
		return request(apiService.saveUserInfo(params("county_code", countyCode, "address", address,
				"degree", String.valueOf(degree), "marital_status", String.valueOf(maritalStatus),
				"residence_time", String.valueOf(residenceTime))));
	}

	public Observable<WorkInfo> getWorkInfo() {
		return request(apiService.getWorkInfo(params()));
	}

	public Observable<Object> saveWorkInfo(String countyCode, String address, String industries, String position,
			String yeasIncome, String mobile, String name) {
		return request(apiService.saveWorkInfo(params("county_code", countyCode, "address", address,
				"industries", industries, "position", position, "yeas_income", yeasIncome, "mobile", mobile,
				"name", name)));
	}

	public Observable<EmergencyContact> getEmergencyContact() {
		return request(apiService.getEmergencyContact(params()));
	}

	public Observable<Object> saveContacts(String relationOne, String nameOne, String mobileOne,
			String relationTwo, String nameTwo, String mobileTwo) {
		return request(apiService.saveContacts(params("for_user_relationship_one", relationOne, "name_one", nameOne,
				"mobile_one", mobileOne, "for_user_relationship_two", relationTwo, "name_two", nameTwo,
				"mobile_two", mobileTwo)));
	}

	/**
	 * 通讯录（JSON 数组）
	 */
	public Observable<Object> uploadMobileContacts(String contacts) {
		return request(apiService.uploadMobileContacts(params("contacts", contacts)));
	}

	/**
	 * 行为记录（JSON 数组）
	 */
	public Observable<Object> uploadMobileActions(String actionList) {
		return request(apiService.uploadMobileActions(params("action_list", actionList)));
	}

	public Observable<ReceiveAddressInfo> getAddress() {
		return request(apiService.getAddress(params()));
	}

	public Observable<Object> saveAddress(String name, String mobile, String address) {
		return request(apiService.saveAddress(params("name", name, "mobile", mobile, "address", address)));
	}

	/**
	 * side: front / back
	 */
	public Observable<IdCardInfo> uploadIdCardImage(RequestBody idCardImage, String side) {
		return request(apiService.uploadIdCardImage(idCardImage, params("side", side)));
	}

	public Observable<Object> verifyIdentity(RequestBody imageBest, RequestBody delta) {
		return request(apiService.verifyIdentity(imageBest, delta, params()));
	}

	public Observable<IdCardAuthInfo> getIdCardImages() {
		return request(apiService.getIdCardImages(params()));
	}

	public Observable<UserInfoAuthInfo> getUserInfoAuth() {
		return request(apiService.getUserInfoAuth(params()));
	}

	// ===========认证===========================

	public Observable<YysUrlResult> getYysUrl() {
		return request(apiService.getYysUrl(params()));
	}

	public Observable<Object> submitYysCallback(String authType, String taskId, String outUniqueId, String state) {
		return request(apiService.submitYysCallback(params("auth_type", authType, "task_id", taskId,
				"out_unique_id", outUniqueId, "state", state)));
	}

	public Observable<ZhimaUrlResult> getZhimaUrl() {
		return request(apiService.getZhimaUrl(params()));
	}

	public Observable<ZhifubaoUrlResult> getZhifubaoUrl() {
		return request(apiService.getZhifubaoUrl(params()));
	}

	// ===========银行卡===========================

	public Observable<BankCardCheckResult> checkBankCardReplace() {
		return request(apiService.checkBankCardReplace(params()));
	}

	public Observable<PaymentChannal> getPaymentChannels() {
		return request(apiService.getPaymentChannels(params()));
	}

	public Observable<BankCardInfo> queryBaofuCardBin(String bankCardNumber) {
		return request(apiService.queryBaofuCardBin(params("bank_card_number", bankCardNumber)));
	}

	public Observable<BaofuBindCardSendMsgResult> preBindBaofuCard(String bankCardNumber, String bankName,
			String bankCode, String mobile) {
		return request(apiService.preBindBaofuCard(params("bank_card_number", bankCardNumber, "bank_name", bankName,
				"bank_code", bankCode, "mobile", mobile)));
	}

	public Observable<Object> confirmBaofuBind(String transId, String verifyCode) {
		return request(apiService.confirmBaofuBind(params("trans_id", transId, "verify_code", verifyCode)));
	}

	public Observable<Object> bindBankCard(String bankCardNumber, String noAgree) {
		return request(apiService.bindBankCard(params("bank_card_number", bankCardNumber, "no_agree", noAgree)));
	}
}
