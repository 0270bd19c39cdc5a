/*
 * An edit text that intercepts the Back key before the input method sees it, consumes it, and
 * notifies a registered listener instead.
 */
package ru.pelraro.portal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class KeyboardCloseListenerEditText extends AppCompatEditText {

    private CloseListener closeListener;

    public KeyboardCloseListenerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The listener must be set first, and the key action is not checked, so key-down and
            // key-up each call onClose.
            closeListener.onClose();
            return true;
        }
        return false;
    }

    public void setKeyboardCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public interface CloseListener {
        void onClose();
    }
}
