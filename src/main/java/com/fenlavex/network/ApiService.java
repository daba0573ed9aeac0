/*
 * Declares the Retrofit HTTP endpoints the app calls, each returning an RxJava 1 Observable, so a
 * request runs only when the Observable is subscribed and its decoded body arrives as a single
 * emission. Two server styles sit side by side. Paths beginning with /api/v1/ answer with a
 * BaseResult envelope, while the relative *.do paths take a request object as the POST body and
 * answer with an HttpResult envelope. The two WeChat calls, userinfo and oauth2/access_token,
 * return their models with no envelope, and getCaptcha hands back the raw ResponseBody for the
 * caller to decode. Paging arguments are named differently per endpoint (size/page versus
 * pageNo/pageSize), so match each method's own query names.
 */
package com.fenlavex.network;

import com.fenlavex.network.entity.model.AccessTokenModel;
import com.fenlavex.network.entity.model.BalanceEntity;
import com.fenlavex.network.entity.model.BankInfoModel;
import com.fenlavex.network.entity.model.BankModel;
import com.fenlavex.network.entity.model.BindWxRequest;
import com.fenlavex.network.entity.model.CashBalanceModel;
import com.fenlavex.network.entity.model.CompanyModel;
import com.fenlavex.network.entity.model.DealsumModel;
import com.fenlavex.network.entity.model.DemandMessageDetailModel;
import com.fenlavex.network.entity.model.DisPlayModel;
import com.fenlavex.network.entity.model.DoWxOrderEntity;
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
import com.fenlavex.network.entity.request.DealRecordRequest;
import com.fenlavex.network.entity.request.DealsumRequest;
import com.fenlavex.network.entity.request.DeleteBankCardInfoRequest;
import com.fenlavex.network.entity.request.DisPlayRequest;
import com.fenlavex.network.entity.request.DoWxOrderRequest;
import com.fenlavex.network.entity.request.EarningsDetailRequest;
import com.fenlavex.network.entity.request.EarningsRecordRequest;
import com.fenlavex.network.entity.request.GetReceiveInfoAndPushListRequest;
import com.fenlavex.network.entity.request.HongBaoRecordRequest;
import com.fenlavex.network.entity.request.IdentityAuthRequest;
import com.fenlavex.network.entity.request.JudgetodayHongBaoRequest;
import com.fenlavex.network.entity.request.QrdownloadRequest;
import com.fenlavex.network.entity.request.QueryDataCenterListRequest;
import com.fenlavex.network.entity.request.QueryBalanceRequest;
import com.fenlavex.network.entity.request.QueryDealLogMessageRequest;
import com.fenlavex.network.entity.request.QueryUserPublishReceviveMsgRequest;
import com.fenlavex.network.entity.request.SaveWithdrawalsRequest;
import com.fenlavex.network.entity.request.ServiceTelRequest;
import com.fenlavex.network.entity.request.UserPublishReceiveMsgChargeRequest;
import com.fenlavex.network.entity.request.UsertodayHongBaoRequest;
import com.fenlavex.network.entity.request.VerifyCaptchaParams;
import com.fenlavex.network.entity.request.VersionRequest;
import com.fenlavex.network.entity.request.VoiceMatchRequest;
import com.fenlavex.network.entity.response.PublicSubCategoryDetailResponse;
import com.fenlavex.network.entity.response.QueryMyParentResponse;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import rx.Observable;

public interface ApiService {


    /**
     * 解绑微信
     */
    @PUT("/api/v1/user/setting/unbind-wx")
    Observable<BaseResult> unbindWx();

    /**
     * 撤回
     */
    @PUT("/api/v1/pay/wechat/revocation")
    Observable<BaseResult> revokeWithdraw(@Query("withdrawId") int withdrawId);

    /**
     * 查询常见问题
     */
    @GET("/api/v1/question/question-top")
    Observable<BaseResult<List<QuestionModel>>> getTopQuestions(@Query("size") int size, @Query("page") int page);

    /**
     * 查询提现申请列表
     */
    @GET("/api/v1/pay/wechat/records")
    Observable<BaseResult<List<WithdrawScheduleModel>>> getWithdrawRecords(@Query("size") int size, @Query("page") int page, @Query("state") int state);

