package com.telbelia.lib_guild.model;

import android.view.View;

import com.telbelia.lib_guild.listener.OnHighlightDrewListener;

/**
 * What happens on a highlight: a click listener for taps inside it, and a listener that draws on
 * top of it.
 */
public class HighlightOptions {
    public View.OnClickListener onClickListener;
    public OnHighlightDrewListener onHighlightDrewListener;

    public static class Builder {
        private final HighlightOptions options = new HighlightOptions();

        public Builder setOnClickListener(View.OnClickListener onClickListener) {
            options.onClickListener = onClickListener;
            return this;
        }

        public Builder setOnHighlightDrewListener(OnHighlightDrewListener onHighlightDrewListener) {
            options.onHighlightDrewListener = onHighlightDrewListener;
            return this;
        }

        public HighlightOptions build() {
            return options;
        }
    }
}
