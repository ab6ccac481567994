/*
 * Pairs an access key with its secret, both as strings.
 */
package com.dratevex.um3.ui.home.entity

data class S3Key(
  val access_key: String,
  val secret: String
)
