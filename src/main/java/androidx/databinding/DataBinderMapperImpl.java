package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates at class init. It merges the module mappers;
 * addMapper also pulls in each mapper's collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper(new com.cloud.mobilecloud.DataBinderMapperImpl());
    addMapper(new com.cloud.mobile.DataBinderMapperImpl());
    addMapper(new com.cloud.tv.common.DataBinderMapperImpl());
  }
}
