/*
 * Cancels Retrofit calls off the calling thread by passing them to an AsyncTask, which skips null
 * entries and ignores any exception thrown by cancel().
 */
package br.com.velrerix.data.network.util;

import android.os.AsyncTask;

import retrofit2.Call;

public class CallCanceller
{
    public static void cancelCalls(Call... calls)
    {
        // A null array starts no task; an empty array still starts one, which finds nothing to
        // cancel.
        if (calls != null)
            new CancelCallsTask().execute(calls);
    }

    private static class CancelCallsTask extends AsyncTask<Call, Void, Void>
    {
        @Override
        protected Void doInBackground(Call... calls)
        {
            try
            {
                if (calls != null && calls.length > 0)
                {
                    for (Call call : calls)
                    {
                        if (call != null)
                        {
                            call.cancel();
                        }
                    }
                }
            }
            catch (Exception e)
            {
            }

            return null;
        }
    }
}
