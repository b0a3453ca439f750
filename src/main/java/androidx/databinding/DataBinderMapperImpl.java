package androidx.databinding;

/**
 * The app's binder mapper that {@link DataBindingUtil} loads by name: it hands every layout lookup
 * to the mapper of the app module, which lists its own dependencies in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fennevia.DataBinderMapperImpl());
  }
}
