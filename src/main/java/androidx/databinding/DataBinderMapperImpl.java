package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates at class init. It merges the module mappers;
 * addMapper also pulls in each mapper's collectDependencies(). The first mapper that knows a
 * layout answers for it: com.cloud.mobile comes before com.cloud.mobilecloud because for the
 * layouts both map (item_small_icon, item_title, ...) the program's layouts follow com.cloud.mobile.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper(new com.cloud.mobile.DataBinderMapperImpl());
    addMapper(new com.cloud.mobilecloud.DataBinderMapperImpl());
    addMapper(new com.cloud.tv.common.DataBinderMapperImpl());
    addMapper(new com.zennorio.xianjian.mi.DataBinderMapperImpl());
  }
}
