/*
 * Stand-in for the app-level androidx.databinding.DataBinderMapperImpl that the data-binding
 * compiler generates: it merges the mappers of the app's modules. The modules are named, not
 * referenced, so a module whose sources are not built yet is simply skipped.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper("com.tellatec.livenew");
        addMapper("com.tellatec.live");
        addMapper("com.tellatec.talnonor");
        addMapper("com.tellatec.uicomponent");
    }
}
