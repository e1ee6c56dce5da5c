// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler generates in an app:
// it hands a program's own mapper to DataBindingUtil: the main app's app.resources.AppDataBinderMapper, or the older
// program's com.brabebex.androidapp2.DataBinderMapperImpl. Each is named here rather than imported, because it
// compiles only once the binding classes that it builds exist.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    static final String MAIN_APP_MAPPER = "app.resources.AppDataBinderMapper";
    static final String OLDER_PROGRAM_MAPPER = "com.brabebex.androidapp2.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        this(MAIN_APP_MAPPER);
    }

    DataBinderMapperImpl(String mapperClass) {
        try {
            addMapper((DataBinderMapper) Class.forName(mapperClass).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException notBuiltYet) {
            // the program's mapper is not in the build: no layout of the program binds
        }
    }
}
