package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil loads. It resolves this app's binding layouts
 * through com.lanmevo.photoblur.DataBinderMapperImpl and that mapper's dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lanmevo.photoblur.DataBinderMapperImpl());
  }
}
