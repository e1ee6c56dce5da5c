package com.cyvavia.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.network.responses.ErrorResponse;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The older program's client of its services: one Retrofit a base URL (a setting among its strings), on one OkHttp
 * client and Gson, handing each result to a {@link ResponseCallback} on the main thread. The splash service's
 * {@code Loader.instance.init} calls {@link #init} before the first service call.
 */
public final class ServiceClient {

    public static final String OFFLINE_MESSAGE = "You are currently offline. Some content may be unavailable or out of date.";
    public static final String INVALID_RESPONSE_MESSAGE = "Invalid response from server. Please try again later.";

    /** Turns a parsed response body into what the caller's callback receives. */
    public interface Mapper<T> {
        Object map(T body) throws Exception;
    }

    private interface GraphQlApi {
        @POST("graphql")
        Call<JsonObject> post(@Body JsonObject body);
    }

    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Executor MAIN_THREAD = MAIN::post;
    private static final Map<String, Retrofit> RETROFITS = new HashMap<>();
    private static Context context;
    private static OkHttpClient okHttpClient;

    private ServiceClient() {
    }

    public static synchronized void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Gson gson() {
        return GSON;
    }

    /** A setting among the program's strings, such as a base URL. */
    public static String setting(int resId) {
        return context.getString(resId);
    }

    /** The Retrofit interface of the service whose base URL is the setting {@code baseUrlRes}. */
    public static synchronized <T> T create(int baseUrlRes, Class<T> api) {
        String baseUrl = setting(baseUrlRes);
        Retrofit retrofit = RETROFITS.get(baseUrl);
        if (retrofit == null) {
            if (okHttpClient == null) {
                okHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .build();
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .callbackExecutor(MAIN_THREAD)
                    .addConverterFactory(GsonConverterFactory.create(GSON))
                    .build();
            RETROFITS.put(baseUrl, retrofit);
        }
        return retrofit.create(api);
    }

    public static <T> Call<T> enqueue(Call<T> call, ResponseCallback callback) {
        return enqueue(call, body -> body, callback);
    }

    /**
     * Sends the call and hands {@code callback} the mapped body, or a {@link ServiceError}: the HTTP status with
     * the message of the server's error body, {@link ServiceError#OFFLINE} without a connection,
     * {@link ServiceError#CANCELLED} once the caller cancels. The call is returned for the caller to cancel.
     */
    public static <T> Call<T> enqueue(Call<T> call, Mapper<T> mapper, ResponseCallback callback) {
        if (!isOnline()) {
            MAIN.post(() -> callback.handleOnFailure(new ServiceError(ServiceError.OFFLINE, OFFLINE_MESSAGE), ""));
            return call;
        }
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                if (c.isCanceled()) {
                    onFailure(c, new IOException("Canceled"));
                    return;
                }
                if (!response.isSuccessful()) {
                    failure(response, callback);
                    return;
                }
                Object result;
                try {
                    result = mapper.map(response.body());
                } catch (Exception e) {
                    callback.handleOnFailure(new ServiceError(response.code(), INVALID_RESPONSE_MESSAGE), String.valueOf(e));
                    return;
                }
                callback.handleOnSuccess(result);
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                if (c.isCanceled()) {
                    callback.handleOnFailure(new ServiceError(ServiceError.CANCELLED, ""), "");
                } else if (t instanceof JsonParseException || t instanceof MalformedJsonException) {
                    callback.handleOnFailure(new ServiceError(200L, INVALID_RESPONSE_MESSAGE), "");
                } else if (t instanceof IOException) {
                    callback.handleOnFailure(new ServiceError(ServiceError.OFFLINE, OFFLINE_MESSAGE), "");
                } else {
                    callback.handleOnFailure(new ServiceError(200L, INVALID_RESPONSE_MESSAGE), String.valueOf(t));
                }
            }
        });
        return call;
    }

    /**
     * Runs a GraphQL operation on the content server (base URL setting {@code baseUrlRes}, path graphql) and hands
     * the callback what {@code mapper} reads from the whole answer ({@code {"data": …}}); an error of the operation
     * fails the call.
     */
    public static Call<JsonObject> graphQl(int baseUrlRes, String operationName, String query, JsonObject variables,
                                           Mapper<JsonObject> mapper, ResponseCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("operationName", operationName);
        body.addProperty("query", query);
        body.add("variables", variables == null ? new JsonObject() : variables);
        return enqueue(create(baseUrlRes, GraphQlApi.class).post(body), response -> {
            JsonElement errors = response.get("errors");
            if (errors != null && errors.isJsonArray() && errors.getAsJsonArray().size() > 0) {
                throw new IllegalStateException(errors.toString());
            }
            return mapper.map(response);
        }, callback);
    }

    private static void failure(Response<?> response, ResponseCallback callback) {
        String body = "";
        ErrorResponse errorResponse = null;
        try {
            if (response.errorBody() != null) {
                body = response.errorBody().string();
                errorResponse = GSON.fromJson(body, ErrorResponse.class);
            }
        } catch (IOException | RuntimeException e) {
            errorResponse = null;
        }
        String message = "";
        if (errorResponse != null) {
            message = errorResponse.getErrorMessage() != null ? errorResponse.getErrorMessage()
                    : errorResponse.getMessage() != null ? errorResponse.getMessage() : "";
        }
        callback.handleOnFailure(new ServiceError(response.code(), message, errorResponse), body);
    }

    private static boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
