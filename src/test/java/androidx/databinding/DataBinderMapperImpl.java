package androidx.databinding;

/**
 * Test stand-in for the app's generated mapper (src/main/java/androidx/databinding, not in the build
 * while com.telneria.xsz.DataBinderMapperImpl is excluded): hands on to the app mapper once it is
 * in the build, else to the wallet SDK's mappers. Delete it when the app mapper builds.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    try {
      addMapper((DataBinderMapper) Class.forName("com.telneria.xsz.DataBinderMapperImpl").getDeclaredConstructor().newInstance());
    } catch (ReflectiveOperationException e) {
      addMapper(new com.lansavio.library.h5.DataBinderMapperImpl());
      addMapper(new com.lansavio.library.red.DataBinderMapperImpl());
    }
  }
}
