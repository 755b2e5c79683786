/*
 * Parses a tutorial list reply into a TutorialListVo and sets it on the TutorialViewModel's
 * tutorialList; a failed call is ignored.
 */
package app.viewmodel;

import com.blankj.utilcode.util.GsonUtils;
import com.up.liberlive_c1.vo.TutorialListVo;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TutorialListCallback implements Callback<ResponseBody> {
    public final TutorialViewModel viewModel;

    public TutorialListCallback(TutorialViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ResponseBody body = response.body();
        // An HTTP error response has no body (only an error body): nothing is parsed.
        if (body == null) {
            return;
        }
        try {
            // 将json字符串转换成对象
            String str = body.string();
            // The whole reply maps to one TutorialListVo through the class literal, so no
            // TypeToken is needed.
            TutorialListVo vo = GsonUtils.getGson().fromJson(str, TutorialListVo.class);
            // setValue replaces the value outright; nothing is merged with an earlier list.
            viewModel.tutorialList.setValue(vo);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable e) {
    }
}
