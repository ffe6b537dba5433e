package androidx.databinding;

/**
 * Test stand-in for the app's generated mapper (src/main/java/androidx/databinding, not in the build
 * while com.telneria.xsz.DataBinderMapperImpl is excluded): hands on to the app mapper once it is
 * in the build, else to the mappers of the modules that are. Delete it when the app mapper builds.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    try {
      addMapper((DataBinderMapper) Class.forName("com.telneria.xsz.DataBinderMapperImpl").getDeclaredConstructor().newInstance());
    } catch (ReflectiveOperationException e) {
      for (String module : new String[]{"com.telneria.lib.common", "com.telneria.model.login", "com.telneria.model.home", "com.telneria.model.me",
          "com.telneria.xinyou.uikit", "com.lansavio.library.h5", "com.lansavio.library.red"}) {
        try {
          addMapper((DataBinderMapper) Class.forName(module + ".DataBinderMapperImpl").getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException notInTheBuild) {
        }
      }
    }
  }
}