    /**
     * 绑定微信
     */
    @PUT("/api/v1/user/setting/bind-wx")
    Observable<BaseResult> bindWx(@Body BindWxRequest request);

    /**
     * 登陆
     */
    @POST("/api/v1/auth/login")
    Observable<BaseResult<LoginRes>> login(@Body LoginParams params);

    /**
     * 申请提现
     */
    @POST("/api/v1/pay/wechat/withdraw")
    Observable<BaseResult> withdraw(@Body WithdrawParams param);

    /**
     * 查询交易记录
     */
    @POST("user/dealRecord.do")
    Observable<HttpResult<List<TransactionModel>>> getDealRecords(@Body DealRecordRequest request);

    /**
     * 查询收入总额
     */
    @POST("user/dealsum.do")
    Observable<HttpResult<DealsumModel>> getDealSum(@Body DealsumRequest request);

    /**
     * 删除银行卡信息
     */
    @POST("user/deleteBankCardInfo.do ")
    Observable<HttpResult> deleteBankCard(@Body DeleteBankCardInfoRequest request);


    /**
     * 首页获取待显示消息列表
     */
    @POST("message/disPlay.do")
    Observable<HttpResult<List<DisPlayModel>>> getDisplayMessages(@Body DisPlayRequest request);

    /**
     * 统一下单
     */
    @POST("/api/v1/pay/wechat/prepay/order")
    Observable<BaseResult<DoWxOrderEntity>> prepayWxOrder(@Body DoWxOrderRequest request);

    /**
     * 查询收入详情
     */
    @POST("user/earningsDetail.do")
    Observable<HttpResult<String>> getEarningsDetail(@Body EarningsDetailRequest request);

    /**
     * 查询收入明细记录
     */
    @POST("user/earningsRecord.do")
    Observable<HttpResult<List<IncomeDetailModel>>> getEarningsRecords(@Body EarningsRecordRequest request);

    /**
     * 首页- 技能消息详情
     */
    @POST("message/getReceiveInfoAndPushList.do")
    Observable<HttpResult<DemandMessageDetailModel>> getReceiveInfoAndPushList(@Body GetReceiveInfoAndPushListRequest request);

    /**
     * 获取红包记录
     */
    @POST("user/hongBaoRecord.do")
    Observable<HttpResult<List<RedPacketModel>>> getRedPacketRecords(@Body HongBaoRecordRequest request);

    /**
     * 我的界面- 身份认证/申请认证
     */
    @POST("media/identityAuth.do")
    Observable<HttpResult> authIdentity(@Body IdentityAuthRequest request);

    /**
     * 获取判断今天是否领取红包
     */
    @POST("user/judgetodayHongBao.do")
    Observable<HttpResult<Integer>> judgeTodayRedPacket(@Body JudgetodayHongBaoRequest request);

    /**
     * 获取分享二维码图片及链接
     */
    @POST("user/qrdownload.do")
    Observable<HttpResult<QrdownloadModel>> getQrDownload(@Body QrdownloadRequest request);

    /**
     * 获取可发布消息的数据中心列表
     */
    @POST("data/queryDataCenterList.do")
    Observable<HttpResult<List<CompanyModel>>> queryDataCenterList(@Body QueryDataCenterListRequest request);


    /**
     * 获取提现记录
     */
    @POST("user/queryDealLogMessage.do")
    Observable<HttpResult<List<WithdrawalsRecordModel>>> queryDealLogMessages(@Body QueryDealLogMessageRequest request);

    /**
     * 我的发布界面 -- 查询所有已发布消息
     */
    @POST("message/queryUserPublishReceviveMsg.do")
    Observable<HttpResult<List<MyDemandModel>>> queryUserPublishedMessages(@Body QueryUserPublishReceviveMsgRequest request);

    /**
     * 获取客户服务电话
     */
    @POST("message/serviceTel.do")
    Observable<HttpResult<ServiceTelModel>> getServiceTel(@Body ServiceTelRequest request);

    /**
     * 获取发布消息需要支付的费用
     */
    @POST("message/userPublishReceiveMsgCharge.do")
    Observable<HttpResult<String>> getPublishMessageCharge(@Body UserPublishReceiveMsgChargeRequest request);

