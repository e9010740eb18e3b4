/*
 * Bundles a URL, a list of custom practice entries and one single practice entry.
 */
package com.cj.common.bean.happypractice

data class HappyPracticeHomeBean(
    val h5Url: String,
    val musicCustomPracticeVO: List<MusicCustomPracticeVO>,
    val musicOnePracticeVO: MusicOnePracticeVO
)
