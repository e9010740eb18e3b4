/*
 * Immutable pair of a page URL and its activity type, both non-null.
 */
package com.telbelia.rope.zerobuy.bean

class HtmlUrlData(val url:String, val activityType:String) {

}
