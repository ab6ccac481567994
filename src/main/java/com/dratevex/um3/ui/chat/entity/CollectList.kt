/*
 * One page of collected words and phrases; either list may be null, page_info is non-null.
 */
package com.dratevex.um3.ui.chat.entity

import com.dratevex.apebase.base.BasePageInfo

data class CollectList(
    val words: List<CollectDetail>?,
    val phrases: List<CollectDetail>?,
    val page_info: BasePageInfo
) {
}
