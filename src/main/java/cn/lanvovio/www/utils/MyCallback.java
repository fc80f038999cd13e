/*
 * Turns a Retrofit callback for BaseCallModel envelopes into three outcomes. State 1 goes to
 * onSuc, and state -1 goes to onRequestFailed with the server message. Transport errors and
 * non-200 HTTP codes go to onFail.
 */
package cn.lanvovio.www.utils;

import android.support.annotation.NonNull;
import android.util.Log;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class MyCallback<T extends BaseCallModel> implements Callback<T> {

    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        Log.e("code", "code=" + response.raw().code());
        if (response.raw().code() == 200) {
            T body = response.body();
            assert body != null;
            int errno = body.state;
            String msg = body.msg;
            // Any state other than 1 or -1 triggers none of the three abstract callbacks.
            switch (errno) {
                case 1:
                    onSuc(response);
                    break;
                case -1:
                    onRequestFailed(msg);
                    break;
                default:
            }
        } else {
            // Non-200 responses are routed into onFailure, so subclasses see them through onFail
            // with the raw response text as the message.
            onFailure(call, new RuntimeException(response.raw().toString()));
        }
    }

    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        if (t instanceof SocketTimeoutException || t instanceof ConnectException) {
        } else if (t instanceof RuntimeException) {
        }
        onFail(t.getMessage());
        Log.e("OK_HTTP", "response error=" + t.getMessage());
    }


    public abstract void onSuc(Response<T> response);

    public abstract void onRequestFailed(String msg);

    public abstract void onFail(String err);

}
