/*
 * Lazily builds four ApiService instances and wraps endpoints in methods that each subscribe a
 * caller's subscriber to the returned Observable, which starts the request. The app, legacy and
 * WeChat services share one client setup that adds a "token" header; the mob service uses a second
 * setup with its own cookie jar and x-motian headers. Both interceptors read the static token on
 * every request, so setToken affects later calls without rebuilding any service. Every wrapper
 * runs the call on WorkerSchedulers.background() and delivers on UiSchedulers.mainThread(); mob
 * results arrive as BaseResult, most app and legacy ones as HttpResult, and WeChat ones unwrapped.
 */
package com.fenlavex.network;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.fenlavex.network.download.BitmapResponseConverter;
import com.fenlavex.network.download.MemoryCookieJar;
import com.fenlavex.network.entity.model.AccessTokenModel;
import com.fenlavex.network.entity.model.BalanceEntity;
import com.fenlavex.network.entity.model.BankInfoModel;
import com.fenlavex.network.entity.model.BankModel;
import com.fenlavex.network.entity.model.BindWxRequest;
import com.fenlavex.network.entity.model.CashBalanceModel;
import com.fenlavex.network.entity.model.ClientHeaderBean;
import com.fenlavex.network.entity.model.CompanyModel;
import com.fenlavex.network.entity.model.DealsumModel;
import com.fenlavex.network.entity.model.DemandMessageDetailModel;
import com.fenlavex.network.entity.model.DisPlayModel;
import com.fenlavex.network.entity.model.DoWxOrderEntity;
import com.fenlavex.network.entity.model.GetWXUserinfoRequest;
import com.fenlavex.network.entity.model.HelpModel;
import com.fenlavex.network.entity.model.HomeFindMessagesModel;
import com.fenlavex.network.entity.model.IncomeDetailModel;
import com.fenlavex.network.entity.model.LoginParams;
import com.fenlavex.network.entity.model.LoginRes;
import com.fenlavex.network.entity.model.MessageCategoryModel;
import com.fenlavex.network.entity.model.MyDemandModel;
import com.fenlavex.network.entity.model.MyFansModel;
import com.fenlavex.network.entity.model.MySkillModel;
import com.fenlavex.network.entity.model.NewsListModel;
import com.fenlavex.network.entity.model.NewsModel;
import com.fenlavex.network.entity.model.PushMsgModel;
import com.fenlavex.network.entity.model.QrdownloadModel;
import com.fenlavex.network.entity.model.QueryIntegralModel;
import com.fenlavex.network.entity.model.QuestionModel;
import com.fenlavex.network.entity.model.RedPacketModel;
import com.fenlavex.network.entity.model.RegisterIdModel;
import com.fenlavex.network.entity.model.ServiceTelModel;
import com.fenlavex.network.entity.model.SignInInfoModel;
import com.fenlavex.network.entity.model.SignInRespModel;
import com.fenlavex.network.entity.model.SubMessageCategoryModel;
import com.fenlavex.network.entity.model.TransactionModel;
import com.fenlavex.network.entity.model.UserModel;
import com.fenlavex.network.entity.model.VersionModel;
import com.fenlavex.network.entity.model.WXUserinfoModel;
import com.fenlavex.network.entity.model.WithdrawParams;
import com.fenlavex.network.entity.model.WithdrawScheduleModel;
import com.fenlavex.network.entity.model.WithdrawalsRecordModel;
import com.fenlavex.network.entity.network.BaseResult;
import com.fenlavex.network.entity.network.HttpResult;
import com.fenlavex.network.entity.request.AddAttentionRequest;
import com.fenlavex.network.entity.request.DealRecordRequest;
import com.fenlavex.network.entity.request.DealsumRequest;
import com.fenlavex.network.entity.request.DelUserPushMessageRequest;
import com.fenlavex.network.entity.request.DeleteBankCardInfoRequest;
import com.fenlavex.network.entity.request.DisPlayRequest;
import com.fenlavex.network.entity.request.DoWxOrderRequest;
import com.fenlavex.network.entity.request.EarningsDetailRequest;
import com.fenlavex.network.entity.request.EarningsRecordRequest;
import com.fenlavex.network.entity.request.FindBankInfoRequest;
import com.fenlavex.network.entity.request.FindNearUserMessageRequest;
import com.fenlavex.network.entity.request.GetAccessTokenRequest;
import com.fenlavex.network.entity.request.GetCategoryAttrRequest;
import com.fenlavex.network.entity.request.GetMessageCategoryListRequest;
import com.fenlavex.network.entity.request.GetReceiveInfoAndPushListRequest;
import com.fenlavex.network.entity.request.HelpMeRequest;
import com.fenlavex.network.entity.request.HongBaoRecordRequest;
import com.fenlavex.network.entity.request.IdentityAuthRequest;
import com.fenlavex.network.entity.request.JudgetodayHongBaoRequest;
import com.fenlavex.network.entity.request.LoginRequest;
import com.fenlavex.network.entity.request.ModifyPwdRequest;
import com.fenlavex.network.entity.request.MyConcernRequest;
import com.fenlavex.network.entity.request.MyHelpRequest;
import com.fenlavex.network.entity.request.QrdownloadRequest;
import com.fenlavex.network.entity.request.QueryDataCenterListRequest;
import com.fenlavex.network.entity.request.QueryBalanceRequest;
import com.fenlavex.network.entity.request.QueryDealLogMessageRequest;
import com.fenlavex.network.entity.request.QueryMyParentRequest;
import com.fenlavex.network.entity.request.QueryUserPublishPushMsgRequest;
import com.fenlavex.network.entity.request.QueryUserPublishReceviveMsgRequest;
import com.fenlavex.network.entity.request.RegisterRequest;
import com.fenlavex.network.entity.request.SaveWithdrawalsRequest;
import com.fenlavex.network.entity.request.SendCodeRequest;
import com.fenlavex.network.entity.request.ServiceTelRequest;
import com.fenlavex.network.entity.request.StoragePositionRequest;
import com.fenlavex.network.entity.request.UpdateBankInfoRequest;
import com.fenlavex.network.entity.request.UpdateUserInfoByUserNameRequest;
import com.fenlavex.network.entity.request.UploadQuestionRequest;
import com.fenlavex.network.entity.request.UserPublishReceiveMsgChargeRequest;
import com.fenlavex.network.entity.request.UserPublishReceiveMsgRequest;
import com.fenlavex.network.entity.request.UsertodayHongBaoRequest;
import com.fenlavex.network.entity.request.VerifyCaptchaParams;
import com.fenlavex.network.entity.request.VersionRequest;
import com.fenlavex.network.entity.request.VoiceMatchRequest;
import com.fenlavex.network.entity.response.PublicSubCategoryDetailResponse;
import com.fenlavex.network.entity.response.QueryMyParentResponse;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import unnamed.ApiSubscriber;
import unnamed.ProgressSubscriber;
import unnamed.Logger;
import unnamed.AppPreferences;
import unnamed.UiSchedulers;
import unnamed.WorkerSchedulers;

