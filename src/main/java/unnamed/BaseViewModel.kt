/*
 * Gives every view model a shared repository taken from BusinessRepository.getInstance().
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.cloud.business.net.BusinessRepository

abstract class BaseViewModel : ViewModel() {
    val repository = BusinessRepository.getInstance()

    override fun onCleared() {
        super.onCleared()
    }
}
