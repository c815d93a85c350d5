/*
 * Gives StatesFragment an AdapterAsiaStates over DataList.asiaStateList, read from the static
 * field each time the view is created.
 */
package lib;

import android.support.v7.widget.RecyclerView;

import com.almenix.clpluslight.adapter.AdapterAsiaStates;
import com.almenix.clpluslight.utils.DataList;

public class FragmentAsiaStates extends StatesFragment {

    @Override
    RecyclerView.Adapter adapter() {
        return new AdapterAsiaStates(DataList.asiaStateList, this);
    }
}