/**
 * Callers obtain the single instance through getInstance and call a wrapper, which builds the
 * needed service on first use and subscribes at once. No wrapper keeps a handle to the
 * subscription, so cancelling is left to the subscriber passed in.
 */
public class ApiManager {
    /**
     * Set only by getInstance; the private constructor keeps this the one instance.
     */
    private static ApiManager instance;
    /**
     * Built on the first getAppService call and reused afterwards; it has the same base URL as
     * legacyAppService but its own OkHttpClient.
     */
    private static ApiService appService;
    /**
     * A second ApiService for the same base URL as appService, built lazily by getLegacyAppService
     * with a separate auth client.
     */
    private static ApiService legacyAppService;
    /**
     * The only service built through createHeaderClient, so the only one that sends the cookie
     * jar's cookies and the x-motian headers.
     */
    private static ApiService mobService;
    /**
     * Points at the WeChat sns base URL and is built with the same client setup as appService.
     */
    private static ApiService wxService;

    /**
     * Read from AppPreferences once, when the class initializes, defaulting to an empty string;
     * afterwards only setToken changes it within this class. Both interceptors read this field on
     * each request instead of capturing it when the client is built, so a new value reaches the
     * next call on every service already created.
     */
    private static String token = AppPreferences.getInstance().getPreferences().getString("token", "");
    /**
     * Serialized with toJson on every mob-service request, so the x-motian-client header always
     * reflects this object's state at the moment of the call; the other services never send it.
     */
    private ClientHeaderBean clientHeader = new ClientHeaderBean();

    /**
     * Changes only the in-memory value; nothing here writes it to AppPreferences, so after a
     * restart the field again starts from whatever the preferences hold.
     */
    public static void setToken(String token) {
        ApiManager.token = token;
    }

