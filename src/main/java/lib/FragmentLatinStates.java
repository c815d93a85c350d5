/*
 * Gives StatesFragment an AdapterLatinStates over DataList.latinAmericaStateList, read when the
 * fragment's view is created.
 */
package lib;

import android.support.v7.widget.RecyclerView;

import com.almenix.clpluslight.adapter.AdapterLatinStates;
import com.almenix.clpluslight.utils.DataList;

public class FragmentLatinStates extends StatesFragment {

    @Override
    RecyclerView.Adapter adapter() {
        return new AdapterLatinStates(DataList.latinAmericaStateList, this);
    }
}
