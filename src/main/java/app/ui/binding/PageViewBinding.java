package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for act_dashboard_home that holds every view this screen needs. All of them are
 * required, so an instance exists only when the inflated layout has each id. getRoot() and
 * pageRoot are the same ConstraintLayout.
 */
public final class PageViewBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView coverImage;

	@NonNull
	public final LinearLayout categoryTabs;

	@NonNull
	public final LinearLayout articleContainer;

	@NonNull
	public final ConstraintLayout headerLayout;

	@NonNull
	public final ConstraintLayout infoLayout;

	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final ConstraintLayout actionLayout;

	@NonNull
	public final ConstraintLayout bottomLayout;

	@NonNull
	public final AppCompatImageView iconImage;

	@NonNull
	public final ItemThreeBinding footerItem;

	@NonNull
	public final ConstraintLayout pageRoot;

	@NonNull
	public final RelativeLayout webContainer;

	@NonNull
	public final RecyclerView articleList;

	@NonNull
	public final RecyclerView relatedList;

	@NonNull
	public final TextView title;

	@NonNull
	public final TextView subtitle;

	@NonNull
	public final TextView label;

	@NonNull
	public final TextView desc;

	@NonNull
	public final TextView extra;

	@NonNull
	public final TextView caption;

	@NonNull
	public final TextView footerTitle;

	@NonNull
	public final TextView footerDesc;

	@NonNull
	public final TextView footerCount;

	@NonNull
	public final TextView footerAction;

	@NonNull
	public final View separator;

	@NonNull
	public final WebView webBody;

	private PageViewBinding(@NonNull ConstraintLayout rootView,
			@NonNull ImageView coverImage,
			@NonNull LinearLayout categoryTabs,
			@NonNull LinearLayout articleContainer,
			@NonNull ConstraintLayout headerLayout,
			@NonNull ConstraintLayout infoLayout,
			@NonNull ConstraintLayout contentLayout,
			@NonNull ConstraintLayout actionLayout,
			@NonNull ConstraintLayout bottomLayout,
			@NonNull AppCompatImageView iconImage,
			@NonNull ItemThreeBinding footerItem,
			@NonNull ConstraintLayout pageRoot,
			@NonNull RelativeLayout webContainer,
			@NonNull RecyclerView articleList,
			@NonNull RecyclerView relatedList,
			@NonNull TextView title,
			@NonNull TextView subtitle,
			@NonNull TextView label,
			@NonNull TextView desc,
			@NonNull TextView extra,
			@NonNull TextView caption,
			@NonNull TextView footerTitle,
			@NonNull TextView footerDesc,
			@NonNull TextView footerCount,
			@NonNull TextView footerAction,
			@NonNull View separator,
			@NonNull WebView webBody) {
this.rootView = rootView;
this.coverImage = coverImage;
this.categoryTabs = categoryTabs;
this.articleContainer = articleContainer;
this.headerLayout = headerLayout;
this.infoLayout = infoLayout;
this.contentLayout = contentLayout;
this.actionLayout = actionLayout;
this.bottomLayout = bottomLayout;
this.iconImage = iconImage;
this.footerItem = footerItem;
this.pageRoot = pageRoot;
this.webContainer = webContainer;
this.articleList = articleList;
this.relatedList = relatedList;
this.title = title;
this.subtitle = subtitle;
this.label = label;
this.desc = desc;
this.extra = extra;
this.caption = caption;
this.footerTitle = footerTitle;
this.footerDesc = footerDesc;
this.footerCount = footerCount;
this.footerAction = footerAction;
this.separator = separator;
this.webBody = webBody;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static PageViewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * The parent is passed to the inflater even when not attaching, so the root gets its layout
	 * params from it. Attaching is always done here with addView, which means attachToParent true
	 * needs a non-null parent.
	 */
	@NonNull
	public static PageViewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.act_dashboard_home, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static PageViewBinding bind(@NonNull View rootView) {
		int id;
// id always holds the id of the lookup in progress. Breaking out on a null leaves it on the
// missing id, which is then reported below. Lookups run in this order, so only the first missing
// view is named.
missingId: {
			id = R.id.cover_image;
			// findChildViewById searches the children of rootView and never matches rootView
			// itself, which is why the root is taken by a cast further down. A view with this id
			// but another type fails with ClassCastException, not with the missing-view message.
			ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
			if (coverImage == null) {
				break missingId;
			}

			id = R.id.category_tabs;
			LinearLayout categoryTabs = ViewBindings.findChildViewById(rootView, id);
			if (categoryTabs == null) {
				break missingId;
			}

			id = R.id.article_container;
			LinearLayout articleContainer = ViewBindings.findChildViewById(rootView, id);
			if (articleContainer == null) {
				break missingId;
			}

			id = R.id.header_layout;
			ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
			if (headerLayout == null) {
				break missingId;
			}

			id = R.id.info_layout;
			ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
			if (infoLayout == null) {
				break missingId;
			}

			id = R.id.content_layout;
			ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
			if (contentLayout == null) {
				break missingId;
			}

			id = R.id.action_layout;
			ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
			if (actionLayout == null) {
				break missingId;
			}

			id = R.id.bottom_layout;
			ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
			if (bottomLayout == null) {
				break missingId;
			}

			id = R.id.icon_image;
			AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
			if (iconImage == null) {
				break missingId;
			}

			id = R.id.footer_item;
			View footerItem = ViewBindings.findChildViewById(rootView, id);
			if (footerItem == null) {
				break missingId;
			}
			// The included layout is wrapped in its own binding, which checks that layout's views
			// and throws by itself if one is missing. The field keeps this nested binding, not the
			// included View.
			ItemThreeBinding binding_footerItem = ItemThreeBinding.bind(footerItem);

			// The root layout has an id of its own and is exposed as a field as well.
			ConstraintLayout pageRoot = (ConstraintLayout) rootView;

			id = R.id.web_container;
			RelativeLayout webContainer = ViewBindings.findChildViewById(rootView, id);
			if (webContainer == null) {
				break missingId;
			}

			id = R.id.article_list;
			RecyclerView articleList = ViewBindings.findChildViewById(rootView, id);
			if (articleList == null) {
				break missingId;
			}

			id = R.id.related_list;
			RecyclerView relatedList = ViewBindings.findChildViewById(rootView, id);
			if (relatedList == null) {
				break missingId;
			}

			id = R.id.title;
			TextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			id = R.id.subtitle;
			TextView subtitle = ViewBindings.findChildViewById(rootView, id);
			if (subtitle == null) {
				break missingId;
			}

			id = R.id.label;
			TextView label = ViewBindings.findChildViewById(rootView, id);
			if (label == null) {
				break missingId;
			}

			id = R.id.desc;
			TextView desc = ViewBindings.findChildViewById(rootView, id);
			if (desc == null) {
				break missingId;
			}

			id = R.id.extra;
			TextView extra = ViewBindings.findChildViewById(rootView, id);
			if (extra == null) {
				break missingId;
			}

			id = R.id.caption;
			TextView caption = ViewBindings.findChildViewById(rootView, id);
			if (caption == null) {
				break missingId;
			}

			id = R.id.footer_title;
			TextView footerTitle = ViewBindings.findChildViewById(rootView, id);
			if (footerTitle == null) {
				break missingId;
			}

			id = R.id.footer_desc;
			TextView footerDesc = ViewBindings.findChildViewById(rootView, id);
			if (footerDesc == null) {
				break missingId;
			}

			id = R.id.footer_count;
			TextView footerCount = ViewBindings.findChildViewById(rootView, id);
			if (footerCount == null) {
				break missingId;
			}

			id = R.id.footer_action;
			TextView footerAction = ViewBindings.findChildViewById(rootView, id);
			if (footerAction == null) {
				break missingId;
			}

			id = R.id.separator;
			View separator = ViewBindings.findChildViewById(rootView, id);
			if (separator == null) {
				break missingId;
			}

			id = R.id.web_body;
			WebView webBody = ViewBindings.findChildViewById(rootView, id);
			if (webBody == null) {
				break missingId;
			}

			// pageRoot is passed twice, first as the private root and then as the public field, so
			// both refer to one view.
			return new PageViewBinding(pageRoot, coverImage, categoryTabs, articleContainer,
					headerLayout, infoLayout, contentLayout, actionLayout, bottomLayout, iconImage,
					binding_footerItem, pageRoot, webContainer, articleList, relatedList, title,
					subtitle, label, desc, extra, caption, footerTitle, footerDesc, footerCount,
					footerAction, separator, webBody);
		}
		// getResourceName turns the numeric id into its package:type/name form so the message
		// names the view.
		String missingId = rootView.getResources().getResourceName(id);
		// A layout that does not match the binding fails here at once; callers never get a partly
		// filled binding.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
