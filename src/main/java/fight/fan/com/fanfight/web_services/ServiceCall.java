package fight.fan.com.fanfight.web_services;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit ApiInterface for one endpoint. Callers pass the full endpoint URL as the
 * base, and ApiInterface posts to it. One instance is kept per base URL.
 */
public class ServiceCall {

    private static final Map<String, ApiInterface> apiInterfaces = new HashMap<>();

    public static synchronized ApiInterface apiServicecall(String baseUrl) {
        ApiInterface apiInterface = apiInterfaces.get(baseUrl);
        if (apiInterface == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r))
                    .build();
            apiInterface = retrofit.create(ApiInterface.class);
            apiInterfaces.put(baseUrl, apiInterface);
        }
        return apiInterface;
    }
}
