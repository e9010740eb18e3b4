/*
 * Two string helpers: one puts a colon after each pair of characters when none is present, the
 * other masks the middle of a string.
 */
package com.example.steper.app.ext

private fun String.macNormal(): String {
    if (!contains(":")) {
        val str = StringBuilder()
        val charArray = this.toCharArray()
        run {
            var i = 0
            while (i <= charArray.size - 1) {
                // The last pair gets no colon, so "aabbcc" becomes "aa:bb:cc".
                if (i == charArray.size - 2) {
                    str.append(charArray[i])
                    str.append(charArray[i + 1])
                } else {
                    str.append(charArray[i])
                    str.append(charArray[i + 1])
                    str.append(":")
                }
                i += 2
            }
        }
        return str.toString()
    } else {
        return this
    }
}

//只保留首尾字符, 中间以 ** 遮挡
fun String.subStartAndEnd(): String {

    // Needs at least one character; "a" gives "a**a".
    return "${this[0]}**${this[this.length - 1]}"


}
