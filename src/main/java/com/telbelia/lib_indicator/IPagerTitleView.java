package com.telbelia.lib_indicator;

/**
 * A tab title of CommonNavigator; it is told when its page becomes or stops being the selected one.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
