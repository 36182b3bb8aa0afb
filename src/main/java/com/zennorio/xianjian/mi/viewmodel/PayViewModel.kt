/*
 * Drives a payment screen: it loads a shelf list, loads the payment options for a shelf, places an
 * order from the payment held in paymentLiveData, and then polls that order's status. Each request
 * runs on the IO dispatcher and turns any thrown error into a response through ApiException, so
 * the code back on the main thread only checks response.code == 0. Results reach observers through
 * LiveData fields. placeOrder does nothing until a caller has set paymentLiveData. Status polling
 * shares pollCount across its delayed retries.
 */
package com.zennorio.xianjian.mi.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.zennorio.xianjian.mi.bean.PaymentBean
import com.zennorio.xianjian.mi.bean.PlaceOrderBean
import com.zennorio.xianjian.mi.bean.PlaceOrderRequestBeam
import com.zennorio.xianjian.mi.bean.ShelvesBean
import com.zennorio.xianjian.mi.protocol.http.ApiException
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import unnamed.DeviceInfoHelper
import com.welbenia.common.manager.MilinkAccount
import unnamed.BaseViewModel
import unnamed.toJsonBody
import unnamed.ToastHelper
import unnamed.Logger
import network.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.json.JSONObject

class PayViewModel : BaseViewModel() {

    var paymentLiveData: MutableLiveData<PaymentBean> = MutableLiveData()
    /**
     * Counts status requests in the current polling run. Success, a non-zero code and reaching the
     * limit all reset it to 0.
     */
    var pollCount = 0
    var shelves: MutableLiveData<List<ShelvesBean>> = MutableLiveData<List<ShelvesBean>>()
    val placeOrderResult = MutableLiveData<ResponseResult<PlaceOrderBean>>()
    val paySuccess = MutableLiveData<Boolean>()

    /**
     * Body for getUserResources: device info, a tags object holding local = "1", and the account's
     * base64Uuid as userId.
     */
    private fun buildBodyJson(): JSONObject {
        val body = JSONObject()
        body.put("__device__", DeviceInfoHelper.buildDeviceInfo())

        val tags = JSONObject()
        tags.put("local", "1")
        body.put("tags", tags)

        body.put("userId", MilinkAccount.getInstance().base64Uuid)
        return body
    }

    /**
     * A null id shows the failure toast at once, without touching pollCount.
     */
    fun checkOrderStatus(miOrderId: String?) {
        if (miOrderId == null) {
            ToastHelper.showToastMessage("支付失败")
            return
        }
        // Incremented before the request, so the limit check below sees this attempt. Trace: call
        // 1 sets 1 and "waiting" re-posts; call 10 sets 10 and 10 < 11 re-posts; call 11 sets 11
        // and gives up. That is at most 11 requests, spaced 3 s apart.
        pollCount++
        viewModelScope.launch {
            // Errors are caught inside the IO block and returned as a response, so the code after
            // it always has a response object to inspect.
            val response = withContext(Dispatchers.IO) {
                coroutineScope {
                    try {
                        val api = ApiClient.instance.apiService()
                        val result = api.getOrderDetail(MilinkAccount.getInstance().base64Uuid, miOrderId)
                        Logger.tag("HTTP_LOG")
                        Logger.i("response $result")
                        result
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Logger.tag("HTTP_LOG")
                        Logger.e("request error:" + e.message)
                        ApiException.create(e).toResponse()
                    }
                }
            }

            // Any non-zero code ends polling with a failure toast, whatever the order's status.
            if (response.code == 0) {
                val orderDetail = response.data
                if (orderDetail != null) {
                    if (orderDetail.status == "success") {
                        paySuccess.value = true
                        pollCount = 0
                        ToastHelper.showToastMessage("支付成功")
                    } else if (orderDetail.status == "waiting") {
                        // keep polling the order status every 3 seconds, up to a limit
                        if (pollCount < 11) {
                            // The retry goes through a main-looper Handler rather than the
                            // coroutine, so each retry is a fresh checkOrderStatus call that
                            // increments pollCount again.
                            val mainHandler = Handler(Looper.getMainLooper())
                            val myRunnable = Runnable { checkOrderStatus(miOrderId) }
                            mainHandler.postDelayed(myRunnable, 3000)
                        } else {
                            pollCount = 0
                            ToastHelper.showToastMessage("支付失败")
                        }
                    }
                }
            } else {
                pollCount = 0
                ToastHelper.showToastMessage("支付失败")
            }
        }
    }