    /**
     * 判断用户今天是否领取了红包
     */
    @POST("user/usertodayHongBao.do")
    Observable<HttpResult<RedPacketModel>> getUserTodayRedPacket(@Body UsertodayHongBaoRequest request);

    /**
     * 发送短信验证码
     */
    @POST("/api/v1/message/send-captcha")
    Observable<BaseResult> sendCaptcha(@Body VerifyCaptchaParams request);

    /**
     * 版本检测
     */
    @POST("media/getNewVersion.do")
    Observable<HttpResult<VersionModel>> getNewVersion(@Body VersionRequest request);

    /**
     * 语音匹配
     */
    @POST("message/voiceMatch.do")
    Observable<HttpResult<SubMessageCategoryModel>> voiceMatch(@Body VoiceMatchRequest request);

    /**
     * 登陆
     */
    @POST("user/login.do")
    Observable<HttpResult<UserModel>> loginUser(@Body Object request);

    /**
     * 签收新闻
     */
    @PUT("/api/v1/message/sign-news")
    Observable<BaseResult<NewsModel>> signNews(@Query("newsId") String uid);


    /**
     * 微信登录。通过微信获取用户信息
     */
    @GET("userinfo")
    Observable<WXUserinfoModel> getWxUserinfo(@Query("access_token") String access_token, @Query("openid") String openid);

    /**
     * Exchanges a WeChat OAuth authorization code for an access token. appid, secret, code and
     * grant_type are the query names WeChat's endpoint expects, and grantType is supplied by the
     * caller rather than fixed here. Like getWxUserinfo, its relative path resolves against the
     * base URL of the Retrofit instance that creates this interface, so that instance must target
     * WeChat's API. The reply is decoded straight into AccessTokenModel with no envelope. In the
     * WeChat flow, the token and openid it carries are the two arguments getWxUserinfo takes.
     */
    @GET("oauth2/access_token")
    Observable<AccessTokenModel> getWxAccessToken(@Query("appid") String appId,
                                                           @Query("secret") String appSecret,
                                                           @Query("code") String code, @Query("grant_type") String grantType);

    /**
     * 注销
     */
    @POST("/api/v1/auth/logout")
    Observable<BaseResult> logout();


    /**
     * 升级
     */
    @PUT("/api/v1/role/setting/role-up")
    Observable<BaseResult> roleUp(@Query("rechargeAmount") int sp);


    /**
     * 首页信息
     */
    @GET("/api/v1/home/message-top")
    Observable<BaseResult<List<HomeFindMessagesModel>>> getHomeTopMessages(@Query("size") int size, @Query("page") int page);

    /**
     * 注册
     */
    @POST("user/recommendToRegister1.do")
    Observable<HttpResult> recommendToRegister(@Body Object request);

    /**
     * 更新推送 registrationId
     */
    @PUT("/api/v1/message/update-registration")
    Observable<BaseResult<RegisterIdModel>> updateRegistration(@Query("registrationId") String registerId);

    /**
     * 获取用户信息
     */
    @GET("/api/v1/user/setting/userinfo")
    Observable<BaseResult<UserModel>> getUserInfo();

