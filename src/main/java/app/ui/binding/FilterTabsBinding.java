/*
 * Inflates the filter_tabs layout, or wraps an existing view, and keeps typed references to its
 * children, including a nested TabsPanelBinding built from the panel_tabs view. Both inflate
 * overloads end in bind. bind checks each looked-up child for null in turn and throws, naming the
 * first id that comes back null; only when all checks pass does it construct the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import a2.a_2;
import a2.b_2;
import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.custom_view.TabItemCustomView;

public final class FilterTabsBinding implements a_2 {
    @NonNull
    private final LinearLayoutCompat root;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TabsPanelBinding tabsPanel;

    /**
     * Holds the same object as root: bind passes the cast rootView for both, so container and
     * getRoot() return one view.
     */
    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final TabItemCustomView firstTab;

    @NonNull
    public final TabItemCustomView secondTab;

    private FilterTabsBinding(
            @NonNull LinearLayoutCompat root,
            @NonNull AppCompatImageView icon,
            @NonNull TabsPanelBinding tabsPanel,
            @NonNull LinearLayoutCompat container,
            @NonNull RecyclerView firstList,
            @NonNull RecyclerView secondList,
            @NonNull TabItemCustomView firstTab,
            @NonNull TabItemCustomView secondTab) {
        this.root = root;
        this.icon = icon;
        this.tabsPanel = tabsPanel;
        this.container = container;
        this.firstList = firstList;
        this.secondList = secondList;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

    /** === Inflater === */
    @NonNull
    public static FilterTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterTabsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.filter_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** === Binder === */
    @NonNull
    public static FilterTabsBinding bind(@NonNull View rootView) {
        int id;

        missingId: {
            id = R.id.icon;
            // Each returned value is tested for null right away; a null sends control to the error
            // path with id still set to this lookup, and later ids are not tried.
            AppCompatImageView icon = b_2.a(rootView, id);
            if (icon == null) break missingId;

            id = R.id.panel_tabs;
            View tabsPanelRoot = b_2.a(rootView, id);
            if (tabsPanelRoot == null) break missingId;
            // The panel view is handed to TabsPanelBinding.bind, which builds a binding of its
            // own. Anything that call throws propagates directly rather than through this method's
            // missingId path.
            TabsPanelBinding tabsPanel = TabsPanelBinding.bind(tabsPanelRoot);

            // The cast runs before the remaining lookups, so a root that is not a
            // LinearLayoutCompat fails with ClassCastException even when first_list or later
            // children are also missing.
            LinearLayoutCompat container = (LinearLayoutCompat) rootView;

            id = R.id.first_list;
            RecyclerView firstList = b_2.a(rootView, id);
            if (firstList == null) break missingId;

            id = R.id.second_list;
            RecyclerView secondList = b_2.a(rootView, id);
            if (secondList == null) break missingId;

            id = R.id.first_tab;
            TabItemCustomView firstTab = b_2.a(rootView, id);
            if (firstTab == null) break missingId;

            id = R.id.second_tab;
            TabItemCustomView secondTab = b_2.a(rootView, id);
            if (secondTab == null) break missingId;

            return new FilterTabsBinding(
                    container, icon, tabsPanel, container, firstList, secondList, firstTab, secondTab);
        }

        // Reached only when a required child view is missing; id holds the missing one
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
