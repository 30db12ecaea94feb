/*
 * Declares the Retrofit endpoints for announcements, province/city/district lookups, adding
 * contacts, applying for goods and managing bound bank cards. Going by the existing comments, a
 * card is bound in two steps: addBankAcc or addBankAccForVoice requests a code, then
 * addBankAccVerify completes the binding. Other calls list, delete or set the default card.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.request.AddContactsRequest;
import com.zalbelia.tealeaf.network.request.ApplyGoodsRequest;
import com.zalbelia.tealeaf.network.request.DefaultCardRequest;
import com.zalbelia.tealeaf.network.request.DeleteBankCardRequest;
import com.zalbelia.tealeaf.network.request.EditBankCardRequest;
import com.zalbelia.tealeaf.network.request.GetBankCodeRequest;
import com.zalbelia.tealeaf.network.response.AddBankCardListResponse;
import com.zalbelia.tealeaf.network.response.AnnounceResponse;
import com.zalbelia.tealeaf.network.response.GetBankListResponse;
import com.zalbelia.tealeaf.network.response.ProvinceResponse;
import com.zero.zeroframe.network.BaseResponse;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface TeaService {

    /**
     * The map entries become query parameters, so the article type that comes back depends on what
     * the caller puts in the map.
     */
    @GET("getArticleByType")
    Observable<AnnounceResponse> getAnnounceList(@QueryMap HashMap<String, Object> map);

    /**
     * Takes no parameters and returns ProvinceResponse, the same type the city and district
     * lookups use.
     */
    @GET("findProvinceList")
    Observable<ProvinceResponse> getProvinceList();

    /**
     * The provinceId string replaces the {provinceId} path segment and is URL-encoded by Retrofit.
     * For example, "12" gives findCityListByProvinceId/12.
     */
    @GET("findCityListByProvinceId/{provinceId}")
    Observable<ProvinceResponse> getCityList(@Path("provinceId")String provinceId);

    /**
     * The cityId string fills the {cityId} segment in the same way. The reply is again
     * ProvinceResponse.
     */
    @GET("findDistricListByCityId/{cityId}")
    Observable<ProvinceResponse> getZoneList(@Path("cityId")String cityId);

    /**
     *添加联系人
     * @param contactsRequest
     */
    @POST("addContactPerson")
    Observable<BaseResponse> addContacts(@Body AddContactsRequest contactsRequest);

    /**
     * 申请寄存/采购
     */
    @POST("applyGoods")
    Observable<BaseResponse> applyGoods(@Body ApplyGoodsRequest editorDetailsRequest);




    /**
     * 绑定银行卡
     * @param bankCodeRequest
     */
    @POST("addBankAcc")
    Observable<BaseResponse> getBankCodeInfo(@Body GetBankCodeRequest bankCodeRequest);

    /**
     * 获取语音短信验证码
     *
     * @param bankCodeRequest
     */
    @POST("addBankAccForVoice")
    Observable<BaseResponse> getBankVoiceCodeInfo(@Body GetBankCodeRequest bankCodeRequest);
    /***
     * 绑定银行卡二次验证
     */
    @POST("addBankAccVerify")
    Observable<BaseResponse> bindBankCard(@Body EditBankCardRequest editBankCardRequest);

    /**
     * 获得用户的绑定列表
     */
    @GET("findAllBankAccountByUserNo")
    Observable<AddBankCardListResponse> getBankCardList(@QueryMap HashMap<String, Object> map);

    /***
     * 删除绑定银行卡
     */
    @HTTP(method = "DELETE", path = "delBankAcc", hasBody = true)
    Observable<BaseResponse> deleteBankCard(@Body DeleteBankCardRequest deleteBankCardRequest);

    /**
     * 获取支持的银行卡
     */
    @GET("getSupportBankList")
    Observable<GetBankListResponse> getSupportBankList();

    /**
     * 修改默认银行卡
     *
     * @param defaultCardRequest
     */
    @PATCH("setDefaultBankAccount")
    Observable<BaseResponse> defaultBankCard(@Body DefaultCardRequest defaultCardRequest);
}