    fun loadShelves() {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                coroutineScope {
                    try {
                        val api = ApiClient.instance.apiService()
                        val result = api.getShelvesList("6")
                        Logger.tag("HTTP_LOG")
                        Logger.i("response $result")
                        result
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Logger.tag("HTTP_LOG")
                        Logger.e("request error:" + e.message)
                        ApiException.create(e).toResponse()
                    }
                }
            }

            if (response.code == 0) {
                val shelvesList = response.data
                if (shelvesList != null) {
                    // postValue queues delivery to the main thread, unlike the direct value
                    // assignments in the other methods.
                    shelves.postValue(shelvesList)
                }
            }
        }
    }

    /**
     * Returns a new LiveData on each call, filled asynchronously. If the code is non-zero or the
     * data is null, it never receives a value.
     */
    fun loadPaymentsForShelf(shelvesId: String): LiveData<List<PaymentBean>> {
        val payments = MutableLiveData<List<PaymentBean>>()
        viewModelScope.launch {
            // The body is built on the main thread before switching to IO, so device and account
            // info are read there.
            val body: RequestBody = toJsonBody(buildBodyJson().toString())
            val response = withContext(Dispatchers.IO) {
                coroutineScope {
                    try {
                        val api = ApiClient.instance.apiService()
                        val result = api.getUserResources(shelvesId, body)
                        Logger.tag("HTTP_LOG")
                        Logger.i("response $result")
                        result
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Logger.tag("HTTP_LOG")
                        Logger.e("request error:" + e.message)
                        ApiException.create(e).toResponse()
                    }
                }
            }

            if (response.code == 0) {
                val payList = response.data
                if (payList != null) {
                    payments.value = payList
                }
            }
        }
        return payments
    }

    fun placeOrder() {
        // Needs a payment already set, with both priceStrategy and sku present; otherwise it
        // returns without a request or any result.
        val currentPayment = paymentLiveData.value ?: return
        if (currentPayment.priceStrategy == null || currentPayment.sku == null) return

        // Because of the check above, these fallbacks apply only when placeId or an id inside a
        // present object is null.
        val placeId = currentPayment.priceStrategy?.placeId ?: ""
        val priceId = currentPayment.priceStrategy?.id ?: 0
        val skuId = currentPayment.sku?.id ?: 0

        val mid = MilinkAccount.getInstance().mid
        val deviceId = MilinkAccount.getInstance().deviceId.toString()
        // Arguments are positional: an empty string first, then the place id, the "mobile"
        // literal, the price id, the sku id, mid and deviceId.
        val argument = PlaceOrderRequestBeam(
            "", placeId, "mobile",
            priceId,
            skuId, mid, deviceId
        )

        // Gson serializes the request object to the JSON string sent as the body.
        val info: String = GsonUtils.toJson(argument)
        val body: RequestBody = toJsonBody(info)

        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                coroutineScope {
                    try {
                        val api = ApiClient.instance.apiService()
                        val result = api.placeOrder(MilinkAccount.getInstance().base64Uuid, body)
                        Logger.tag("HTTP_LOG")
                        Logger.i("response $result")
                        result
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Logger.tag("HTTP_LOG")
                        Logger.e("request error:" + e.message)
                        ApiException.create(e).toResponse()
                    }
                }
            }
            // The whole response is published, including converted errors, so observers must check
            // its code themselves.
            placeOrderResult.value = response
        }
    }
}
