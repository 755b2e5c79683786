package app.ui;

import com.up.liberlive_c1.activity.MainActivity;
import com.up.liberlive_c1.vo.PickStyleVo;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

/**
 * Fixes TypeToken's type argument to Map<String, PickStyleVo>; the activity argument is unused.
 */
public class PickStyleMapType extends TypeToken<Map<String, PickStyleVo>>{
    public PickStyleMapType(MainActivity mainActivity) {
        super();
    }
}
