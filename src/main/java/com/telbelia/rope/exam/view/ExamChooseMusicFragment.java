/*
 * Lists the app's background-music tracks, downloads missing ones, previews them, and saves the
 * chosen track to the server. onViewCreated takes the track list from the application-scope
 * SharedViewModel and marks the built-in track and tracks already on disk as downloaded. It then
 * sends each row-button click either to a download through DownloadCommonUtils or to
 * judgePlayOrPause. The fragment is its own DownLoadListener, so onProgress, onFinish and
 * onFailure update the single download tracked by isDownload and downloadPosition. Files are
 * previewed with a looping MediaPlayer and the built-in track with a TrainPresenter; on back or
 * destroy, saveUserMusicSetting sends chooseMusicName.
 */
package com.telbelia.rope.exam.view;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.Navigation;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.MusicBean;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.fragment.BaseFragment;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.base.viewmodel.SharedViewModel;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.utils.decorations.TelbeliaItemDecoration;
import com.example.lib_network.CommonRetrofitManager;
import com.example.lib_network.download.DownLoadListener;
import com.example.lib_network.download.DownloadCommonUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.rope.R;
import com.telbelia.rope.adapter.exam.ExamChooseMusicAdapter;
import com.telbelia.rope.databinding.ExamChooseMusicListBinding;
import com.telbelia.rope.exam.viewmodel.TrainPresenter;
import com.telbelia.rope.net.RopeService;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 测试音乐
 */
public class ExamChooseMusicFragment extends BaseFragment implements DownLoadListener {

    /**
     * Name of the track the user last started; it is seeded from the saved setting and compared
     * against it when saving.
     */
    private String chooseMusicName;
    private ExamChooseMusicListBinding binding;
    private SharedViewModel applicationScopeViewModel;
    private ExamChooseMusicAdapter adapter;
    private DownloadCommonUtils downloadCommonUtils;
    private TrainPresenter presenter;
    private MediaPlayer player;
    /**
     * True from the start of a download until onFinish or onFailure; while it is set, no second
     * download can start.
     */
    private boolean isDownload = false;
    private int downloadPosition;//下载的位置
    private int lastPlayPosition = -1;//上一个播放位置
    private int tempProgress = -1;//暂存下载进度百分比，重复的不刷新
    private boolean isNeedPlayDownloadedMusic = true;//记录是否需要播放已下载完成的音乐

