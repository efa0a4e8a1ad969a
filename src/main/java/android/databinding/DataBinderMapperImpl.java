package android.databinding;

/**
 * What the data-binding compiler generates for an app: DataBindingUtil creates this class and
 * asks it for every binding; it merges in the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new fenbenor.honeyasia.DataBinderMapperImpl());
    }
}
