/*
 * RecyclerView adapter that lists study materials with a fixed icon, a title and a date. It wires
 * two listeners per row: a row tap goes through PdfClickListener, and the more button through
 * MoreMenuClickListener. Both listeners keep a reference to this adapter and read its context,
 * materials list and flags at tap time. PdfClickListener also writes selectedFile and
 * selectedTitle back here.
 */
package app.study.material;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pragathi.Model.StudyMaterialModel;
import com.alsavia.pragathi.R;

import java.util.List;

public class StudyMaterialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<StudyMaterialModel> materials;
    public final Context context;
    /**
     * Set by PdfClickListener on each paid open; null until the first one.
     */
    public String selectedFile, selectedTitle;

    /**
     * Not used for display; PdfClickListener forwards both flags into the PDF viewer intent.
     */
    public final boolean special,isText;

    public StudyMaterialAdapter(List<StudyMaterialModel> materials, Context context,boolean special,boolean isText){
        this.materials=materials;
        this.context=context;
        this.special=special;
        this.isText=isText;
    }

    @Override
    public int getItemCount() {
        return materials.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MaterialViewHolder materialViewHolder=(MaterialViewHolder)holder;
        materialViewHolder.icon.setImageResource(R.drawable.notes_capsules);
        materialViewHolder.title.setText(materials.get(position).getTitle());
        materialViewHolder.date.setText(materials.get(position).getDate());
        // Each listener gets the bind-time position and looks the item up in materials when
        // tapped, so it reads whatever the list holds at that index at that moment.
        materialViewHolder.itemView.setOnClickListener(new PdfClickListener(this, position));
        materialViewHolder.moreButton.setOnClickListener(new MoreMenuClickListener(this, position, materialViewHolder.moreButton));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.subjects_3_item, parent, false);
        return new MaterialViewHolder(inflate);
    }

    public class MaterialViewHolder extends RecyclerView.ViewHolder{

        public ImageView icon;
        public TextView title,date;
        public ImageButton moreButton,bookmarkButton;

        public MaterialViewHolder(View itemView){
            super(itemView);
            icon=itemView.findViewById(R.id.image1);
            title=itemView.findViewById(R.id.text1);
            date=itemView.findViewById(R.id.text2);
            moreButton=itemView.findViewById(R.id.more);
            bookmarkButton=itemView.findViewById(R.id.bookmark);
        }
    }
}
