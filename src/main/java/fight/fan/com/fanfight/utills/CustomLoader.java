package fight.fan.com.fanfight.utills;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import fight.fan.com.fanfight.R;

/**
 * Wait dialog (the dialog_loader layout) carrying a message. Screens build it once and
 * dismiss it when their progress ends.
 */
public class CustomLoader extends Dialog {

    public CustomLoader(Context context, String message) {
        super(context, R.style.Theme_Dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loader);
        ((TextView) findViewById(R.id.message)).setText(message);
        setCancelable(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