    /**
     * 查询当前用户的推送消息列表
     */
    @GET("/api/v1/message/find-push-message-list-by-uid")
    Observable<BaseResult<List<PushMsgModel>>> getPushMessages(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 发送短信验证码
     */
    @POST("user/sendSmsCode1.do")
    Observable<HttpResult> sendSmsCode(@Body Object request);

    /**
     * 图形验证码
     */
    @GET("/api/v1/auth/captcha")
    Observable<ResponseBody> getCaptcha();

    /**
     * 查询企业新闻
     */
    @GET("/api/v1/message/query/all-news")
    Observable<BaseResult<List<NewsListModel>>> getAllNews(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 更改密码
     */
    @POST("user/updatePassword1.do")
    Observable<HttpResult> updatePassword(@Body Object request);

    /**
     * 获取用户累计积分
     */
    @GET("/api/v1/user/integral/mine-integral")
    Observable<BaseResult<QueryIntegralModel>> getMineIntegral();

    /**
     * 签到信息详细
     */
    @GET("/api/v1/sign/query-sign")
    Observable<BaseResult<List<SignInRespModel>>> querySignIn(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 游客身份-查询是否绑定上级
     */
    @POST("user/queryMyParent.do")
    Observable<QueryMyParentResponse> queryMyParent(@Body Object request);

    /**
     * 当前用户签到情况
     */
    @GET("/api/v1/sign/get-user-sign-situation")
    Observable<BaseResult<SignInInfoModel>> getSignSituation();

    /**
     * 我的-基本资料- 更改资料
     */
    @POST("user/updateUserInfoByUserName.do")
    Observable<HttpResult> updateUserInfo(@Body Object request);

    /**
     * 查询未签收新闻
     */
    @GET("/api/v1/message/query/unsign-news")
    Observable<BaseResult<NewsModel>> getUnsignNews();

    /**
     * 我的-基本资料- 绑定银行卡
     */
    @POST("user/findBankInfo.do")
    Observable<HttpResult<BankInfoModel>> findBankInfo(@Body Object request);

    /**
     * Takes no parameters, so which value comes back is decided on the server side; it arrives as
     * the String payload of a BaseResult.
     */
    @GET("/api/v1/dict/value")
    Observable<BaseResult<String>> getDictValue();

    /**
     * 我的-基本资料- 绑定银行卡详细信息填写
     */
    @POST("user/updateBankInfo1.do")
    Observable<HttpResult<BankModel>> updateBankInfo(@Body Object request);

    /**
     * 查询余额
     */
    @GET("/api/v1/user/cash/balance")
    Observable<BaseResult<CashBalanceModel>> getCashBalance();

    /**
     * 定位
     */
    @POST("user/position.do")
    Observable<HttpResult> updatePosition(@Body Object request);

    /**
     * 发现-发现消息-分类查询
     */
    @POST("user/findNearUserMessage.do")
    Observable<HttpResult<List<HomeFindMessagesModel>>> findNearUserMessages(@Body Object request);

    /**
     * 我的发布界面 -- 查询所有已发布职能服务
     */
    @POST("message/queryUserPublishPushMsg.do")
    Observable<HttpResult<List<MySkillModel>>> queryUserPublishPushMessages(@Body Object request);

    /**
     * 首页 -点击关注
     */
    @POST("user/addAttention.do")
    Observable<HttpResult> addAttention(@Body Object request);

    /**
     * 我关注的人查询列表
     */
    @POST("user/myConcern.do")
    Observable<HttpResult<List<MyFansModel>>> getMyConcern(@Body Object request);

    /**
     * 获取消息分类列表
     */
    @POST("message/getMessageCategoryList.do")
    Observable<HttpResult<List<MessageCategoryModel>>> getMessageCategoryList(@Body Object request);

    /**
     * 通过查询大分类Id 获取对应的子分类
     */
    @POST("user/getCategoryAttr.do")
    Observable<HttpResult<List<PublicSubCategoryDetailResponse>>> getCategoryAttr(@Body Object request);

    /**
     * 用户发布需求消息
     */
    @POST("message/userPublishReceiveMsg.do")
    Observable<HttpResult> publishReceiveMessage(@Body Object request);

    /**
     * 用户职能消息
     */
    @POST("message/userPublishPushMsg.do")
    Observable<HttpResult> publishPushMessage(@Body Object request);

    /**
     * 删除职能服务消息
     */
    @POST("message/delUserPushMessage.do")
    Observable<HttpResult> deletePushMessage(@Body Object request);

    /**
     * 首页- 我帮过谁
     */
    @POST("message/myHelp.do")
    Observable<HttpResult<List<HelpModel>>> getMyHelp(@Body Object request);

    /**
     * 首页- 谁帮过我
     */
    @POST("message/helpMe.do")
    Observable<HttpResult<List<HelpModel>>> getHelpMe(@Body Object request);

    /**
     * 我的问题界面 -- 问题反馈提交
     */
    @POST("media/uploadQuestion.do")
    Observable<HttpResult> uploadQuestion(@Body Object request);

    /**
     * 余额提现 -- 查询余额与绑定的银行卡
     */
    @POST("user/queryBalance.do")
    Observable<HttpResult<BalanceEntity>> queryBalance(@Body QueryBalanceRequest request);

    /**
     * 余额提现 -- 提交提现申请
     */
    @POST("user/saveWithdrawals.do")
    Observable<HttpResult> saveWithdrawals(@Body SaveWithdrawalsRequest request);
}
