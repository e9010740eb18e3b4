/*
 * Shows a previously saved share picture. The constructor points at share.jpg inside the sdb/share
 * folder of external storage. It then asks Glide to load that file into the ImageView from the
 * inflated layout.
 */
package com.cj.common.views.shareviews;

import android.content.Context;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.cj.common.R;

import java.io.File;

public class ShareView extends RelativeLayout {
    private File dir;
    private File file;
    private ImageView ming;
    public ShareView(Context context) {
        this(context, null);
    }

    public ShareView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The leading slash in the child path is joined under the storage root rather than treated
        // as an absolute path.
        dir=new File(Environment.getExternalStorageDirectory(),"/sdb/share");
        file=new File(dir,"share.jpg");
        View view = LayoutInflater.from(context).inflate(R.layout.share_custom_layout, this, true);
        ming=view.findViewById(R.id.ming);
        // The load runs once, at construction, so a file written later is shown only when it is
        // loaded again.
        Glide.with(context).load(file).into(ming);
    }
}
