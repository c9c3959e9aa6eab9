/*
 * Shows a list of Message items as swipeable rows and passes delete and row clicks to one listener
 * supplied by the caller. getView inflates a row only when no recycled view is given, attaches the
 * click and swipe listeners at that point, and stores the ViewHolder as the view's tag. Every call
 * then rebinds text and tags from the message at that position. Click handlers read the message
 * from the clicked view's tag, so they stay correct after a row is reused for another position.
 * The swipe listeners share the openLayouts set, which closes the previously open row when another
 * one opens.
 */
package com.dralaren.jay.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralaren.jay.R;
import com.dralaren.jay.entities.Message;
import com.dralaren.jay.views.views.SwipeListLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ItemMessageAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * May be null; both click handlers check it first, so a tapped row still closes when no
     * listener was given.
     */
    View.OnClickListener clickListener;
    /**
     * Exposed as the live list through getMessages; callers change it there and then call
     * notifyDataSetChanged, since nothing in this class fills it.
     */
    private List<Message> messages = new ArrayList<>();
    private boolean editMode = false;

    public ItemMessageAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.clickListener = clickListener;

    }

    @Override
    public int getCount() {
        return messages.size();
    }

    /**
     * Only stores the flag; rows pick it up in bindMessage, so the change shows only after the
     * rows are rebound, for example after notifyDataSetChanged.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public Message getMessage(int i) {
        return messages.get(i);
    }

    public List<Message> getMessages() {
        return messages;
    }

    @Override
    public Object getItem(int i) {
        return getMessage(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift when messages are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_message, null);
            final ViewHolder holder = new ViewHolder(view);
            // Listeners are attached only when a row is first inflated; they reach the data
            // through tags that bindMessage refreshes, not through a captured message.
            holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the swiped row before the click callback runs. The callback gets the
                    // clicked view, whose tag holds the message.
                    holder.sllMessage.setStatus(SwipeListLayout.Status.Close, true);
                    if (clickListener != null) {
                        clickListener.onClick(v);
                    }
                }
            });
            // Each row gets its own listener that holds its layout, and that layout is the key
            // stored in openLayouts.
            holder.sllMessage.setOnSwipeStatusListener(new MyOnSlipStatusListener(holder.sllMessage));
            holder.lltRectangle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.sllMessage.setStatus(SwipeListLayout.Status.Close, true);
                    if (clickListener != null) {
                        clickListener.onClick(v);
                    }
                }
            });
            holder.sllMessage.setClickable(false);
            holder.sllMessage.setFocusable(false);
            view.setTag(holder);
        }
        bindMessage(getMessage(i), (ViewHolder) view.getTag());
        return view;
    }

    private void bindMessage(Message message, ViewHolder holder) {
        holder.tvTime.setText(message.getCreateTime());
        holder.tvContent.setText(message.getNewsContent());
        holder.tvTitle.setText(message.getNewsTitle());
        // Both tags are reset on every bind because the click handlers attached at inflation read
        // the message from them.
        holder.tvDelete.setTag(message);
        holder.lltRectangle.setTag(message);
        // The enabled state is reapplied on every bind, so a recycled row never keeps the mode it
        // had in its previous use.
        holder.sllMessage.setEnabled(editMode);
    }

    //存储打开的layout
    private Set<SwipeListLayout> openLayouts = new HashSet<>();

    /**
     * Returns the live set of rows recorded as open, so changes made through it affect the swipe
     * listeners' bookkeeping.
     */
    public Set<SwipeListLayout> getOpenLayouts() {
        return openLayouts;
    }

    class MyOnSlipStatusListener implements SwipeListLayout.OnSwipeStatusListener {
        private SwipeListLayout layout;

        public MyOnSlipStatusListener(SwipeListLayout layout) {
            this.layout = layout;
        }

        @Override
        public void onSwipeStatusChanged(SwipeListLayout.Status status) {
            // When this row opens, the layouts already recorded are closed and removed before this
            // one is added, which leaves this row as the recorded open one.
            if (status == SwipeListLayout.Status.Open) {
                //保存当前正在打开的状态
                if (openLayouts.size() > 0) {
                    for (SwipeListLayout swipeListLayout : openLayouts) {
                        swipeListLayout.setStatus(SwipeListLayout.Status.Close, true);
                        openLayouts.remove(swipeListLayout);
                    }
                }
                openLayouts.add(layout);
            } else {
                // Any other status only forgets this row; a row that was never recorded is left as
                // it is.
                if (openLayouts.contains(layout)) {
                    openLayouts.remove(layout);
                }
            }
        }

        @Override
        public void onSwipeStart() {

        }

        @Override
        public void onSwipeEnd() {

        }
    }

    static class ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.sllMessage)
        SwipeListLayout sllMessage;
        @BindView(R.id.tvDelete)
        TextView tvDelete;
        @BindView(R.id.lltItem)
        LinearLayout lltItem;
        @BindView(R.id.lltRectangle)
        LinearLayout lltRectangle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
