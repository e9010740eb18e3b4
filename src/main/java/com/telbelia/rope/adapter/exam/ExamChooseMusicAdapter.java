/*
 * Lists MusicBean rows with a name and a single icon that shows download, play or pause, plus a
 * percent text used while downloading. A full bind resets the row from the bean, and payload binds
 * from notifyItemChanged(position, payload) change only parts of it, chosen by the type of the
 * last payload: Integer for download percent, Boolean for play state, String for the "change"
 * toggle. The two view fields are shared by every row and are reassigned at the start of each
 * bind, so they only point at the holder being bound.
 */
package com.telbelia.rope.adapter.exam;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.base.bean.MusicBean;
import com.cj.base.log.LogUtils;
import com.telbelia.rope.R;

import java.util.List;

/**
 * @Description: 歌曲列表适配器
 */
public class ExamChooseMusicAdapter extends BaseQuickAdapter<MusicBean, BaseViewHolder> {

    /**
     * Every row inflates the same layout.
     */
    public ExamChooseMusicAdapter() {
        super(R.layout.exam_choose_music_item);
    }

    /**
     * These point at whichever row was bound last and are not meant to be read outside a bind.
     */
    private ImageView musicDeal;
    private TextView musicProgress;

    private int textColorPosition = -1;

    /**
     * A full bind sets the name and picks the play or download icon from getIsDownloaded. It also
     * hides the progress text, shows the icon and resets the name colour, which payload binds change.
     */
    @Override
    protected void convert(BaseViewHolder helper, MusicBean item) {
        helper.setText(R.id.musicName, item.getMusicName());
        musicProgress = helper.getView(R.id.musicProgress);
        musicDeal = helper.getView(R.id.musicDeal);
        musicProgress.setVisibility(View.GONE);
        musicDeal.setVisibility(View.VISIBLE);
        helper.setTextColor(R.id.musicName, getContext().getResources().getColor(R.color.black));
        if (item.getIsDownloaded()) {
            musicDeal.setImageResource(R.drawable.play);
        } else {
            musicDeal.setImageResource(R.drawable.download_music);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicBean item, List<?> payloads) {
        // Only the last payload's type picks the branch below, so any older payloads of another
        // type in the same list are ignored.
        super.convert(helper, item, payloads);
        try {
            musicProgress = helper.getView(R.id.musicProgress);
            musicDeal = helper.getView(R.id.musicDeal);
            LogUtils.showCoutomMessage("刷新", "payloads=" + payloads);
            if (!payloads.isEmpty()) {
                if (payloads.get(payloads.size() - 1) instanceof Integer) {
                    // Below 100 the icon is swapped for the percent text, so 42 shows "42%".
                    // Exactly 100 restores the icon as pause, and values above 100 change nothing.
                    int percent = (int) payloads.get(payloads.size() - 1);
                    if (percent < 100) {
                        musicProgress.setVisibility(View.VISIBLE);
                        musicDeal.setVisibility(View.GONE);
                        musicProgress.setText(percent + "%");
                    } else if (percent == 100) {
                        musicProgress.setVisibility(View.GONE);
                        musicDeal.setVisibility(View.VISIBLE);
                        musicDeal.setImageResource(R.drawable.pause);
                    }
                } else if (payloads.get(payloads.size() - 1) instanceof Boolean) {
                    // This branch applies every Boolean payload, not just the last, in
                    // order, so the final Boolean wins. It also writes the play state back into
                    // the item.
                    for (int i = 0; i < payloads.size(); i++) {
                        if (!(payloads.get(i) instanceof Boolean)) {
                            continue;
                        }
                        boolean isPlay = (boolean) payloads.get(i);
                        musicProgress.setVisibility(View.GONE);
                        item.setPlay(isPlay);
                        if (isPlay) {
                            helper.setTextColor(R.id.musicName, getContext().getResources().getColor(R.color.app_theme_red));
                            musicDeal.setImageResource(R.drawable.pause);
                        } else {
                            musicDeal.setImageResource(R.drawable.play);
                            helper.setTextColor(R.id.musicName, getContext().getResources().getColor(R.color.black));
                        }
                    }
                } else if (payloads.get(payloads.size() - 1) instanceof String) {
                    // "change" sets the pause icon and red name; any other string sets play and
                    // black. Unlike the Boolean branch, this does not update the item's play
                    // state.
                    if(TextUtils.equals((String) payloads.get(payloads.size() - 1) ,"change")){
                        musicDeal.setImageResource(R.drawable.pause);
                        helper.setTextColor(R.id.musicName, getContext().getResources().getColor(R.color.app_theme_red));
                    }else{
                        musicDeal.setImageResource(R.drawable.play);
                        helper.setTextColor(R.id.musicName, getContext().getResources().getColor(R.color.black));
                    }

                }
            }
        } catch (Exception e) {
            // A payload that fails to bind, such as a cast that does not fit, is printed and the
            // row is left as it was.
            e.printStackTrace();
        }

    }

}
