/*
 * Binds each live class to a row in one of three states by comparing its parsed start and end with
 * the current time: upcoming rows count down to the start, live rows count down to the end and
 * offer a join button, and past rows read Expired. Each bind cancels the row's previous timer and
 * keeps the new one on the ViewHolder. When a timer runs out it calls notifyDataSetChanged, and
 * the rebind moves the row on to its next state.
 */
package app.liveclass;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewFactory;

import com.alsavia.pragathi.Model.LiveClassResult;
import com.alsavia.pragathi.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LiveClassAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Not final, because LiveClassCallback swaps in the list from a response before calling
     * notifyDataSetChanged.
     */
    public List<LiveClassResult> liveClasses;

    public LiveClassAdapter(Context context, ArrayList<LiveClassResult> liveClasses) {
        this.context = context;
        this.liveClasses = liveClasses;
    }

    @Override
    public int getItemCount() {
        return liveClasses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {

        ViewHolder holder = (ViewHolder) viewHolder;
        LiveClassResult model = liveClasses.get(pos);

        holder.name.setText(model.getTitle());

        // The date and time fields are joined and read in the device's default time zone; with
        // lenient off, an out-of-range field such as hour 25 throws ParseException rather than
        // rolling into the next day.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateFormat.setLenient(false);

        long startTimeMillis = 0;
        long endTimeMillis = 0;

        // If a parse fails, the trace is printed and that time stays 0. With both at 0 the row
        // shows Expired; a parsed future start with a failed end still counts down to the start.
        try {
            Date startDate = dateFormat.parse(model.getDate() + " " + model.getStart_time());
            startTimeMillis = startDate.getTime();

            Date endDate = dateFormat.parse(model.getDate() + " " + model.getEnd_time());
            endTimeMillis = endDate.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // One-element array so the timer can read and change the clock taken at bind time; every
        // bind makes its own array, so no two rows share one.
        long[] nowMillis = {System.currentTimeMillis()};
        int backgroundResource;
        // A recycled row still runs the timer of its earlier item, which would overwrite this
        // item's time.
        if (holder.timer != null) {
            holder.timer.cancel();
        }

        // A start strictly after now means upcoming: the status button is hidden and a start timer
        // ticks once a second.
        if (startTimeMillis > nowMillis[0]) {
            holder.rankLayout.setVisibility(View.VISIBLE);
            holder.statusLayout.setVisibility(View.GONE);

            backgroundResource = R.drawable.rounded_corner_green_bg;

            StartCountdown startCountdown = new StartCountdown(this, startTimeMillis, 1000 , nowMillis, holder);
            startCountdown.start();
            holder.timer = startCountdown;

        } else if (endTimeMillis <= nowMillis[0]){
            backgroundResource = R.drawable.bottom_round_yellow_bg;

            holder.rankLayout.setVisibility(View.GONE);
            holder.statusLayout.setVisibility(View.VISIBLE);
            holder.status.setText("Expired");

            holder.statusLayout.setOnClickListener(null);

        } else {
            backgroundResource = R.drawable.bottom_round_blue_bg;

            EndCountdown endCountdown = new EndCountdown(this, endTimeMillis, 1000 , nowMillis, holder);
            endCountdown.start();
            holder.timer = endCountdown;

            holder.statusLayout.setOnClickListener(new JoinClickListener(this, model));
            holder.rankLayout.setVisibility(View.VISIBLE);
            holder.statusLayout.setVisibility(View.VISIBLE);
            holder.status.setText("Start Now");
        }

        // Set once after the branches, so each of the three states gives the row exactly one
        // background.
        holder.statusLayout.setBackgroundResource(backgroundResource);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewFactory.inflate(parent, R.layout.live_class_item, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Looks up the row's views once per inflated layout, so binds reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout statusLayout;
        public TextView timeLeft, status, name;
        public RelativeLayout rankLayout;
        /**
         * Timer last started for this row, kept so the next bind can cancel it; the Expired branch
         * leaves the old, already cancelled one here.
         */
        public CountDownTimer timer;

        public ViewHolder(View view) {
            super(view);
            statusLayout = view.findViewById(R.id.status_layout);
            timeLeft = view.findViewById(R.id.timeLeft);
            status = view.findViewById(R.id.status);
            name = view.findViewById(R.id.name);
            rankLayout = view.findViewById(R.id.rankLayout);
        }
    }
}
