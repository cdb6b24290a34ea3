// Stand-in for devlight's NavigationTabBar (not served): a row of tabs (icon + title) bound to a
// ViewPager. A tap turns the pager; each page change selects its tab and tells the listener.
package devlight.io.library.ntb;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Each tab is a TextView in a LinearLayout here, while devlight's bar is one View that draws its
 * tabs itself.
 */
public class NavigationTabBar extends LinearLayout implements ViewPager.OnPageChangeListener {

    public interface OnTabBarSelectedIndexListener {
        void onStartTabSelected(Model model, int index);

        void onEndTabSelected(Model model, int index);
    }

    public static class Model {
        private final Drawable icon;
        private Drawable selectedIcon;
        private String title;

        Model(Drawable icon) {
            this.icon = icon;
        }

        /**
         * Empty in this stub because no badge is drawn, while devlight's Model hides the badge on
         * its tab.
         */
        public void hideBadge() {
        }

        public static class Builder {
            private final Model model;

            public Builder(Drawable icon, int color) {
                model = new Model(icon);
                if (icon != null) icon.mutate().setTint(color);
            }

            public Builder selectedIcon(Drawable icon) {
                model.selectedIcon = icon;
                return this;
            }

            public Builder title(String title) {
                model.title = title;
                return this;
            }

            public Model build() {
                return model;
            }
        }
    }

    private final List<Model> models = new ArrayList<>();
    private ViewPager viewPager;
    private OnTabBarSelectedIndexListener listener;

    public NavigationTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setModels(List<Model> models) {
        this.models.clear();
        this.models.addAll(models);
        removeAllViews();
        for (int i = 0; i < models.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(models.get(i).title);
            tab.setGravity(Gravity.CENTER);
            final int index = i;
            tab.setOnClickListener(v -> {
                if (viewPager != null) viewPager.setCurrentItem(index);
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    /**
     * Unlike devlight's bar, this does not add itself to the pager as a page-change listener, so
     * page changes reach onPageSelected only if the caller adds it.
     */
    public void setViewPager(ViewPager viewPager, int index) {
        this.viewPager = viewPager;
        viewPager.setCurrentItem(index);
        select(index);
    }

    public void setOnTabBarSelectedIndexListener(OnTabBarSelectedIndexListener listener) {
        this.listener = listener;
    }

    public void setBgColor(int color) {
        setBackgroundColor(color);
    }

    private void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            Model model = models.get(i);
            Drawable icon = i == index && model.selectedIcon != null ? model.selectedIcon : model.icon;
            ((TextView) getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            getChildAt(i).setSelected(i == index);
        }
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
        if (listener == null || position >= models.size()) return;
        listener.onStartTabSelected(models.get(position), position);
        listener.onEndTabSelected(models.get(position), position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
