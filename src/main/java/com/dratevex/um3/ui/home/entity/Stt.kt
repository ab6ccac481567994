/*
 * Holds an optional app_id and secret_key pair, either possibly null.
 */
package com.dratevex.um3.ui.home.entity

data class Stt(val app_id: String?, val secret_key: String?)
