package app.viewmodel;

import com.google.gson.reflect.TypeToken;
import com.up.liberlive_c1.vo.PickStyleVo;

import java.util.ArrayList;

/**
 * Captures ArrayList<PickStyleVo> for Gson; the constructor argument is not stored.
 */
public class PickStyleListType extends TypeToken<ArrayList<PickStyleVo>> {

    public PickStyleListType(StyleViewModel styleViewModel) {

    }
}
