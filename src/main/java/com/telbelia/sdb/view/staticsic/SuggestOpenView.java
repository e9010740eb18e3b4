/*
 * Shows one advice item, like the fold variant, but inflated from layout_suggest_open. The
 * constructors cache the title, detail and image views through init, and setAdvice fills the texts
 * through the i18n lookup and loads the rounded, center-cropped image with Glide.
 */
package com.telbelia.sdb.view.staticsic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cj.base.bean.FreeTrain.bean.AdviceAll;
import com.cj.base.mananger.MainManager;
import com.cj.base.mananger.MyApplication;
import com.telbelia.sdb.R;

/**
 * 描述：Suggest Item
 */
public class SuggestOpenView extends ConstraintLayout {

    private TextView title;
    private TextView content;
    private ImageView ming;


    public SuggestOpenView(Context context) {
        super(context);
         init(context);
    }

    public SuggestOpenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SuggestOpenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Passing this as the root attaches the layout and returns this view, so the lookups below
        // search its children.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_suggest_open, this);
        title = root.findViewById(R.id.suggestTitle);
        content = root.findViewById(R.id.suggestDetail);
        ming = root.findViewById(R.id.suggestMing);

    }

    public void setAdvice(AdviceAll.Advice advice) {
        // Appending "" makes the lookup key a string, so a null title becomes "null".
        title.setText(MainManager.getInstance().trainingPlanManager.getI18nDetail(advice.getAdviceTitle() + "",
                MyApplication.i18n));
        RequestOptions options = new RequestOptions();
        GranularRoundedCorners transform = new GranularRoundedCorners(10, 10, 10, 10);
        options.transform(new CenterCrop(), transform);
        try {
            // Glide gets the application context here, so the load follows the application
            // lifecycle rather than this view's host and is not paused or stopped with it. An
            // exception is printed, and the memo is still set.
            Glide.with(MyApplication.getContext()).load(advice.getAdviceImg()).apply(options).
                    error(R.color.backgroundGray).placeholder(R.color.backgroundGray).
                    into(ming);

        } catch (Exception e) {
            e.printStackTrace();
        }
        content.setText(MainManager.getInstance().trainingPlanManager.getI18nDetail(advice.getAdviceMemo() + "", MyApplication.i18n));

    }
}
