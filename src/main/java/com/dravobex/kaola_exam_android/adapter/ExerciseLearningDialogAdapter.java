/*
 * Abstract adapter base for Object items whose holder binds title, time and checkPoint text views
 * through ButterKnife in its constructor. No row inflation or binding is defined here, so a
 * subclass must create these holders and fill them. The constructor takes no arguments and does
 * nothing.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;

public abstract class ExerciseLearningDialogAdapter extends BaseListAdapter<Object,ExerciseLearningDialogAdapter.ExerciseLearningDialogViewHolder>{
    public ExerciseLearningDialogAdapter() {
    }

   public class  ExerciseLearningDialogViewHolder extends RecyclerView.ViewHolder{



       @BindView(R.id.title)
       AppCompatTextView title;
       @BindView(R.id.time)
       AppCompatTextView time;
       @BindView(R.id.checkPoint)
       AppCompatTextView checkPoint;

        protected ExerciseLearningDialogViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
