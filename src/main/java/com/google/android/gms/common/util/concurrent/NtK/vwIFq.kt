/*
 * Holds one mutable string, initially "ConfigModule", exposed to Java as a static field.
 */
package com.google.android.gms.common.util.concurrent.NtK

object vwIFq {
    @JvmField var liHNac = "ConfigModule"
}
