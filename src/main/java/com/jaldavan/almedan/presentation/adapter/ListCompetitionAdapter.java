/*
 * Shows a list of competition rows whose taps are sent out as EventBus events rather than handled
 * inside the adapter. onCreateViewHolder inflates item_list_competition, and the holder's
 * constructor hooks up the click handler through ButterKnife. The row count is a fixed 10.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.event.PreviewCompetitionEvent;
import com.jaldavan.almedan.event.StartCompetitionGameEvent;

import org.greenrobot.eventbus.EventBus;

public class ListCompetitionAdapter extends RecyclerView.Adapter<ListCompetitionAdapter.ItemCompetition> {

    private Context mContext;

    public ListCompetitionAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public ItemCompetition onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_competition, parent, false);
        return new ItemCompetition(view);
    }

    @Override
    public int getItemCount() {
        return 10;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemCompetition holder, int position) {

    }

    class ItemCompetition extends RecyclerView.ViewHolder {

        ItemCompetition(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @OnClick({R.id.item_list_competition_layout, R.id.item_list_competition_button})
        public void previewCompetition(){
            // Both the row layout and its button route here. The first row posts
            // PreviewCompetitionEvent, and any other row posts StartCompetitionGameEvent. A tap
            // that arrives while the holder has no adapter position also posts
            // StartCompetitionGameEvent, since getAdapterPosition then returns -1
            // (RecyclerView.NO_POSITION). Subscribers registered on the default EventBus receive
            // the event.
            if (getAdapterPosition() == 0) {
                EventBus.getDefault().post(new PreviewCompetitionEvent());
            } else {
                EventBus.getDefault().post(new StartCompetitionGameEvent());
            }
        }
    }
}
