/*
 * A Gson TypeToken for ArrayList<PickCategoryVo>; the view model passed to the constructor is not
 * kept.
 */
package app.viewmodel;

import com.google.gson.reflect.TypeToken;
import com.up.liberlive_c1.vo.PickCategoryVo;

import java.util.ArrayList;

public class PickCategoryListType extends TypeToken<ArrayList<PickCategoryVo>> {

    public PickCategoryListType(StyleViewModel styleViewModel) {

    }
}
