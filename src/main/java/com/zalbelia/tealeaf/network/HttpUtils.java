/*
 * Builds one shared network client on top of AbsHttpUtils and exposes one method per server
 * endpoint. configOkHttpClient creates the OkHttp client with a 20 MB disk cache, 60-second
 * timeouts, no automatic retry, and an interceptor that rewrites each URL through
 * AbsNetConstants.server and adds JSON, token and connection headers. Callers get the instance
 * from getInstance, may call setMode, and call init, which runs the inherited create. Endpoint
 * methods either forward a request object or pack arguments into a HashMap, then create the
 * matching Retrofit service interface from the inherited mRetrofit. Most return the call wrapped
 * by setUpIoEnvironment, while two return a Subscription built with wrapObservable and
 * wrapSubscribe.
 */
package com.zalbelia.tealeaf.network;

import android.content.Context;

import com.zalbelia.tealeaf.base.BaseApplication;
import com.zalbelia.tealeaf.network.httpservice.BonusPointService;
import com.zalbelia.tealeaf.network.httpservice.CheckTradePwdService;
import com.zalbelia.tealeaf.network.httpservice.CollectService;
import com.zalbelia.tealeaf.network.httpservice.ConsignmentService;
import com.zalbelia.tealeaf.network.httpservice.CrashService;
import com.zalbelia.tealeaf.network.httpservice.DeliveryAddressService;
import com.zalbelia.tealeaf.network.httpservice.DrawRecordService;
import com.zalbelia.tealeaf.network.httpservice.EditAddressService;
import com.zalbelia.tealeaf.network.httpservice.EntrustService;
import com.zalbelia.tealeaf.network.httpservice.GetAllTitleService;
import com.zalbelia.tealeaf.network.httpservice.GetBannerService;
import com.zalbelia.tealeaf.network.httpservice.GetBarCodeService;
import com.zalbelia.tealeaf.network.httpservice.GetHistoryConsignmentService;
import com.zalbelia.tealeaf.network.httpservice.GetKChartService;
import com.zalbelia.tealeaf.network.httpservice.GetMakeABargainService;
import com.zalbelia.tealeaf.network.httpservice.GetMallListService;
import com.zalbelia.tealeaf.network.httpservice.GetMarketListService;
import com.zalbelia.tealeaf.network.httpservice.GetOffLineMessagesService;
import com.zalbelia.tealeaf.network.httpservice.GetOwnProductService;
import com.zalbelia.tealeaf.network.httpservice.GetOwnerGoodsService;
import com.zalbelia.tealeaf.network.httpservice.GetPickUpListService;
import com.zalbelia.tealeaf.network.httpservice.GetProductDetailService;
import com.zalbelia.tealeaf.network.httpservice.GetRealTimeRecordsService;
import com.zalbelia.tealeaf.network.httpservice.GetSaleBoughtListService;
import com.zalbelia.tealeaf.network.httpservice.GetSaleListService;
import com.zalbelia.tealeaf.network.httpservice.GetTradeListService;
import com.zalbelia.tealeaf.network.httpservice.GetUnsettledListService;
import com.zalbelia.tealeaf.network.httpservice.GetWarehouseAddressService;
import com.zalbelia.tealeaf.network.httpservice.GetWithdrawRecordService;
import com.zalbelia.tealeaf.network.httpservice.IsRegisterService;
import com.zalbelia.tealeaf.network.httpservice.LoginService;
import com.zalbelia.tealeaf.network.httpservice.LotteryService;
import com.zalbelia.tealeaf.network.httpservice.PersonMoneyService;
import com.zalbelia.tealeaf.network.httpservice.PurchaseQualificationService;
import com.zalbelia.tealeaf.network.httpservice.QuickPayService;
import com.zalbelia.tealeaf.network.httpservice.ReSetPasswordService;
import com.zalbelia.tealeaf.network.httpservice.RechargeService;
import com.zalbelia.tealeaf.network.httpservice.RegisterService;
import com.zalbelia.tealeaf.network.httpservice.RevokeConsignmentService;
import com.zalbelia.tealeaf.network.httpservice.SubmitPurchaseService;
import com.zalbelia.tealeaf.network.httpservice.TeaService;
import com.zalbelia.tealeaf.network.httpservice.UpdateAccountService;
import com.zalbelia.tealeaf.network.httpservice.UpdateEmailService;
import com.zalbelia.tealeaf.network.httpservice.UpdatePwdService;
import com.zalbelia.tealeaf.network.httpservice.UpdateService;
import com.zalbelia.tealeaf.network.httpservice.UploadFileService;
import com.zalbelia.tealeaf.network.httpservice.WithdrawService;
import com.zalbelia.tealeaf.network.request.AddContactsRequest;
import com.zalbelia.tealeaf.network.request.AnnulEntrustRequest;
import com.zalbelia.tealeaf.network.request.ApplyGoodsRequest;
import com.zalbelia.tealeaf.network.request.BankCardUnbindRequest;
import com.zalbelia.tealeaf.network.request.BindQuickPayApplyRequest;
import com.zalbelia.tealeaf.network.request.BindQuickPayEnsureRequest;
import com.zalbelia.tealeaf.network.request.ChangeMobileRequest;
import com.zalbelia.tealeaf.network.request.CheckTradePwdRequest;
import com.zalbelia.tealeaf.network.request.ConsignmentRequest;
import com.zalbelia.tealeaf.network.request.CrashRequest;
import com.zalbelia.tealeaf.network.request.DefaultCardRequest;
import com.zalbelia.tealeaf.network.request.DeleteBankCardRequest;
import com.zalbelia.tealeaf.network.request.EditAddressRequest;
import com.zalbelia.tealeaf.network.request.EditBankCardRequest;
import com.zalbelia.tealeaf.network.request.EnshrineRequest;
import com.zalbelia.tealeaf.network.request.EntrustRequest;
import com.zalbelia.tealeaf.network.request.FindAllTitleRequest;
import com.zalbelia.tealeaf.network.request.GetBankCodeRequest;
import com.zalbelia.tealeaf.network.request.GetCommodityCodeRequest;
import com.zalbelia.tealeaf.network.request.GetProductDetailRequest;
import com.zalbelia.tealeaf.network.request.GetRCodeRequest;
import com.zalbelia.tealeaf.network.request.HistoryConsignmentRequest;
import com.zalbelia.tealeaf.network.request.InitiatingTopUpRequest;
import com.zalbelia.tealeaf.network.request.LoginRequest;
import com.zalbelia.tealeaf.network.request.ModifiedDataRequest;
import com.zalbelia.tealeaf.network.request.PingAnRechargeRequest;
import com.zalbelia.tealeaf.network.request.PurchaseAdvanceRequest;
import com.zalbelia.tealeaf.network.request.PurchaseSettleRequest;
import com.zalbelia.tealeaf.network.request.QuickPayApplyRequest;
import com.zalbelia.tealeaf.network.request.QuickPayEnsureRequest;
import com.zalbelia.tealeaf.network.request.QuickSendSmsRequest;
import com.zalbelia.tealeaf.network.request.RealTimeRecordsRequest;
import com.zalbelia.tealeaf.network.request.RechargeRecordRequest;
import com.zalbelia.tealeaf.network.request.RegisterCodeRequest;
import com.zalbelia.tealeaf.network.request.RegisterRealNameRequest;
import com.zalbelia.tealeaf.network.request.ResetRequest;
import com.zalbelia.tealeaf.network.request.RevokeConsignmentRequest;
import com.zalbelia.tealeaf.network.request.SubmitPurchaseAdvanceRequest;
import com.zalbelia.tealeaf.network.request.UpdateEmailRequest;
import com.zalbelia.tealeaf.network.request.UpdatePasswordRequest;
import com.zalbelia.tealeaf.network.request.UpdateTradePwdRequest;
import com.zalbelia.tealeaf.network.request.UserAccountRequest;
import com.zalbelia.tealeaf.network.request.WFTOrderRequest;
import com.zalbelia.tealeaf.network.request.WithdrawRequest;
import com.zalbelia.tealeaf.network.request.WithdrawRevocationRequest;
import com.zalbelia.tealeaf.network.request.WxOrderRequest;
import com.zalbelia.tealeaf.network.response.AddBankCardListResponse;
import com.zalbelia.tealeaf.network.response.AddressResponse;
import com.zalbelia.tealeaf.network.response.AnnounceResponse;
import com.zalbelia.tealeaf.network.response.BankCardQuotaResponse;
import com.zalbelia.tealeaf.network.response.BankPayResponse;
import com.zalbelia.tealeaf.network.response.BannerResponse;
import com.zalbelia.tealeaf.network.response.BindQuickPayApplyResponse;
import com.zalbelia.tealeaf.network.response.BonusPointDetailResponse;
import com.zalbelia.tealeaf.network.response.CardInfoQueryResponse;
import com.zalbelia.tealeaf.network.response.DrawRecordResponse;
import com.zalbelia.tealeaf.network.response.EmailResponse;
import com.zalbelia.tealeaf.network.response.EnshrineResponse;
import com.zalbelia.tealeaf.network.response.FileUploadResponse;
import com.zalbelia.tealeaf.network.response.FindAllTitleResponse;
import com.zalbelia.tealeaf.network.response.GetBankListResponse;
import com.zalbelia.tealeaf.network.response.GetCodeResponse;
import com.zalbelia.tealeaf.network.response.GetCommodityCodeResponse;
import com.zalbelia.tealeaf.network.response.GetDefaultBankAccountResponse;
import com.zalbelia.tealeaf.network.response.GetECodeResponse;
import com.zalbelia.tealeaf.network.response.GetMessageVerifyKeyGResponse;
import com.zalbelia.tealeaf.network.response.GetNewMessageResponse;
import com.zalbelia.tealeaf.network.response.GetOffLineMessageResponse;
import com.zalbelia.tealeaf.network.response.GetProductDetailPickResponse;
import com.zalbelia.tealeaf.network.response.GetProductDetailResponse;
import com.zalbelia.tealeaf.network.response.GetQualificationProductByIdResponse;
import com.zalbelia.tealeaf.network.response.GetSubscribeDetailListRespose;
import com.zalbelia.tealeaf.network.response.GetSubscribeTicketNoUseResponse;
import com.zalbelia.tealeaf.network.response.GetSubscribeTicketUseResponse;
import com.zalbelia.tealeaf.network.response.GetTradeListResponse;
import com.zalbelia.tealeaf.network.response.GetVolumeListResponse;
import com.zalbelia.tealeaf.network.response.HistoryConsignmentResponse;
import com.zalbelia.tealeaf.network.response.KChartResponse;
import com.zalbelia.tealeaf.network.response.LoginResponse;
import com.zalbelia.tealeaf.network.response.MakeABargainResponse;
import com.zalbelia.tealeaf.network.response.MallListResponse;
import com.zalbelia.tealeaf.network.response.OwnProductResponse;
import com.zalbelia.tealeaf.network.response.PersonMoneyRefreshResponse;
import com.zalbelia.tealeaf.network.response.PersonMoneyResponse;
import com.zalbelia.tealeaf.network.response.PickUpResponse;
import com.zalbelia.tealeaf.network.response.ProvinceResponse;
import com.zalbelia.tealeaf.network.response.PurchaseQualificationListResponse;
import com.zalbelia.tealeaf.network.response.PurchaseSettleResponse;
import com.zalbelia.tealeaf.network.response.QuickPayEnsureResponse;
import com.zalbelia.tealeaf.network.response.QuickRechargeRecordResponse;
import com.zalbelia.tealeaf.network.response.RealTimeRecordsResponse;
import com.zalbelia.tealeaf.network.response.RecommendedShareDrawResponse;
import com.zalbelia.tealeaf.network.response.RecommendedShareDrawUnUseResponse;
import com.zalbelia.tealeaf.network.response.RegisterCodeResponse;
import com.zalbelia.tealeaf.network.response.RegisterRealNameResponse;
import com.zalbelia.tealeaf.network.response.SaleResponse;
import com.zalbelia.tealeaf.network.response.SaleShowResponse;
import com.zalbelia.tealeaf.network.response.TradeResponse;
import com.zalbelia.tealeaf.network.response.UnsettledResponse;
import com.zalbelia.tealeaf.network.response.UpdateResponse;
import com.zalbelia.tealeaf.network.response.UserAccountResponse;
import com.zalbelia.tealeaf.network.response.WFTOrderResponse;
import com.zalbelia.tealeaf.network.response.WarehouseAddressResponse;
import com.zalbelia.tealeaf.network.response.WindowBannerResponse;
import com.zalbelia.tealeaf.network.response.WithHistoryInfoResponse;
import com.zalbelia.tealeaf.network.response.WxOrderResponse;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zero.zeroframe.base.FrameApplication;
import com.orhanobut.logger.Logger;
import com.zero.zeroframe.mvp.IBaseView;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.AbsHttpUtils;
import com.zero.zeroframe.network.AbsNetConstants;
import com.zero.zeroframe.network.BaseResponse;
import com.zero.zeroframe.network.ProgressAction;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.plugins.RxJavaHooks;

