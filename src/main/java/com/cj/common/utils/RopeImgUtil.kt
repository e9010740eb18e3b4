/*
 * Picks a food drawable to show a calorie amount. Amounts of 1000 kcal or more get a fixed image.
 * Smaller amounts are mapped to a position in an ordered list of 24 drawables through
 * RopeUtil.getIndexOfKcal.
 */
package com.cj.common.utils

import com.cj.common.R
import com.example.lib_ble.utils.RopeUtil

object RopeImgUtil {

    /**
     * 根据 kcal 获取图片
     * @param kcal
     */
    fun getKcalImg(kcal: Float): Int {
        if (kcal >= 1000) {
            return R.drawable.roasted_duck
        }
        // The returned index is used only as a position in imgList, so the order of the list
        // decides which image each index shows.
        val index = RopeUtil.getIndexOfKcal(kcal)
        val imgList = arrayOf(
            R.drawable.cherry,
            R.drawable.cucumber,
            R.drawable.shashlik,
            R.drawable.milk,
            R.drawable.apple,
            R.drawable.beer,
            R.drawable.egg,
            R.drawable.corn,
            R.drawable.baozi,
            R.drawable.cola,
            R.drawable.potato,
            R.drawable.sweetpotato,
            R.drawable.rice,
            R.drawable.milk_tea,
            R.drawable.pear,
            R.drawable.cake,
            R.drawable.french_fries,
            R.drawable.pizza,
            R.drawable.noodle,
            R.drawable.chocolates,
            R.drawable.hotdog,
            R.drawable.luosifen,
            R.drawable.hamburger,
            R.drawable.popcorn
        )
        // An index below 0 or above 23 falls back to the first drawable, the same image as index
        // 0.
        return if (index in imgList.indices) imgList[index] else R.drawable.cherry
    }
}
