/*
 * A row of the date picker's year list: the year's label.
 */
package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class YearViewHolder extends RecyclerView.ViewHolder {
    public final TextView text;

    public YearViewHolder(TextView text) {
        super(text);
        this.text = text;
    }
}
