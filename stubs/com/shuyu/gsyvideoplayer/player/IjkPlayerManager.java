// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.player.IjkPlayerManager (not served): the ijk kernel, an
// IjkMediaPlayer with the manager's options applied.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkPlayerManager implements IPlayerManager {

    public static void setLogLevel(int logLevel) {
        IjkMediaPlayer.setLogLevel(logLevel);
    }

    @Override
    public IMediaPlayer initVideoPlayer(Context context, List<VideoOptionModel> optionModelList) {
        IjkMediaPlayer player = new IjkMediaPlayer();
        if (optionModelList != null) {
            // Each option is set through the int form of setOption here, unlike GSYVideoPlayer,
            // which sets string-valued options as strings.
            for (VideoOptionModel option : optionModelList) {
                player.setOption(option.getCategory(), option.getName(), option.getValueInt());
            }
        }
        return player;
    }
}
