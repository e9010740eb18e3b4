/*
 * Header block for share images showing the current user's name, an avatar, and the share title
 * and date. The constructor inflates the layout and fills in the user name from UserInfoManage.
 * When a cached camera file exists on external storage, it decodes that file and shows it in the
 * circular avatar view. setData then fills the title and date from a ShareBean, hiding the date
 * view when the date is empty.
 */
package com.cj.common.views.shareviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cj.base.bean.user.UserInfoManage;
import com.cj.common.R;
import com.cj.common.shareutils.ShareBean;
import com.cj.common.views.CircleImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ShareUserInfoView extends RelativeLayout {

    private TextView mtv_name;//用户名
    private TextView mtv_time;//时间
    private TextView mtv_title;//标题
    /**
     * Decoded avatar; it stays null when the file is missing or decoding fails, and the avatar
     * view is then left untouched.
     */
    private Bitmap bitmap;
    private File file;
    private CircleImageView mheadView;//头像

    public ShareUserInfoView(Context context) {
        this(context, null);
    }

    public ShareUserInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareUserInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_share_top, this, true);
        mtv_title = view.findViewById(R.id.share_title);
        mheadView =view.findViewById(R.id.headimg);
        mtv_name = view.findViewById(R.id.share_name);
        mtv_time = view.findViewById(R.id.share_time);
        mtv_name.setText(UserInfoManage.getInstance().getUserClient().getUserName());
        // Read from this fixed cache path on each construction, so a newer image there is picked
        // up only by new instances.
        file=new File(Environment.getExternalStorageDirectory(), "sdb/.camera/cameraCache.jpg");
        if(file.exists()&&file.isFile()){
            // try-with-resources closes the stream once decoding through its file descriptor has
            // finished.
            try (FileInputStream inputStream = new FileInputStream(file.getAbsolutePath())) {
                bitmap=BitmapFactory.decodeFileDescriptor(inputStream.getFD());
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Both an IOException and undecodable data leave bitmap null, which this check covers.
            if(bitmap!=null){
                mheadView.setImageBitmap(bitmap);
            }
        }
    }


    /**
     * 设置显示的数据
     */
    public void setData(ShareBean shareBean) {
        // A null or empty date hides the time view with GONE so it takes no space; a non-empty
        // date makes it visible again before its text is set.
        if (!TextUtils.isEmpty(shareBean.getDate())) {
            if (mtv_time.getVisibility() != View.VISIBLE) {
                mtv_time.setVisibility(View.VISIBLE);
            }
            mtv_time.setText(shareBean.getDate());
        } else {
            mtv_time.setVisibility(View.GONE);
        }
        // The title is set whether or not it is empty.
        mtv_title.setText(shareBean.getTitle());
    }
}
