package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates by this name (the data-binding compiler would generate
 * it): it hands every layout on to the app's own br.com.velrerix.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new br.com.velrerix.DataBinderMapperImpl());
    }
}
