/*
 * Plays one video into a SurfaceView from a raw resource (dataSource 0), an asset under
 * "actvideo/" (1) or a path string (9). A constructor builds the MediaPlayer and registers for
 * surface callbacks. Playback starts only in surfaceCreated and the player is released in
 * surfaceDestroyed. A later surfaceCreated then fails on the null player, and videoPlayException
 * builds a fresh one. The volatile flag is shared with the polling thread from setProgressBar. The
 * completion listener and onDestroy clear it to stop that polling.
 */
package com.telbelia.sdb.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Registers itself as the holder's callback, so the surface lifecycle, not the caller, decides
 * when the player is prepared, started and released.
 */
public class VideoControl implements SurfaceHolder.Callback {

    private SurfaceView sv;
    private SurfaceHolder holder;
    private MediaPlayer player;
    private int rawPath;
    private Context context;
    private Complete complete;
    private PreparedListener preparedListener;
    /**
     * Volatile because the polling thread in setProgressBar reads it while UI-thread callbacks
     * clear it.
     */
    private volatile boolean flag = true;
    private boolean isLooper;
    private AssetManager asset;
    private String strPath;
    private boolean isSound;
    /**
     * Source selector: 0 uses rawPath as a resource id, 1 uses rawPath as an asset file name, 9
     * uses strPath; any other value leaves player unset.
     */
    private int dataSource;
    /**
     * Held only while the asset's offset and length are passed to the player.
     */
    AssetFileDescriptor fileDescriptor;

    /**
     * context must be an Activity, because initPlayer casts it to find the SurfaceView by the id
     * surfaceViewCom; preparedListener stays null with this constructor.
     */
    public VideoControl(Context context, int rawPath, int surfaceViewCom, boolean isLooper, Complete mcoComplete, boolean isSound, int dataSource) {
        this.context = context;
        this.rawPath = rawPath;
        this.complete = mcoComplete;
        this.isLooper = isLooper;
        this.isSound = isSound;
        this.dataSource = dataSource;
        asset = context.getAssets();
        initPlayer(dataSource, surfaceViewCom);
    }

    public VideoControl(Context context, int rawPath, int surfaceViewCom, boolean isLooper, Complete mcoComplete, PreparedListener preparedListener, boolean isSound, int dataSource) {
        this.context = context;
        this.rawPath = rawPath;
        this.complete = mcoComplete;
        this.preparedListener = preparedListener;
        this.isLooper = isLooper;
        this.isSound = isSound;
        this.dataSource = dataSource;
        asset = context.getAssets();
        initPlayer(dataSource, surfaceViewCom);
    }

    /**
     * For dataSource 9; rawPath stays 0 here, so only strPath identifies the source.
     */
    public VideoControl(Context context, String strPath, int surfaceViewCom, boolean islooper, Complete mcoComplete, PreparedListener preparedListener, boolean isSound, int dataSource) {
        this.context = context;
        this.strPath = strPath;
        this.complete = mcoComplete;
        this.preparedListener = preparedListener;
        this.isLooper = islooper;
        this.isSound = isSound;
        this.dataSource = dataSource;
        asset = context.getAssets();
        initPlayer(dataSource, surfaceViewCom);
    }

