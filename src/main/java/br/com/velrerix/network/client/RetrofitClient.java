/*
 * Builds one shared Retrofit builder at class load, backed by an OkHttp client whose interceptor
 * stamps each request with Channel and AppId, then Authorization or TertiaryGroup from
 * PreferencesWrapper. Preferences are read per request, so a changed token or group applies to the
 * next call without rebuilding the client. create, create2 and createService all go through
 * getRetrofit, which builds a new Retrofit from the shared builder on each call.
 */
package br.com.velrerix.network.client;

import br.com.velrerix.format.AppConstants;
import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.format.StringUtils2;
import br.com.velrerix.data.network.converter.CustomConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.apache.commons.lang.StringUtils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Deprecated
public class RetrofitClient {

    private static final OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request original = chain.request();

            PreferencesWrapper prefs = PreferencesWrapper.getInstance();

            // Request customization: add request headers
            Request.Builder requestBuilder = original.newBuilder()
                    .header("Channel", "android")
                    .header("AppId", prefs.getAppId())
                    .method(original.method(),
                            original.body());

            // Aqui podemos decidir entre o authorization ou o tertiary_group_id
            String authorization = prefs.getString("PREFERENCES_AUTHORIZATION_KEY");
            String tertiaryGroupId = prefs.getString("PREFERENCES_TERTIARY_GROUP_ID");

            // Unlike LegacyApi, AppId is always sent and TertiaryGroup is sent only when no
            // Authorization token exists.
            if (StringUtils.isNotBlank(authorization)) {
                requestBuilder.header("Authorization", authorization);
            } else if (StringUtils2.isNotNullOrEmpty(tertiaryGroupId)) {
                requestBuilder.header("TertiaryGroup", tertiaryGroupId);
            }


            Request request = requestBuilder.build();
            return chain.proceed(request);
        });

    private static final Retrofit.Builder retrofitBuilder;

    static {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // At level NONE the logging interceptor passes traffic through without logging anything.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Added after the header interceptor, so any logging would show the headers already set.
        httpBuilder.addInterceptor(logging)
            .connectTimeout(25, TimeUnit.SECONDS)
            .readTimeout(25, TimeUnit.SECONDS)
            .writeTimeout(25, TimeUnit.SECONDS);

        // Retrofit asks converter factories in order, so CustomConverterFactory gets first choice
        // for each type and Gson handles whatever it declines.
        retrofitBuilder = new Retrofit.Builder()
                .client(httpBuilder.build())
                .addConverterFactory(new CustomConverterFactory())
                .addConverterFactory(GsonConverterFactory.create());
    }

    public static <S> S create(Class<S> serviceClass) {
        return getRetrofit().create(serviceClass);
    }

    public static <S> S create2(Class<S> serviceClass) {
        return create(serviceClass);
    }

    public static <S> S createService(Class<S> serviceClass) {
        return create(serviceClass);
    }

    public static Retrofit getRetrofit() {
        // The shared builder takes the current base URL on each call, so a changed
        // AppConstants.baseUrl applies to services created afterwards.
        return retrofitBuilder.baseUrl(AppConstants.baseUrl).build();
    }
}
