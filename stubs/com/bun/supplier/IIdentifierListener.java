/*
 * Stand-in for the device identity (OAID) library, which is not served: the device's ANDROID_ID
 * stands in for the OAID.
 */
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
