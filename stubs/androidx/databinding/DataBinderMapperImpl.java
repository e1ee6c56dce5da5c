// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler generates in an app:
// it hands the app's own mapper, app.resources.AppDataBinderMapper, to DataBindingUtil. The app's mapper is
// named here rather than imported, because it compiles only once the binding classes that it builds exist.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName("app.resources.AppDataBinderMapper")
                    .getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException notBuiltYet) {
            // the app's mapper is not in the build: no layout of the app binds
        }
    }
}