    /**
     * Builds the player for the chosen source before any surface exists, then hooks this object to
     * the view's holder so surfaceCreated can attach the display.
     */
    private void initPlayer(int dataSource, int surfaceViewCom) {
        if (dataSource == 0) {
            // MediaPlayer.create returns an already prepared player, which is why videoPlay skips
            // prepare for source 0.
            player = MediaPlayer.create(context, rawPath);
        } else if (dataSource == 9) {
            player = new MediaPlayer();
            try {
                player.setDataSource(strPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (dataSource == 1) {
            player = new MediaPlayer();
            try {
                // The asset name is the number itself, e.g. rawPath 7 opens "actvideo/7".
                fileDescriptor = asset.openFd("actvideo"+"/"+rawPath);
                player.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(),fileDescriptor.getLength());
                // Once setDataSource returns, the player no longer needs this descriptor, so it is
                // closed right away.
                fileDescriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // With sound off both channels are set to volume 0 rather than leaving the audio track
        // out.
        if (!isSound) {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setVolume(0, 0);
        }

        sv = (SurfaceView) ((Activity) context).findViewById(surfaceViewCom);
        holder = sv.getHolder();
        // Nothing plays until the surface reports creation through this callback.
        holder.addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Any exception, including the one from a player nulled by surfaceDestroyed, sends control
        // to the rebuild path.
        try {
            videoPlay();
        } catch (Exception e1) {
            videoPlayException();
        }
    }


    /**
     * Binds the player to the surface, prepares non-raw sources synchronously, and installs the
     * looping flag and the completion listener that stops progress polling.
     */
    private void videoPlay() throws IOException {
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setDisplay(holder);
        if (dataSource != 0) {
            player.prepare();
        }
        if (dataSource == 0) {
            player.start();
        } else if (dataSource == 1) {
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    player.start();
                    preparedListener.onPrepared(player.getDuration());
                }
            });
        } else if (dataSource == 9) {
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    player.start();
                    preparedListener.onPrepared(player.getDuration());
                }
            });
        }
        player.setLooping(isLooper);
        // On completion the polling loop is stopped before the caller's Complete callback runs.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setFlag(false);
                complete.onComplete();
            }
        });
    }

    /**
     * Replaces whatever player exists with a new one for the same source and repeats the setup
     * from videoPlay, using asynchronous preparation for sources 1 and 9.
     */
    private void videoPlayException() {
        if (player != null) {
            player.release();
        }
        player = null;
        player = new MediaPlayer();
        if (dataSource == 0) {
            // The blank player made above is not needed for source 0, since create returns its own
            // prepared instance.
            player.release();
            player = MediaPlayer.create(context, rawPath);
        } else if (dataSource == 1) {
            try {
                asset=context.getAssets();
                fileDescriptor = asset.openFd("actvideo/"+rawPath);
                player.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(),
                        fileDescriptor.getLength());
                fileDescriptor.close();
                // Preparation finishes later; the OnPreparedListener set below starts playback and
                // reports the duration in milliseconds to preparedListener.
                player.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (dataSource == 9) {
            try {
                player.setDataSource(strPath);
                player.prepareAsync();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        if (!isSound) {
            player.setVolume(0, 0);
        }

        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setDisplay(holder);
        if (dataSource == 0) {
            player.start();
        } else if (dataSource == 1) {

            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    player.start();
                    preparedListener.onPrepared(player.getDuration());
                }
            });
        } else if (dataSource == 9) {
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    player.start();
                    preparedListener.onPrepared(player.getDuration());
                }
            });
        }
        player.setLooping(isLooper);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setFlag(false);
                complete.onComplete();
            }
        });

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.v("surface", "destroyed");
        if (player != null) {
            if (player.isPlaying())
                player.stop();
            // Only the raw-resource player is reset before release.
            if (dataSource == 0)
                player.reset();
            player.release();
            player = null;
        }
    }

    /**
     * Ends progress polling. The release does nothing if surfaceDestroyed already released the
     * player, so both may run in either order.
     */
    public void onDestroy() {
        flag = false;
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.reset();
            player.release();
            player = null;
        }
    }

    /**
     * These controls are ignored while the player is null, e.g. between surfaceDestroyed and the
     * next surfaceCreated.
     */
    public void pause() {
        if (player != null)
            player.pause();
    }

    public void start() {
        if (player != null) {
            player.start();
        }
    }

    public boolean isPlaying() {
        if (player != null) {
            return player.isPlaying();
        } else {
            return false;
        }
    }

    /**
     * Setting false ends any running poll loop after its current sleep; setting true does not
     * restart a thread that has already exited.
     */
    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * Polls the position about once a second on a background thread, so onProgressChange is not
     * called on the UI thread. Polling stops when flag turns false: on completion, through
     * setFlag(false), at onDestroy, or when the position equals the duration. While the surface is
     * gone and player is null, ticks are skipped until surfaceCreated builds a new player. If flag
     * is already false, the thread exits at once.
     */
    public void setProgressBar(final ProgressListener progressListener) {
        if (player == null) {
            return;
        }
        new Thread() {
            public void run() {
                while (flag) {
                    // Read once per tick, so the null check and the calls below all use the same
                    // object even if another thread nulls the field.
                    MediaPlayer p = player;
                    if (p != null) {
                        try {
                            int currentPosition = p.getCurrentPosition();
                            progressListener.onProgressChange(currentPosition);
                            // Reaching exactly the duration counts as the end; e.g. 12000 of 12000
                            // ms stops polling.
                            if (currentPosition == p.getDuration()) {
                                flag = false;
                            }
                        } catch (IllegalStateException e) {
                            // released by surfaceDestroyed between the read and the call
                        }
                    }
                    try {
                        Thread.sleep(999);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    /**
     * Receives the current position in milliseconds from the polling thread.
     */
    public interface ProgressListener {
        void onProgressChange(int progress);
    }

    /**
     * Receives the duration in milliseconds once an asynchronously prepared source is ready.
     */
    public interface PreparedListener {
        void onPrepared(int mi);
    }

    /**
     * Called when playback finishes, after polling has been stopped.
     */
    public interface Complete {
        void onComplete();
    }

    /**
     * Position is in milliseconds and goes straight to the current player.
     */
    public void seekTo(int milliSeconds) {
        player.seekTo(milliSeconds);
    }
}
