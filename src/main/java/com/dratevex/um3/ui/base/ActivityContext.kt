package com.dratevex.um3.ui.base

import android.content.Context

/** The screen's context under the property name that Kotlin callers read (BaseActivity.getActivityContext). */
val BaseActivity.activityContext: Context
    get() = getActivityContext()
