/*
 * Defines source-retained IntDef play states (INIT 0, PAUSE 3, TRAINING 5) so lint can check int
 * arguments.
 */
package com.telbelia.rope.state

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(
    IPlayState.INIT,
    IPlayState.PAUSE,
    IPlayState.TRAINING
)
annotation class IPlayState {
    companion object {
        const val INIT = 0 //初始化状态
        const val PAUSE = 3 //暂停
        const val TRAINING = 5 //训练中

    }
}
