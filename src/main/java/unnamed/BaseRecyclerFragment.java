package unnamed;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

/**
 * Assumes every instance is a GroupFragment; the casts below throw ClassCastException otherwise.
 */
public abstract class BaseRecyclerFragment extends Fragment implements View.OnClickListener
{
	public ProgressDialog progressDialog;

	@Override
	public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
	{
		View localView = paramLayoutInflater.inflate(R.layout.fragment_notebook_list, paramViewGroup, false);
		((GroupFragment)this).recyclerView = localView.findViewById(R.id.notebook_recycler);
		return localView;
	}

	@Override
	public void onCreate(Bundle paramBundle)
	{
		super.onCreate(paramBundle);
	}

	@Override
	public void onActivityCreated(Bundle paramBundle)
	{
		super.onActivityCreated(paramBundle);
		progressDialog = new ProgressDialog(getContext());
		// Not cancelable, so back press and outside touches cannot dismiss it.
		progressDialog.setCancelable(false);

		GroupFragment setter = (GroupFragment)this;
		// A grid with a span count of 1 lays items out as a single column.
		LinearLayoutManager localLinearLayoutManager = new GridLayoutManager(setter.getContext(), 1);
		localLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
		setter.recyclerView.setLayoutManager(localLinearLayoutManager);
		// The selection helper and the adapter share the same matchingItems list, so both see the
		// same items.
		ItemSelectionHelper helper = new ItemSelectionHelper(2, setter.recyclerView, setter.matchingItems);
		setter.recyclerView.setAdapter(new ExpressAdapter(setter.matchingItems, setter.widget, helper));
	}

	@Override
	public void onClick(View view)
	{
	}
}
