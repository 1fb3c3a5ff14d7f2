// Stand-in for the refused OtpTextView library (in.aabhasjindal:otptextview): only the members
// this app calls. An EditText for the one-time code, taking digits only.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

/**
 * Unlike the real library, which draws one box per digit, a single EditText holds the whole code
 * here.
 */
public class OtpTextView extends EditText {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public OtpTextView(Context context) {
        this(context, null);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Digits only, unless the layout names another input type.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "inputType") == null) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        setGravity(Gravity.CENTER);
    }

    /** The code typed or set so far ("" when empty). */
    public String getOTP() {
        return getText() == null ? "" : getText().toString();
    }

    public void setOTP(String otp) {
        setText(otp);
        // The layout's filters (a maximum length) may have shortened the text.
        setSelection(length());
    }
}
