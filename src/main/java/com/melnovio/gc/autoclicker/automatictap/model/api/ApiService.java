package com.melnovio.gc.autoclicker.automatictap.model.api;

import com.melnovio.gc.autoclicker.automatictap.model.BaseResponse;
import com.melnovio.gc.autoclicker.automatictap.model.NoticeListModel;
import com.melnovio.gc.autoclicker.automatictap.model.SearchResultModel;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The server's endpoints (paths relative to the base URL of di.ServiceHolder).
 */
public interface ApiService {
    /** Popular search words. */
    @GET("api/search/hot")
    Observable<BaseResponse<List<String>>> getTopSearch();

    @GET("api/search")
    Observable<BaseResponse<List<SearchResultModel>>> getSearchData(@Query("content") String content);

    /** Reports a search the user made. */
    @FormUrlEncoded
    @POST("api/search")
    Observable<BaseResponse<Object>> postSearchContent(@FieldMap HashMap<String, String> params);

    @GET("api/notices")
    Observable<BaseResponse<NoticeListModel>> getNoticeList();

    @FormUrlEncoded
    @POST("api/notices/delete")
    Observable<BaseResponse<Object>> deleteNotice(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/notices/read")
    Observable<BaseResponse<Object>> readNotice(@Field("id") String id);

    /** data: {"exchange_rate": {"rates": {"HKD": ..., ...}}} (USD based). */
    @GET("api/exchange_rate")
    Observable<BaseResponse<Object>> getExchangeRate();
}
