/*
 * Wraps the home_banner list of HomeEvent items, which may be null.
 */
package com.dratevex.um3.ui.home.entity

data class Banner(val home_banner: List<HomeEvent>?)
