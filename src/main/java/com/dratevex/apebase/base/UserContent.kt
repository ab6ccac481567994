/*
 * Serializable holder for one piece of user content, where every field is nullable and defaults to
 * null, so any subset can be built.
 */
package com.dratevex.apebase.base

import java.io.Serializable

data class UserContent(var question_id: Int? = null,
    var blob_id: Int? = null,
    var profile_item_id: Int? = null,
    var url: String? = null,
    var position: Int? = null,
    var content:String? =null,
    var question:String? =null,
    var audit_status: AuditStatus? =null,
    var urlName:String? =null) : Serializable
