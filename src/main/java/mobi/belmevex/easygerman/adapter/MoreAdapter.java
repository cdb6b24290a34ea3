/*
 * Binds MoreItem entries into the item_more layout for one of two lists, chosen by type. With type
 * 1 each row is only as wide as its content, so the items sit side by side; any other type keeps
 * the layout's own width. A row shows its drawable icon when it has one, else the image Glide
 * loads. A tap hands the row's current position to the callback.
 */
package mobi.belmevex.easygerman.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.listener.IntegerCallback;
import mobi.belmevex.easygerman.model.other.MoreItem;

/** The settings screen's rows (type 0, full width) and its row of apps (type 1, side by side); a tap passes the position on. */
public class MoreAdapter extends RecyclerView.Adapter<MoreAdapter.ViewHolder> {
    private final Context context;
    private final List<MoreItem> items;
    private final int type;
    private final IntegerCallback callback;

    public MoreAdapter(Context context, List<MoreItem> items, int type, IntegerCallback callback) {
        this.context = context;
        this.items = items;
        this.type = type;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_more, parent, false);
        if (type == 1) view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MoreItem item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.desc.setText(item.getDesc());
        // One branch or the other sets the icon on each bind, so a recycled row does not keep the
        // previous item's picture.
        if (item.getIcon() != null) holder.icon.setImageDrawable(item.getIcon());
        else Glide.with(context).load(item.getImage()).into(holder.icon);
        // The position is read at tap time, not at bind time, so it stays right after items move;
        // it is NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener(v -> callback.execute(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView desc;

        ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_icon);
            title = view.findViewById(R.id.tv_title);
            desc = view.findViewById(R.id.tv_desc);
        }
    }
}
