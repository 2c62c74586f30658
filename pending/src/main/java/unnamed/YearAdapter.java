/*
 * Lists one row per year allowed by the picker's constraints. The item count is yearCount, and
 * position p shows start.year + p, so with a start year Y, position 3 binds Y + 3. Each row is
 * created from a layout inflated as a TextView.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvalio.app.R;

import java.util.Locale;

public final class YearAdapter extends ItemAdapter {
    public final CalendarPicker calendar;
    public YearAdapter(final CalendarPicker calendar) {
        this.calendar = calendar;
    }

    @Override
    public final int getItemCount() {
        return this.calendar.constraints.yearCount;
    }

    @Override
    public final void onBindViewHolder(final ItemHolder holder, final int position) {
        final YearViewHolder yearHolder = (YearViewHolder) holder;
        final int year = this.calendar.constraints.start.year + position;
        // Formatting with the default locale gives the digits that the user's locale uses.
        final String text = String.format(Locale.getDefault(), "%d", Integer.valueOf(year));
        final TextView textView = yearHolder.textView;
        textView.setText((CharSequence)text);
        final Context context = textView.getContext();
        // Calendar field 1 is the year. The row for the current year gets the current-year
        // description and every other row gets the plain one, each filled in with the year.
        textView.setContentDescription((CharSequence)((CalendarUtils.todayCalendar().get(1) == year) ? String.format(context.getString(R.string.mtrl_picker_navigate_to_current_year_description), new Object[] { year }) : String.format(context.getString(R.string.mtrl_picker_navigate_to_year_description), new Object[] { year })));
        final DependencyDao dependencyDao = this.calendar.yearStyles;
        if (CalendarUtils.todayCalendar().get(1) == year) {
            final Object o = dependencyDao.currentYearStyle;
        }
        else {
            final Object o2 = dependencyDao.yearStyle;
        }
        throw null;
    }

    @Override
    public final ItemHolder onCreateViewHolder(final ViewGroup viewGroup) {
        // Inflated with attachToRoot set to false, because the list attaches the view itself.
        return new YearViewHolder((TextView)LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mtrl_calendar_year, viewGroup, false));
    }
}
