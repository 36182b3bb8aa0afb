package unnamed

/**
 * View model of the fast login (QR code, Game Center authorisation, service-token refresh); its
 * requests are the extension functions in com.cloud.viewmodel, each posting the response to the
 * LiveData the screen passes.
 */
class FastLoginViewModel : BaseViewModel()