    /**
     * Private so that getInstance is the only way to obtain an ApiManager.
     */
    private ApiManager() {
    }

    /**
     * The first null check skips locking once the instance exists; the second, inside the class
     * lock, stops two threads that both saw null on first use from creating two instances.
     */
    public static ApiManager getInstance() {
        if (instance == null) {
            synchronized (ApiManager.class) {
                if (instance == null) {
                    instance = new ApiManager();
                }
            }
        }
        return instance;
    }

    // HttpLoggingInterceptor prints request headers; keep the auth token out of the log.
    private static String maskHeader(String message, String header) {
        // HttpLoggingInterceptor logs one header per message in the form "name: value", so a
        // prefix match on the name plus a colon finds that line. For example "token: abc" becomes
        // "token: ***", while "tokenType: x" and status or other lines pass through unchanged. The
        // match is case-sensitive, which works because the interceptors set these header names in
        // exactly the case passed in; a null message is returned as null.
        if (message != null && message.startsWith(header + ":")) {
            return header + ": ***";
        }
        return message;
    }

    /**
     * Client for the app, legacy and WeChat services: a 10-second connect timeout, retry on
     * connection failure, the header interceptor and then header-level logging. Application
     * interceptors run in the order they are added, so the logger sees each request only after
     * token and User-Agent have been set, which is why the token line needs masking.
     */
    private OkHttpClient createAuthClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    // header() on the request builder replaces any existing value, so a token or
                    // User-Agent set by an ApiService method is overwritten here rather than sent
                    // twice.
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // the server expects a non-empty token header, so a blank token is sent as a space
                        Response ret = chain.proceed(chain.request().newBuilder().header("token", TextUtils.isEmpty(token) ? " " : token)
                                .header("User-Agent", "SSB_Android")
                                .build());
                        // The response is passed back untouched; this interceptor only rewrites
                        // the outgoing request.
                        return ret;
                    }
                })
                .addInterceptor(new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        // At HEADERS level the request and response lines and headers are logged
                        // but no bodies; the "oldapi" prefix tells these lines apart from the mob
                        // client's "okhttp" lines.
                        Logger.logError("oldapi----okhttp>>>>>>>>>>>" + maskHeader(message, "token"));
                    }
                }).setLevel(HttpLoggingInterceptor.Level.HEADERS)).retryOnConnectionFailure(true)
                .build();
    }

    /**
     * Paths in ApiService resolve against the /ssb-app/ base, whose trailing slash Retrofit
     * requires; a relative path such as a/b becomes /ssb-app/a/b, while one starting with a slash
     * would resolve from the host root instead.
     */
    public ApiService getAppService() {
        if (appService == null) {
            synchronized (ApiManager.class) {
                if (appService == null) {
                    appService = createRetrofit("http://mob.backend.example:8080/ssb-app/");
                }
            }
        }
        return appService;
    }

    /**
     * Same lock and base URL as getAppService but a distinct instance with its own OkHttpClient;
     * only the wrappers that call getLegacyAppService use it.
     */
    public ApiService getLegacyAppService() {
        if (legacyAppService == null) {
            synchronized (ApiManager.class) {
                if (legacyAppService == null) {
                    legacyAppService = createRetrofit("http://mob.backend.example:8080/ssb-app/");
                }
            }
        }
        return legacyAppService;
    }

    /**
     * Built through createRetrofit, so WeChat calls pass through the same interceptor as the app
     * service, with its token and User-Agent headers and its logging.
     */
    public ApiService getWxService() {
        if (wxService == null) {
            synchronized (ApiManager.class) {
                if (wxService == null) {
                    wxService = createRetrofit("https://api.weixin.qq.com/sns/");
                }
            }
        }
        return wxService;
    }

    /**
     * Each call builds a new OkHttpClient, so every service gets its own connection pool and
     * dispatcher; each getter calls this once for its service. Retrofit tries converter factories
     * in the order added and uses the first that accepts a type, so String and primitive bodies go
     * to the scalars converter before Gson sees them. The RxJava call adapter lets ApiService
     * methods return Observables that perform the HTTP call when subscribed.
     */
    private ApiService createRetrofit(String url) {
        OkHttpClient client = createAuthClient();
        return new Retrofit.Builder()
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(GsonConverterFactory2.createDefault())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(url)
                .build().create(ApiService.class);
    }

    /**
     * Client for the mob service only. Its cookie jar is created here and only this client
     * consults it, so cookies from mob responses are offered to later mob requests and never to
     * the other services. Interceptor order matches createAuthClient, so the logger sees the
     * x-motian headers after they are added.
     */
    private OkHttpClient createHeaderClient() {
        return new OkHttpClient.Builder()
                .cookieJar(new MemoryCookieJar())
                .connectTimeout(10L, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Unlike the auth client, the token goes out as it is, without the
                        // single-space substitute for a blank value, and the client header is
                        // rebuilt from clientHeader on each request.
                        Response ret = chain.proceed(chain.request()
                                .newBuilder()
                                .header("x-motian-client", clientHeader.toJson())
                                .header("x-motian-token", token)
                                .header("User-Agent", "SSB_Android")
                                .build());
                        return ret;
                    }
                })
                .addInterceptor(new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        // Masks only the x-motian-token line; the prefix keeps these lines apart
                        // from the auth client's "oldapi" output.
                        Logger.logError("okhttp>>>>>>>>>>>" + maskHeader(message, "x-motian-token"));
                    }
                }).setLevel(HttpLoggingInterceptor.Level.HEADERS)).retryOnConnectionFailure(true)
                .build();
}

    /**
     * Same converter and call adapter setup as createRetrofit; only the OkHttpClient differs,
     * which is what gives the mob service its cookies and x-motian headers.
     */
    private ApiService createHeaderRetrofit(String url) {
        OkHttpClient client = createHeaderClient();
        return new Retrofit.Builder()
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(GsonConverterFactory2.createDefault())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(url)
                .build().create(ApiService.class);
    }

    /**
     * This base URL has no path, which Retrofit accepts because the parsed URL's path is a single
     * slash; relative ApiService paths then resolve from the host root.
     */
    public ApiService getMobService() {
        if (mobService == null) {
            synchronized (ApiManager.class) {
                if (mobService == null) {
                    mobService = createHeaderRetrofit("http://api.mob.backend.example");
                }
            }
        }
        return mobService;
    }

    /**
     * Pattern shared by every wrapper below: the request is subscribed on
     * WorkerSchedulers.background(), unsubscription is moved there too so cancelling the
     * underlying OkHttp call does not run on the caller's thread, and results reach the subscriber
     * on UiSchedulers.mainThread(). pageNum and pageSize are forwarded unchanged; no range check
     * happens here.
     */
    public void fetchSignInRecords(int pageNum, int pageSize, ApiSubscriber<BaseResult<List<SignInRespModel>>> subscriber) {
        getMobService().querySignIn(pageNum, pageSize)
                .subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void fetchCashBalance(ApiSubscriber<BaseResult<CashBalanceModel>> subscriber) {
        getMobService().getCashBalance().subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * The result type is a raw BaseResult, so the subscriber receives the outcome without a typed
     * payload; the same holds for the other raw-BaseResult wrappers.
     */
    public void bindWx(BindWxRequest req, ApiSubscriber<BaseResult> subscriber) {
        getMobService().bindWx(req).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void fetchStringResult(ApiSubscriber<BaseResult<String>> subscriber) {
        getMobService().getDictValue()
                .subscribeOn(WorkerSchedulers.background())
                .unsubscribeOn(WorkerSchedulers.background())
                .observeOn(UiSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void registerDevice(String clientId, ApiSubscriber<BaseResult<RegisterIdModel>> subscriber) {
        getMobService().updateRegistration(clientId)
                .subscribeOn(WorkerSchedulers.background())
                .unsubscribeOn(WorkerSchedulers.background())
                .observeOn(UiSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void fetchNews(String newsSign, ApiSubscriber<BaseResult<NewsModel>> subscriber) {
        getMobService().signNews(newsSign).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void fetchLatestNews(ApiSubscriber<BaseResult<NewsModel>> subscriber) {
        getMobService().getUnsignNews().subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void fetchNewsList(int pageNum, int pageSize, ApiSubscriber<BaseResult<List<NewsListModel>>> subscriber) {
        getMobService().getAllNews(pageNum, pageSize).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void fetchPushMessages(int pageNum, int pageSize, ApiSubscriber<BaseResult<List<PushMsgModel>>> subscriber) {
        getMobService().getPushMessages(pageNum, pageSize).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void fetchHomeFindMessages(int pageNum, int pageSize, ApiSubscriber<BaseResult<List<HomeFindMessagesModel>>> subscriber) {
        getMobService().getHomeTopMessages(pageNum, pageSize).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Sends id to roleUp on the mob service and returns the untyped BaseResult.
     */
    public void fetchItemById(int id, ApiSubscriber<BaseResult> apiSubscriber) {
        getMobService().roleUp(id).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(apiSubscriber);
    }

    public void fetchIntegral(ApiSubscriber<BaseResult<QueryIntegralModel>> subscriber) {
        getMobService().getMineIntegral().subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void fetchSignInInfo(ApiSubscriber<BaseResult<SignInInfoModel>> subscriber) {
        getMobService().getSignSituation().subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void verifyCaptcha(VerifyCaptchaParams params, ApiSubscriber<BaseResult> subscriber) {
        getMobService().sendCaptcha(params).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Requests getCaptcha and turns the response into a Bitmap with BitmapResponseConverter. The
     * map sits after subscribeOn and before observeOn, so decoding runs on the background
     * scheduler and only the finished BaseResult<Bitmap> crosses to UiSchedulers.mainThread();
     * placing map after observeOn would move the decoding onto that thread.
     */
    public void fetchQrCodeBitmap(ApiSubscriber<BaseResult<Bitmap>> subscriber) {
        getMobService().getCaptcha()
                .subscribeOn(WorkerSchedulers.background())
                .map(new BitmapResponseConverter())
                .unsubscribeOn(WorkerSchedulers.background())
                .observeOn(UiSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * state is forwarded to getWithdrawRecords as a third filter next to the page values, with no
     * check on its value here.
     */
    public void fetchWithdrawSchedule(int page, int pageSize, int state, ApiSubscriber<BaseResult<List<WithdrawScheduleModel>>> subscriber) {
        getMobService().getWithdrawRecords(page, pageSize, state)
                .subscribeOn(WorkerSchedulers.background())
                .unsubscribeOn(WorkerSchedulers.background())
                .observeOn(UiSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Sends id to revokeWithdraw on the mob service.
     */
    public void fetchItemDetail(int id, ApiSubscriber<BaseResult> subscriber) {
        getMobService().revokeWithdraw(id).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void fetchQuestions(int pageNum, int pageSize, ApiSubscriber<BaseResult<List<QuestionModel>>> subscriber) {
        getMobService().getTopQuestions(pageNum, pageSize).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Takes a ProgressSubscriber rather than an ApiSubscriber, as do loginMob, register,
     * createWxOrder and uploadQuestions; the Rx chain is otherwise the same as in every other
     * wrapper.
     */
    public void submitWithdraw(WithdrawParams params, ProgressSubscriber<BaseResult> subscriber) {
        getMobService().withdraw(params).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void fetchUserInfo(ApiSubscriber<BaseResult<UserModel>> subscriber) {
        getMobService().getUserInfo().subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * The LoginRes delivered here does not change the token the interceptors send; within this
     * class that value changes only through setToken.
     */
    public void loginMob(LoginParams params, ProgressSubscriber<BaseResult<LoginRes>> subscriber) {
        getMobService().login(params).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Calls unbindWx on the mob service and reports only the untyped BaseResult.
     */
    public void fetchAccountStatus(ApiSubscriber<BaseResult> subscriber) {
        getMobService().unbindWx().subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Calls logout on the mob service; the token field stays as it is, so later requests keep
     * sending it until setToken is called.
     */
    public void fetchBalanceStatus(ApiSubscriber<BaseResult> subscriber) {
        getMobService().logout().subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Login on the app service: the body comes wrapped in HttpResult rather than BaseResult, and
     * the request carries the "token" header, a single space when no token is set.
     */
    public void login(LoginRequest request, ApiSubscriber<HttpResult<UserModel>> apiSubscriber) {
        getAppService().loginUser(request).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(apiSubscriber);
    }

    public void register(RegisterRequest req, ProgressSubscriber<HttpResult> subscriber) {
        getAppService().recommendToRegister(req).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void sendVerificationCode(SendCodeRequest req, ApiSubscriber<HttpResult> subscriber) {
        getAppService().sendSmsCode(req).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void changePassword(ModifyPwdRequest req, ApiSubscriber<HttpResult> subscriber) {
        getAppService().updatePassword(req).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * One of the app-service wrappers whose body is not wrapped in HttpResult; the response type
     * is QueryMyParentResponse itself.
     */
    public void queryParentUser(QueryMyParentRequest req, ApiSubscriber<QueryMyParentResponse> subscriber) {
        getAppService().queryMyParent(req).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void findBankInfo(FindBankInfoRequest req, ApiSubscriber<HttpResult<BankInfoModel>> subscriber) {
        getAppService().findBankInfo(req).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void updateBankInfo(UpdateBankInfoRequest req, ApiSubscriber<HttpResult<BankModel>> subscriber) {
        getAppService().updateBankInfo(req).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void reportStoragePosition(StoragePositionRequest req, ApiSubscriber<HttpResult> subscriber) {
        getAppService().updatePosition(req).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void findNearbyMessages(FindNearUserMessageRequest req, ApiSubscriber<HttpResult<List<HomeFindMessagesModel>>> subscriber) {
        getAppService().findNearUserMessages(req).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void queryPublishedPushMessages(QueryUserPublishPushMsgRequest req, ApiSubscriber<HttpResult<List<MySkillModel>>> subscriber) {
        getAppService().queryUserPublishPushMessages(req).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void addAttention(AddAttentionRequest req, ApiSubscriber<HttpResult> subscriber) {
        getAppService().addAttention(req).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void queryMyFans(MyConcernRequest req, ApiSubscriber<HttpResult<List<MyFansModel>>> subscriber) {
        getAppService().getMyConcern(req).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void fetchMessageCategories(GetMessageCategoryListRequest req, ApiSubscriber<HttpResult<List<MessageCategoryModel>>> subscriber) {
        getAppService().getMessageCategoryList(req).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void fetchCategoryAttributes(GetCategoryAttrRequest req, ApiSubscriber<HttpResult<List<PublicSubCategoryDetailResponse>>> subscriber) {
        getAppService().getCategoryAttr(req).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Takes the same request type as publishReceiveMessageAlt but calls a different endpoint,
     * publishReceiveMessage, where the other calls publishPushMessage.
     */
    public void publishReceiveMessage(UserPublishReceiveMsgRequest request, ApiSubscriber<HttpResult> subscriber) {
        getAppService().publishReceiveMessage(request).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void publishReceiveMessageAlt(UserPublishReceiveMsgRequest request, ApiSubscriber<HttpResult> subscriber) {
        getAppService().publishPushMessage(request).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void deletePushMessage(DelUserPushMessageRequest request, ApiSubscriber<HttpResult> subscriber) {
        getAppService().deletePushMessage(request).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void queryMyHelp(MyHelpRequest request, ApiSubscriber<HttpResult<List<HelpModel>>> subscriber) {
        getAppService().getMyHelp(request).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void requestHelp(HelpMeRequest request, ApiSubscriber<HttpResult<List<HelpModel>>> apiSubscriber) {
        getAppService().getHelpMe(request).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(apiSubscriber);
    }

    /**
     * Goes through the legacy service, a separate client for the same base URL as appService, with
     * the same headers and logging.
     */
    public void queryDealLog(QueryDealLogMessageRequest request, ApiSubscriber<HttpResult<List<WithdrawalsRecordModel>>> subscriber) {
        getLegacyAppService().queryDealLogMessages(request).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Although it deals with a WeChat order, this call goes through the mob service, so it carries
     * the x-motian headers and cookies rather than going to the WeChat base URL.
     */
    public void createWxOrder(DoWxOrderRequest request, ProgressSubscriber<BaseResult<DoWxOrderEntity>> subscriber) {
        getMobService().prepayWxOrder(request).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * The whole list goes out as one request body; nothing here checks it, so an empty list is
     * still sent.
     */
    public void uploadQuestions(List<UploadQuestionRequest> list, ProgressSubscriber<HttpResult> subscriber) {
        getAppService().uploadQuestion(list).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void queryPublishedReceiveMessages(QueryUserPublishReceviveMsgRequest request, ApiSubscriber<HttpResult<List<MyDemandModel>>> subscriber) {
        getLegacyAppService().queryUserPublishedMessages(request).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void fetchReceiveAndPushList(GetReceiveInfoAndPushListRequest req, ApiSubscriber<HttpResult<DemandMessageDetailModel>> subscriber) {
        getAppService().getReceiveInfoAndPushList(req).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void queryDataCenterList(QueryDataCenterListRequest req, ApiSubscriber<HttpResult<List<CompanyModel>>> subscriber) {
        getLegacyAppService().queryDataCenterList(req).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * The payload is a bare Integer inside HttpResult, decoded by the first converter that accepts
     * that type.
     */
    public void checkTodayRedPacket(JudgetodayHongBaoRequest req, ApiSubscriber<HttpResult<Integer>> subscriber) {
        getAppService().judgeTodayRedPacket(req).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void queryRedPacketRecords(HongBaoRecordRequest req, ApiSubscriber<HttpResult<List<RedPacketModel>>> subscriber) {
        getLegacyAppService().getRedPacketRecords(req).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void fetchTodayRedPacket(UsertodayHongBaoRequest req, ApiSubscriber<HttpResult<RedPacketModel>> subscriber) {
        getAppService().getUserTodayRedPacket(req).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void authenticateIdentity(IdentityAuthRequest req, ApiSubscriber<HttpResult> subscriber) {
        getAppService().authIdentity(req).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void matchVoice(VoiceMatchRequest req, ApiSubscriber<HttpResult<SubMessageCategoryModel>> subscriber) {
        getAppService().voiceMatch(req).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void fetchEarningsDetail(EarningsDetailRequest req, ApiSubscriber<HttpResult<String>> subscriber) {
        getAppService().getEarningsDetail(req).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void queryEarningsRecords(EarningsRecordRequest req, ApiSubscriber<HttpResult<List<IncomeDetailModel>>> subscriber) {
        getLegacyAppService().getEarningsRecords(req).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void queryDealRecords(DealRecordRequest request, ApiSubscriber<HttpResult<List<TransactionModel>>> subscriber) {
        getLegacyAppService().getDealRecords(request).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void fetchDealSummary(DealsumRequest req, ApiSubscriber<HttpResult<DealsumModel>> subscriber) {
        getAppService().getDealSum(req).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void updateUserInfo(UpdateUserInfoByUserNameRequest req, ApiSubscriber<HttpResult> subscriber) {
        getAppService().updateUserInfo(req).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void checkVersion(VersionRequest req, ApiSubscriber<HttpResult<VersionModel>> subscriber) {
        getAppService().getNewVersion(req).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void fetchQrDownload(QrdownloadRequest req, ApiSubscriber<HttpResult<QrdownloadModel>> subscriber) {
        getAppService().getQrDownload(req).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void publishReceiveMessageCharge(UserPublishReceiveMsgChargeRequest req, ApiSubscriber<HttpResult<String>> subscriber) {
        getAppService().getPublishMessageCharge(req).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void fetchServiceTel(ServiceTelRequest req, ApiSubscriber<HttpResult<ServiceTelModel>> subscriber) {
        getAppService().getServiceTel(req).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void deleteBankCard(DeleteBankCardInfoRequest req, ApiSubscriber<HttpResult> subscriber) {
        getAppService().deleteBankCard(req).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    public void fetchDisplayList(DisPlayRequest req, ApiSubscriber<HttpResult<List<DisPlayModel>>> subscriber) {
        getAppService().getDisplayMessages(req).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Unpacks four public fields of the request into separate arguments; the WeChat service
     * returns AccessTokenModel directly, without an HttpResult or BaseResult wrapper.
     */
    public void fetchWxAccessToken(GetAccessTokenRequest req, ApiSubscriber<AccessTokenModel> subscriber) {
        getWxService().getWxAccessToken(req.appid, req.secret, req.code, req.grant_type).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Passes access_token and openid as separate arguments and yields WXUserinfoModel unwrapped,
     * like fetchWxAccessToken.
     */
    public void fetchWxUserInfo(GetWXUserinfoRequest req, ApiSubscriber<WXUserinfoModel> subscriber) {
        getWxService().getWxUserinfo(req.access_token, req.openid).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Balance query through the legacy service with an HttpResult body; fetchCashBalance reads a
     * balance from the mob service with a BaseResult body instead.
     */
    public void queryBalance(QueryBalanceRequest request, ApiSubscriber<HttpResult<BalanceEntity>> subscriber) {
        getLegacyAppService().queryBalance(request).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Withdrawal submission through the legacy service with an ApiSubscriber; submitWithdraw uses
     * the mob service and a ProgressSubscriber instead.
     */
    public void saveWithdrawals(SaveWithdrawalsRequest request, ApiSubscriber<HttpResult> subscriber) {
        getLegacyAppService().saveWithdrawals(request).subscribeOn(WorkerSchedulers.background()).unsubscribeOn(WorkerSchedulers.background()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);
    }
}
