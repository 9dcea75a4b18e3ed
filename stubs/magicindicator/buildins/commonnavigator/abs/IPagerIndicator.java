// Stand-in for the MagicIndicator library's IPagerIndicator: a view marking the current tab.
package magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    /** titles are the laid-out title views; the mark sits positionOffset of the way from titles[position] to the next. */
    void onPageScrolled(List<View> titles, int position, float positionOffset);
}