/**
 * Adds only the singleton reference as its own field. The OkHttp client, Retrofit instance, mode,
 * certificates and wrapping helpers all come from AbsHttpUtils, and each public endpoint method
 * maps app arguments onto one Retrofit service method.
 */
public class HttpUtils extends AbsHttpUtils {

    /**
     * Set lazily by getInstance and never cleared in this class, so every caller shares one object
     * and the mode last written through setMode.
     */
    private static HttpUtils mInstance;
    public static HttpUtils getInstance() {
        // The first call runs the private constructor, and later calls return the same object.
        // Construction runs only the empty constructor plus whatever the AbsHttpUtils constructor
        // does; this class does its own network setup in init.
        if (mInstance == null) {
            mInstance = new HttpUtils();
        }
        return mInstance;
    }

    /**
     * Writes the inherited mode field and returns this so it can be chained, for example
     * getInstance().setMode(1).init(). Nothing in this class reads mode, so its effect is decided
     * in AbsHttpUtils.
     */
    public HttpUtils setMode(int mode) {
        this.mode = mode;
        return this;
    }

    /**
     * Overrides the base hook to supply this app's OkHttp client: one disk cache and one
     * interceptor are attached, and the built client is stored in the inherited mOkHttpClient.
     */
    @Override
    protected void configOkHttpClient() {
        // If FrameApplication.APPLICATION is still null when this runs, getCacheDir throws
        // NullPointerException, so the application object must be set first. The interceptor reads
        // a different static, BaseApplication.APPLICATION.
        Context context = FrameApplication.APPLICATION;
        // The cache lives in a subdirectory named HttpCache inside the app's private cache
        // directory, which Android may clear when storage runs low.
        File cacheDirectory = new File(context.getCacheDir().getAbsolutePath(), "HttpCache");
        // The maximum size is 20 * 1024 * 1024 = 20,971,520 bytes, and OkHttp evicts older entries
        // once the total passes it. Only responses whose HTTP headers allow caching are stored.
        Cache cache = new Cache(cacheDirectory, 20 * 1024 * 1024);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect, read and write each time out after 60 seconds, so a stalled step fails after
        // one minute. retryOnConnectionFailure(false) makes a dropped connection reach the
        // observer as an error, because OkHttp does not retry it quietly.
        mOkHttpClient = builder.connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .addInterceptor(setInterceptor())
                .cache(cache)
                .build();
    }

