// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.player.SystemPlayerManager (not served): the system kernel,
// playing through the framework's MediaPlayer (wrapped as an IjkMediaPlayer) with no ijk options.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class SystemPlayerManager implements IPlayerManager {

    @Override
    public IMediaPlayer initVideoPlayer(Context context, List<VideoOptionModel> optionModelList) {
        return new IjkMediaPlayer();
    }
}
