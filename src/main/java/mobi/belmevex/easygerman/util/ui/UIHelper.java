/*
 * Applies one color to every view in an array, as text color, image tint or background; the
 * background variant picks between a light and a dark color by a flag.
 */
package mobi.belmevex.easygerman.util.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class UIHelper {

    public static UIHelper shared = new UIHelper();

    public void buttonSetTextColor(Button[] buttons, int color) {
        for (Button button : buttons) {
            button.setTextColor(color);
        }
    }

    public void imageViewSetColorFilter(ImageView[] imageViews, int color) {
        for (ImageView imageView : imageViews) {
            imageView.setColorFilter(color);
        }
    }

    public void textViewSetColor(TextView[] textViews, int color) {
        for (TextView button : textViews) {
            button.setTextColor(color);
        }
    }

    /**
     * When model is true every view gets lightColor, otherwise darkColor; true with white and
     * black paints all views white.
     */
    public void viewSetBackgroundColor(View[] views, boolean model, int lightColor, int darkColor) {
        for (View view : views) {
            view.setBackgroundColor(model ? lightColor : darkColor);
        }
    }

}
