package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that hands fragments on to an optional OnContentChangeListener. It adds no layout
 * behaviour of its own.
 */
public class BGAStickyFrameLayout extends FrameLayout {

    private OnContentChangeListener onContentChangeListener;

    public BGAStickyFrameLayout(Context context) {
        super(context);
    }

    public BGAStickyFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BGAStickyFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument FrameLayout constructor exists only from Lollipop, so call this one only
     * on API 21 or later.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BGAStickyFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public OnContentChangeListener getOnContentChangeListener() {
        return onContentChangeListener;
    }


    /**
     * Set the content change listener.
     * @param contentChangeListener The content change listener.
     */
    public void setOnContentChangeListener(OnContentChangeListener contentChangeListener) {
        // Passing null clears the listener, and notifyContentChange(Fragment) then does nothing.
        this.onContentChangeListener = contentChangeListener;
    }

    /**
     * Passes the fragment on to the content change listener, if one is set.
     * @param fragment the fragment to pass on
     */
    public void notifyContentChange(Fragment fragment) {
        if (onContentChangeListener != null) {
            onContentChangeListener.onContentChange(fragment);
        }
    }

    /**
     * Callback that receives the fragment passed to {@link #notifyContentChange(Fragment)}.
     */
    public interface OnContentChangeListener {

        /**
         * Receives the fragment passed on by the layout.
         * @param fragment the fragment passed on
         */
        void onContentChange(Fragment fragment);

    }
}
