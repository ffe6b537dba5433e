package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil loads by this name: it hands on to the app module's
 * mapper, whose dependencies bring in every module's layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.telneria.xsz.DataBinderMapperImpl());
  }
}
