package androidx.databinding;

/** Normally generated: DataBindingUtil instantiates it and it chains the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The app's own mapper is chained here so bindings for its layouts resolve through this
        // class.
        addMapper(new com.aldaria.driver.DataBinderMapperImpl());
    }
}
