package com.obrevo.utils.prototol;

/**
 * Told when the SDK is initialised for another tenant or user, to drop what it cached.
 */
public interface ChangeInitTenantProtocol {
    void changeTenant();
}
