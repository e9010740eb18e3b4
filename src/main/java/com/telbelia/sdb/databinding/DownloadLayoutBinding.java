/*
 * Describes the download_layout screen: a close text, an image, a progress bar with its text, and
 * two string values, closeDownload and courseName, that feed views. Its getters read protected
 * fields. The setters are abstract, so a concrete binding must store the value and arrange the
 * rebind that copies it into the views. Callers create the binding through the inflate overloads
 * or wrap existing views through bind; each overload without a component forwards
 * DataBindingUtil's default component. Course name text is not exposed as a field here, so it
 * changes only through setCourseName.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class DownloadLayoutBinding extends ViewDataBinding {

  /** 关闭下载的按钮 */
    @NonNull
    public final TextView back;

    /**
     * Image view in the layout; no bound value writes to it.
     */
    @NonNull
    public final ImageView downloadMing;

    /**
     * Nothing in the binding drives this bar, so callers update its progress directly.
     */
    @NonNull
    public final ProgressBar progress;

    /**
     * Text beside the progress bar; like progress, it is not fed by a bound variable and must be
     * set by hand.
     */
    @NonNull
    public final TextView progressTv;

    /**
     * Value shown on back. It is written only by setCloseDownload in the subclass, so assigning
     * the field directly would skip the rebind.
     */
    @Bindable
    protected String mCloseDownload;

    /**
     * Value shown in a text view that has no public field here; it may be null, and it is written
     * only by setCourseName.
     */
    @Bindable
    protected String mCourseName;

    /**
     * The views must arrive in the order back, downloadMing, progress, progressTv to land in the
     * matching fields.
     */
    protected DownloadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView back, ImageView downloadMing, ProgressBar progress, TextView progressTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.downloadMing = downloadMing;
        this.progress = progress;
        this.progressTv = progressTv;
    }

    /**
     * Implementations store the value and schedule a rebind, so the text changes on the next
     * executeBindings, not during this call.
     */
    public abstract void setCloseDownload(@Nullable String CloseDownload);

    @Nullable
    public String getCloseDownload() {
        return mCloseDownload;
    }

    /**
     * Same contract as setCloseDownload, applied to the course name text.
     */
    public abstract void setCourseName(@Nullable String CourseName);

    @Nullable
    public String getCourseName() {
        return mCourseName;
    }

    /**
     * A non-null root supplies layout params; attachToRoot then decides whether the view is also
     * added to root.
     */
    @NonNull
    public static DownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DownloadLayoutBinding>inflateInternal(inflater, R.layout.download_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root.
     */
    @NonNull
    public static DownloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DownloadLayoutBinding>inflateInternal(inflater, R.layout.download_layout, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from download_layout.
     */
    public static DownloadLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DownloadLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (DownloadLayoutBinding)bind(component, view, R.layout.download_layout);
    }
}
