// Stand-in for the permission helper.
package g.c.a

import android.content.Context

object d_2 {
    fun b(context: Context, permission: String) = context.checkSelfPermission(permission) == android.content.pm.PackageManager.PERMISSION_GRANTED
    fun d(context: Context) = context.startActivity(
        android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.parse("package:" + context.packageName)))
}