    private final String TAG = "进度";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.exam_choose_music_list, container, false);
        //初始化UI
        binding.chooseMusicTitle.settingTitle.setText("选择音乐");
        // If the user never starts another track, this stays equal to the saved name and
        // saveUserMusicSetting sends nothing.
        chooseMusicName = UserInfoManage.getInstance().getUserClient().getMusicName();
        binding.chooseMusicTitle.back.setOnClickListener(v -> {
            Navigation.findNavController(v).navigateUp();
            // Saving runs after navigateUp; the request is asynchronous and reads only
            // chooseMusicName and the user client.
            saveUserMusicSetting();
        });
        return binding.getRoot();
    }

    /**
     * Sends the choice only when it differs from the stored name. The local user client is updated
     * and the "chooseMusicLiveEventBus" event is posted only after the server answers with code 0,
     * so other listeners see the new name only once it is saved. A failed request leaves the old
     * name in place.
     */
    private void saveUserMusicSetting() {
        //保存当前选择的音乐
        if (!TextUtils.equals(chooseMusicName, UserInfoManage.getInstance().getUserClient().getMusicName())) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("userId", UserInfoManage.getInstance().getUserClient().getId());
                jsonObject.put("musicName", chooseMusicName);
                // Builds a UTF-8 JSON body of the form {"userId": ..., "musicName": ...}.
                RequestBody body = RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        jsonObject.toString());
                CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class).settingUpdate(body)
                        .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<String>>() {
                            @Override
                            public void onSuccessed(BaseData<String> data) {
                                try {
                                    if (data.getCode() == 0) {
                                        LogUtils.showCoutomMessage(TAG,"选择的音乐名称=网络"+ chooseMusicName);
                                        UserInfoManage.getInstance().getUserClient().setMusicName(chooseMusicName);
                                        LiveEventBus.get("chooseMusicLiveEventBus", String.class).post("chooseMusicLiveEventBus");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailed(String errorMsg) {

                            }
                        })));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // White status bar with light mode on, so the bar's icons are dark; this is applied on
        // every resume.
        BarUtils.setStatusBarColor(requireActivity(), getResources().getColor(R.color.white));
        BarUtils.setStatusBarLightMode(requireActivity(), true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ExamChooseMusicAdapter();
        applicationScopeViewModel = MyApplication.getInstance().getApplicationScopeViewModel();
        // The setters used below return the bean, which is written back at the same index of this
        // shared list.
        List<MusicBean> musicBeans = applicationScopeViewModel.getMusicBeans();

        binding.examChooseRy.setAdapter(adapter);
        // With no list, the adapter stays empty, but the click listener below is still installed.
        if (musicBeans != null) {
            binding.examChooseRy.addItemDecoration(new TelbeliaItemDecoration(getContext(), ConvertUtils.dp2px(16), null));

            if (downloadCommonUtils == null) {
                // Created once here or lazily on the first click, because the download callbacks
                // and onDestroy also use it.
                downloadCommonUtils = new DownloadCommonUtils(this, Environment.DIRECTORY_MUSIC, "music");
            }

            for (int i = 0; i < musicBeans.size(); i++) {
                //判断是否是系统内置音乐
                if (TextUtils.equals(musicBeans.get(i).getMusicName(), "迷幻的动感节奏")) {
                    musicBeans.set(i, musicBeans.get(i).setIsDownloaded(true));
                    musicBeans.set(i, musicBeans.get(i).setLocalPath("R.raw.rope_backgroup_music"));
                } else {//判断是否已下载到本地
                    // The local file name is the track name plus the URL's extension from its last
                    // dot; for example, "Rain" with ".../x/rain.mp3" gives "Rain.mp3". onFinish
                    // and onDestroy rebuild the name the same way. A URL with no dot makes
                    // substring(-1) throw.
                    String fileName = musicBeans.get(i).getMusicName() + musicBeans.get(i).getMusicUrl().substring(musicBeans.get(i).getMusicUrl().lastIndexOf("."));
                    if (downloadCommonUtils.haveFile(fileName)) {
                        musicBeans.set(i, musicBeans.get(i).setIsDownloaded(downloadCommonUtils.haveFile(fileName)));
                        musicBeans.set(i, musicBeans.get(i).setLocalPath(downloadCommonUtils.getFilePath(fileName)));
                    }
                }
            }

            adapter.setList(musicBeans);
        }

        // Only musicDeal is handled below; clicks on musicName are delivered but ignored.
        adapter.addChildClickViewIds(R.id.musicName, R.id.musicDeal);
        adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (view1.getId() == R.id.musicDeal) {
                //避免重新赋值的现象
                List<MusicBean> data = (List<MusicBean>) adapter.getData();

                if (downloadCommonUtils == null) {
                    downloadCommonUtils = new DownloadCommonUtils(this, Environment.DIRECTORY_MUSIC, "music");
                }

                // Rows marked downloaded go to play/pause; all others start a download.
                if (data.get(position).getIsDownloaded()) {
                    //防止刚开始下载完成而连续点击其他音乐，导致音量过大
                    if (isDownload) {
                        // The pending onFinish then only resets its own row instead of starting
                        // playback on top of this track.
                        isNeedPlayDownloadedMusic = false;
                    }

                    //已下载
                    judgePlayOrPause(data, position, musicBeans);
                } else {
                    //未下载

                    //防止重复下载改变状态混乱
                    if (isDownload) {
                        TelbeLiaToast2.show("还有未完成的下载任务，请稍后再试");
                        return;
                    }

                    //下载音乐
                    String fileName = data.get(position).getMusicName() + data.get(position).getMusicUrl().substring(data.get(position).getMusicUrl().lastIndexOf("."));
                    LogUtils.showCoutomMessage(TAG,"名字="+ fileName);
                    downloadCommonUtils.download(data.get(position).getMusicUrl(), fileName);
                    // The callbacks read downloadPosition to find the row to update.
                    downloadPosition = position;
                    isDownload = true;
                }
            }
        });
    }

    /**
     * 判断执行播放还是暂停
     */
    private void judgePlayOrPause(List<MusicBean> data, int position, List<MusicBean> musicBeans) {
        // Starting a track first turns off the row at lastPlayPosition, then plays through one of
        // two players and pauses the other, so only one sound runs. Pausing affects only the
        // player that owns the track.
        boolean isPlay = data.get(position).isPlay();

        //判断是否是正在播放的
        if (!isPlay) {//非播放中
            //判断是否有上次已播放的音乐
            if (lastPlayPosition != -1) {
                adapter.notifyItemChanged(lastPlayPosition, false);
            }

            lastPlayPosition = position;
            adapter.notifyItemChanged(position, true);
            //播放音乐
            if (TextUtils.equals(musicBeans.get(position).getMusicName(), "迷幻的动感节奏")) {//系统自带音乐，使用旧的特殊播放器
                // Pauses the file player before the built-in one starts; the presenter is created
                // lazily with a null argument and then reused.
                stop();

                if (presenter == null) {
                    presenter = new TrainPresenter(null);
                }
                presenter.playMusic();
            } else {
                if (presenter != null) {
                    presenter.pausePlayer();
                }

                play(data.get(position).getLocalPath());
            }

            // Only starting playback changes the selection; pausing keeps the current choice.
            chooseMusicName = data.get(position).getMusicName();
        } else {//正在播放中
            //暂停音乐

            if (TextUtils.equals(musicBeans.get(position).getMusicName(), "迷幻的动感节奏")) {//系统自带音乐，使用旧的特殊播放器
                if (presenter == null) {
                    // There is nothing to pause if the built-in player was never created.
                    return;
                }
                presenter.pausePlayer();
            } else {
                stop();
            }

            adapter.notifyItemChanged(position, false);
        }
    }

    /**
     * 播放音乐
     *
     * @param path 本地音乐路径
     */
    private void play(String path) {
        // reset returns the reused player to its idle state so a new data source can be set, and
        // prepare loads the file synchronously before start. Any error, such as a bad path, is
        // printed and nothing plays.
        try {
            if (player == null) {
                player = new MediaPlayer();
                // 设置左右声道音量
                player.setVolume(1f, 1f);
                // 设置播放器是否循环播放
                player.setLooping(true);
            }
            player.reset();
            player.setDataSource(path);
            player.prepare();
            if (!player.isPlaying()) {
                player.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses rather than stops, so play can later reset and reuse the same player.
     */
    private void stop() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    /**
     * Called only from onDestroy, after stop.
     */
    private void release() {
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void onProgress(int progress) {
        // Repeated percentages are skipped; for example, 42, 42, 43 produces two row updates.
        if (tempProgress != progress) {
            LogUtils.showCoutomMessage(TAG,"progress="+ progress);

            // The callback may arrive off the main thread, so adapter work is posted to the UI
            // thread and skipped once the activity is finishing.
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().runOnUiThread(() -> {
                    isDownload = true;
                    adapter.notifyItemChanged(downloadPosition, progress);
                });
            }

            tempProgress = progress;
        }

    }

    @Override
    public void onFinish(String savePath) {
        LogUtils.showCoutomMessage(TAG,"onFinish");
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(() -> {
                isDownload = false;
                // Rebuilds the same file name used when the download started, so the row records
                // where the saved file lives.
                String fileName = adapter.getData().get(downloadPosition).getMusicName() + adapter.getData().get(downloadPosition).getMusicUrl().substring(adapter.getData().get(downloadPosition).getMusicUrl().lastIndexOf("."));
                //更改state以及路径
                adapter.getData().set(downloadPosition, adapter.getData().get(downloadPosition).setIsDownloaded(true));
                adapter.getData().set(downloadPosition, adapter.getData().get(downloadPosition).setLocalPath(downloadCommonUtils.getFilePath(fileName)));
                //延迟下载成功item的状态展示效果
                binding.examChooseRy.postDelayed(() -> {
                    LogUtils.showCoutomMessage(TAG,"下载完成="+ isNeedPlayDownloadedMusic);

                    // False when a downloaded track was clicked during the download; in that case
                    // the new file's row is only reset.
                    if (isNeedPlayDownloadedMusic) {
                        //判断是否有上次已播放的音乐
                        if (lastPlayPosition != -1) {
                            adapter.notifyItemChanged(lastPlayPosition, false);
                        }

                        lastPlayPosition = downloadPosition;
                        adapter.notifyItemChanged(downloadPosition, true);
                        //播放音乐
                        if (presenter != null) {
                            presenter.pausePlayer();
                        }

                        // Plays from the savePath reported by the downloader, not the recomputed
                        // local path.
                        play(savePath);

                        chooseMusicName = adapter.getData().get(downloadPosition).getMusicName();
                    } else {
                        adapter.notifyItemChanged(downloadPosition, false);
                    }

                    // Restores the defaults for the next download.
                    isNeedPlayDownloadedMusic = true;
                    tempProgress = -1;
                }, 200);
            });
        }

    }

    @Override
    public void onFailure(int failCode) {
        // Clears the download state so another download can start; the row is not refreshed here.
        isDownload = false;
        isNeedPlayDownloadedMusic = true;
        tempProgress = -1;
    }

    @Override
    public void onDestroy() {
        //关闭正在下载的音乐
        if (isDownload && downloadCommonUtils != null) {
            String fileName = adapter.getData().get(downloadPosition).getMusicName() + adapter.getData().get(downloadPosition).getMusicUrl().substring(adapter.getData().get(downloadPosition).getMusicUrl().lastIndexOf("."));
            LogUtils.showCoutomMessage(TAG,"要删除的文件="+ fileName);
            downloadCommonUtils.deleteFile(fileName);
        }

        // Saves here too, for exits that bypass the title back button; when the names already
        // match, nothing is sent.
        saveUserMusicSetting();

        super.onDestroy();
        // Pauses and releases the file player; the built-in track's player is released through the
        // presenter.
        stop();
        release();


        if (presenter != null) {
            presenter.releasePlayer();
        }
    }
}
