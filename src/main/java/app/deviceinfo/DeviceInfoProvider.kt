/*
 * Exposes the platform API level and a string device id.
 */
package app.deviceinfo

interface DeviceInfoProvider {
    val apiLevel: Int
    val deviceId: String
}
