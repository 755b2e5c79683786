package androidx.databinding;

/**
 * Stand-in for the mapper the data binding compiler generates for the app: joins the app's
 * mapper and the arch module's mapper (and, through their dependencies, the others).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.up.liberlive_c1.DataBinderMapperImpl());
        addMapper(new com.altavex.arch.DataBinderMapperImpl());
    }
}
