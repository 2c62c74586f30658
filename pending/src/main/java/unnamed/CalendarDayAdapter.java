/*
 * Adapts one month of a calendar to a grid of day cells. Positions before the month's first day
 * and after its last become hidden, disabled cells, so each day number lines up under its weekday
 * column. firstDayOffset finds where day 1 falls from the month's first day and the constraints'
 * first day of week. getItem, lastDayPosition and getView all measure positions from that offset,
 * and getItemId groups positions into week rows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvalio.app.R;

import java.util.Calendar;
import java.util.Locale;

public final class CalendarDayAdapter extends BaseAdapter {

    /**
     * Largest number of weeks a month can span in the calendar returned by
     * CalendarUtils.calendarFor(null).
     */
    public static final int MAX_WEEKS = CalendarUtils.calendarFor(null).getMaximum(
        Calendar.WEEK_OF_MONTH);

    /**
     * Fixed cell count used for every month, assigned in the static block below.
     */
    public static final int ITEM_COUNT;

    /**
     * Created lazily by the first getView call with the parent's context, then kept for the
     * adapter's life.
     */
    public DependencyDao
        cache;
    public final CalendarMonth month;
    public final CalendarSettings constraints;

    static {
        int maxDaysInMonth = CalendarUtils.calendarFor(null).getMaximum(Calendar.DAY_OF_MONTH);
        // Leaves room for a month whose first day lands in the last weekday column: for a
        // Gregorian calendar, 7 + 31 - 1 = 37 cells.
        ITEM_COUNT = CalendarUtils.calendarFor(null).getMaximum(Calendar.DAY_OF_WEEK) + maxDaysInMonth - 1;
    }

    public CalendarDayAdapter(CalendarMonth month, CalendarSettings constraints) {
        this.month = month;
        this.constraints = constraints;
        throw null;
    }

    // Grid position of the month's first day; a first day of week of zero or less
    // falls back to the calendar's own first day of week.
    public int firstDayOffset() {
        int firstDayOfWeek =
            this.constraints.firstDayOfWeek;
        Calendar calendar = this.month.firstOfMonth;
        // A month starting on Wednesday (4) with a Monday start (2) gives an offset of 2.
        int difference = calendar.get(Calendar.DAY_OF_WEEK)
            - (firstDayOfWeek <= 0 ? calendar.getFirstDayOfWeek() : firstDayOfWeek);
        // A negative difference means the month starts earlier in the week than the chosen first
        // day, so it wraps: Sunday (1) against Monday (2) gives -1 + 7 = 6 with a seven-day week.
        if (difference < 0) {
            difference +=
                this.month.daysInWeek;
        }
        return difference;
    }

    @Override
    public int getCount() {
        return ITEM_COUNT;
    }

    @Override
    public Long getItem(int position) {
        // Cells outside the month's days have no date, so they return null.
        if (position < firstDayOffset() || position > lastDayPosition()) {
            return null;
        }
        // With an offset of 2, position 2 is day 1 and position 5 is day 4.
        int day = position - firstDayOffset() + 1;
        Calendar calendar = CalendarUtils.copyOf(this.month.firstOfMonth);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar.getTimeInMillis();
    }

    @Override
    public long getItemId(int position) {
        // The id is the week row: with seven days per week, positions 0 to 6 give 0 and position 9
        // gives 1; ids depend only on position, which matches hasStableIds.
        return position / this.month.daysInWeek;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public int lastDayPosition() {
        // An offset of 2 and a 30-day month put the last day at position 31.
        return
            firstDayOffset() + this.month.daysInMonth - 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        if (this.cache == null) {
            this.cache = new DependencyDao(context, 5);
        }

        // A recycled view is reused as it is; only a null convertView is inflated, so the layout's
        // root must be a TextView.
        TextView textView = (TextView) convertView;
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            textView = (TextView) layoutInflater.inflate(R.layout.mtrl_calendar_day, parent, false);
        }

        int offsetPosition = position - firstDayOffset();
        // offsetPosition is the zero-based day of month, so it must lie in 0 to daysInMonth - 1
        // for the cell to show a number.
        if (offsetPosition >= 0 && offsetPosition < this.month.daysInMonth) {
            textView.setTag(this.month);
            // The number is formatted with the view's configured locale, so its digits follow that
            // locale.
            Locale locale = textView.getResources().getConfiguration().locale;
            textView.setText(
                String.format(locale, "%d", offsetPosition + 1));
            // Visibility and enabled state are set in both branches because a recycled view may
            // still carry the other state.
            textView.setVisibility(View.VISIBLE);
            textView.setEnabled(true);
        } else {
            // Don't show days that doesn't belong to this month.
            textView.setVisibility(View.GONE);
            textView.setEnabled(false);
        }

        Long date = getItem(position);

        if (date != null && textView != null) {
            textView.getContext();
            CalendarUtils.today().getTimeInMillis();
            throw null;
        }
        return textView;
    }
}
