/*
 * Builds one shared Retrofit instance on first use and hands out ApiService proxies from it. Each
 * request passes first through an interceptor that sets a JSON content type and, when a logged-in
 * user has a non-empty token, adds a bearer Authorization header. It then passes through basic
 * logging.
 */
package fenbenor.honeyasia.api;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import fenbenor.honeyasia.App;
import fenbenor.honeyasia.ui.data.UserInfo;

public class RetrofitApi {
    private static Retrofit retrofit = null;    public static String UNKNOWN_ERROR = "Unknown Error";

    /**
     * baseUrl is read only on the first call. Later calls return the cached instance whatever URL
     * they pass.
     */
    public static Retrofit getClient(String baseUrl) {
        if (retrofit == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

            httpClient.addInterceptor(chain -> {
                Request original = chain.request();

                Request.Builder requestBuilder = original.newBuilder()
                        .header("Content-Type", "application/json");

                requestBuilder.method(original.method(), original.body());


                try {
                    // Any exception while reading the login or its token is printed and swallowed,
                    // so the request still goes out, only without Authorization. The token is
                    // wrapped in double quotes, giving bearer "abc" for the token abc.
                    if (UserInfo.getCurrentUserLogin(App.getInstance()) != null) {
                        if (!UserInfo.getCurrentUserLogin(App.getInstance()).getToken().isEmpty()) {
                            requestBuilder.addHeader("Authorization", "bearer \"" + UserInfo.getCurrentUserLogin(App.getInstance()).getToken() + "\"");
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return chain.proceed(requestBuilder.build());

            });
            // Added after the auth interceptor, so the log reflects the headers just added. BASIC
            // logs request and response lines only.
            httpClient.addInterceptor(loggingInterceptor);

            OkHttpClient client = httpClient.build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * The system property honeyasia.api.url, when set, points the app at another server.
     */
    public static ApiService getAPIService() {
        // A fresh proxy is made on each call, but the property only counts on the first call,
        // because the client is cached. Retrofit rejects a base URL whose path does not end in a
        // slash.
        return getClient(System.getProperty("honeyasia.api.url", ApiService.API_BASE_URL)).create(ApiService.class);
    }
}
