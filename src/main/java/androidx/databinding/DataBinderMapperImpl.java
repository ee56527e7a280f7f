package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name; the data binding compiler would write it. It hands every
 * layout of this app to the app's own com.vellalor.phoneclear.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.vellalor.phoneclear.DataBinderMapperImpl());
    }
}
