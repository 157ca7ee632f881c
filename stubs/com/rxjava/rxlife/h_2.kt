// Stand-in for RxLife.
package com.rxjava.rxlife

object h_2 {
    fun c(activity: android.app.Activity) = activity
}
