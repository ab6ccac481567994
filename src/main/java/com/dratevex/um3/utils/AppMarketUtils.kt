package com.dratevex.um3.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens this app's page in the app market, where the user can update to a version that may
 * translate (the server answers "translate_vip" otherwise).
 */
object AppMarketUtils {
    fun gotoMarket(context: Context) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
