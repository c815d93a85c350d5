/*
 * Base class for the region fragments. onCreateView inflates a RecyclerView, gives it a vertical
 * LinearLayoutManager and asks the subclass's adapter() for the rows, so each subclass only
 * chooses its data.
 */
package lib;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.almenix.clpluslight.R;
import com.almenix.clpluslight.baseClasses.BaseFragment;

/**
 * A region's states or countries in a list, through the region's own adapter.
 */
public abstract class StatesFragment extends BaseFragment {

    /**
     * Called once per view creation, so the adapter is built over the region list as it stands at
     * that moment.
     */
    abstract RecyclerView.Adapter adapter();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView rvStates = (RecyclerView) inflater.inflate(R.layout.fragment_states, container, false);
        rvStates.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvStates.setAdapter(adapter());
        return rvStates;
    }
}
