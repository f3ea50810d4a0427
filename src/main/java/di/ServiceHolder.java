package di;

import android.content.Context;

import com.melnovio.gc.autoclicker.automatictap.model.api.ApiService;
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;
import com.melnovio.gc.autoclicker.automatictapx.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The server client: Retrofit over OkHttp, Gson bodies, RxJava 2 calls. The base URL is the
 * preference "api_base_url" when set, else the string resource of the same name.
 */
public final class ServiceHolder {
    public static final String KEY_BASE_URL = "api_base_url";

    public final ApiService service;

    public ServiceHolder(Context context) {
        String baseUrl = PreferenceHelper.getInstance().getString(KEY_BASE_URL, context.getString(R.string.api_base_url));
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
