package unnamed

/**
 * Retrofit interface of the public IP look-up host IPServerClient creates. Nothing in the app calls
 * a request on it yet, so it declares none.
 */
interface IpApi
