/*
 * Pairs one page of square users with its paging info.
 */
package com.dratevex.um3.ui.home.entity

import com.dratevex.apebase.base.BasePageInfo

data class SquareInfo(
    val page_info: BasePageInfo,
    val users: List<SquareUser>
)
