/*
 * Handles a pick in MeasureFragment's age-group dropdown by hiding the tooltip and storing the
 * chosen group in the view model.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

/** Item clicks of the age-group dropdown. */
public final class AgeGroupItemClickListener implements AdapterView.OnItemClickListener {
  private final MeasureFragment fragment;

  public AgeGroupItemClickListener(MeasureFragment fragment, int mode) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Items are the groups 1..3 in order; the step observer passes the group on to the fragment.
    fragment.ageGroupTooltip.setVisibility(View.GONE);
    // Positions start at zero, so the first item (position 0) becomes group 1 and the third
    // becomes group 3.
    fragment.viewModel.setAgeGroup(position + 1);
  }
}
