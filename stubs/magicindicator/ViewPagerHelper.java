// Stand-in for the MagicIndicator library's ViewPagerHelper: keeps an indicator in step with a ViewPager.
package magicindicator;

import android.support.v4.view.ViewPager;

public class ViewPagerHelper {

    public static void bind(final MagicIndicator indicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }
        });
        // The library's bind only adds the listener; this also pushes the current page.
        indicator.onPageScrolled(viewPager.getCurrentItem(), 0);
        indicator.onPageSelected(viewPager.getCurrentItem());
    }
}
