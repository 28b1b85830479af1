/*
 * Adapts a Retrofit Callback to a ResultListener, forwarding a result only when the call was not
 * canceled and a Gate is present and not blocked. A null gate therefore suppresses every result,
 * not just blocked ones.
 */
package br.com.velrerix.network.call;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallbackWrapper<T> implements Callback<T> {
    private ResultListener<T> listener;
    private Gate gate;

    public CallbackWrapper(ResultListener<T> listener, Gate gate) {
        this.listener = listener;
        this.gate = gate;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (!call.isCanceled() && gate != null && !gate.isBlocked()) {
            listener.onFailure(call, t);
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Retrofit calls onResponse for any HTTP status, so onSuccess also receives error
        // responses and must check the response itself.
        if (!call.isCanceled() && gate != null && !gate.isBlocked()) {
            listener.onSuccess(call, response);
        }
    }

    public interface ResultListener<T> {
        void onSuccess(Call<T> call, Response<T> response);
        void onFailure(Call<T> call, Throwable t);
    }

    public interface Gate {
        boolean isBlocked();
    }
}
