/*
 * Immutable payload of two MAC strings, a model id and an optional version.
 */
package com.cj.common.bean.upload

data class DeviceUploadBean (
        val macA:String,
        val macB:String,
        val modelId:Int,
        val version:String?
)
