/*
 * Bottom dialog offering to share to WeChat, WeChat Moments, QQ or Sina, plus a cancel button.
 * onCreateView sets the animations and builds the content. Each click first dismisses the dialog;
 * then, if a ShareClickListener is set, it reports the chosen SHARE_MEDIA or the cancel.
 */
package com.dralaren.jay.views.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralaren.jay.R;
import com.flyco.animation.FlipEnter.FlipVerticalSwingEnter;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareBottomDialog extends BottomBaseDialog<ShareBottomDialog> {

    public ShareBottomDialog(Context context, View animateView) {
        super(context, animateView);
    }

    public ShareBottomDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        // The show animation is a vertical swing flip; the dismiss animation is set to null.
        showAnim(new FlipVerticalSwingEnter());
        dismissAnim(null);
        // The bind happens on the view inflated here, so the click handlers exist only after onCreateView()
        // has run.
        View inflate = View.inflate(mContext, R.layout.dialog_share, null);
        ButterKnife.bind(this, inflate);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    @OnClick({R.id.tvWechat, R.id.tvMoment, R.id.tvQQ, R.id.tvSina, R.id.btnCancel})
    public void onClick(View v) {
        // Dismissing comes before the listener check, so the dialog closes even when no listener
        // is set.
        dismiss();
        if (listener == null) return;
        // Only the five ids in the annotation reach here. Each of the four share buttons maps to
        // one SHARE_MEDIA value.
        switch (v.getId()) {
            case R.id.tvWechat:
                listener.onShareSelected(v, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tvMoment:
                listener.onShareSelected(v, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tvQQ:
                listener.onShareSelected(v, SHARE_MEDIA.QQ);
                break;
            case R.id.tvSina:
                listener.onShareSelected(v, SHARE_MEDIA.SINA);
                break;
            // Cancel reports onCancel instead of a share target; the dialog is already dismissed
            // by then.
            case R.id.btnCancel:
                listener.onCancel();
                break;
        }
    }

    public ShareClickListener getListener() {
        return listener;
    }

    public void setListener(ShareClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the user's choice; onShareSelected gets the tapped view along with the chosen
     * platform.
     */
    public interface ShareClickListener {
        void onShareSelected(View view, SHARE_MEDIA share_media);

        void onCancel();
    }

    /**
     * May stay null; clicks then only dismiss the dialog.
     */
    private ShareClickListener listener;
}
