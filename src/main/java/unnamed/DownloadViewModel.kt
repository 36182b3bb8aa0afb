/*
 * ViewModel exposing two observable holders: MutableLiveData for the download resource and
 * UnPeekLiveData for short-URL API responses.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.UnPeekLiveData
import com.cloud.common.net.entity.ApiResponse
import com.zennorio.xianjian.mi.bean.DownLoadResource
import com.zennorio.xianjian.mi.bean.ShortUrlBean

class DownloadViewModel : BaseViewModel() {
    val downloadResource = MutableLiveData<DownLoadResource>()

    val shortUrlResult = UnPeekLiveData<ApiResponse<ShortUrlBean>>()
}