    /**
     * Returns a new anonymous Interceptor on each call. configOkHttpClient registers it with
     * addInterceptor, so it runs as an application interceptor, once per call and before OkHttp
     * consults the cache. Cache entries are therefore keyed by the rewritten URL.
     */
    protected Interceptor setInterceptor() {
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Passes the full URL string through AbsNetConstants.server and rebuilds the
                // request with the returned string as its URL. If that string is not a valid http
                // or https URL, Request.Builder.url throws IllegalArgumentException and the call
                // fails.
                request = request.newBuilder().url(AbsNetConstants.server(request.url().toString())).build();
                // addHeader appends rather than replaces, so a service method that already sets
                // Content-Type or token sends two values. The token is whatever
                // StringUtils.getDeviceId returns for BaseApplication.APPLICATION, read again on
                // every request. Connection: close asks the server to drop the socket after each
                // response, so connections are not kept alive for reuse.
                Request newRequest = request.newBuilder()
                        .addHeader("Content-Type", "application/json;charset=utf-8")
                        .addHeader("token",  StringUtils.getDeviceId(BaseApplication.APPLICATION))
                        .addHeader("Connection", "close")
                        .build();
                // Turns on RxJava 1 assembly tracking through RxJavaHooks. This process-wide
                // setting records where each Observable was assembled so that errors carry that
                // location. It is switched on again for every intercepted request and affects all
                // Observables built afterwards, not only network ones.
                RxJavaHooks.enableAssemblyTracking();
                // Passes the rewritten request on. The Response, or any IOException, goes straight
                // back to the caller of the chain with no further handling here.
                return chain.proceed(newRequest);
            }
        };
        // The interceptor keeps no state between requests; each intercept call reads the
        // application context and device id again.
        return interceptor;
    }

    /**
     * Private so that instances come only from getInstance. It does no setup of its own.
     */
    private HttpUtils() {

    }

    /**
     * Calls setCertificates before create, so the certificate streams are already stored when
     * create runs. A call with no arguments binds to init() instead, because Java prefers the
     * fixed-arity overload over varargs.
     */
    public HttpUtils init(InputStream... certificates) {
        setCertificates(certificates);
        create();
        return this;
    }

    /**
     * Same as the certificate overload without setCertificates. Both return this, so an endpoint
     * call can be chained after init.
     */
    public HttpUtils init() {
        create();
        return this;
    }

    /**
     * 升级
     * @param version
     * @return
     */
    public Observable<UpdateResponse> update(String version) {
        // Packs the version string under the key version and logs the map under the tag
        // checkVersion before the request is made. A null version is still put in the map, since
        // HashMap accepts null values.
        HashMap<String, Object> map = new HashMap<>();
        map.put("version", version);
        Logger.e("checkVersion", map.toString());
        // Pattern shared by the Observable-returning methods below: mRetrofit.create builds a
        // proxy for the service interface on each call, the interface method turns the argument
        // into a call, and setUpIoEnvironment wraps it before return. If mRetrofit is null, create
        // throws NullPointerException.
        return setUpIoEnvironment(mRetrofit.create(UpdateService.class).update(map));
    }

    /**
     * 获取MainActivity的banner
     * @return
     */
    public Observable<BannerResponse> getBanner() {
        // Takes no parameters. The same GetBannerService also serves getNewMessage and
        // getWindowBanner further down.
        return setUpIoEnvironment(mRetrofit.create(GetBannerService.class).getBanner());
    }

    /**
     * 收藏商品
     * @param req
     * @return
     */
    public Observable<EnshrineResponse> collect(EnshrineRequest req) {
        // The request object is handed to the service unchanged. This method adds no fields and
        // does no checks.
        return setUpIoEnvironment(mRetrofit.create(CollectService.class).collect(req));
    }

    /**
     * 商城列表
     * @param userId
     * @param page
     * @param rows
     * @param marketYear
     * @return
     */
    public Observable<MallListResponse> getMallList(String userId, int page, int rows, String marketYear) {
        // Builds five keys, one of them fixed: goodsIdSet is always the Integer 2. For example
        // getMallList("u1", 1, 20, "A") sends userId=u1, marketYear=A, goodsIdSet=2, page=1,
        // rows=20, with page and rows boxed to Integer.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("marketYear", marketYear);
        map.put("goodsIdSet", 2);
        map.put("page", page);
        map.put("rows", rows);
        // Logged under the tag getOnTradeGoods, the same tag getMarketList uses, so a log filtered
        // by that tag shows both. HashMap.toString prints keys in hash order, not insertion order.
        Logger.e("getOnTradeGoods", map.toString());
        return setUpIoEnvironment(mRetrofit.create(GetMallListService.class).getMallList(map));
    }

    /**
     * 行情列表
     * @param userId
     * @param page
     * @param rows
     * @return
     */
    public Observable<TradeResponse> getMarketList(String userId, int page, int rows) {
        // Uses the same paging keys as getMallList but has no marketYear or goodsIdSet. page and
        // rows are sent as given, with no check that they are positive.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("page", page);
        map.put("rows", rows);
        Logger.e("getOnTradeGoods", map.toString());
        return setUpIoEnvironment(mRetrofit.create(GetMarketListService.class).getMarketList(map));
    }

    /**
     * 登录接口
     * @param req
     * @return
     */
    public Observable<LoginResponse> login(LoginRequest req) {
        return setUpIoEnvironment(mRetrofit.create(LoginService.class).login(req));
    }

    /**
     * 通告
     * @param map
     * @return
     */
    public Observable<AnnounceResponse> getAnnounceList(HashMap<String, Object> map) {
        // This method neither copies nor checks the caller's map, so its keys must match what
        // TeaService.getAnnounceList expects. Later map-taking methods follow the same rule.
        return setUpIoEnvironment(mRetrofit.create(TeaService.class).getAnnounceList(map));
    }

    /**
     * 首页在售茶叶列表
     * @param page
     * @param rows
     * @return
     */
    public Observable<SaleResponse> getSaleList(int page, int rows) {
        // Sends only page and rows. Unlike the user-specific lists, no userId key is added.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("rows", rows);
        return setUpIoEnvironment(mRetrofit.create(GetSaleListService.class).getSaleList(map));
    }

    /**
     * 首页已售茶叶列表
     * @param map
     * @return
     */
    public Observable<SaleShowResponse> getSaleBoughtList(HashMap<String, Object> map) {
        // Forwards the caller's map unchanged, like getAnnounceList.
        return setUpIoEnvironment(mRetrofit.create(GetSaleBoughtListService.class).getSaleBoughtList(map));
    }

    /**
     * 我的在售茶叶
     * @param map
     * @return
     */
    public Observable<MallListResponse> getOwnerGoodsList(HashMap<String, Object> map) {
        // Forwards the caller's map and parses the result into MallListResponse, the same type
        // getMallList uses.
        return setUpIoEnvironment(mRetrofit.create(GetOwnerGoodsService.class).getOwnerGoodsList(map));
    }

    /**
     * 校验交易密码
     * @param req
     * @return
     */
    public Observable<BaseResponse> checkTradePwd(CheckTradePwdRequest req) {
        // Returns only a BaseResponse, so callers read the result of the check from its common
        // fields.
        return setUpIoEnvironment(mRetrofit.create(CheckTradePwdService.class).checkTradePwd(req));
    }

    /**
     * 发送提前购买通知
     * @param req
     * @return
     */
    public Observable<BaseResponse> submitPurchase(PurchaseAdvanceRequest req) {
        // Goes through SubmitPurchaseService.submitPurchase. submitPurchaseAdvance further down
        // uses the same service with a SubmitPurchaseAdvanceRequest.
        return setUpIoEnvironment(mRetrofit.create(SubmitPurchaseService.class).submitPurchase(req));
    }

    /**
     * 待提货列表
     * @param map
     * @return
     */
    public Observable<OwnProductResponse> getOwnProductList(HashMap<String, Object> map) {
        // The map goes to GetOwnProductService as given.
        return setUpIoEnvironment(mRetrofit.create(GetOwnProductService.class).getOwnProductList(map));
    }

    /**
     * 获取编码列表
     * @param req
     * @return
     */
    public Observable<GetCommodityCodeResponse> getBarCodeList(GetCommodityCodeRequest req) {
        // Forwards a GetCommodityCodeRequest but calls GetBarCodeService.getBarCodeList, so the
        // request and service names differ.
        return setUpIoEnvironment(mRetrofit.create(GetBarCodeService.class).getBarCodeList(req));
    }

    /**
     * 获取提货地址
     * @return
     */
    public Observable<WarehouseAddressResponse> getWarehouseAddress() {
        // Takes no parameters; the request carries only the headers added by the interceptor.
        return setUpIoEnvironment(mRetrofit.create(GetWarehouseAddressService.class).getWarehouseAddress());
    }

    /**
     * 查询转让申报列表
     * @param userId
     * @param page
     * @param rows
     * @return
     */
    public Observable<UnsettledResponse> getUnsettledList(String userId, int page, int rows) {
        // Builds a paging map with userId and logs it under getTodayAgencyTransaction.
        // getHistoryUnsettledList builds the same map plus queryNo and calls a different method on
        // the same GetUnsettledListService.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("page", page);
        map.put("rows", rows);
        Logger.e("getTodayAgencyTransaction", map.toString());
        return setUpIoEnvironment(mRetrofit.create(GetUnsettledListService.class).getUnsettledList(map));
    }

    /**
     * 查询转让申报历史列表
     * @param userId
     * @param page
     * @param rows
     * @param queryNo
     * @return
     */
    public Observable<UnsettledResponse> getHistoryUnsettledList(String userId, int page, int rows, String queryNo) {
        // queryNo is the fourth key. A null queryNo is stored as a null value, not left out, and
        // the map is logged under getHistoryAgencyTransaction.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("page", page);
        map.put("rows", rows);
        map.put("queryNo", queryNo);
        Logger.e("getHistoryAgencyTransaction", map.toString());
        return setUpIoEnvironment(mRetrofit.create(GetUnsettledListService.class).getHistoryUnsettledList(map));
    }

    /**
     * 撤销未成委托
     * @param req
     * @return
     */
    public Observable<BaseResponse> revoke(AnnulEntrustRequest req) {
        // First of two revoke overloads. Java picks it when the argument's static type is
        // AnnulEntrustRequest and routes the call to GetUnsettledListService; a
        // WithdrawRevocationRequest goes to GetWithdrawRecordService instead.
        return setUpIoEnvironment(mRetrofit.create(GetUnsettledListService.class).revoke(req));
    }

    /**
     * 获取申请提货，历史申请提货
     * @param userId
     * @param page
     * @param rows
     * @param isHistory
     * @param queryNo
     * @return
     */
    public Observable<PickUpResponse> getPickUpList(String userId, int page, int rows, boolean isHistory, String queryNo) {
        // One method covers the current and history lists, with isHistory stored as a Boolean
        // under the key history. For example getPickUpList("u1", 2, 10, true, "q") sends
        // userId=u1, page=2, rows=10, history=true, queryNo=q. With isHistory false, queryNo is
        // still sent.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("page", page);
        map.put("rows", rows);
        map.put("history", isHistory);
        map.put("queryNo", queryNo);
        return setUpIoEnvironment(mRetrofit.create(GetPickUpListService.class).getPickUpList(map));
    }

    /**
     * 获取未处理消息
     * @param userId
     * @return
     */
    public Observable<GetOffLineMessageResponse> getOffLineMessages(String userId) {
        // Only the user id is sent, without page or rows, so the response decides how many
        // messages come back.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        return setUpIoEnvironment(mRetrofit.create(GetOffLineMessagesService.class).getOffLineMessages(map));
    }

    /**
     * 合同转让
     * @param req
     * @return
     */
    public Observable<BaseResponse> consignment(ConsignmentRequest req) {
        // The ConsignmentRequest is forwarded unchanged, and the result is a bare BaseResponse.
        return setUpIoEnvironment(mRetrofit.create(ConsignmentService.class).consignment(req));
    }

    /**
     * 转让历史
     * @param req
     * @return
     */
    public Observable<HistoryConsignmentResponse> getHistoryConsignmentList(HistoryConsignmentRequest req) {
        // This history query takes a request object, while the other history lists in this class
        // build maps from separate arguments.
        return setUpIoEnvironment(mRetrofit.create(GetHistoryConsignmentService.class).getHistoryConsignmentList(req));
    }

    /**
     * 撤销转让
     * @param req
     * @return
     */
    public Observable<BaseResponse> revokeConsignment(RevokeConsignmentRequest req) {
        // Forwards a RevokeConsignmentRequest to its own service, separate from both revoke
        // overloads.
        return setUpIoEnvironment(mRetrofit.create(RevokeConsignmentService.class).revokeConsignment(req));
    }

    /**
     * 我的挂牌转让
     * @param userId
     * @param page
     * @param rows
     * @return
     */
    public Observable<MakeABargainResponse> getMakeABargainList(String userId, int page, int rows) {
        // Paging map for the current listing. getMakeABargainHistoryList below adds queryNo and
        // calls a second method on the same GetMakeABargainService.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("page", page);
        map.put("rows", rows);
        return setUpIoEnvironment(mRetrofit.create(GetMakeABargainService.class).getMakeABargainList(map));
    }

    /**
     * 历史挂牌转让
     * @param userId
     * @param page
     * @param rows
     * @param queryNo
     * @return
     */
    public Observable<MakeABargainResponse> getMakeABargainHistoryList(String userId, int page, int rows, String queryNo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("page", page);
        map.put("rows", rows);
        map.put("queryNo", queryNo);
        // Calls the service method spelled getMakeABargainHistroyList, so any rename in that
        // interface has to be matched here.
        return setUpIoEnvironment(mRetrofit.create(GetMakeABargainService.class).getMakeABargainHistroyList(map));
    }

    /**
     * 提现记录和历史
     * @param map
     * @return
     */
    public Observable<WithHistoryInfoResponse> getWithdrawHistoryList(HashMap<String, Object> map) {
        // The caller's map goes to GetWithdrawRecordService unchanged. That service also handles
        // the withdrawal revoke below.
        return setUpIoEnvironment(mRetrofit.create(GetWithdrawRecordService.class).getWithdrawHistoryList(map));
    }

    /**
     * 提现撤单
     * @param req
     * @return
     */
    public Observable<BaseResponse> revoke(WithdrawRevocationRequest req) {
        // Withdrawal counterpart of the first revoke overload. Both return a bare BaseResponse.
        return setUpIoEnvironment(mRetrofit.create(GetWithdrawRecordService.class).revoke(req));
    }


    /**
     * 获取到微信的订单号
     * @param req
     * @return
     */
    public Subscription getWxOrder(WxOrderRequest req, Action1<WxOrderResponse> nextAction, AbsErrorAction errorAction, Action0 completeAction) {
        // Unlike the Observable methods, this returns the Subscription from wrapSubscribe, which
        // is given the next, error and complete callbacks; the caller can unsubscribe through it.
        // The Observable-returning getWxOrder further down calls the same service method.
        return wrapSubscribe(wrapObservable(mRetrofit.create(RechargeService.class).getWxOrder(req)), nextAction, errorAction, completeAction);
    }

    /**
     * 发起充值，支付宝
     * @param req
     * @param nextAction
     * @param iBaseView
     * @return
     */
    public Subscription aliPay(InitiatingTopUpRequest req, ProgressAction<BaseResponse> nextAction, IBaseView iBaseView) {
        // Hands iBaseView to both wrapObservable and wrapSubscribe, and the ProgressAction
        // receives the BaseResponse. Like the callback getWxOrder, it returns a Subscription
        // rather than an Observable.
        return wrapSubscribe(wrapObservable(mRetrofit.create(RechargeService.class).aliPay(req), iBaseView), nextAction, iBaseView);
    }

    /**
     * 发起提现
     * @param req
     * @return
     */
    public Observable<BaseResponse> withdraw(WithdrawRequest req) {
        // Forwards the WithdrawRequest. getDefaultBankAccount below uses the same WithdrawService.
        return setUpIoEnvironment(mRetrofit.create(WithdrawService.class).withdraw(req));
    }

    /**
     * 获取默认银行账户
     * @param userNo
     * @return
     */
    public Observable<GetDefaultBankAccountResponse> getDefaultBankAccount(String userNo) {
        // userNo is passed straight to the service method without a map. Whether it travels as
        // path, query or form field is set by the annotation on
        // WithdrawService.getDefaultBankAccount, as with the other single-string methods.
        return setUpIoEnvironment(mRetrofit.create(WithdrawService.class).getDefaultBankAccount(userNo));
    }

    /**
     * 获取银行卡列表
     * @param map
     * @return
     */
    public Observable<AddBankCardListResponse> getBankCardList(HashMap<String, Object> map) {
        // The card list, delete, set-default, region lookups, bind-card and bank list calls all go
        // through the shared TeaService.
        return setUpIoEnvironment(mRetrofit.create(TeaService.class).getBankCardList(map));
    }

    /**
     * 删除银行卡
     * @param req
     * @return
     */
    public Observable<BaseResponse> deleteBankCard(DeleteBankCardRequest req) {
        // Returns a BaseResponse only; any refreshed card list has to be fetched again with
        // getBankCardList.
        return setUpIoEnvironment(mRetrofit.create(TeaService.class).deleteBankCard(req));
    }

    /**
     * 设置默认银行卡
     * @param req
     * @return
     */
    public Observable<BaseResponse> defaultBankCard(DefaultCardRequest req) {
        // Same shape as deleteBankCard, with a DefaultCardRequest.
        return setUpIoEnvironment(mRetrofit.create(TeaService.class).defaultBankCard(req));
    }

    /**
     * 获取省列表
     * @return
     */
    public Observable<ProvinceResponse> getProvinceList() {
        // Province, city and zone lookups share ProvinceResponse. getCityList takes a provinceId
        // and getZoneList a cityId, so the three calls form a drill-down.
        return setUpIoEnvironment(mRetrofit.create(TeaService.class).getProvinceList());
    }

    /**
     * 获取市列表
     * @param provinceId
     * @return
     */
    public Observable<ProvinceResponse> getCityList(String provinceId) {
        // The province id goes to the service as a plain string. This method does not check for
        // null or empty values.
        return setUpIoEnvironment(mRetrofit.create(TeaService.class).getCityList(provinceId));
    }

    /**
     * 获取区列表
     * @param cityId
     * @return
     */
    public Observable<ProvinceResponse> getZoneList(String cityId) {
        // Last step of the region drill-down, keyed by the city id.
        return setUpIoEnvironment(mRetrofit.create(TeaService.class).getZoneList(cityId));
    }

    /**
     * k线图
     * @param map
     * @return
     */
    public Observable<KChartResponse> getKchartList(HashMap<String, Object> map) {
        // The caller's map is sent unchanged to GetKChartService.
        return setUpIoEnvironment(mRetrofit.create(GetKChartService.class).getKchartList(map));
    }

    /**
     * 配货获得产品详情
     * @param userId
     * @param type
     * @return
     */
    public Observable<GetProductDetailResponse> getProductDetail(String userId, String type, String marketYear, int index) {
        // A null marketYear becomes the empty string, so the key is always present with a String
        // value; userId and type get no such substitution. For example getProductDetail("u1", "t",
        // null, 0) sends userId=u1, type=t, marketYear empty, index=0.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("type", type);
        map.put("marketYear", marketYear == null ? "" : marketYear);
        map.put("index", index);
        // Logged under getGoodsTradingDetails, the same tag getProductDetailPick uses.
        Logger.e("getGoodsTradingDetails", map.toString());
        return setUpIoEnvironment(mRetrofit.create(GetProductDetailService.class).getProductDetail(map));
    }

    /**
     * 按产品id获得产品详情
     * @param req
     * @return
     */
    public Observable<GetProductDetailResponse> getProductDetail(GetProductDetailRequest req) {
        // Overload chosen by its single GetProductDetailRequest argument. It returns the same
        // response type as the map-based version but calls a different service method.
        return setUpIoEnvironment(mRetrofit.create(GetProductDetailService.class).getProductDetail(req));
    }

    /**
     * 专供获得产品详情
     * @param userId
     * @param type
     * @return
     */
    public Observable<GetProductDetailPickResponse> getProductDetailPick(String userId, String type, String marketYear, int index) {
        // Builds the same map as the four-argument getProductDetail, including the null-to-empty
        // marketYear rule, but calls getProductDetailPick and parses into
        // GetProductDetailPickResponse. Change both together if the parameters change.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("type", type);
        map.put("marketYear", marketYear == null ? "" : marketYear);
        map.put("index", index);
        Logger.e("getGoodsTradingDetails", map.toString());
        return setUpIoEnvironment(mRetrofit.create(GetProductDetailService.class).getProductDetailPick(map));
    }

    /**
     * 废弃
     * @param req
     * @return
     */
    @Deprecated
    public Observable<RealTimeRecordsResponse> getRealTimeRecordsList(RealTimeRecordsRequest req) {
        // Still callable despite @Deprecated. getVolumeList reaches the same
        // GetRealTimeRecordsService through getInstantRecordsList.
        return setUpIoEnvironment(mRetrofit.create(GetRealTimeRecordsService.class).getRealTimeRecordsList(req));
    }

    /**
     * 我要配货
     * @param req
     * @return
     */
    public Observable<BaseResponse> applyGoods(ApplyGoodsRequest req) {
        // The ApplyGoodsRequest goes to TeaService and returns a bare BaseResponse.
        return setUpIoEnvironment(mRetrofit.create(TeaService.class).applyGoods(req));
    }

    /**
     * 委托
     * @param req
     * @return
     */
    public Observable<BaseResponse> entrust(EntrustRequest req) {
        // Forwards the EntrustRequest to its own EntrustService.
        return setUpIoEnvironment(mRetrofit.create(EntrustService.class).entrust(req));
    }

    /**
     * 手机号是否已注册
     * @param mobile
     * @return
     */
    public Observable<BaseResponse> isRegister(String mobile) {
        // The mobile string is passed directly, and the answer comes back only as a BaseResponse.
        return setUpIoEnvironment(mRetrofit.create(IsRegisterService.class).isRegister(mobile));
    }

    /**
     * 获取验证码
     * @param phone
     * @return
     */
    public Observable<GetCodeResponse> getCodeInfo(String phone, String pwdKey) {
        // The phone goes under mobile and pwdKey under secretKey. getCodeInfoVoice builds an
        // identical map but calls getCodeVoiceInfo on the same RegisterService.
        HashMap<String, Object> has = new HashMap<>();
        has.put("mobile", phone);
        has.put("secretKey", pwdKey);
        return setUpIoEnvironment(mRetrofit.create(RegisterService.class).getCodeInfo(has));
    }

    /**
     * 校验验证码
     * @param messageId
     * @return
     */
    public Observable<BaseResponse> checkCode(String messageId, String verificationCode) {
        // Both values are sent in one map. Neither is checked for null or empty here.
        HashMap<String, Object> map = new HashMap<>();
        map.put("messageId", messageId);
        map.put("verificationCode", verificationCode);
        return setUpIoEnvironment(mRetrofit.create(RegisterService.class).checkCode(map));
    }

    /**
     * 注册第三方托管账户
     * @param req
     * @return
     */
    public Observable<RegisterCodeResponse> registerThird(RegisterCodeRequest req) {
        // Takes a RegisterCodeRequest and parses a RegisterCodeResponse through the same
        // RegisterService as the code calls.
        return setUpIoEnvironment(mRetrofit.create(RegisterService.class).registerThird(req));
    }

    /**
     * 注册完善信息
     * @param req
     * @return
     */
    public Observable<BaseResponse> saveRegisterInfo(ModifiedDataRequest req) {
        // Sends a ModifiedDataRequest through RegisterService and returns a bare BaseResponse.
        return setUpIoEnvironment(mRetrofit.create(RegisterService.class).saveRegisterInfo(req));
    }


    /**
     * 获取邮箱验证码
     * @param mail
     * @return
     */
    public Observable<EmailResponse> getEmailCode(String mail) {
        // The address goes under the key mail. updateEmail below uses the same UpdateEmailService.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mail", mail);
        return setUpIoEnvironment(mRetrofit.create(UpdateEmailService.class).getEmailCode(map));
    }

    /**
     * 修改邮箱
     * @param req
     * @return
     */
    public Observable<BaseResponse> updateEmail(UpdateEmailRequest req) {
        // The UpdateEmailRequest is forwarded unchanged.
        return setUpIoEnvironment(mRetrofit.create(UpdateEmailService.class).updateEmail(req));
    }


    /**
     * 修改登录密码
     * @param req
     * @return
     */
    public Observable<BaseResponse> updatePwd(UpdatePasswordRequest req) {
        // The login and trade password changes share UpdatePwdService but use different request
        // types.
        return setUpIoEnvironment(mRetrofit.create(UpdatePwdService.class).updatePwd(req));
    }

    /**
     * 修改交易密码
     * @param req
     * @return
     */
    public Observable<BaseResponse> updateTradePwd(UpdateTradePwdRequest req) {
        // Trade-password counterpart of updatePwd on the same service.
        return setUpIoEnvironment(mRetrofit.create(UpdatePwdService.class).updateTradePwd(req));
    }

    /**
     * 添加收货地址
     * @param req
     * @return
     */
    public Observable<BaseResponse> addContacts(AddContactsRequest req) {
        // Adding an address goes through TeaService, while listing, editing and deleting use their
        // own services.
        return setUpIoEnvironment(mRetrofit.create(TeaService.class).addContacts(req));
    }

    /**
     * 收货人地址列表
     * @param map
     * @return
     */
    public Observable<AddressResponse> getDeliveryAddressList(HashMap<String, Object> map) {
        // The caller's map goes to DeliveryAddressService unchanged.
        return setUpIoEnvironment(mRetrofit.create(DeliveryAddressService.class).getDeliveryAddressList(map));
    }

    /**
     * 更新用户信息
     * @param req
     * @return
     */
    public Observable<UserAccountResponse> updateAccount(UserAccountRequest req) {
        // The only method here that returns UserAccountResponse.
        return setUpIoEnvironment(mRetrofit.create(UpdateAccountService.class).updateAccount(req));
    }

    /**
     * 删除收货地址
     * @param contactId
     * @return
     */
    public Observable<BaseResponse> deleteAddress(String contactId) {
        // Only the contact id is sent. editAddress uses the same EditAddressService with a full
        // request object.
        return setUpIoEnvironment(mRetrofit.create(EditAddressService.class).deleteAddress(contactId));
    }

    /**
     * 编辑收货地址
     * @param req
     * @return
     */
    public Observable<BaseResponse> editAddress(EditAddressRequest req) {
        // The EditAddressRequest is forwarded unchanged.
        return setUpIoEnvironment(mRetrofit.create(EditAddressService.class).editAddress(req));
    }

    /**
     * 上传文件
     * @param file
     * @return
     */
    public Observable<FileUploadResponse> uploadFile(MultipartBody.Part file) {
        // Takes an already built MultipartBody.Part, so the caller chooses the form field name,
        // file name and media type. The interceptor still adds its JSON Content-Type header to
        // this request.
        return setUpIoEnvironment(mRetrofit.create(UploadFileService.class).uploadFile(file));
    }

    /**
     * 绑卡申请验证码
     * @param req
     * @return
     */
    public Observable<BaseResponse> getBankCodeInfo(GetBankCodeRequest req) {
        // getBankCodeInfo and getBankCodeVoiceInfo take the same GetBankCodeRequest and differ
        // only in the TeaService method they call.
        return setUpIoEnvironment(mRetrofit.create(TeaService.class).getBankCodeInfo(req));
    }

    /**
     * 语音验证码
     * @param req
     * @return
     */
    public Observable<BaseResponse> getBankCodeVoiceInfo(GetBankCodeRequest req) {
        // Calls getBankVoiceCodeInfo, a name that differs from this method's getBankCodeVoiceInfo.
        return setUpIoEnvironment(mRetrofit.create(TeaService.class).getBankVoiceCodeInfo(req));
    }

    /**
     * 绑卡
     * @param req
     * @return
     */
    public Observable<BaseResponse> bindBankCard(EditBankCardRequest req) {
        // Binding uses EditBankCardRequest. Unbinding is the separate binkCardUnbind on
        // QuickPayService.
        return setUpIoEnvironment(mRetrofit.create(TeaService.class).bindBankCard(req));
    }

    /**
     * 平安充值
     * @param req
     * @return
     */
    public Observable<BaseResponse> pingAnRecharge(PingAnRechargeRequest req) {
        // One of several recharge calls on RechargeService. It returns only a BaseResponse.
        return setUpIoEnvironment(mRetrofit.create(RechargeService.class).pingAnRecharge(req));
    }

    /**
     * 银行列表
     * @return
     */
    public Observable<GetBankListResponse> getSupportBankList() {
        // Takes no parameters; the list comes back as GetBankListResponse.
        return setUpIoEnvironment(mRetrofit.create(TeaService.class).getSupportBankList());
    }

    /**
     * 忘记密码
     * @param req
     * @return
     */
    public Observable<BaseResponse> reSetPassWord(ResetRequest req) {
        // Calls getResetpass on ReSetPasswordService.
        return setUpIoEnvironment(mRetrofit.create(ReSetPasswordService.class).getResetpass(req));
    }

    /**
     * 新公告
     * @param map
     * @return
     */
    public Observable<GetNewMessageResponse> getNewMessage(HashMap<String, Object> map ) {
        // Forwards the caller's map through GetBannerService, the service that also serves the
        // banners.
        return setUpIoEnvironment(mRetrofit.create(GetBannerService.class).getNewMessage(map));
    }

    /**
     * 子账户验证
     * @param userNo
     * @return
     */
    public Observable<PersonMoneyResponse> getSubAccount(String userNo) {
        // userNo is passed directly to PersonMoneyService.
        return setUpIoEnvironment(mRetrofit.create(PersonMoneyService.class).getSubAccount(userNo));
    }

    /**
     * 判断是否是企业用户
     * @param userNo
     * @return
     */
    public Observable<BaseResponse> getIsCom(String userNo) {
        // Calls isCom on LoginService, the same service as login.
        return setUpIoEnvironment(mRetrofit.create(LoginService.class).isCom(userNo));
    }

    /**
     * 获取订单号
     * @param req
     * @return
     */
    public Observable<WxOrderResponse> getWxOrder(WxOrderRequest req) {
        // Same service call as the callback overload of getWxOrder, but returned as an Observable
        // for the caller to subscribe to. Java tells the overloads apart by their parameter count.
        return setUpIoEnvironment(mRetrofit.create(RechargeService.class).getWxOrder(req));
    }

    /**
     * 上传错误日志
     * @param req
     * @return
     */
    public Observable<BaseResponse> upLoadCrash(CrashRequest req) {
        // Calls uploadCrash on CrashService; the method name here differs in case.
        return setUpIoEnvironment(mRetrofit.create(CrashService.class).uploadCrash(req));
    }

    /**
     * 查询充值结果
     * @param req
     * @return
     */
    public Observable<BaseResponse> getRechargeRecord(RechargeRecordRequest req) {
        // Forwards the request and returns only a BaseResponse, so the recharge result is read
        // from its common fields.
        return setUpIoEnvironment(mRetrofit.create(RechargeService.class).getRechargeRecord(req));
    }

    /**
     * 成交列表
     * @param skuId
     * @return
     */
    public Observable<GetTradeListResponse> getTradeList(String skuId) {
        // The skuId string is passed directly, with no paging.
        return setUpIoEnvironment(mRetrofit.create(GetTradeListService.class).getTradeList(skuId));
    }

    /**
     * 行情标题
     */
    public Observable<FindAllTitleResponse> getAllTitles(FindAllTitleRequest req) {
        // Forwards a FindAllTitleRequest to GetAllTitleService.
        return setUpIoEnvironment(mRetrofit.create(GetAllTitleService.class).getAllTitles(req));
    }

    /**
     * 即时成交数据列表
     * @param skuId
     * @return
     */
    public Observable<GetVolumeListResponse> getVolumeList(String skuId) {
        // Calls getInstantRecordsList on GetRealTimeRecordsService, the same service as the
        // deprecated getRealTimeRecordsList.
        return setUpIoEnvironment(mRetrofit.create(GetRealTimeRecordsService.class).getInstantRecordsList(skuId));
    }


    /**
     * 查询通付通wx充值订单
     * @param req
     * @return
     */
    public Observable<WFTOrderResponse> getWFTOrder(WFTOrderRequest req) {
        // bankPay below takes the same WFTOrderRequest type but calls a different RechargeService
        // method and returns BankPayResponse.
        return setUpIoEnvironment(mRetrofit.create(RechargeService.class).getWFTOrder(req));
    }

    /**
     * 未使用资格券
     * @param userId
     * @param page
     * @param rows
     * @return
     */
    public Observable<GetSubscribeTicketNoUseResponse> getSubscribe(String userId, int page, int rows) {
        // state is always the string "01" here. getPurchaseQualificationUse below sends a
        // caller-chosen state to getSubscribeUse instead. For example getSubscribe("u1", 1, 10)
        // sends userId=u1, page=1, rows=10, state=01.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("page", page);
        map.put("rows", rows);
        map.put("state", "01");
        return setUpIoEnvironment(mRetrofit.create(PurchaseQualificationService.class).getSubscribe(map));
    }

    /**
     * 待使用 与 历史资格券
     * @param userId
     * @param page
     * @param rows
     * @param type
     * @return
     */
    public Observable<PurchaseQualificationListResponse> getPurchaseQualificationList(String userId, int page, int rows, String type) {
        // Paging map plus a caller-supplied type key, sent to getPurchaseQualificationList.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("page", page);
        map.put("rows", rows);
        map.put("type", type);
        return setUpIoEnvironment(mRetrofit.create(PurchaseQualificationService.class).getPurchaseQualificationList(map));
    }

    /**
     * 资格券结算
     * @param req
     * @return
     */
    public Observable<PurchaseSettleResponse> purchaseSettle(PurchaseSettleRequest req) {
        // The settle request is forwarded and parsed into PurchaseSettleResponse.
        return setUpIoEnvironment(mRetrofit.create(PurchaseQualificationService.class).purchaseSettle(req));
    }

    /**
     * 积分列表
     * @param userId
     * @param page
     * @param rows
     * @return
     */
    public Observable<BonusPointDetailResponse> getBonusPointDetail(String userId, int page, int rows) {
        // Paging map with userId, sent to BonusPointService.getBonusPoint.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("page", page);
        map.put("rows", rows);
        return setUpIoEnvironment(mRetrofit.create(BonusPointService.class).getBonusPoint(map));
    }

    /**
     * 推荐分享列表
     * @param map
     * @return
     */
    public Observable<RecommendedShareDrawResponse> getReCommended(HashMap<String, Object> map) {
        // The caller's map goes to getRecommend on the same BonusPointService.
        return setUpIoEnvironment(mRetrofit.create(BonusPointService.class).getRecommend(map));
    }

    /**
     * 推荐好友列表
     * @param userId
     * @param page
     * @param rows
     * @param consume
     * @return
     */
    public Observable<RecommendedShareDrawUnUseResponse> getGif(String userId, int page, int rows, String consume) {
        // Paging map plus a caller-supplied consume key, sent to getGif on BonusPointService.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("page", page);
        map.put("rows", rows);
        map.put("consume", consume);
        return setUpIoEnvironment(mRetrofit.create(BonusPointService.class).getGif(map));
    }

    /**
     * 抽奖记录
     * @param map
     * @return
     */
    public Observable<DrawRecordResponse> getDrawRecord(HashMap<String, Object> map) {
        // The caller's map goes to DrawRecordService.getRecord.
        return setUpIoEnvironment(mRetrofit.create(DrawRecordService.class).getRecord(map));
    }

    /**
     * 便民商城抽奖
     * @param userId
     * @return
     */
    public Observable<BaseResponse> toGoodsLottery(String userId) {
        // The user id is passed as a plain string. toTeaLottery takes the same argument.
        return setUpIoEnvironment(mRetrofit.create(LotteryService.class).toGoodsLottery(userId));
    }

    /**
     * 邀请好友参与购买资格抽奖
     * @return
     */
    public Observable<BaseResponse> toPurchaseInviteFriends() {
        // This method adds no user identifier; only the interceptor's headers go with the request.
        return setUpIoEnvironment(mRetrofit.create(LotteryService.class).toPurchaseInviteFriends());
    }

    /**
     * 邀请好友分享赚钱抽奖
     * @return
     */
    public Observable<BaseResponse> toShareInviteFriends() {
        // Takes no parameters, like toPurchaseInviteFriends.
        return setUpIoEnvironment(mRetrofit.create(LotteryService.class).toShareInviteFriends());
    }

    /**
     * 积分抽奖
     * @return
     */
    public Observable<BaseResponse> toTeaLottery(String userId) {
        // Same argument shape as toGoodsLottery but a different LotteryService method.
        return setUpIoEnvironment(mRetrofit.create(LotteryService.class).toTeaLottery(userId));
    }

    /**
     * 获取个人账户信息
     * @param userId
     * @return
     */
    public Observable<PersonMoneyRefreshResponse> getPersonInfo(String userId) {
        // Account information is fetched through DrawRecordService, not PersonMoneyService.
        return setUpIoEnvironment(mRetrofit.create(DrawRecordService.class).getPersonInfo(userId));
    }

    /**
     * 弹窗banner
     * @return
     */
    public Observable<WindowBannerResponse> getWindowBanner() {
        // Third call on GetBannerService, with no parameters.
        return setUpIoEnvironment(mRetrofit.create(GetBannerService.class).getWindowBanner());
    }

    /**
     * 语音验证码
     * @param phone
     * @return
     */
    public Observable<GetCodeResponse> getCodeInfoVoice(String phone, String pwdKey) {
        // Same mobile and secretKey map as getCodeInfo, sent to getCodeVoiceInfo instead.
        HashMap<String, Object> has = new HashMap<>();
        has.put("mobile", phone);
        has.put("secretKey", pwdKey);
        return setUpIoEnvironment(mRetrofit.create(RegisterService.class).getCodeVoiceInfo(has));
    }

    /**
     * 易付通充值
     * @param req
     * @return
     */
    @Deprecated
    public Observable<GetECodeResponse> getRCode(GetRCodeRequest req) {
        // Still callable despite @Deprecated. It forwards a GetRCodeRequest to
        // RechargeService.getECode.
        return setUpIoEnvironment(mRetrofit.create(RechargeService.class).getECode(req));
    }

    /**
     * 通付通网银充值
     * @param req
     * @return
     */
    public Observable<BankPayResponse> bankPay(WFTOrderRequest req) {
        // Shares WFTOrderRequest with getWFTOrder but calls bankPay and returns BankPayResponse.
        return setUpIoEnvironment(mRetrofit.create(RechargeService.class).bankPay(req));
    }

    /**
     * 实名
     * @param req
     * @return
     */
    public Observable<RegisterRealNameResponse> getCardAuth(RegisterRealNameRequest req) {
        // The real-name request goes through RechargeService.getCardAuth, not RegisterService.
        return setUpIoEnvironment(mRetrofit.create(RechargeService.class).getCardAuth(req));
    }

    /**
     * 校验手机号一致性
     * @param req
     * @return
     */
    public Observable<BaseResponse> checkMobile(ChangeMobileRequest req) {
        // Sends a ChangeMobileRequest to RegisterService.checkMobile and returns a bare
        // BaseResponse.
        return setUpIoEnvironment(mRetrofit.create(RegisterService.class).checkMobile(req));
    }

    /**
     * 待使用与历史资格券
     * @param userId
     * @param page
     * @param rows
     * @param state
     * @return
     */
    public Observable<GetSubscribeTicketUseResponse> getPurchaseQualificationUse(String userId, int page, int rows, String state) {
        // The caller chooses state, unlike getSubscribe, which always sends "01".
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("page", page);
        map.put("rows", rows);
        map.put("state", state);
        return setUpIoEnvironment(mRetrofit.create(PurchaseQualificationService.class).getSubscribeUse(map));
    }

    /**
     * 获取预约商品
     * @param map
     * @return
     */
    public Observable<GetQualificationProductByIdResponse> getQualificationProductById(HashMap<String, Object> map) {
        // The caller's map goes to PurchaseQualificationService unchanged.
        return setUpIoEnvironment(mRetrofit.create(PurchaseQualificationService.class).getQualificationProductById(map));
    }

    /**
     * 使用资格券 提前购买
     * @param req
     * @return
     */
    public Observable<BaseResponse> submitPurchaseAdvance(SubmitPurchaseAdvanceRequest req) {
        // Uses SubmitPurchaseService with a SubmitPurchaseAdvanceRequest, alongside
        // submitPurchase.
        return setUpIoEnvironment(mRetrofit.create(SubmitPurchaseService.class).submitPurchaseAdvance(req));
    }

    /**
     * 未激活 已激活
     * @param map
     * @return
     */
    public Observable<GetSubscribeDetailListRespose> getNonactivated(HashMap<String, Object> map) {
        // Forwards the caller's map to getNonactivated on SubmitPurchaseService.
        return setUpIoEnvironment(mRetrofit.create(SubmitPurchaseService.class).getNonactivated(map));
    }

    /**
     * 快捷支付 判断银行卡
     * @param cardid
     * @return
     */
    public Observable<CardInfoQueryResponse> queryCardInfo(String cardid) {
        // The card number goes under the key cardid. The log line records only the fixed text
        // queryCardInfo under the tag quickPayCard, not the map.
        HashMap<String, Object> map = new HashMap<>();
        map.put("cardid", cardid);
        Logger.e("quickPayCard", "queryCardInfo");
        return setUpIoEnvironment(mRetrofit.create(QuickPayService.class).queryCardInfo(map));
    }

    /**
     * 绑定支付申请
     * @param req
     * @return
     */
    public Observable<BindQuickPayApplyResponse> bindQuickPayApply(BindQuickPayApplyRequest req) {
        // bindQuickPayApply and quickPayApply both parse into BindQuickPayApplyResponse, and
        // bindQuickPayEnsure and quickPayEnsure both into QuickPayEnsureResponse, giving two
        // parallel apply-then-confirm pairs on QuickPayService.
        return setUpIoEnvironment(mRetrofit.create(QuickPayService.class).bindQuickPayApply(req));
    }

    /**
     * 快捷支付发送短信验证码
     * @param req
     * @return
     */
    public Observable<BaseResponse> quickSendSms(QuickSendSmsRequest req) {
        // Returns only a BaseResponse. The request object carries whatever identifies the pending
        // payment.
        return setUpIoEnvironment(mRetrofit.create(QuickPayService.class).quickSendSms(req));
    }

    /**
     * 绑卡支付确认
     * @param req
     * @return
     */
    public Observable<QuickPayEnsureResponse> bindQuickPayEnsure(BindQuickPayEnsureRequest req) {
        // Confirm step of the bind pair, using BindQuickPayEnsureRequest.
        return setUpIoEnvironment(mRetrofit.create(QuickPayService.class).bindQuickPayEnsure(req));
    }

    /**
     * 快捷支付申请
     * @param req
     * @return
     */
    public Observable<BindQuickPayApplyResponse> quickPayApply(QuickPayApplyRequest req) {
        // Apply step of the plain pay pair, using QuickPayApplyRequest.
        return setUpIoEnvironment(mRetrofit.create(QuickPayService.class).quickPayApply(req));
    }

    /**
     * 快捷支付 短信确认
     * @param req
     * @return
     */
    public Observable<QuickPayEnsureResponse> quickPayEnsure(QuickPayEnsureRequest req) {
        // Confirm step of the plain pay pair.
        return setUpIoEnvironment(mRetrofit.create(QuickPayService.class).quickPayEnsure(req));
    }

    /**
     * 解绑银行卡
     * @param req
     * @return
     */
    public Observable<BaseResponse> binkCardUnbind(BankCardUnbindRequest req) {
        // Calls the service method binkCardUnbind, named the same as this method.
        return setUpIoEnvironment(mRetrofit.create(QuickPayService.class).binkCardUnbind(req));
    }

    /**
     * 获取额度
     * @param bankName
     * @return
     */
    public Observable<BankCardQuotaResponse> bankCardQuota(String bankName) {
        // The bank name is sent under the key bankName, with no null check.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bankName", bankName);
        return setUpIoEnvironment(mRetrofit.create(QuickPayService.class).bankCardQuota(map));
    }

    /**
     * 查询充值订单
     * @param userId
     * @param page
     * @param rows
     * @return
     */
    public Observable<QuickRechargeRecordResponse> queryRechargeRecord(String userId, int page, int rows) {
        // Paging map with userId, sent to QuickPayService.queryRechargeRecord. getRechargeRecord
        // above uses RechargeService instead.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("page", page);
        map.put("rows", rows);
        return setUpIoEnvironment(mRetrofit.create(QuickPayService.class).queryRechargeRecord(map));
    }

    /**
     * 获取验证key
     * @return
     */
    public Observable<GetMessageVerifyKeyGResponse> getMessageVerifyKey() {
        // Takes no parameters and reads from the same RegisterService as the code calls.
        return setUpIoEnvironment(mRetrofit.create(RegisterService.class).getMessageVerifyKey());
    }
}
