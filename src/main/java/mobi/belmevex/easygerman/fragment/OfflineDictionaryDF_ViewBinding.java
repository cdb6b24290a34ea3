/*
 * Connects OfflineDictionaryDF to its inflated layout. The constructor looks up the title, list
 * and close button in the source view, casts each to its field type, wires the close button to
 * onClickClose and resolves the colour resources from the view's context. unbind reverses the view
 * part, clearing the view fields and the click listener, and may be called only once.
 */
package mobi.belmevex.easygerman.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.belmevex.easygerman.R;

public class OfflineDictionaryDF_ViewBinding implements Unbinder {
    private OfflineDictionaryDF target;

    private View closeBtnView;

    @UiThread
    public OfflineDictionaryDF_ViewBinding(OfflineDictionaryDF target, View source) {
        this.target = target;

        target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        // The close button is also kept in closeBtnView so unbind can detach its listener after
        // the target's field is cleared.
        view = Utils.findRequiredView(source, R.id.closeBtn, "field 'closeBtn' and method 'onClickClose'");
        target.closeBtn = Utils.castView(view, R.id.closeBtn, "field 'closeBtn'", AppCompatButton.class);
        closeBtnView = view;
        // DebouncingOnClickListener ignores a click that follows too closely on an earlier one,
        // limiting repeated calls to onClickClose.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickClose();
            }
        });

        // Colours are looked up through the layout's context, so they resolve against that
        // context's configuration; unbind leaves them set.
        Context context = source.getContext();
        target.colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
        target.colorWhite = ContextCompat.getColor(context, android.R.color.white);
        target.colorTextDefault = ContextCompat.getColor(context, R.color.colorTextDefault);
        target.colorTextDefaultNight = ContextCompat.getColor(context, R.color.colorTextDefaultNight);
        target.colorTextGrayNight = ContextCompat.getColor(context, R.color.colorTextGrayNight);
        target.colorTextGray = ContextCompat.getColor(context, R.color.colorTextGray);
    }

    @Override
    public void unbind() {
        OfflineDictionaryDF target = this.target;
        // A second call throws, because target is nulled on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleTV = null;
        target.recyclerView = null;
        target.closeBtn = null;
        closeBtnView.setOnClickListener(null);
        closeBtnView = null;
    }
}
