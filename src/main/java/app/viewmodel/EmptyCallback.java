/*
 * Accepts a response or a failure and does nothing with either; the view model passed in is not
 * kept.
 */
package app.viewmodel;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmptyCallback implements Callback<ResponseBody> {

    public EmptyCallback(SongDetailsViewModel songDetailsViewModel) {

    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {

    }
}
